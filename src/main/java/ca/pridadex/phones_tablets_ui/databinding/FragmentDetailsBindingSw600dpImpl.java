/*
 * Binds a DetailsViewModel to a wide-screen details layout: it maps the layout's views and five
 * included sub-bindings, records what changed as bits in a dirty-flags long, and later pushes only
 * the affected values into buttons, texts, the poster image and section visibilities. Setting the
 * view model or calling invalidateAll sets bits and requests a rebind. LiveData changes arrive
 * through onFieldChange, which turns each local field id into its own bit. executeBindings takes
 * and clears the bits under the object's lock, computes values per bit group, applies them, then
 * runs the child bindings. Clicks on the play and My TV buttons come back through two callback
 * objects to _internalCallbackOnClick, which calls the view model.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.DetailsViewModel;

/**
 * Implements the callback Listener so the two OnClickListener objects built in the constructor can
 * route clicks back here by their numeric id.
 */
public class FragmentDetailsBindingSw600dpImpl extends FragmentDetailsBinding implements ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots in total; each setIncludes call names the parent slot, the include
        // tag, the slot that receives the child binding and its layout, e.g. the toolbar included
        // under the root (slot 0) lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title"},
            new int[] {8},
            new int[] {R.layout.toolbar_with_sub_title});
        sIncludes.setIncludes(2, 
            new String[] {"headline_content_details"},
            new int[] {9},
            new int[] {R.layout.headline_content_details});
        // Slot 7 holds three includes, filling slots 10, 11 and 12 in the order listed, so the two
        // container_with_text_and_recycler children are told apart only by slot, 11 and 12.
        sIncludes.setIncludes(7, 
            new String[] {"content_row_with_series_detail", "container_with_text_and_recycler", "container_with_text_and_recycler"},
            new int[] {10, 11, 12},
            new int[] {R.layout.content_row_with_series_detail,
                R.layout.container_with_text_and_recycler,
                R.layout.container_with_text_and_recycler});
        // Views that carry an id but no binding expression are mapped to slots 13 to 15 so
        // mapBindings can still place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBarImage, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.button_section, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * mCallback27 serves the play button and mCallback28 the My TV button; both are created once
     * in the constructor and attached only when a full rebind runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    // dirty flags: one bit per observed field and variable, 0x2000 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated view tree and returns a 16-element array indexed by the slot
     * numbers set up in the static block.
     */
    public FragmentDetailsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of local observable fields, matching ids 0 to 10 in onFieldChange;
        // null goes to three parameters, so those base-class fields stay null with this layout.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , null
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , null
            , (ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) bindings[11]
            , (ca.pridadex.phones_tablets_ui.utils.ExpandableTextView) bindings[6]
            , (ca.pridadex.phones_tablets_ui.databinding.HeadlineContentDetailsBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) bindings[12]
            , (android.view.View) bindings[14]
            , null
            , (ca.pridadex.phones_tablets_ui.databinding.ContentRowWithSeriesDetailBinding) bindings[10]
            , (ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) bindings[8]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.backgroundPoster.setTag(null);
        this.btnMytv.setTag(null);
        this.btnPlayDt.setTag(null);
        this.btnTrailer.setTag(null);
        // Registers each included binding as a child of this one so its rebinds run inside this
        // binding's pass.
        setContainedBinding(this.crewAndCast);
        this.descriptionContent.setTag(null);
        setContainedBinding(this.headline);
        this.headlineLayout.setTag(null);
        // Root and slot-7 views have no field in the base class, so they are kept here as private
        // fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.relatedMovies);
        setContainedBinding(this.seriesSection);
        setContainedBinding(this.topBar);
        // Tags the root view so a later bind call on the same view can find this binding.
        setRootTag(root);
        // listeners
        mCallback27 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 1);
        // The ids passed here are the sourceId values that _internalCallbackOnClick switches on: 1
        // for play, 2 for My TV.
        mCallback28 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; until it runs, no listener, title or view-model value is
        // on screen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending partial bits are dropped because the
                // full-rebind bit makes every bit group in executeBindings run anyway.
                mDirtyFlags = 0x2000L;
        }
        // Children are invalidated too, otherwise their own views would keep stale values after a
        // full rebind.
        topBar.invalidateAll();
        headline.invalidateAll();
        seriesSection.invalidateAll();
        crewAndCast.invalidateAll();
        relatedMovies.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the five children still has unapplied changes; own flags are
     * checked first, under the lock.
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
        if (headline.hasPendingBindings()) {
            return true;
        }
        if (seriesSection.hasPendingBindings()) {
            return true;
        }
        if (crewAndCast.hasPendingBindings()) {
            return true;
        }
        if (relatedMovies.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an unknown id so the caller can tell the variable does not belong to this
     * layout; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainError == variableId) {
            setMainError((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested here.
     */
    @Override
    public void setMainError(@Nullable String MainError) {
        this.mMainError = MainError;
    }
    /**
     * Bit 0x1000 makes every view-model bit group in executeBindings run, so all LiveData
     * registrations are redone against the new instance, including null.
     */
    @Override
    public void setViewModel(@Nullable DetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind batches: several setter calls before the next frame lead to one
        // executeBindings pass.
        super.requestRebind();
    }

    /**
     * Forwarded to each child so LiveData in included layouts is observed with the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        headline.setLifecycleOwner(lifecycleOwner);
        seriesSection.setLifecycleOwner(lifecycleOwner);
        crewAndCast.setLifecycleOwner(lifecycleOwner);
        relatedMovies.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 1, 2, 3, 6, 7 and 10 come from updateLiveDataRegistration calls in executeBindings; ids
     * 0, 4, 5, 8 and 9 are the included child bindings. An unknown id returns false and marks
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeadline((ca.pridadex.phones_tablets_ui.databinding.HeadlineContentDetailsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCanWatch((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsFavorite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCastAndCrew((androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.dto.Credit>>) object, fieldId);
            case 4 :
                return onChangeSeriesSection((ca.pridadex.phones_tablets_ui.databinding.ContentRowWithSeriesDetailBinding) object, fieldId);
            case 5 :
                return onChangeRelatedMovies((ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) object, fieldId);
            case 6 :
                return onChangeViewModelRelatedOnDemand((androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.dto.OnDemandItem>>) object, fieldId);
            case 7 :
                return onChangeViewModelIsVisibleSeriesOrShowTimes((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeCrewAndCast((ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) object, fieldId);
            case 9 :
                return onChangeTopBar((ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) object, fieldId);
            case 10 :
                return onChangeViewModelWatchedType((androidx.lifecycle.LiveData<ca.pridadex.dto.WatchedState>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method follows the same rule: only a BR._all change sets its single bit (here
     * 0x1) and returns true to ask for a rebind; any other fieldId is ignored.
     */
    private boolean onChangeHeadline(ca.pridadex.phones_tablets_ui.databinding.HeadlineContentDetailsBinding Headline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanWatch(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanWatch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFavorite(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCastAndCrew(androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.dto.Credit>> ViewModelCastAndCrew, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeriesSection(ca.pridadex.phones_tablets_ui.databinding.ContentRowWithSeriesDetailBinding SeriesSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelatedMovies(ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding RelatedMovies, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelatedOnDemand(androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.dto.OnDemandItem>> ViewModelRelatedOnDemand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleSeriesOrShowTimes(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVisibleSeriesOrShowTimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrewAndCast(ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding CrewAndCast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBar(ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding TopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 for watchedType; together with 0x2, 0x4, 0x8, 0x40 and 0x80 these are the LiveData
     * bits that the 0x34ce mask in executeBindings checks.
     */
    private boolean onChangeViewModelWatchedType(androidx.lifecycle.LiveData<ca.pridadex.dto.WatchedState> ViewModelWatchedType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two stages: first read view-model values for each set bit group, then apply them to
     * views under the same masks, so a skipped group never writes its default local values to a
     * view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock: a change that arrives while this pass runs sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mytvViewModelFavoriteDetailsPageAddToMyTvDetailsPageRemoveFromMyTv = null;
        ca.pridadex.dto.DetailPageContent ViewModelPageContent = null;
        java.lang.String viewModelPageContentDescriptionProgram = null;
        androidx.lifecycle.LiveData<ca.pridadex.dto.WatchedState> viewModelWatchedType = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanWatch = null;
        // The view model is read once; every group below uses this snapshot even if setViewModel
        // runs meanwhile.
        ca.pridadex.viewmodels.DetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFavorite = null;
        java.lang.Boolean viewModelIsFavoriteGetValue = null;
        boolean boxViewModelIsFavorite = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVisibleSeriesOrShowTimes = null;
        int viewModelIsVisibleSeriesOrShowTimesViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.dto.OnDemandItem>> viewModelRelatedOnDemand = null;
        java.util.List<ca.pridadex.domain.dto.OnDemandItem> viewModelRelatedOnDemandGetValue = null;
        int viewModelRelatedOnDemandViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPageContentUrlImage = null;
        androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.dto.Credit>> viewModelCastAndCrew = null;
        java.util.List<ca.pridadex.domain.dto.Credit> viewModelCastAndCrewGetValue = null;
        int ViewModelCastAndCrewGetValueSize0ViewGONEViewV = 0;
        boolean viewModelHasTrailerVideoId = false;
        int ViewModelHasTrailerVideoIdViewVISIBLEViewI = 0;
        ca.pridadex.dto.WatchedState viewModelWatchedTypeGetValue = null;
        boolean boxViewModelCanWatch = false;
        boolean boxViewModelIsVisibleSeriesOrShowTimes = false;

        // 0x34ce is 0x2000 | 0x1000 | 0x400 | 0x80 | 0x40 | 0x8 | 0x4 | 0x2, so changes only in
        // child bindings (0x1, 0x10, 0x20, 0x100, 0x200) skip all reading and just reach
        // executeBindingsOn below.
        if ((dirtyFlags & 0x34ceL) != 0) {


            // Each group runs on its own LiveData bit or on 0x1000/0x2000; e.g. a canWatch change
            // sets 0x2, 0x3002 matches, and only this group and the setEnabled call below run.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.canWatch
                        viewModelCanWatch = viewModel.getCanWatch();
                    }
                    // Registering under local id 1 makes a later change of this LiveData come back
                    // as onFieldChange(1); with a null view model the LiveData is null and the
                    // registration is removed.
                    updateLiveDataRegistration(1, viewModelCanWatch);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.canWatch.getValue())
                    boxViewModelCanWatch = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanWatch != null ? viewModelCanWatch.getValue() : null);
            }
            // A null LiveData or null value unboxes to false, which shows the add-to-My-TV text;
            // true shows the remove text.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isFavorite
                        viewModelIsFavorite = viewModel.isFavorite();
                    }
                    updateLiveDataRegistration(2, viewModelIsFavorite);


                    // read ViewModel.isFavorite.getValue()
                    viewModelIsFavoriteGetValue = viewModelIsFavorite != null ? viewModelIsFavorite.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isFavorite.getValue())
                    boxViewModelIsFavorite = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavoriteGetValue);
                if((dirtyFlags & 0x3004L) != 0) {
                    if(boxViewModelIsFavorite) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isFavorite.getValue()) ? @string/details_page_remove_from_my_tv : @string/details_page_add_to_my_tv


                    mytvViewModelFavoriteDetailsPageAddToMyTvDetailsPageRemoveFromMyTv = ((boxViewModelIsFavorite) ? (btnMytv.getResources().getString(R.string.details_page_remove_from_my_tv)) : (btnMytv.getResources().getString(R.string.details_page_add_to_my_tv)));
            }
            // A null list counts as size 0; e.g. 3 credits give VISIBLE, while an empty or missing
            // list gives GONE for the cast section.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.castAndCrew
                        viewModelCastAndCrew = viewModel.getCastAndCrew();
                    }
                    updateLiveDataRegistration(3, viewModelCastAndCrew);


                    // read ViewModel.castAndCrew.getValue()
                    viewModelCastAndCrewGetValue = viewModelCastAndCrew != null ? viewModelCastAndCrew.getValue() : null;

                    // read ViewModel.castAndCrew.getValue().size()
                    int sizeViewModelCastAndCrew = 0;
                    sizeViewModelCastAndCrew = viewModelCastAndCrewGetValue != null ? viewModelCastAndCrewGetValue.size() : 0;
                    // read ViewModel.castAndCrew.getValue().size() == 0
                    boolean ViewModelCastAndCrewGetValueSize0 = sizeViewModelCastAndCrew == 0;
                if((dirtyFlags & 0x3008L) != 0) {
                    if(ViewModelCastAndCrewGetValueSize0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read ViewModel.castAndCrew.getValue().size() == 0 ? View.GONE : View.VISIBLE
                    ViewModelCastAndCrewGetValueSize0ViewGONEViewV = ViewModelCastAndCrewGetValueSize0 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // A null value unboxes to false, so the series section is GONE until the LiveData
            // holds true.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isVisibleSeriesOrShowTimes
                        viewModelIsVisibleSeriesOrShowTimes = viewModel.isVisibleSeriesOrShowTimes();
                    }
                    updateLiveDataRegistration(7, viewModelIsVisibleSeriesOrShowTimes);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isVisibleSeriesOrShowTimes.getValue())
                    boxViewModelIsVisibleSeriesOrShowTimes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleSeriesOrShowTimes != null ? viewModelIsVisibleSeriesOrShowTimes.getValue() : null);
                if((dirtyFlags & 0x3080L) != 0) {
                    if(boxViewModelIsVisibleSeriesOrShowTimes) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isVisibleSeriesOrShowTimes.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsVisibleSeriesOrShowTimesViewVISIBLEViewGONE = boxViewModelIsVisibleSeriesOrShowTimes ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same size rule as cast and crew: the more-like-this section is hidden when the list
            // is null or empty.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.relatedOnDemand
                        viewModelRelatedOnDemand = viewModel.getRelatedOnDemand();
                    }
                    updateLiveDataRegistration(6, viewModelRelatedOnDemand);


                    // read ViewModel.relatedOnDemand.getValue()
                    viewModelRelatedOnDemandGetValue = viewModelRelatedOnDemand != null ? viewModelRelatedOnDemand.getValue() : null;

                    // read ViewModel.relatedOnDemand.getValue().size()
                    int sizeViewModelRelatedOnDemand = 0;
                    sizeViewModelRelatedOnDemand = viewModelRelatedOnDemandGetValue != null ? viewModelRelatedOnDemandGetValue.size() : 0;
                    // read ViewModel.relatedOnDemand.getValue().size() == 0
                    boolean ViewModelRelatedOnDemandGetValueSize0 = sizeViewModelRelatedOnDemand == 0;
                if((dirtyFlags & 0x3040L) != 0) {
                    if(ViewModelRelatedOnDemandGetValueSize0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read ViewModel.relatedOnDemand.getValue().size() == 0 ? View.GONE : View.VISIBLE
                    viewModelRelatedOnDemandViewVISIBLEViewGONE = ViewModelRelatedOnDemandGetValueSize0 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // pageContent and hasTrailerVideoId are plain getters with no registration, so they
            // are refreshed only when the view model is set or a full rebind runs, not when other
            // LiveData change.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.pageContent
                        ViewModelPageContent = viewModel.getPageContent();
                        // read ViewModel.hasTrailerVideoId
                        viewModelHasTrailerVideoId = viewModel.hasTrailerVideoId();
                    }


                    // read ViewModel.pageContent.urlImage
                    viewModelPageContentUrlImage = ViewModelPageContent != null ? ViewModelPageContent.getUrlImage() : null;
                    // read ViewModel.pageContent.descriptionProgram
                    viewModelPageContentDescriptionProgram = ViewModelPageContent != null ? ViewModelPageContent.getDescriptionProgram() : null;
                if((dirtyFlags & 0x3000L) != 0) {
                    if(viewModelHasTrailerVideoId) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read ViewModel.hasTrailerVideoId ? View.VISIBLE : View.INVISIBLE
                    ViewModelHasTrailerVideoIdViewVISIBLEViewI = viewModelHasTrailerVideoId ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // The value read here is not passed on; the setWatchText call below receives the
            // LiveData itself.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.watchedType
                        viewModelWatchedType = viewModel.getWatchedType();
                    }
                    updateLiveDataRegistration(10, viewModelWatchedType);


                    // read ViewModel.watchedType.getValue()
                    viewModelWatchedTypeGetValue = viewModelWatchedType != null ? viewModelWatchedType.getValue() : null;
            }
        }
        // With a null view model canWatch unboxes to false, so the play button is disabled.
        if ((dirtyFlags & 0x3002L) != 0) {

            this.btnPlayDt.setEnabled(boxViewModelCanWatch);
        }
        // Listeners and both section titles do not depend on the view model, so they are set only
        // on a full rebind.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.btnMytv.setOnClickListener(mCallback28);
            this.btnPlayDt.setOnClickListener(mCallback27);
            this.crewAndCast.setModel(getRoot().getResources().getString(R.string.cast_crew_title));
            this.relatedMovies.setModel(getRoot().getResources().getString(R.string.details_page_more_like_this));
        }
        // The icon adapter receives the raw Boolean, which may be null, while the text uses the
        // unboxed value.
        if ((dirtyFlags & 0x3004L) != 0) {

            ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt.setDynamicIcon(this.btnMytv, viewModelIsFavoriteGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMytv, mytvViewModelFavoriteDetailsPageAddToMyTvDetailsPageRemoveFromMyTv);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            ca.pridadex.phones_tablets_ui.utils.TextBindingAdaptersKt.setWatchText(this.btnPlayDt, viewModelWatchedType);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // The poster URL is passed with a fallback drawable from resources plus the progress
            // bar and headline layout views.
            ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt.setImage(this.backgroundPoster, viewModelPageContentUrlImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.backgroundPoster.getContext(), R.drawable.default_image_with_margins), this.progressBarImage, this.headlineLayout, false, null, null, null, null);
            // INVISIBLE rather than GONE keeps the trailer button's space in the layout when there
            // is no trailer id.
            this.btnTrailer.setVisibility(ViewModelHasTrailerVideoIdViewVISIBLEViewI);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionContent, viewModelPageContentDescriptionProgram);
            this.headline.setContent(ViewModelPageContent);
            // The same view model snapshot is handed to the series section and the toolbar, so
            // they are rebound only when it is set or on a full rebind.
            this.seriesSection.setViewmodel(viewModel);
            this.topBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // Visibility goes on the include's root view, since the child binding has no field for
            // it here.
            this.seriesSection.getRoot().setVisibility(viewModelIsVisibleSeriesOrShowTimesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.relatedMovies.getRoot().setVisibility(viewModelRelatedOnDemandViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.crewAndCast.getRoot().setVisibility(ViewModelCastAndCrewGetValueSize0ViewGONEViewV);
        }
        // Children run last, after this pass has pushed new variables into them, so they bind the
        // values set above.
        executeBindingsOn(topBar);
        executeBindingsOn(headline);
        executeBindingsOn(seriesSection);
        executeBindingsOn(crewAndCast);
        executeBindingsOn(relatedMovies);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the play button, 2 the My TV button, as set in the constructor.
        switch(sourceId) {
            case 1: {
                ca.pridadex.viewmodels.DetailsViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read at click time; with no view model set the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startWatchClicked();
                }
                break;
            }
            case 2: {
                ca.pridadex.viewmodels.DetailsViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The button text and icon change only after the isFavorite LiveData changes
                    // and a rebind runs, not directly from this click.
                    viewModel.changeFavoriteState();
                }
                break;
            }
        }
    }
}
