/*
 * Fills the cast and crew screen from a CastCrewViewModel. The credit LiveData supplies the
 * person's name and image URL, the related LiveData decides whether the list or the empty text is
 * visible, and the view model is handed to the included toolbar binding. Changes set bits in
 * mDirtyFlags: 0x1 related, 0x2 toolbar, 0x4 credit, 0x8 view model, 0x10 full refresh.
 * executeBindings reads only the LiveData whose masks match, then runs the toolbar's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the toolbar,
 * so the two bindings stay in step.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

public class FragmentCastCrewBindingImpl extends FragmentCastCrewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The root at index 0 includes toolbar_with_sub_title, whose binding lands in
        // slot 5 and is cast to ToolbarWithSubTitleBinding in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title"},
            new int[] {5},
            new int[] {ca.pridadex.phones_tablets_ui.R.layout.toolbar_with_sub_title});
        // Views without expressions: the progress bar goes in slot 6 and the birth info text in
        // slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_progress_bar, 6);
        sViewsWithIds.put(R.id.actor_birth_info, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x10.
     */
    private long mDirtyFlags = -1L;
    public FragmentCastCrewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCastCrewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching onFieldChange: 0 related, 1 topBar, 2 credit.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) bindings[5]
            );
        this.actorsName.setTag(null);
        this.castImage.setTag(null);
        this.emptyText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relatedRecyclerview.setTag(null);
        // Registers topBar as contained in this binding; together with executeBindingsOn at the
        // end of executeBindings, this lets the toolbar be bound from here.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x1d, 0x19, 0x1c, 0x18), so the
                // next pass does all the work. The toolbar is invalidated as well so that its own
                // bindings rerun.
                mDirtyFlags = 0x10L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, because it runs through this binding's
        // executeBindings.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
     * fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ca.pridadex.viewmodels.CastCrewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ca.pridadex.viewmodels.CastCrewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in masks 0x19, 0x1c and 0x18, so a new view model causes both LiveData
            // to be re-read and is passed to the toolbar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner, so LiveData observed by its expressions
        // follows the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration and the constructor: 0 related, 1 topBar,
        // 2 credit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRelated((androidx.lifecycle.LiveData<java.util.List<ca.pridadex.dto.CrewAndCastRelatedDto>>) object, fieldId);
            case 1 :
                return onChangeTopBar((ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCredit((androidx.lifecycle.LiveData<ca.pridadex.domain.dto.Credit>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRelated(androidx.lifecycle.LiveData<java.util.List<ca.pridadex.dto.CrewAndCastRelatedDto>> ViewModelRelated, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Records bit 0x2. No mask in executeBindings tests that bit, so a toolbar change only makes
     * this binding pending; the toolbar's own views are updated in executeBindingsOn.
     */
    private boolean onChangeTopBar(ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding TopBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCredit(androidx.lifecycle.LiveData<ca.pridadex.domain.dto.Credit> ViewModelCredit, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelRelatedEmptyBooleanToVisibilityViewVISIBLEViewGONE = 0;
        int viewModelRelatedEmptyBooleanToVisibilityViewVISIBLEViewGONE1 = 0;
        androidx.lifecycle.LiveData<java.util.List<ca.pridadex.dto.CrewAndCastRelatedDto>> viewModelRelated = null;
        androidx.lifecycle.LiveData<ca.pridadex.domain.dto.Credit> viewModelCredit = null;
        ca.pridadex.domain.dto.Person viewModelCreditPerson = null;
        java.lang.String viewModelCreditUrlImage = null;
        boolean viewModelRelatedEmpty = false;
        java.util.List<ca.pridadex.dto.CrewAndCastRelatedDto> viewModelRelatedValue = null;
        java.lang.String viewModelCreditPersonName = null;
        ca.pridadex.domain.dto.Credit viewModelCreditValue = null;

        // The flags are taken and cleared under the lock, so a change that arrives mid-pass gets
        // its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, outside the masks, because both LiveData blocks and the toolbar step use it.
        ca.pridadex.viewmodels.CastCrewViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 combines related 0x1, view model 0x8 and refresh 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.related
                        viewModelRelated = viewModel.getRelated();
                    }
                    updateLiveDataRegistration(0, viewModelRelated);


                    if (viewModelRelated != null) {
                        // read viewModel.related.getValue()
                        viewModelRelatedValue = viewModelRelated.getValue();
                    }


                    // A null list leaves viewModelRelatedEmpty false, so a missing value shows the
                    // list and hides the empty text, just as a non-empty list does.
                    if (viewModelRelatedValue != null) {
                        // read viewModel.related.getValue().empty
                        viewModelRelatedEmpty = viewModelRelatedValue.isEmpty();
                    }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelRelatedEmpty) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.related.getValue().empty ? View.VISIBLE : View.GONE
                    viewModelRelatedEmptyBooleanToVisibilityViewVISIBLEViewGONE = ((viewModelRelatedEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.related.getValue().empty ? View.GONE : View.VISIBLE
                    viewModelRelatedEmptyBooleanToVisibilityViewVISIBLEViewGONE1 = ((viewModelRelatedEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c combines credit 0x4, view model 0x8 and refresh 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.credit
                        viewModelCredit = viewModel.getCredit();
                    }
                    updateLiveDataRegistration(2, viewModelCredit);


                    if (viewModelCredit != null) {
                        // read viewModel.credit.getValue()
                        viewModelCreditValue = viewModelCredit.getValue();
                    }


                    // The image URL and the person both come from one Credit. If it is null, both
                    // stay null, and a null person leaves the name null.
                    if (viewModelCreditValue != null) {
                        // read viewModel.credit.getValue().urlImage
                        viewModelCreditUrlImage = viewModelCreditValue.getUrlImage();
                        // read viewModel.credit.getValue().person
                        viewModelCreditPerson = viewModelCreditValue.getPerson();
                    }


                    if (viewModelCreditPerson != null) {
                        // read viewModel.credit.getValue().person.name
                        viewModelCreditPersonName = viewModelCreditPerson.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Name and image update together under one mask. setImageCircleCrop receives the URL,
            // the ic_placeholder_crew drawable and the progress bar, which is found by id rather
            // than bound.
            TextViewBindingAdapter.setText(this.actorsName, viewModelCreditPersonName);
            ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt.setImageCircleCrop(this.castImage, viewModelCreditUrlImage, AppCompatResources.getDrawable(castImage.getContext(), R.drawable.ic_placeholder_crew), this.contentProgressBar);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.emptyText.setVisibility(viewModelRelatedEmptyBooleanToVisibilityViewVISIBLEViewGONE);
            this.relatedRecyclerview.setVisibility(viewModelRelatedEmptyBooleanToVisibilityViewVISIBLEViewGONE1);
        }
        // The toolbar's view model is replaced only when this binding's view model changes or on a
        // full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

            this.topBar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings in this same pass, after its view model was set just
        // above.
        executeBindingsOn(topBar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.related
        flag 1 (0x2L): topBar
        flag 2 (0x4L): viewModel.credit
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.related.getValue().empty?viewModelRelatedEmptyBooleanToVisibilityViewVISIBLEViewGONE
        flag 6 (0x40L): viewModel.related.getValue().empty?viewModelRelatedEmptyBooleanToVisibilityViewVISIBLEViewGONE
        flag 7 (0x80L): viewModel.related.getValue().empty?viewModelRelatedEmptyBooleanToVisibilityViewVISIBLEViewGONE1
        flag 8 (0x100L): viewModel.related.getValue().empty?viewModelRelatedEmptyBooleanToVisibilityViewVISIBLEViewGONE1
    flag mapping end*/
}
