/*
 * Binds the details screen layout to a DetailsViewModel. It maps the inflated view tree and five
 * included sub-layouts, observes the model's LiveData fields, and pushes their values into button
 * texts, icons, visibility and enabled states. Each observed field or included binding owns one
 * bit in a dirty mask, and change callbacks set those bits. executeBindings then snapshots and
 * clears the mask, recomputes only the values whose bits are set, applies them to views, and
 * finally re-executes the included bindings. Setting the view model or calling invalidateAll marks
 * everything for recomputation, and clicks on three buttons are routed through one numbered
 * callback into view model methods.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ca.pridadex.domain.dto.Credit;
import ca.pridadex.domain.dto.OnDemandItem;
import ca.pridadex.dto.DetailPageContent;
import ca.pridadex.dto.WatchedState;
import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt;
import ca.pridadex.phones_tablets_ui.utils.TextBindingAdaptersKt;
import ca.pridadex.viewmodels.DetailsViewModel;

import java.util.List;

/**
 * Implements the numbered click listener interface so each OnClickListener created in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class FragmentDetailsBindingImpl extends FragmentDetailsBinding implements ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener.Listener {

    /**
     * Describes which view slots host included layouts; the bindings array built from it has 20
     * entries, indices 0 to 19.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Root slot 0 holds the toolbar include, whose binding lands in slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title"},
            new int[] {10},
            new int[] {R.layout.toolbar_with_sub_title});
        // Slot 1, the headline layout, holds the headline include at slot 11.
        sIncludes.setIncludes(1, 
            new String[] {"headline_content_details"},
            new int[] {11},
            new int[] {R.layout.headline_content_details});
        // Slot 7 holds three includes in order: the series row at 12, then two instances of the
        // same text-and-recycler layout at 13 and 14, which the constructor casts into crewAndCast
        // and relatedMovies respectively.
        sIncludes.setIncludes(7, 
            new String[] {"content_row_with_series_detail", "container_with_text_and_recycler", "container_with_text_and_recycler"},
            new int[] {12, 13, 14},
            new int[] {R.layout.content_row_with_series_detail, R.layout.container_with_text_and_recycler, R.layout.container_with_text_and_recycler});
        // Views found by resource id rather than by binding tag go in slots 15 to 19; they receive
        // no bound data but are still handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBarImage, 15);
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.button_section, 17);
        sViewsWithIds.put(R.id.buttons_group, 18);
        sViewsWithIds.put(R.id.second_buttons_group, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The LinearLayout at slot 7 that contains the series, cast and related includes; it only has
     * its tag cleared and gets no bound value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Progress bar at slot 8, whose visibility comes from the combined progressVisible value
     * computed in executeBindings.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Source ids: mCallback42 is 1 (btnPlayDt), mCallback43 is 2 (btnMytv), mCallback44 is 3
     * (btnMytvBottom). These numbers must match the switch cases in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Dispatches by source id. Id 1 starts watching, while ids 2 and 3 both toggle the favorite
     * state, so the top and bottom buttons act the same; any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DetailsViewModel viewModel = mViewModel;

                // If no view model has been set yet, the click is dropped silently instead of
                // throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startWatchClicked();
                }
                break;
            }
            // Id 2 comes from btnMytv.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DetailsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeFavoriteState();
                }
                break;
            }
            // Id 3 comes from btnMytvBottom and runs the same action as id 2.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DetailsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeFavoriteState();
                }
                break;
            }
        }
    }

/**
 * mapBindings walks the root view tree and fills a 20-slot array using sIncludes and
 * sViewsWithIds; the private constructor then casts each slot to its view or binding type.
 */
public FragmentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
}
private FragmentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 13 is the number of local field ids, 0 to 12, that onFieldChange dispatches on. The casts
    // follow the superclass constructor's parameter order, and casting a slot to a type it does
    // not hold throws ClassCastException.
    super(bindingComponent, root, 13
        , (android.widget.ImageView) bindings[9]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) bindings[13]
        , (ca.pridadex.phones_tablets_ui.utils.ExpandableTextView) bindings[6]
        , (ca.pridadex.phones_tablets_ui.databinding.HeadlineContentDetailsBinding) bindings[11]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[15]
        , (ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) bindings[14]
        , (android.view.View) bindings[16]
        , (android.widget.LinearLayout) bindings[19]
        , (ca.pridadex.phones_tablets_ui.databinding.ContentRowWithSeriesDetailBinding) bindings[12]
        , (ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) bindings[10]
        );
    // Tags are cleared on the plain bound views once mapping has located them.
    this.backgroundPoster.setTag(null);
    this.btnMytv.setTag(null);
    this.btnMytvBottom.setTag(null);
    this.btnPlayDt.setTag(null);
    this.btnTrailer.setTag(null);
    // Included bindings are linked to this binding as their container instead of having a tag
    // cleared.
    setContainedBinding(this.crewAndCast);
    this.descriptionContent.setTag(null);
    setContainedBinding(this.headline);
    this.headlineLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.ProgressBar) bindings[8];
    this.mboundView8.setTag(null);
    setContainedBinding(this.relatedMovies);
    setContainedBinding(this.seriesSection);
    setContainedBinding(this.topBar);
    // setRootTag ties the root view to this binding so the binding can be looked up from that
    // view.
    setRootTag(root);
    // listeners
    mCallback43 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 2);
    // Each listener carries its source id back to this class, so the ids here decide which view
    // model method a button triggers.
    mCallback42 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 1);
    mCallback44 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 3);
    // Starts with a full invalidation so the first executeBindings pass computes and applies every
    // value and attaches the click listeners.
    invalidateAll();
}

/**
 * Marks this binding and all five includes for a full rebind, then schedules it.
 */
@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs the bit. 0x8000 is part of every mask tested in
            // executeBindings, so it alone forces every branch and makes any other pending bits
            // redundant.
            mDirtyFlags = 0x8000L;
    }
    // The includes are invalidated too, so the executeBindingsOn calls at the end of the next pass
    // rebind them fully as well.
    topBar.invalidateAll();
    headline.invalidateAll();
    seriesSection.invalidateAll();
    crewAndCast.invalidateAll();
    relatedMovies.invalidateAll();
    requestRebind();
}

/**
 * Reports pending work if this binding has any dirty bit or any include has pending bindings; the
 * lock guards only the read of the flags.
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
 * Returns false for variable ids this layout does not declare, so the caller can tell the value
 * was not applied. A value of the wrong type throws ClassCastException from the cast.
 */
@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.mainError == variableId) {
        setMainError((java.lang.String) variable);
    }
    else if (BR.viewModel == variableId) {
        setViewModel((ca.pridadex.viewmodels.DetailsViewModel) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
}

/**
 * Stores the value only; it sets no dirty bit and requests no rebind.
 */
public void setMainError(@Nullable java.lang.String MainError) {
    this.mMainError = MainError;
}
/**
 * Replacing the view model sets bit 0x4000, which is in every view-model mask in executeBindings.
 * Every value and LiveData registration is then re-read from the new model, and this also happens
 * when the new model is null.
 */
public void setViewModel(@Nullable ca.pridadex.viewmodels.DetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4000L;
    }
    // Notifies property observers of the variable, then schedules a rebind.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
}
/**
 * The LiveData registrations need a lifecycle owner to observe. The same owner is forwarded to
 * each include so their own bindings follow the same lifecycle.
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
 * Maps each observed object's local field id to its dirty bit: 0 headline 0x1, 1 canWatch 0x2, 2
 * isFavorite 0x4, 3 castAndCrew 0x8, 4 seriesSection 0x10, 5 relatedMovies 0x20, 6 relatedOnDemand
 * 0x40, 7 isVisibleSeriesOrShowTimes 0x80, 8 genresName 0x100, 9 crewAndCast 0x200, 10
 * isVisibleProgress 0x400, 11 topBar 0x800, 12 watchedType 0x1000. Returning true reports that the
 * change made this binding dirty.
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
            return onChangeViewModelGenresName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        case 9 :
            return onChangeCrewAndCast((ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) object, fieldId);
        case 10 :
            return onChangeViewModelIsVisibleProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 11 :
            return onChangeTopBar((ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) object, fieldId);
        case 12 :
            return onChangeViewModelWatchedType((androidx.lifecycle.LiveData<ca.pridadex.dto.WatchedState>) object, fieldId);
    }
    return false;
}
/**
 * Only a whole-object change (BR._all) counts; per-property notifications return false and set
 * nothing.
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
/**
 * LiveData changes arrive as BR._all, so each LiveData handler like this one sets its bit on every
 * new value.
 */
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
/**
 * The include bits 0x1, 0x10, 0x20, 0x200 and 0x800 appear in no mask in executeBindings. Their
 * only effect is to make a pass run, and that pass re-executes the includes at its end.
 */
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
private boolean onChangeViewModelGenresName(androidx.lifecycle.LiveData<java.lang.String> ViewModelGenresName, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        return true;
    }
    return false;
}
private boolean onChangeCrewAndCast(ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding CrewAndCast, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x200L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelIsVisibleProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVisibleProgress, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x400L;
        }
        return true;
    }
    return false;
}
private boolean onChangeTopBar(ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding TopBar, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x800L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelWatchedType(androidx.lifecycle.LiveData<ca.pridadex.dto.WatchedState> ViewModelWatchedType, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    return false;
}

/**
 * Runs in two phases. First it computes values for each group of set bits, then it applies each
 * group to its views, and finally it executes the includes.
 */
@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the mask inside the lock, so changes that arrive while the pass runs set
    // bits for the next pass rather than being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Every derived value starts at null, false or 0. When the view model or a LiveData is null
    // these defaults flow through: a size of 0 counts as empty and safeUnbox(null) gives false.
    String detailPageContentDescriptionProgram = null;
    List<Credit> viewModelCastAndCrewGetValue = null;
    String detailPageContentUrlImage = null;
    int btnTrailerVisibility = 0;
    DetailPageContent detailPageContent = null;
    List<OnDemandItem> viewModelRelatedOnDemandGetValue = null;
    int viewModelIsVisibleProgressGetValueViewVISIBLEGONE = 0;
    WatchedState viewModelWatchedTypeGetValue = null;
    String viewModelGenresNameGetValue = null;
    boolean viewModelCastAndCrewGetValueSizeEQ0 = false;
    String btnMytvBottomText = null;
    Boolean viewModelIsVisibleSeriesOrShowTimesGetValue = null;
    LiveData<List<Credit>> viewModelCastAndCrew = null;
    Boolean viewModelIsFavoriteGetValue = null;
    Boolean viewModelCanWatchGetValue = null;
    LiveData<WatchedState> viewModelWatchedType = null;
    boolean viewModelCanWatchGetValueSafeUnbox = false;
    boolean viewModelRelatedOnDemandGetValueSizeEQ0 = false;
    boolean viewModelIsVisibleSeriesOrShowTimesGetValueSafeUnbox = false;
    boolean viewModelIsFavoriteGetValueSafeUnbox = false;
    LiveData<Boolean> viewModelIsVisibleSeriesOrShowTimes = null;
    DetailsViewModel viewModel = mViewModel;
    String btnMytvText = null;
    LiveData<Boolean> viewModelIsFavorite = null;
    int mytvVisibility = 0;
    int mytvBottomVisibility = 0;
    LiveData<Boolean> viewModelIsVisibleProgress = null;
    LiveData<Boolean> viewModelCanWatch = null;
    LiveData<List<OnDemandItem>> viewModelRelatedOnDemand = null;
    LiveData<String> viewModelGenresName = null;
    Boolean viewModelIsVisibleProgressGetValue = null;
    boolean viewModelIsVisibleProgressGetValueSafeUnbox = false;
    int viewModelCastAndCrewGetValueSize = 0;
    int viewModelRelatedOnDemandGetValueSize = 0;
    boolean progressVisible = false;
    int relatedMoviesVisibility = 0;
    int crewAndCastVisibility = 0;
    int seriesSectionVisibility = 0;
    boolean hasTrailerVideoId = false;
    boolean mytvHidden = false;
    boolean mytvBottomShown = false;

    // 0xd5ce is the union of 0x8000, 0x4000 and the LiveData bits 0x2, 0x4, 0x8, 0x40, 0x80,
    // 0x100, 0x400 and 0x1000, so a change in an include alone skips all computation.
    if ((dirtyFlags & 0xd5ceL) != 0) {

        // Recomputed when canWatch emits, when the view model is replaced, or on a full
        // invalidation.
        if ((dirtyFlags & 0xc002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canWatch
                    viewModelCanWatch = viewModel.getCanWatch();
                }
            // Registering id 1 on each such pass moves the observer to whatever LiveData the
            // current view model returns; passing null drops the old registration.
            updateLiveDataRegistration(1, viewModelCanWatch);

                if (viewModelCanWatch != null) {
                    // read viewModel.canWatch.getValue()
                    viewModelCanWatchGetValue = viewModelCanWatch.getValue();
                }

            // read safeUnbox(viewModel.canWatch.getValue())
            viewModelCanWatchGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanWatchGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFavorite
                    viewModelIsFavorite = viewModel.isFavorite();
                }
            updateLiveDataRegistration(2, viewModelIsFavorite);

                if (viewModelIsFavorite != null) {
                    // read viewModel.isFavorite.getValue()
                    viewModelIsFavoriteGetValue = viewModelIsFavorite.getValue();
                }

            // read safeUnbox(viewModel.isFavorite.getValue())
            viewModelIsFavoriteGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavoriteGetValue);
            if((dirtyFlags & 0xc004L) != 0) {
                if(viewModelIsFavoriteGetValueSafeUnbox) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }

            // read viewModel.isFavorite.getValue() ? remove from my tv : add to my tv
            btnMytvBottomText = viewModelIsFavoriteGetValueSafeUnbox ? btnMytvBottom.getResources().getString(R.string.details_page_remove_from_my_tv) : btnMytvBottom.getResources().getString(R.string.details_page_add_to_my_tv);
            btnMytvText = btnMytv.getResources().getString(viewModelIsFavoriteGetValueSafeUnbox ? R.string.details_page_remove_from_my_tv : R.string.details_page_add_to_my_tv);
        }

        // The three values are read together because progress visibility depends on all of them. A
        // change in any one recomputes progress, while the related and crew visibilities are
        // applied only for their own bits.
        if ((dirtyFlags & 0xc448L) != 0) {

                if (viewModel != null) {
                    // read viewModel.castAndCrew
                    viewModelCastAndCrew = viewModel.getCastAndCrew();
                    // read viewModel.relatedOnDemand
                    viewModelRelatedOnDemand = viewModel.getRelatedOnDemand();
                    // read viewModel.isVisibleProgress
                    viewModelIsVisibleProgress = viewModel.isVisibleProgress();
                }
            // Ids 3, 6 and 10 match the castAndCrew, relatedOnDemand and isVisibleProgress cases
            // in onFieldChange.
            updateLiveDataRegistration(3, viewModelCastAndCrew);
            updateLiveDataRegistration(6, viewModelRelatedOnDemand);
            updateLiveDataRegistration(10, viewModelIsVisibleProgress);

                if (viewModelCastAndCrew != null) {
                    // read viewModel.castAndCrew.getValue()
                    viewModelCastAndCrewGetValue = viewModelCastAndCrew.getValue();
                }
                if (viewModelRelatedOnDemand != null) {
                    // read viewModel.relatedOnDemand.getValue()
                    viewModelRelatedOnDemandGetValue = viewModelRelatedOnDemand.getValue();
                }
                if (viewModelIsVisibleProgress != null) {
                    // read viewModel.isVisibleProgress.getValue()
                    viewModelIsVisibleProgressGetValue = viewModelIsVisibleProgress.getValue();
                }

                // A null list leaves its size at 0, so a list that has not loaded yet is treated
                // as empty.
                if (viewModelCastAndCrewGetValue != null) {
                    // read viewModel.castAndCrew.getValue().size()
                    viewModelCastAndCrewGetValueSize = viewModelCastAndCrewGetValue.size();
                }
                if (viewModelRelatedOnDemandGetValue != null) {
                    // read viewModel.relatedOnDemand.getValue().size()
                    viewModelRelatedOnDemandGetValueSize = viewModelRelatedOnDemandGetValue.size();
                }

            // read safeUnbox(viewModel.isVisibleProgress.getValue())
            viewModelIsVisibleProgressGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleProgressGetValue);
            // read viewModel.castAndCrew.getValue().size() == 0
            viewModelCastAndCrewGetValueSizeEQ0 = (viewModelCastAndCrewGetValueSize) == (0);
            // read viewModel.relatedOnDemand.getValue().size() == 0
            viewModelRelatedOnDemandGetValueSizeEQ0 = (viewModelRelatedOnDemandGetValueSize) == (0);
            if((dirtyFlags & 0xc040L) != 0) {
                if(viewModelRelatedOnDemandGetValueSizeEQ0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // the progress is only shown while nothing else has been loaded yet
            progressVisible = viewModelIsVisibleProgressGetValueSafeUnbox & viewModelCastAndCrewGetValueSizeEQ0 & viewModelRelatedOnDemandGetValueSizeEQ0;
            if((dirtyFlags & 0xc448L) != 0) {
                if(progressVisible) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // read progressVisible ? View.VISIBLE : View.GONE
            viewModelIsVisibleProgressGetValueViewVISIBLEGONE = progressVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            // read viewModel.relatedOnDemand.getValue().size() == 0 ? View.GONE : View.VISIBLE
            relatedMoviesVisibility = viewModelRelatedOnDemandGetValueSizeEQ0 ? android.view.View.GONE : android.view.View.VISIBLE;
            // Crew visibility is derived only when castAndCrew, the view model or a full
            // invalidation is dirty, which is the same mask that applies it below.
            if((dirtyFlags & 0xc008L) != 0) {
                if(!viewModelCastAndCrewGetValueSizeEQ0) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
                // read viewModel.castAndCrew.getValue().size() != 0 ? View.VISIBLE : View.GONE
                crewAndCastVisibility = !viewModelCastAndCrewGetValueSizeEQ0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // The series section is visible only for a true value; null or false gives GONE.
        if ((dirtyFlags & 0xc080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisibleSeriesOrShowTimes
                    viewModelIsVisibleSeriesOrShowTimes = viewModel.isVisibleSeriesOrShowTimes();
                }
            updateLiveDataRegistration(7, viewModelIsVisibleSeriesOrShowTimes);

                if (viewModelIsVisibleSeriesOrShowTimes != null) {
                    // read viewModel.isVisibleSeriesOrShowTimes.getValue()
                    viewModelIsVisibleSeriesOrShowTimesGetValue = viewModelIsVisibleSeriesOrShowTimes.getValue();
                }

            // read safeUnbox(viewModel.isVisibleSeriesOrShowTimes.getValue())
            viewModelIsVisibleSeriesOrShowTimesGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleSeriesOrShowTimesGetValue);
            if((dirtyFlags & 0xc080L) != 0) {
                if(viewModelIsVisibleSeriesOrShowTimesGetValueSafeUnbox) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // read safeUnbox(viewModel.isVisibleSeriesOrShowTimes.getValue()) ? View.VISIBLE : View.GONE
            seriesSectionVisibility = viewModelIsVisibleSeriesOrShowTimesGetValueSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // The genre text is passed through unchanged, and it stays null when there is no view
        // model or LiveData.
        if ((dirtyFlags & 0xc100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.genresName
                    viewModelGenresName = viewModel.getGenresName();
                }
            updateLiveDataRegistration(8, viewModelGenresName);

                if (viewModelGenresName != null) {
                    // read viewModel.genresName.getValue()
                    viewModelGenresNameGetValue = viewModelGenresName.getValue();
                }
        }

        // pageContent and hasTrailerVideoId are plain reads, not observed LiveData, so a change to
        // them appears only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0xc000L) != 0) {

            if (viewModel != null) {
                // read viewModel.pageContent
                detailPageContent = viewModel.getPageContent();
                // read viewModel.hasTrailerVideoId
                hasTrailerVideoId = viewModel.hasTrailerVideoId();
            }
            if((dirtyFlags & 0xc000L) != 0) {
                if(hasTrailerVideoId) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }

            // A null page content leaves both the description and the image URL null.
            if (detailPageContent != null) {
                // read pageContent.descriptionProgram
                detailPageContentDescriptionProgram = detailPageContent.getDescriptionProgram();
                // read pageContent.urlImage
                detailPageContentUrlImage = detailPageContent.getUrlImage();
            }

            // read hasTrailerVideoId || getInteger(R.integer.bookmark_button_visibility_details) != 0
            mytvHidden = hasTrailerVideoId || btnMytv.getResources().getInteger(R.integer.bookmark_button_visibility_details) != 0;
            // read hasTrailerVideoId ? View.VISIBLE : View.GONE
            btnTrailerVisibility = hasTrailerVideoId ? android.view.View.VISIBLE : android.view.View.GONE;
            // read hasTrailerVideoId && getInteger(R.integer.bookmark_button_visibility_details) == 0
            mytvBottomShown = hasTrailerVideoId && btnMytvBottom.getResources().getInteger(R.integer.bookmark_button_visibility_details) == 0;
            if((dirtyFlags & 0xc000L) != 0) {
                if(mytvHidden) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0xc000L) != 0) {
                if(mytvBottomShown) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // mytvHidden has the inverted sense, so true maps to GONE here while mytvBottomShown
            // true maps to VISIBLE.
            mytvVisibility = mytvHidden ? android.view.View.GONE : android.view.View.VISIBLE;
            mytvBottomVisibility = mytvBottomShown ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // watchedType is also re-read on its own bit 0x1000, not only on view model or full
        // invalidation.
        if ((dirtyFlags & 0xd000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.watchedType
                    viewModelWatchedType = viewModel.getWatchedType();
                }
            updateLiveDataRegistration(12, viewModelWatchedType);

                if (viewModelWatchedType != null) {
                    // read viewModel.watchedType.getValue()
                    viewModelWatchedTypeGetValue = viewModelWatchedType.getValue();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xc000L) != 0) {
        // api target 1

        BindingAdaptersKt.setImage(backgroundPoster, detailPageContentUrlImage, AppCompatResources.getDrawable(backgroundPoster.getContext(), R.drawable.default_image_with_margins), progressBarImage, headlineLayout, false, null, null, null, null);
        // This block depends only on the view model reference and its page content, so it runs on
        // a full invalidation or a view model change. The image call above receives the page's
        // URL, a default drawable, the image progress bar and the headline layout.
        this.btnMytv.setVisibility(mytvVisibility);
        this.btnMytvBottom.setVisibility(mytvBottomVisibility);
        this.btnTrailer.setVisibility(btnTrailerVisibility);
        TextViewBindingAdapter.setText(this.descriptionContent, detailPageContentDescriptionProgram);
        // Page content and the view model are handed to the includes, which bind their own views
        // from them.
        headline.setContent(detailPageContent);
        seriesSection.setViewmodel(viewModel);
        topBar.setViewModel(viewModel);
    }
    // The icon and text of both buttons follow isFavorite; the icon adapter receives the raw
    // Boolean, which may be null.
    if ((dirtyFlags & 0xc004L) != 0) {
        // api target 1

        BindingAdaptersKt.setDynamicIcon(this.btnMytv, viewModelIsFavoriteGetValue);
        TextViewBindingAdapter.setText(this.btnMytv, btnMytvText);
        BindingAdaptersKt.setDynamicIcon(this.btnMytvBottom, viewModelIsFavoriteGetValue);
        TextViewBindingAdapter.setText(this.btnMytvBottom, btnMytvBottomText);
    }
    // Listeners and the two section titles are set only on a full invalidation, which happens at
    // construction, so a view model change does not reattach them. Clicks read mViewModel at the
    // moment they fire.
    if ((dirtyFlags & 0x8000L) != 0) {
        // api target 1

            this.btnMytv.setOnClickListener(mCallback43);
            this.btnMytvBottom.setOnClickListener(mCallback44);
            this.btnPlayDt.setOnClickListener(mCallback42);
            crewAndCast.setModel(getRoot().getResources().getString(R.string.cast_crew_title));
            relatedMovies.setModel(getRoot().getResources().getString(R.string.details_page_more_like_this));
    }
    // The play button is enabled exactly when canWatch holds true.
    if ((dirtyFlags & 0xc002L) != 0) {
        // api target 1

        this.btnPlayDt.setEnabled(viewModelCanWatchGetValueSafeUnbox);
    }
    // setWatchText receives the LiveData object itself rather than its current value.
    if ((dirtyFlags & 0xd000L) != 0) {
        // api target 1

        TextBindingAdaptersKt.setWatchText(this.btnPlayDt, viewModelWatchedType);
    }
    // Applies the crew visibility computed under the same 0xc008 mask.
    if ((dirtyFlags & 0xc008L) != 0) {
        // api target 1

        this.crewAndCast.getRoot().setVisibility(crewAndCastVisibility);
    }
    if ((dirtyFlags & 0xc100L) != 0) {
        // api target 1

        this.headline.setGenres(viewModelGenresNameGetValue);
    }
    // Progress visibility is applied when any of its three inputs, the view model or a full
    // invalidation is dirty.
    if ((dirtyFlags & 0xc448L) != 0) {
        // api target 1

        this.mboundView8.setVisibility(viewModelIsVisibleProgressGetValueViewVISIBLEGONE);
    }
    // The related visibility is applied only for its own bit, although it is computed whenever any
    // of the three list or progress inputs change.
    if ((dirtyFlags & 0xc040L) != 0) {
        // api target 1

        this.relatedMovies.getRoot().setVisibility(relatedMoviesVisibility);
    }
    // Applies the series section visibility derived from isVisibleSeriesOrShowTimes.
    if ((dirtyFlags & 0xc080L) != 0) {
        // api target 1

        this.seriesSection.getRoot().setVisibility(seriesSectionVisibility);
    }
    // The includes run last, after this pass has given them content, genres, view model and
    // titles, so they bind with the new inputs.
    executeBindingsOn(topBar);
    executeBindingsOn(headline);
    executeBindingsOn(seriesSection);
    executeBindingsOn(crewAndCast);
    executeBindingsOn(relatedMovies);
}
}
