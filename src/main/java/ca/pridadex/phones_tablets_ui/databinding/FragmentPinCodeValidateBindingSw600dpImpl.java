/*
 * Connects a four-cell PIN entry screen to a PinCodeValidateViewModel. Each cell's text is two-way
 * bound to a MutableLiveData string. Two loading flags switch the cell group, the loading frame,
 * the resend view and the timer message, and allCellsFull enables the subscribe button. Setters
 * and LiveData callbacks only record bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits, re-reads only the affected view-model values, re-registers
 * observers and pushes the values into views. Taps on subscribe and resend reach view-model
 * methods through _internalCallbackOnClick, and both included layouts are invalidated, rebound and
 * given the lifecycle owner together with this binding.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;

/**
 * Implements the click Listener so that the two OnClickListener objects built with this in the
 * constructor deliver their taps to _internalCallbackOnClick, tagged with the id they were built
 * with.
 */
public class FragmentPinCodeValidateBindingSw600dpImpl extends FragmentPinCodeValidateBinding implements ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener.Listener {

    /**
     * Static tables built once for the class and handed to mapBindings by every instance, which is
     * why they are not per-object fields.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Includes hang off root slot 0: toolbar_with_sub_title fills binding slot 9 and
        // frame_loading fills slot 10, and both slots fall inside the 18 slots allocated above and
        // passed to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title", "frame_loading"},
            new int[] {9, 10},
            new int[] {ca.pridadex.phones_tablets_ui.R.layout.toolbar_with_sub_title,
                ca.pridadex.phones_tablets_ui.R.layout.frame_loading});
        // Maps view ids to array slots 11 to 17, so mapBindings stores those views at exactly the
        // indexes the constructor casts them from.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener pinCodeFirstCellandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into viewmodel.firstCell
            java.lang.String pinCodeFirstCellText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeFirstCell);
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstCell = viewmodel.getFirstCell();
                if (viewmodelFirstCell != null) {
                    viewmodelFirstCell.setValue(pinCodeFirstCellText);
                }
            }
        }
    };
    /**
     * Same reverse path for the fourth cell; the echo returns through local field 3 and bit 0x8.
     */
    private androidx.databinding.InverseBindingListener pinCodeFourthCellandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into viewmodel.fourthCell
            java.lang.String pinCodeFourthCellText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeFourthCell);
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFourthCell = viewmodel.getFourthCell();
                if (viewmodelFourthCell != null) {
                    viewmodelFourthCell.setValue(pinCodeFourthCellText);
                }
            }
        }
    };
    /**
     * Same reverse path for the second cell; the echo returns through local field 7 and bit 0x80.
     */
    private androidx.databinding.InverseBindingListener pinCodeSecondCellandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into viewmodel.secondCell
            java.lang.String pinCodeSecondCellText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeSecondCell);
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSecondCell = viewmodel.getSecondCell();
                if (viewmodelSecondCell != null) {
                    viewmodelSecondCell.setValue(pinCodeSecondCellText);
                }
            }
        }
    };
    /**
     * Same reverse path for the third cell; the echo returns through local field 0 and bit 0x1.
     */
    private androidx.databinding.InverseBindingListener pinCodeThirdCellandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into viewmodel.thirdCell
            java.lang.String pinCodeThirdCellText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeThirdCell);
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelThirdCell = viewmodel.getThirdCell();
                if (viewmodelThirdCell != null) {
                    viewmodelThirdCell.setValue(pinCodeThirdCellText);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once, filling an 18-entry array indexed by the slot
     * numbers in the static tables, then hands it to the private constructor.
     */
    public FragmentPinCodeValidateBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPinCodeValidateBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local field ids (0 to 7) the base class tracks,
        // matching the cases in onFieldChange. The array elements must follow the parent
        // constructor's parameter order, and each cast fails at once if the layout puts another
        // view type in that slot.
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
        // Clearing the tags removes the markers that were used to find these views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView01 = (ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding) bindings[10];
        // Registers the loading frame's binding as a child of this one, so its rebind requests go
        // through this binding and both are bound in one pass.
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
        // Stores this binding on the root view so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback47 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 1);
        mCallback48 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; without it no view would receive values or listeners
        // until something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The -1L starting value and any pending bits are
                // replaced, but 0x200 is part of every mask in executeBindings, so every block
                // still runs. It is also the only bit that attaches the text watchers and click
                // listeners.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own flags, so they must be invalidated separately to be
        // fully rebound.
        topBar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding or either included binding has any flag set.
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
        // Only BR.viewmodel is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type fails in the cast.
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
        // Bit 0x100 is in every read mask, so replacing the viewmodel re-reads all its LiveData
        // and moves every observer to the new objects. With null, every registration is dropped,
        // the cells get null text and every flag unboxes to false.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that its viewmodel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included bindings observe their LiveData under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id to dirty bit: 0 thirdCell 0x1, 1 allCellsFull 0x2, 2 isLoadingResult 0x4,
        // 3 fourthCell 0x8, 4 isLoadingState 0x10, 5 firstCell 0x20, 6 topBar 0x40, 7 secondCell
        // 0x80. The LiveData ids match the first arguments of updateLiveDataRegistration. Unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelThirdCell((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelAllCellsFull((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsLoadingResult((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelFourthCell((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelFirstCell((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTopBar((ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) object, fieldId);
            case 7 :
                return onChangeViewmodelSecondCell((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelThirdCell(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelThirdCell, int fieldId) {
        // Only a whole-object change (BR._all, which is how a LiveData value change arrives) sets
        // the bit. Returning true tells the base class to schedule a rebind; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAllCellsFull(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelAllCellsFull, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoadingResult(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsLoadingResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFourthCell(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFourthCell, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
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
        // Bit 0x40 is left out of every mask in executeBindings, so a top bar change reads no
        // view-model values; the pass it triggers only reaches the executeBindingsOn(topBar) call
        // at the end.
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
        // Snapshot and clear under the lock, so a change arriving while views are being updated
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand for an absent viewmodel or LiveData: null text, false flags and VISIBLE
        // (0) for visibility.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelThirdCell = null;
        java.lang.String viewmodelThirdCellGetValue = null;
        int pinCodeGroupVisibility = 0;
        int timerMessageVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFourthCell = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelAllCellsFull = null;
        java.lang.Boolean viewmodelAllCellsFullGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsLoadingResult = null;
        java.lang.Boolean viewmodelIsLoadingResultGetValue = null;
        boolean viewmodelIsLoadingResultSafeUnboxViewmodelIsLoadingResultBoolean0False = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsLoadingState = null;
        java.lang.Boolean viewmodelIsLoadingStateGetValue = null;
        ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
        boolean viewmodelAllCellsFullSafeUnboxViewmodelAllCellsFullBoolean0False = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstCell = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSecondCell = null;
        int resendVisibility = 0;
        java.lang.String viewmodelFourthCellGetValue = null;
        java.lang.String viewmodelFirstCellGetValue = null;
        java.lang.String viewmodelSecondCellGetValue = null;
        boolean viewmodelIsLoadingStateSafeUnboxViewmodelIsLoadingStateBoolean0False = false;

        // 0x3bf holds every view-model bit plus 0x100 and 0x200 but not 0x40, so a top-bar-only
        // change skips all reads.
        if ((dirtyFlags & 0x3bfL) != 0) {


            // Each block's mask is its own bit plus 0x100 and 0x200. Example: a firstCell change
            // leaves dirtyFlags at 0x20; 0x301 & 0x20 is 0, so this block is skipped and only the
            // 0x320 block reads a value.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.thirdCell
                        viewmodelThirdCell = viewmodel.getThirdCell();
                    }
                    // Moves the slot-0 observer to this LiveData, or removes it when null. This
                    // runs even on null so a previous viewmodel's LiveData stops triggering
                    // rebinds.
                    updateLiveDataRegistration(0, viewmodelThirdCell);

                    if (viewmodelThirdCell != null) {
                        // read viewmodel.thirdCell.getValue()
                        viewmodelThirdCellGetValue = viewmodelThirdCell.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.allCellsFull
                        viewmodelAllCellsFull = viewmodel.getAllCellsFull();
                    }
                    updateLiveDataRegistration(1, viewmodelAllCellsFull);

                    if (viewmodelAllCellsFull != null) {
                        // read viewmodel.allCellsFull.getValue()
                        viewmodelAllCellsFullGetValue = viewmodelAllCellsFull.getValue();
                    }

                    // read ViewmodelAllCellsFull.getValue()
                    viewmodelAllCellsFullSafeUnboxViewmodelAllCellsFullBoolean0False = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAllCellsFullGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoadingResult
                        viewmodelIsLoadingResult = viewmodel.isLoadingResult();
                    }
                    updateLiveDataRegistration(2, viewmodelIsLoadingResult);

                    if (viewmodelIsLoadingResult != null) {
                        // read viewmodel.isLoadingResult.getValue()
                        viewmodelIsLoadingResultGetValue = viewmodelIsLoadingResult.getValue();
                    }

                    // read ViewmodelIsLoadingResult.getValue()
                    viewmodelIsLoadingResultSafeUnboxViewmodelIsLoadingResultBoolean0False = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingResultGetValue);
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewmodelIsLoadingResultSafeUnboxViewmodelIsLoadingResultBoolean0False) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read ViewmodelIsLoadingResult.getValue() ? View.INVISIBLE : View.VISIBLE
                    pinCodeGroupVisibility = ((viewmodelIsLoadingResultSafeUnboxViewmodelIsLoadingResultBoolean0False) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fourthCell
                        viewmodelFourthCell = viewmodel.getFourthCell();
                    }
                    updateLiveDataRegistration(3, viewmodelFourthCell);

                    if (viewmodelFourthCell != null) {
                        // read viewmodel.fourthCell.getValue()
                        viewmodelFourthCellGetValue = viewmodelFourthCell.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoadingState
                        viewmodelIsLoadingState = viewmodel.isLoadingState();
                    }
                    updateLiveDataRegistration(4, viewmodelIsLoadingState);

                    if (viewmodelIsLoadingState != null) {
                        // read viewmodel.isLoadingState.getValue()
                        viewmodelIsLoadingStateGetValue = viewmodelIsLoadingState.getValue();
                    }

                    // read ViewmodelIsLoadingState.getValue()
                    viewmodelIsLoadingStateSafeUnboxViewmodelIsLoadingStateBoolean0False = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingStateGetValue);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewmodelIsLoadingStateSafeUnboxViewmodelIsLoadingStateBoolean0False) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read ViewmodelIsLoadingState.getValue() ? View.VISIBLE : View.INVISIBLE
                    timerMessageVisibility = ((viewmodelIsLoadingStateSafeUnboxViewmodelIsLoadingStateBoolean0False) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read ViewmodelIsLoadingState.getValue() ? View.INVISIBLE : View.VISIBLE
                    resendVisibility = ((viewmodelIsLoadingStateSafeUnboxViewmodelIsLoadingStateBoolean0False) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.firstCell
                        viewmodelFirstCell = viewmodel.getFirstCell();
                    }
                    updateLiveDataRegistration(5, viewmodelFirstCell);

                    if (viewmodelFirstCell != null) {
                        // read viewmodel.firstCell.getValue()
                        viewmodelFirstCellGetValue = viewmodelFirstCell.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.secondCell
                        viewmodelSecondCell = viewmodel.getSecondCell();
                    }
                    updateLiveDataRegistration(7, viewmodelSecondCell);

                    if (viewmodelSecondCell != null) {
                        // read viewmodel.secondCell.getValue()
                        viewmodelSecondCellGetValue = viewmodelSecondCell.getValue();
                    }
            }
        }
        // Each setter block uses the same mask as its read block, so a view is touched only when
        // its source or the viewmodel changed, and it never reads a local that was skipped.
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView01.setIsVisible(viewmodelIsLoadingResultSafeUnboxViewmodelIsLoadingResultBoolean0False);
            this.pinCodeGroup.setVisibility(pinCodeGroupVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The text adapter leaves the view alone when the new text matches what is shown,
            // which stops the echo from the inverse listener from rewriting the cell on every
            // keystroke.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinCodeFirstCell, viewmodelFirstCellGetValue);
        }
        // Runs only after invalidateAll, so the four watchers and two click listeners are attached
        // once per full invalidation rather than on every value change.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeFirstCell, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeFirstCellandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeFourthCell, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeFourthCellandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeSecondCell, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeSecondCellandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeThirdCell, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeThirdCellandroidTextAttrChanged);
            this.resend.setOnClickListener(mCallback48);
            this.subscribe.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinCodeFourthCell, viewmodelFourthCellGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinCodeSecondCell, viewmodelSecondCellGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinCodeThirdCell, viewmodelThirdCellGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.resend.setVisibility(resendVisibility);
            this.timerMessage.setVisibility(timerMessageVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.subscribe.setEnabled(viewmodelAllCellsFullSafeUnboxViewmodelAllCellsFullBoolean0False);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The top bar gets the viewmodel only when it is replaced or on a full invalidation.
            this.topBar.setViewModel(viewmodel);
        }
        // Included bindings run at the end of every pass; each one acts only on its own pending
        // flags.
        executeBindingsOn(topBar);
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener construction: 2 is resend and 1 is subscribe.
        // The viewmodel is read into a local once so the null check and the call see the same
        // object; with no viewmodel the tap does nothing.
        switch(sourceId) {
        case 2: {
            // localize variables for thread safety
            // viewmodel
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodel.reRequestedPinCode();
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // viewmodel
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodel.sendVerificationCode();
            }
            break;
        }
        }
    }

    /**
     * Binding of the included loading frame (slot 10), shown while isLoadingResult is true.
     */
    private final ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding mboundView01;
    /**
     * Subscribe click listener, source id 1.
     */
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Bit set of pending work, guarded by synchronized(this). Bits 0x1 to 0x80 follow the local
     * field ids, 0x100 marks a new viewmodel and 0x200 a full invalidation. The -1L start is
     * replaced by 0x200 in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Resend click listener, source id 2.
     */
    private final android.view.View.OnClickListener mCallback48;
}
