/*
 * Binds a ContinueRegistrationViewModel to a dialog with a subscribe button and a switch-account
 * button. Setting the viewmodel, or a change in its purchaseIsStarted or purchaseAvailable
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes the bits
 * and updates the subscribe button's text, its visibility, or both. Both buttons share one
 * callback method, told apart by the source ids 1 and 2 given to mCallback1 and mCallback2, and
 * lead to continuePurchase and switchAccount.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

public class ContinueRegistrationDialogBindingImpl extends ContinueRegistrationDialogBinding implements ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title and message views are reached by id rather than by binding tag, and are placed
        // in array slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_dialog_title_subscription, 3);
        sViewsWithIds.put(R.id.error_dialog_message_subscription, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    // Dirty flag value
    private long mDirtyFlags = -1L;

    public ContinueRegistrationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 array slots: root at 0, subscribe and switch buttons at 1 and 2, and the id-mapped
        // text views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContinueRegistrationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for purchaseIsStarted and 1 for purchaseAvailable.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.errorDialogSubscribeButton.setTag(null);
        this.errorDialogSwitchButton.setTag(null);
        // The root layout is kept in its own field because the base class declares no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 2);
        // Leaves only bit 0x8, which every mask below includes, so the first pass fills text,
        // visibility and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is shared by the setter, the change callbacks and
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ca.pridadex.viewmodels.purchase.ContinueRegistrationViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ca.pridadex.viewmodels.purchase.ContinueRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both the 0xd and 0xe masks, so a new viewmodel refreshes the button
            // text and its visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for
        // purchaseIsStarted and 1 for purchaseAvailable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPurchaseIsStarted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPurchaseAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseIsStarted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPurchaseIsStarted, int fieldId) {
        // Bit 0x1 reaches only the 0xd mask, so a purchaseIsStarted change redoes only the button
        // text; a true result lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPurchaseAvailable, int fieldId) {
        // Bit 0x2 reaches only the 0xe mask, so a purchaseAvailable change redoes only the button
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so bits set while this pass runs cause another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so a setter on another thread cannot change the viewmodel midway through
        // the pass.
        ca.pridadex.viewmodels.purchase.ContinueRegistrationViewModel viewModel = mViewModel;
        java.lang.String ViewModelPurchaseIsStartedErrorDialogBtnSubscribeTextErrorDialogNoSubscriptionBtnContinueRegErrorDialogNoSubscriptionBtnSubscribe = null;
        boolean ViewModelPurchaseIsStartedJavaLangBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPurchaseIsStarted = null;
        int ViewModelPurchaseAvailableAndroidxDatabindingViewDataBindingSafeUnboxViewModelPurchaseAvailableGetValueViewGONEViewVISIBLE = 0;
        boolean ViewModelPurchaseAvailableGetValue = false;
        java.lang.Boolean ViewModelPurchaseAvailableGetValueJavaLangBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPurchaseAvailable = null;
        java.lang.Boolean ViewModelPurchaseIsStartedGetValueJavaLangBoolean = null;

        // 0xf matches any of the four bits; the two inner masks then decide which LiveData to
        // read.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.purchaseIsStarted
                    ViewModelPurchaseIsStarted = viewModel.getPurchaseIsStarted();
                }
                // Points slot 0 at the current LiveData, or stops observing when there is none.
                updateLiveDataRegistration(0, ViewModelPurchaseIsStarted);


                // safeUnbox turns a missing LiveData or a null value into false, so the button
                // reads error_dialog_no_subscription_btn_subscribe; true switches it to
                // error_dialog_no_subscription_btn_continue_reg.
                if (ViewModelPurchaseIsStarted != null) {
                    // read viewModel.purchaseIsStarted.getValue()
                    ViewModelPurchaseIsStartedGetValueJavaLangBoolean = ViewModelPurchaseIsStarted.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.purchaseIsStarted.getValue())
                ViewModelPurchaseIsStartedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPurchaseIsStartedGetValueJavaLangBoolean);
            if((dirtyFlags & 0xdL) != 0) {
                if(ViewModelPurchaseIsStartedJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.purchaseIsStarted.getValue()) ? @string/error_dialog_no_subscription_btn_continue_reg : @string/error_dialog_no_subscription_btn_subscribe
                ViewModelPurchaseIsStartedErrorDialogBtnSubscribeTextErrorDialogNoSubscriptionBtnContinueRegErrorDialogNoSubscriptionBtnSubscribe = ((ViewModelPurchaseIsStartedJavaLangBooleanFalse) ? (errorDialogSubscribeButton.getResources().getString(R.string.error_dialog_no_subscription_btn_continue_reg)) : (errorDialogSubscribeButton.getResources().getString(R.string.error_dialog_no_subscription_btn_subscribe)));
            }
            // 0xe is 0x2, 0x4 and 0x8: purchaseAvailable is re-read when it changed, the viewmodel
            // was replaced or everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.purchaseAvailable
                    ViewModelPurchaseAvailable = viewModel.getPurchaseAvailable();
                }
                // Slot 1 follows the current purchaseAvailable LiveData, or none when the
                // viewmodel or LiveData is null.
                updateLiveDataRegistration(1, ViewModelPurchaseAvailable);


                // A null LiveData or value unboxes to false, which makes the subscribe button
                // INVISIBLE, so it keeps its space in the layout.
                if (ViewModelPurchaseAvailable != null) {
                    // read viewModel.purchaseAvailable.getValue()
                    ViewModelPurchaseAvailableGetValueJavaLangBoolean = ViewModelPurchaseAvailable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.purchaseAvailable.getValue())
                ViewModelPurchaseAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPurchaseAvailableGetValueJavaLangBoolean);
            if((dirtyFlags & 0xeL) != 0) {
                if(ViewModelPurchaseAvailableGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.purchaseAvailable.getValue()) ? View.VISIBLE : View.INVISIBLE
                ViewModelPurchaseAvailableAndroidxDatabindingViewDataBindingSafeUnboxViewModelPurchaseAvailableGetValueViewGONEViewVISIBLE = ((ViewModelPurchaseAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Text and visibility are applied under separate masks, so a change in one LiveData leaves
        // the other property as it was.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorDialogSubscribeButton, ViewModelPurchaseIsStartedErrorDialogBtnSubscribeTextErrorDialogNoSubscriptionBtnContinueRegErrorDialogNoSubscriptionBtnSubscribe);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.errorDialogSubscribeButton.setVisibility(ViewModelPurchaseAvailableAndroidxDatabindingViewDataBindingSafeUnboxViewModelPurchaseAvailableGetValueViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.errorDialogSubscribeButton.setOnClickListener(mCallback1);
            this.errorDialogSwitchButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int _sourceId, android.view.View callbackArg_0) {
        // The ids come from the constructor: 1 is the subscribe button and 2 is the switch button.
        switch(_sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ca.pridadex.viewmodels.purchase.ContinueRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no viewmodel set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.continuePurchase();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ca.pridadex.viewmodels.purchase.ContinueRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no viewmodel set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.switchAccount();
                }
                break;
            }
        }
    }
}
