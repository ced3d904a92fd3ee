/*
 * Keeps the email sign-up screen in step with SignUpWithEmailViewModel in both directions. A new
 * model or a LiveData update sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * clears those flags under the lock, reads only the model values the set bits call for, and pushes
 * them into the views and the two included bindings. Typing in the email field flows back through
 * emailEditTextandroidTextAttrChanged into setEmail, and a button click reaches continueClicked
 * through mCallback17.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.viewmodels.sign_up_with_email.SignUpWithEmailViewModel;

public class FragmentSignUpWithEmailBindingImpl extends FragmentSignUpWithEmailBinding implements ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener.Listener {

    /**
     * Describes the seven binding slots: slot 0 is the root, which includes the toolbar layout in
     * slot 4 and the loading layout in slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title", "frame_loading"},
            new int[] {4, 5},
            new int[] {ca.pridadex.phones_tablets_ui.R.layout.toolbar_with_sub_title,
                ca.pridadex.phones_tablets_ui.R.layout.frame_loading});
        // title_text_view has an id but no binding expressions, so it is found by id and placed in
        // slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ca.pridadex.phones_tablets_ui.R.id.title_text_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Inverse half of the two-way email binding: once executeBindings attaches it, each text
     * change copies the current text into the model, but only when a model is set, so edits made
     * before setViewModel are not stored.
     */
    private InverseBindingListener emailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            String viewModelEmail = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            // viewModel
            SignUpWithEmailViewModel viewModel = mViewModel;
            // viewModel.setEmail
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(((String) (viewModelEmail)));
            }
        }
    };

    public FragmentSignUpWithEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpWithEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local slots, matching cases 0 to 3 of onFieldChange; the
        // slot indices decide which view lands in which field.
        super(bindingComponent, root, 4
            , (ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // Registers the included binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.appBarLayout);
        // Clears the tag mapBindings used to find this view; setRootTag below then tags only the
        // root.
        this.emailEditText.setTag(null);
        setContainedBinding(this.loadingScreen);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signInButton.setTag(null);
        this.usernameInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation flag, so the first executeBindings attaches the listeners and
        // reads every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x20 alone already satisfies every
                // mask in executeBindings (0x33, 0x31, 0x30, 0x32 and 0x20).
                mDirtyFlags = 0x20L;
        }
        appBarLayout.invalidateAll();
        loadingScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is recognised; any other id leaves the binding unchanged and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SignUpWithEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 reaches every model-dependent branch: 0x10 & 0x31, & 0x30 and & 0x32 are all
     * non-zero, so a new model rereads loading mode, email and the continue flag.
     */
    public void setViewModel(@Nullable SignUpWithEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded so LiveData observed inside the included bindings follows the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
        loadingScreen.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each observed slot to its dirty bit (0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8); returning
     * true tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsContinueEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoadingScreen((ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding) object, fieldId);
            case 3 :
                return onChangeAppBarLayout((ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoadingMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsContinueEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsContinueEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingScreen(ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding LoadingScreen, int fieldId) {
        // This bit and 0x8 match none of the masks in executeBindings, so such a change leads only
        // to the executeBindingsOn passes at its end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding AppBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive while the views are
        // being updated set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingModeGetValue = false;
        java.lang.Boolean viewModelIsLoadingModeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsContinueEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingMode = null;
        java.lang.String viewModelEmail = null;
        java.lang.Boolean viewModelIsContinueEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsContinueEnabledGetValue = false;
        SignUpWithEmailViewModel viewModel = mViewModel;

        // The outer mask 0x33 covers the model and both LiveData bits, and each read inside runs
        // only for its own bits. For example, dirty 0x2 (continue flag changed) fails 0x31 and
        // 0x30 and rereads only isContinueEnabled.
        if ((dirtyFlags & 0x33L) != 0) {


        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoadingMode
                    viewModelIsLoadingMode = viewModel.isLoadingMode();
                }
                // Called even when the model or its LiveData is null, so switching models stops
                // observing the old LiveData in slot 0 and observes the new one.
                updateLiveDataRegistration(0, viewModelIsLoadingMode);


                // A missing LiveData or an unset value leaves null, which safeUnbox turns into
                // false, so the loading screen is hidden.
                if (viewModelIsLoadingMode != null) {
                    // read viewModel.isLoadingMode.getValue()
                    viewModelIsLoadingModeGetValue = viewModelIsLoadingMode.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingMode.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingModeGetValue);
        }
        // Email is a plain getter with no observer, so it is reread only for a new model or a full
        // invalidation, never for the LiveData bits.
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isContinueEnabled
                    viewModelIsContinueEnabled = viewModel.isContinueEnabled();
                }
                updateLiveDataRegistration(1, viewModelIsContinueEnabled);


                // Slot 1 works like slot 0; a null value later unboxes to false and disables the
                // button.
                if (viewModelIsContinueEnabled != null) {
                    // read viewModel.isContinueEnabled.getValue()
                    viewModelIsContinueEnabledGetValue = viewModelIsContinueEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isContinueEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsContinueEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsContinueEnabledGetValue);
        }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.appBarLayout.setViewModel(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewModelEmail);
        }
        // Runs only on full invalidation (construction or invalidateAll), so the text watcher,
        // click listener and hints are set once rather than on every model change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEditTextandroidTextAttrChanged);
            this.signInButton.setOnClickListener(mCallback17);
            ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt.setExpandedHint(this.usernameInputLayout, this.usernameInputLayout.getResources().getString(ca.pridadex.phones_tablets_ui.R.string.sign_up_with_email_hint), this.usernameInputLayout.getResources().getString(ca.pridadex.phones_tablets_ui.R.string.sign_up_with_email_text), this.emailEditText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.loadingScreen.setIsVisible(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingModeGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.signInButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsContinueEnabledGetValue);
        }
        // The included layouts apply their own pending changes within this pass, after this
        // binding has set their values, including the toolbar's model.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(loadingScreen);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * sourceId and the clicked view are ignored because mCallback17 is the only callback routed
     * here; with no model set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SignUpWithEmailViewModel viewModel = mViewModel;
        // viewModel.continueClicked()
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.continueClicked();
        }
    }
}
