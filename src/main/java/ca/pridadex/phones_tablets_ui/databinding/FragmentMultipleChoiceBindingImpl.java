/*
 * Connects a MultipleChoiceViewModel to the multiple-choice layout. Two LiveData<Boolean> values
 * drive the list and progress-bar visibility and the save button's enabled state, two click
 * listeners call saveData and resetData, and the model is also handed to the included toolbar
 * binding. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. The toolbar binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener;

public class FragmentMultipleChoiceBindingImpl extends FragmentMultipleChoiceBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots; slot 0, the root, includes the toolbar layout, whose
        // binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title"},
            new int[] {5},
            new int[] {R.layout.toolbar_with_sub_title});
        // Lists views that have an id but no expression; the divider goes to slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The button in slot 2 calls saveData when clicked, and its enabled state follows
     * saveButtonEnabled.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * The progress bar in slot 4 is VISIBLE only while loadingMode is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentMultipleChoiceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMultipleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 covers the observed fields, which match the cases in onFieldChange:
        // loadingMode is 0, the toolbar binding is 1 and saveButtonEnabled is 2.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the tag that mapBindings read to find this view.
        this.channelsRecyclerview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.resetButton.setTag(null);
        // Makes this the containing binding, so a rebind the toolbar requests is run through this
        // binding by executeBindingsOn.
        setContainedBinding(this.topBarLayout);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        // Starts fully dirty so the first executeBindings applies every value and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 falls in each mask executeBindings tests for
                // its views (0x1d, 0x19, 0x1c, 0x10, 0x18), so every view and listener is set
                // again.
                mDirtyFlags = 0x10L;
        }
        topBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and the value must be a MultipleChoiceViewModel
        // or the cast throws. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ca.pridadex.viewmodels.settings.MultipleChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ca.pridadex.viewmodels.settings.MultipleChoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read both LiveData values and pass the model to the
            // toolbar. It does not re-attach the click listeners, which only bit 0x10 does.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes its LiveData under the same lifecycle owner.
        topBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true tells the base class that a change is pending, which leads to a
                // rebind.
                return onChangeViewModelLoadingMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTopBarLayout((ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSaveButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingMode, int fieldId) {
        // Only a whole-value change (BR._all) counts; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBarLayout(ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding TopBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No mask in executeBindings includes bit 0x2; the bit only keeps
                    // hasPendingBindings true until the next pass clears it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSaveButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are updating sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingModeGetValue = null;
        java.lang.Boolean viewModelSaveButtonEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingMode = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSaveButtonEnabled = null;
        boolean viewModelLoadingModeGetValueInt0 = false;
        // The model is read once, so every view in this pass sees the same instance.
        ca.pridadex.viewmodels.settings.MultipleChoiceViewModel viewModel = mViewModel;
        int viewModelLoadingModeViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelSaveButtonEnabledGetValueInt2 = false;
        int viewModelLoadingModeViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x1dL) != 0) {


            // The loading state is recomputed when the LiveData fired (0x1), the model changed
            // (0x8) or everything is invalid (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingMode
                        viewModelLoadingMode = viewModel.getLoadingMode();
                    }
                    // Points observer slot 0 at the current model's LiveData, which may be null,
                    // so later value changes reach onChangeViewModelLoadingMode.
                    updateLiveDataRegistration(0, viewModelLoadingMode);


                    // A missing model, LiveData or value unboxes to false through safeUnbox. In
                    // that case the list stays VISIBLE and the progress bar INVISIBLE.
                    if (viewModelLoadingMode != null) {
                        // read viewModel.loadingMode.getValue()
                        viewModelLoadingModeGetValue = viewModelLoadingMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingMode.getValue())
                    viewModelLoadingModeGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingModeGetValue);
                // For example, a true value ORs 0x40 and 0x100 into the local copy only, recording
                // which visibility pair was chosen.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelLoadingModeGetValueInt0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingMode.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelLoadingModeViewVISIBLEViewINVISIBLE = ((viewModelLoadingModeGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingMode.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelLoadingModeViewINVISIBLEViewVISIBLE = ((viewModelLoadingModeGetValueInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

            // The save state is recomputed on 0x4, 0x8 or 0x10. A null value unboxes to false, so
            // the save button is disabled.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveButtonEnabled
                        viewModelSaveButtonEnabled = viewModel.getSaveButtonEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelSaveButtonEnabled);


                    if (viewModelSaveButtonEnabled != null) {
                        // read viewModel.saveButtonEnabled.getValue()
                        viewModelSaveButtonEnabledGetValue = viewModelSaveButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saveButtonEnabled.getValue())
                    viewModelSaveButtonEnabledGetValueInt2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveButtonEnabledGetValue);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The two visibilities are complementary: when loading, the list is INVISIBLE and the
            // progress bar VISIBLE. INVISIBLE keeps each view's space in the layout.
            this.channelsRecyclerview.setVisibility(viewModelLoadingModeViewINVISIBLEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelLoadingModeViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setEnabled(viewModelSaveButtonEnabledGetValueInt2);
        }
        // Listeners are attached only on full invalidation. They read mViewModel at click time, so
        // a new model needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback7);
            this.resetButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs when the model changed (0x8) or everything is invalid (0x10), passing the same
            // model to the toolbar.
            this.topBarLayout.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings after its model is set, so it updates in this same
        // pass.
        executeBindingsOn(topBarLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ca.pridadex.viewmodels.settings.MultipleChoiceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids come from the listener constructors: 2 is the save button and 1 is the reset
        // button. With no model set, a click does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.saveData();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.resetData();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingMode
        flag 1 (0x2L): topBarLayout
        flag 2 (0x4L): viewModel.saveButtonEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): branches of safeUnbox(viewModel.loadingMode.getValue())
    flag mapping end*/
}
