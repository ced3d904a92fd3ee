/*
 * Binds the PIN-code validation layout to a PinCodeValidateViewModel: four text cells stay in
 * two-way sync with the view model's MutableLiveData strings, two loading flags drive visibility,
 * allCellsFull enables the subscribe button, and two buttons call back into the view model. The
 * constructor maps the inflated view tree into an 18-slot array, wires the included toolbar and
 * loading frame, then marks everything dirty. Observed LiveData changes reach onFieldChange, which
 * only sets a bit in mDirtyFlags; executeBindings later reads those bits, re-fetches just the
 * affected values and pushes them into views and the included bindings. Typed text flows back
 * through the four InverseBindingListeners, and clicks arrive at _internalCallbackOnClick.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;

/**
 * Implements the click Listener so both button callbacks funnel into _internalCallbackOnClick,
 * told apart by the source id each was created with.
 */
public class FragmentPinCodeValidateBindingSw600dpLandImpl extends FragmentPinCodeValidateBinding implements ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener.Listener {

    /**
     * Describes layouts included under the root (slot 0): the toolbar lands in slot 9 and the
     * loading frame in slot 10 of the array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 18 must match the slot count passed to mapBindings in the public constructor,
        // since slots 0 to 17 are all used.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title", "frame_loading"},
            new int[] {9, 10},
            new int[] {ca.pridadex.phones_tablets_ui.R.layout.toolbar_with_sub_title,
                ca.pridadex.phones_tablets_ui.R.layout.frame_loading});
        // Views looked up by id fill slots 11 to 17; the views bound directly by the layout occupy
        // slots 1 to 8.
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
     * Loading-frame binding from slot 10; its visibility follows isLoadingResult, and it is
     * invalidated, rebound and given the lifecycle owner together with this binding.
     */
    @NonNull
    private final ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding mboundView01;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback4 (source id 2) goes on the resend button and mCallback3 (source id 1) on
     * subscribe; both are built once in the constructor and attached only when flag 0x200 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener pinCodeFirstCellandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits the first cell; storing the text in firstCell makes the
        // LiveData notify this binding through flag 0x20, and the resulting setText with the same
        // text leaves the view unchanged, so no edit loop forms.
        @Override
        public void onChange() {
            // text of pinCodeFirstCell is written back to viewmodel.firstCell
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeFirstCell);
            // mViewmodel is read once into a local so a concurrent setViewmodel cannot swap it
            // between the null check and the use; with no view model or no LiveData the typed text
            // is not stored.
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstCell = viewmodel.getFirstCell();
                if (viewmodelFirstCell != null) {
                    viewmodelFirstCell.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back as the first cell, for the fourth cell into fourthCell, which comes back as
     * flag 0x8.
     */
    private androidx.databinding.InverseBindingListener pinCodeFourthCellandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // text of pinCodeFourthCell is written back to viewmodel.fourthCell
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeFourthCell);
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFourthCell = viewmodel.getFourthCell();
                if (viewmodelFourthCell != null) {
                    viewmodelFourthCell.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back for the second cell into secondCell, which comes back as flag 0x80.
     */
    private androidx.databinding.InverseBindingListener pinCodeSecondCellandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // text of pinCodeSecondCell is written back to viewmodel.secondCell
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeSecondCell);
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSecondCell = viewmodel.getSecondCell();
                if (viewmodelSecondCell != null) {
                    viewmodelSecondCell.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back for the third cell into thirdCell, which comes back as flag 0x1.
     */
    private androidx.databinding.InverseBindingListener pinCodeThirdCellandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // text of pinCodeThirdCell is written back to viewmodel.thirdCell
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeThirdCell);
            ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelThirdCell = viewmodel.getThirdCell();
                if (viewmodelThirdCell != null) {
                    viewmodelThirdCell.setValue(text);
                }
            }
        }
    };

    /**
     * Maps the root view tree into 18 slots using the include and id tables, then hands the array
     * to the private constructor.
     */
    public FragmentPinCodeValidateBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPinCodeValidateBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, ids 0 to 7, matching the cases of
        // onFieldChange and the ids given to updateLiveDataRegistration; each cast relies on its
        // slot holding that view type.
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
        // Each bound view's tag is cleared after mapping, and setRootTag later marks the root with
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView01 = (ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding) bindings[10];
        // Registers the loading frame as a child binding; mboundView01 must be assigned before
        // invalidateAll at the end of this constructor, which calls into it.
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
        setRootTag(root);
        // listeners
        mCallback4 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 2);
        mCallback3 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x200 so the first executeBindings runs every block, including the one-time
        // listener setup.
        invalidateAll();
    }

    /**
     * Replaces all pending flags with 0x200; every block mask in executeBindings includes 0x200,
     * so the next pass re-reads every value and reattaches listeners, while the included bindings
     * are invalidated too and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        topBar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either included binding still has unexecuted changes; the own flags
     * are checked under the same lock writers use.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Only BR.viewmodel is accepted; any other id leaves everything untouched and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x100 is in every mask of executeBindings, so a new view model, or null, makes the next
     * pass re-read all observed fields and hand the view model to the toolbar; with null every
     * text becomes null and every flag false.
     */
    public void setViewmodel(@Nullable ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * LiveData changes only reach onFieldChange once a lifecycle owner is set, so the owner is
     * passed on to both included bindings as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notice by local field id to a handler that sets the matching dirty bit;
     * unknown ids return false, meaning no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Each onChange handler marks its bit only for BR._all and returns true to request a rebind;
     * any other field id is ignored and returns false.
     */
    private boolean onChangeViewmodelThirdCell(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelThirdCell, int fieldId) {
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
    /**
     * Flag 0x40 appears in no block mask of executeBindings, so a toolbar change only leads to the
     * final executeBindingsOn(topBar).
     */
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

    /**
     * Copies and clears the flags under the lock so changes arriving mid-pass set fresh bits for a
     * later pass instead of being lost; the first section reads each dirty LiveData and registers
     * it, the second writes views. Example: only secondCell changes, flags = 0x80; 0x80 passes
     * 0x3bf and 0x380 and no other mask, so only pinCodeSecondCell.setText runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelThirdCell = null;
        int viewmodelIsLoadingResultViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelAllCellsFull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsLoadingResult = null;
        java.lang.Boolean viewmodelIsLoadingResultGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFourthCell = null;
        java.lang.String viewmodelFourthCellGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsLoadingState = null;
        java.lang.Boolean viewmodelIsLoadingStateGetValue = null;
        int viewmodelIsLoadingStateViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean viewmodelAllCellsFullGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstCell = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSecondCell = null;
        java.lang.String viewmodelFirstCellGetValue = null;
        int viewmodelIsLoadingStateViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewmodelSecondCellGetValue = null;
        java.lang.String viewmodelThirdCellGetValue = null;
        // Read once so the whole pass works against a single view model.
        ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelAllCellsFullGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingResultGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingStateGetValue = false;

        // 0x3bf covers flags 0 to 5, 7, 8 and 9, that is every view model field and both refresh
        // bits, but not the toolbar bit 0x40.
        if ((dirtyFlags & 0x3bfL) != 0) {


            // Each mask is the field's own bit plus 0x300, so a field is re-read when it changed,
            // when the view model was replaced (0x100) or on full invalidation (0x200).
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.thirdCell
                    viewmodelThirdCell = viewmodel.getThirdCell();
                }
                // Id 0 is the local field id onFieldChange receives when this LiveData changes.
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


                // safeUnbox maps a null value to false, so subscribe stays disabled until
                // allCellsFull holds true.
                if (viewmodelAllCellsFull != null) {
                    // read viewmodel.allCellsFull.getValue()
                    viewmodelAllCellsFullGetValue = viewmodelAllCellsFull.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.allCellsFull.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelAllCellsFullGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAllCellsFullGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.isLoadingResult
                    viewmodelIsLoadingResult = viewmodel.isLoadingResult();
                }
                updateLiveDataRegistration(2, viewmodelIsLoadingResult);


                // safeUnbox turns a null value into false, so a missing view model or unset value
                // counts as not loading: pinCodeGroup VISIBLE and the loading frame hidden.
                if (viewmodelIsLoadingResult != null) {
                    // read viewmodel.isLoadingResult.getValue()
                    viewmodelIsLoadingResultGetValue = viewmodelIsLoadingResult.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoadingResult.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingResultGetValue);
            if((dirtyFlags & 0x304L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingResultGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoadingResult.getValue()) ? View.INVISIBLE : View.VISIBLE
                viewmodelIsLoadingResultViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingResultGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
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


                // isLoadingState true gives resend INVISIBLE and timerMessage VISIBLE; false or
                // null swaps them, so exactly one of the two is visible.
                if (viewmodelIsLoadingState != null) {
                    // read viewmodel.isLoadingState.getValue()
                    viewmodelIsLoadingStateGetValue = viewmodelIsLoadingState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoadingState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingStateGetValue);
            if((dirtyFlags & 0x310L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingStateGetValue) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoadingState.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewmodelIsLoadingStateViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingStateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoadingState.getValue()) ? View.INVISIBLE : View.VISIBLE
                viewmodelIsLoadingStateViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingStateGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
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
                // Id 7 rather than 6, because onFieldChange gives id 6 to the toolbar binding.
                updateLiveDataRegistration(7, viewmodelSecondCell);


                if (viewmodelSecondCell != null) {
                    // read viewmodel.secondCell.getValue()
                    viewmodelSecondCellGetValue = viewmodelSecondCell.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {

            // The loading frame and pinCodeGroup show opposite states: isLoadingResult true shows
            // the frame and hides the PIN group.
            this.mboundView01.setIsVisible(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingResultGetValue);
            this.pinCodeGroup.setVisibility(viewmodelIsLoadingResultViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinCodeFirstCell, viewmodelFirstCellGetValue);
        }
        // Listeners are attached only on full invalidation, not when the view model changes,
        // because they read mViewmodel when they fire rather than capturing it.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeFirstCell, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeFirstCellandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeFourthCell, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeFourthCellandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeSecondCell, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeSecondCellandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeThirdCell, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeThirdCellandroidTextAttrChanged);
            this.resend.setOnClickListener(mCallback4);
            this.subscribe.setOnClickListener(mCallback3);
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

            this.resend.setVisibility(viewmodelIsLoadingStateViewINVISIBLEViewVISIBLE);
            this.timerMessage.setVisibility(viewmodelIsLoadingStateViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Subscribe is clickable only while allCellsFull is true.
            this.subscribe.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelAllCellsFullGetValue);
        }
        // 0x300 means the toolbar gets the view model only when it is replaced or on full
        // invalidation; changes inside the view model do not touch it.
        if ((dirtyFlags & 0x300L) != 0) {

            this.topBar.setViewModel(viewmodel);
        }
        // The included bindings run their pending work after this binding's views are set, so the
        // toolbar sees the view model just passed to it.
        executeBindingsOn(topBar);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // sourceId is the id each click listener was built with: 2 (resend) calls
        // reRequestedPinCode and 1 (subscribe) calls sendVerificationCode; with no view model the
        // click is dropped, and any other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {
                    // callback target
                    viewmodel.reRequestedPinCode();
                }
                break;
            }
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {
                    // callback target
                    viewmodel.sendVerificationCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.thirdCell
        flag 1 (0x2L): viewmodel.allCellsFull
        flag 2 (0x4L): viewmodel.isLoadingResult
        flag 3 (0x8L): viewmodel.fourthCell
        flag 4 (0x10L): viewmodel.isLoadingState
        flag 5 (0x20L): viewmodel.firstCell
        flag 6 (0x40L): topBar
        flag 7 (0x80L): viewmodel.secondCell
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
        flag 10 (0x400L), flag 14 (0x4000L): viewmodel.isLoadingState is false
        flag 11 (0x800L), flag 15 (0x8000L): viewmodel.isLoadingState is true
        flag 12 (0x1000L): viewmodel.isLoadingResult is false
        flag 13 (0x2000L): viewmodel.isLoadingResult is true
    flag mapping end*/
}
