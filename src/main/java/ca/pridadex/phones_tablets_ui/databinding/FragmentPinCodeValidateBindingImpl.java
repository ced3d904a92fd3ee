/*
 * Binds a four-cell PIN entry screen to a view model. The four text fields stay in two-way sync
 * with the view model's per-cell LiveData strings, while LiveData booleans drive the loading
 * overlay, which of the resend button or the timer message is shown, and whether the submit button
 * is enabled. Observers report changes through onFieldChange, which sets one bit per source in
 * mDirtyFlags. executeBindings then snapshots and clears those bits and touches only the views
 * whose masks match. Typing flows back through the InverseBindingListener fields into the matching
 * MutableLiveData, and two click callbacks route taps to view model methods by source id.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import ca.pridadex.phones_tablets_ui.BR;

/**
 * Holds the layout's views in numbered slots and keeps them consistent with one
 * PinCodeValidateViewModel. It passes the view model, the lifecycle owner, invalidation and
 * pending-work checks on to the included toolbar and loading bindings.
 */
public class FragmentPinCodeValidateBindingImpl extends FragmentPinCodeValidateBinding implements ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 slots match the count given to mapBindings. Slot 0 is the root ConstraintLayout,
        // and the toolbar and loading layouts are included into it at slots 9 and 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title", "frame_loading"},
            new int[] {9, 10},
            new int[] {ca.pridadex.phones_tablets_ui.R.layout.toolbar_with_sub_title, ca.pridadex.phones_tablets_ui.R.layout.frame_loading});
        // Views that carry an id but no bound expression are found by id and placed in slots 11 to
        // 17, so slots 1 to 8 are left for the views that have bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ca.pridadex.phones_tablets_ui.R.id.profiles_page_description, 11);
        sViewsWithIds.put(ca.pridadex.phones_tablets_ui.R.id.email_mock, 12);
        sViewsWithIds.put(ca.pridadex.phones_tablets_ui.R.id.pin_input_layout, 13);
        sViewsWithIds.put(ca.pridadex.phones_tablets_ui.R.id.pin_1_input_layout, 14);
        sViewsWithIds.put(ca.pridadex.phones_tablets_ui.R.id.pin_2_input_layout, 15);
        sViewsWithIds.put(ca.pridadex.phones_tablets_ui.R.id.pin_3_input_layout, 16);
        sViewsWithIds.put(ca.pridadex.phones_tablets_ui.R.id.title_didnt_recieve, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The loading include at slot 10 is kept here rather than passed to the superclass; its
     * visibility follows isLoadingResult in executeBindings.
     */
    @NonNull
    private final ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Source id 1 (mCallback29) is attached to subscribe and source id 2 (mCallback30) to resend;
     * both forward to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Reverse path for the first cell. When the watcher installed in executeBindings reports an
     * edit, the field's current text is stored in viewmodel.firstCell. That LiveData change comes
     * back through onChangeViewmodelFirstCell as bit 0x20, and the next pass writes the value into
     * the field again.
     */
    private InverseBindingListener pinCodeFirstCellandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.firstCell.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeFirstCell);
            // localize variables for thread safety
            // viewmodel
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            // viewmodel.firstCell
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstCell = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // With no view model, or a view model whose firstCell is null, the typed text is
            // dropped and nothing is stored.
            if (viewmodelJavaLangObjectNull) {

                viewmodelFirstCell = viewmodel.getFirstCell();

                boolean viewmodelFirstCellJavaLangObjectNull = (viewmodelFirstCell) != (null);
                if (viewmodelFirstCellJavaLangObjectNull) {

                    viewmodelFirstCell.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same reverse path for the fourth cell; storing into fourthCell returns as bit 0x10 and
     * refreshes that field's text.
     */
    private InverseBindingListener pinCodeFourthCellandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.fourthCell.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeFourthCell);
            // localize variables for thread safety
            // viewmodel
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            // viewmodel.fourthCell
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFourthCell = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // A null view model or null fourthCell LiveData means the edit is not recorded
            // anywhere.
            if (viewmodelJavaLangObjectNull) {

                viewmodelFourthCell = viewmodel.getFourthCell();

                boolean viewmodelFourthCellJavaLangObjectNull = (viewmodelFourthCell) != (null);
                if (viewmodelFourthCellJavaLangObjectNull) {

                    viewmodelFourthCell.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same reverse path for the second cell; its LiveData change comes back as bit 0x80.
     */
    private InverseBindingListener pinCodeSecondCellandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.secondCell.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeSecondCell);
            // localize variables for thread safety
            // viewmodel
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            // viewmodel.secondCell
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSecondCell = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelSecondCell = viewmodel.getSecondCell();

                boolean viewmodelSecondCellJavaLangObjectNull = (viewmodelSecondCell) != (null);
                if (viewmodelSecondCellJavaLangObjectNull) {

                    viewmodelSecondCell.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same reverse path for the third cell; its LiveData change comes back as bit 0x2.
     */
    private InverseBindingListener pinCodeThirdCellandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.thirdCell.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeThirdCell);
            // localize variables for thread safety
            // viewmodel
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            // viewmodel.thirdCell
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelThirdCell = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelThirdCell = viewmodel.getThirdCell();

                boolean viewmodelThirdCellJavaLangObjectNull = (viewmodelThirdCell) != (null);
                if (viewmodelThirdCellJavaLangObjectNull) {

                    viewmodelThirdCell.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * The 18 must equal the slot count in sIncludes, because the private constructor reads the
     * returned array by those slot numbers.
     */
    public FragmentPinCodeValidateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPinCodeValidateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local field ids, 0 to 7, shared by onFieldChange and
        // updateLiveDataRegistration. Each slot is cast to its widget type: 1 to 8 are the bound
        // views, 9 is the toolbar include, and 11 to 17 are the id-only views.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the bound views removes the markers mapBindings used
        // to find them.
        this.mboundView0.setTag(null);
        this.mboundView01 = (ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding) bindings[10];
        setContainedBinding(this.mboundView01);
        this.pinCodeFirstCell.setTag(null);
        this.pinCodeFourthCell.setTag(null);
        this.pinCodeGroup.setTag(null);
        this.pinCodeSecondCell.setTag(null);
        this.pinCodeThirdCell.setTag(null);
        this.resend.setTag(null);
        this.subscribe.setTag(null);
        this.timerMessage.setTag(null);
        setContainedBinding(this.topBar);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback30 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 given here are the values _internalCallbackOnClick switches on.
        mCallback29 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 1);
        // The first invalidateAll sets bit 0x200. The first executeBindings therefore reads every
        // value and installs the text watchers and click listeners, which are wired only under
        // that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with 0x200. Every update mask in executeBindings includes that
        // bit, so the next pass refreshes every view; both includes are also invalidated before
        // the rebind is requested.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        topBar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the lock because setters and observers write them from other call
        // paths. Pending work in either include also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted. Any other id returns false and changes nothing, so a
        // caller setting variables by id can tell whether this layout declares it.
        if (BR.viewmodel == variableId) {
            setViewmodel((ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel Viewmodel) {
        // The view model is stored before bit 0x100 is set, so the pass that bit triggers reads
        // the new object. Every mask includes 0x100, so every LiveData is re-read and
        // re-registered. With null, the cells get null text, subscribe is disabled, resend is
        // shown and the loading overlay is hidden, since safeUnbox turns null into false.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData bindings only observe while a lifecycle owner is set, so the owner is forwarded
        // to the toolbar and loading includes too.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 blockReSendCode, 1
        // thirdCell, 2 allCellsFull, 3 isLoadingResult, 4 fourthCell, 5 firstCell and 7
        // secondCell, while 6 is the toolbar include. Each handler sets bit 1 << id and returns
        // true; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBlockReSendCode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelThirdCell((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelAllCellsFull((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsLoadingResult((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelFourthCell((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelFirstCell((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTopBar((ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) object, fieldId);
            case 7 :
                return onChangeViewmodelSecondCell((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBlockReSendCode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelBlockReSendCode, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; a report for any other field id
        // returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelThirdCell(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelThirdCell, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is read only by mask 0x304, so an allCellsFull change refreshes nothing but the
     * subscribe button's enabled state.
     */
    private boolean onChangeViewmodelAllCellsFull(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelAllCellsFull, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is read only by mask 0x308, which covers the loading include and the PIN group
     * visibility.
     */
    private boolean onChangeViewmodelIsLoadingResult(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsLoadingResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFourthCell(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFourthCell, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is read only by mask 0x320, so only the first cell's text is rewritten.
     */
    private boolean onChangeViewmodelFirstCell(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFirstCell, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBar(ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding TopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSecondCell(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSecondCell, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being updated then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelFirstCellGetValue = null;
        int viewmodelBlockReSendCodeGetValueViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFourthCell = null;
        java.lang.String viewmodelThirdCellGetValue = null;
        int viewmodelIsLoadingResultGetValueViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSecondCell = null;
        ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsLoadingResult = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelBlockReSendCode = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelAllCellsFull = null;
        int viewmodelBlockReSendCodeGetValueViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstCell = null;
        java.lang.String viewmodelSecondCellGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelThirdCell = null;
        java.lang.String viewmodelFourthCellGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelAllCellsFullGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingResultGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelBlockReSendCodeGetValue = false;

        // 0x3bf covers every source bit except 0x40, plus 0x100 and 0x200. The read phase
        // therefore runs when any view model value, the view model itself, or invalidateAll is
        // dirty.
        if ((dirtyFlags & 0x3bfL) != 0) {


            // Each mask is the source's own bit plus 0x100 (view model replaced) and 0x200
            // (invalidateAll). For example, 0x301 = 0x200 | 0x100 | 0x1 for blockReSendCode.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.blockReSendCode
                        viewmodelBlockReSendCode = viewmodel.getBlockReSendCode();
                    }
                    // Registering id 0 even with a null LiveData drops the observer on any earlier
                    // object, so a replaced or cleared view model stops feeding this binding.
                    updateLiveDataRegistration(0, viewmodelBlockReSendCode);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.blockReSendCode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelBlockReSendCodeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBlockReSendCode != null ? viewmodelBlockReSendCode.getValue() : null);
                if((dirtyFlags & 0x301L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelBlockReSendCodeGetValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.blockReSendCode.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewmodelBlockReSendCodeGetValueViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelBlockReSendCodeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.blockReSendCode.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewmodelBlockReSendCodeGetValueViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelBlockReSendCodeGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // A null view model, null LiveData or null value each leave the first cell's text
            // null.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.firstCell
                        viewmodelFirstCell = viewmodel.getFirstCell();
                    }
                    updateLiveDataRegistration(5, viewmodelFirstCell);


                    // read viewmodel.firstCell.getValue()
                    viewmodelFirstCellGetValue = viewmodelFirstCell != null ? viewmodelFirstCell.getValue() : null;
            }
            // Mask 0x302 covers the third cell, registered under id 1, with the same null
            // handling.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.thirdCell
                        viewmodelThirdCell = viewmodel.getThirdCell();
                    }
                    updateLiveDataRegistration(1, viewmodelThirdCell);


                    // read viewmodel.thirdCell.getValue()
                    viewmodelThirdCellGetValue = viewmodelThirdCell != null ? viewmodelThirdCell.getValue() : null;
            }
            // Mask 0x304 reads allCellsFull under id 2; a null value unboxes to false.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.allCellsFull
                        viewmodelAllCellsFull = viewmodel.getAllCellsFull();
                    }
                    updateLiveDataRegistration(2, viewmodelAllCellsFull);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.allCellsFull.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelAllCellsFullGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAllCellsFull != null ? viewmodelAllCellsFull.getValue() : null);
            }
            // Mask 0x308 reads isLoadingResult under id 3; its unboxed value feeds both the
            // overlay and the group visibility.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoadingResult
                        viewmodelIsLoadingResult = viewmodel.isLoadingResult();
                    }
                    updateLiveDataRegistration(3, viewmodelIsLoadingResult);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoadingResult.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingResult != null ? viewmodelIsLoadingResult.getValue() : null);
                if((dirtyFlags & 0x308L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingResultGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoadingResult.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewmodelIsLoadingResultGetValueViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingResultGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // Mask 0x310 covers the fourth cell, registered under id 4.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fourthCell
                        viewmodelFourthCell = viewmodel.getFourthCell();
                    }
                    updateLiveDataRegistration(4, viewmodelFourthCell);


                    // read viewmodel.fourthCell.getValue()
                    viewmodelFourthCellGetValue = viewmodelFourthCell != null ? viewmodelFourthCell.getValue() : null;
            }
            // Mask 0x380 covers the second cell, registered under id 7.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.secondCell
                        viewmodelSecondCell = viewmodel.getSecondCell();
                    }
                    updateLiveDataRegistration(7, viewmodelSecondCell);


                    // read viewmodel.secondCell.getValue()
                    viewmodelSecondCellGetValue = viewmodelSecondCell != null ? viewmodelSecondCell.getValue() : null;
            }
        }
        // Loading true shows the loading include and makes the PIN group INVISIBLE, so the group
        // keeps its space. False or null gives the reverse.
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView01.setIsVisible(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingResultGetValue);
            this.pinCodeGroup.setVisibility(viewmodelIsLoadingResultGetValueViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinCodeFirstCell, viewmodelFirstCellGetValue);
        }
        // Watchers and click listeners are installed only on the first pass and after
        // invalidateAll, not on each value change. The first cell's text is set just above, before
        // its watcher exists, so that initial value is not echoed back into firstCell.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeFirstCell, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeFirstCellandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeFourthCell, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeFourthCellandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeSecondCell, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeSecondCellandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeThirdCell, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeThirdCellandroidTextAttrChanged);
            this.resend.setOnClickListener(mCallback30);
            this.subscribe.setOnClickListener(mCallback29);
        }
        // The fourth cell's text is updated only when bit 0x10, 0x100 or 0x200 is in the snapshot.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinCodeFourthCell, viewmodelFourthCellGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinCodeSecondCell, viewmodelSecondCellGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinCodeThirdCell, viewmodelThirdCellGetValue);
        }
        // The two views swap visibility. blockReSendCode true makes resend INVISIBLE and
        // timerMessage VISIBLE, and false or null makes resend VISIBLE and timerMessage INVISIBLE.
        if ((dirtyFlags & 0x301L) != 0) {

            this.resend.setVisibility(viewmodelBlockReSendCodeGetValueViewINVISIBLEViewVISIBLE);
            this.timerMessage.setVisibility(viewmodelBlockReSendCodeGetValueViewVISIBLEViewINVISIBLE);
        }
        // Subscribe is enabled only while allCellsFull is true; null counts as false and disables
        // it.
        if ((dirtyFlags & 0x304L) != 0) {

            this.subscribe.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelAllCellsFullGetValue);
        }
        // Mask 0x300 means the toolbar receives the view model only when it is replaced or
        // everything is invalidated, not on LiveData changes.
        if ((dirtyFlags & 0x300L) != 0) {

            this.topBar.setViewModel(viewmodel);
        }
        // The includes run their own pending bindings after this binding's views, so the toolbar
        // already has the view model set just above.
        executeBindingsOn(topBar);
        executeBindingsOn(mboundView01);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id given at construction: 1 (subscribe) calls
        // sendVerificationCode and 2 (resend) calls reRequestedPinCode. With no view model a tap
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Subscribe is enabled only while allCellsFull is true, so taps reach this
                    // call only then.
                    viewmodel.sendVerificationCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Resend is VISIBLE only while blockReSendCode is false or null, and INVISIBLE
                    // views take no touch events, so taps reach this call only in that state.
                    viewmodel.reRequestedPinCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.blockReSendCode
        flag 1 (0x2L): viewmodel.thirdCell
        flag 2 (0x4L): viewmodel.allCellsFull
        flag 3 (0x8L): viewmodel.isLoadingResult
        flag 4 (0x10L): viewmodel.fourthCell
        flag 5 (0x20L): viewmodel.firstCell
        flag 6 (0x40L): topBar
        flag 7 (0x80L): viewmodel.secondCell
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): all bindings (invalidateAll)
        flag 10 (0x400L), flag 14 (0x4000L): viewmodel.blockReSendCode is false
        flag 11 (0x800L), flag 15 (0x8000L): viewmodel.blockReSendCode is true
        flag 12 (0x1000L): viewmodel.isLoadingResult is false
        flag 13 (0x2000L): viewmodel.isLoadingResult is true
    flag mapping end*/
}
