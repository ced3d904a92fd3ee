/*
 * Binds the home screen layout to a home view model so that each content section shows only when
 * its data has items. The layout has a toolbar include, a pager include for trending items, a
 * loading spinner and eight copies of a text-and-recycler container, one per program category.
 * Changes from the view model's LiveData lists, from a replaced view model or from a full
 * invalidation each set a bit in the shared mDirtyFlags mask. executeBindings later takes that
 * mask, reads only the sources whose bits are set, sets section visibility and titles, and then
 * runs the pending bindings of every include. The included bindings get the same invalidation,
 * pending checks and lifecycle owner that this one gets.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

/**
 * The included section bindings, frameLayout and scrollView are fields of the superclass and are
 * filled by its constructor; this class adds the remaining views, the dirty mask and the binding
 * logic.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Lists, for the parent views in slots 0, 1 and 3, which layouts are included and which
     * binding slots they take. Slot 3 holds eight includes of the same container layout in slots 7
     * to 14, so these eight differ only by slot, and each gets its own binding object.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to a slot; here only the scroll view,
     * in slot 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 16 matches the 16 slots (0 to 15) that mapBindings fills in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title"},
            new int[] {5},
            new int[] {R.layout.toolbar_with_sub_title});
        // Slot 6 for the pager container sits under the linear layout in slot 1.
        sIncludes.setIncludes(1, 
            new String[] {"container_with_viewpager"},
            new int[] {6},
            new int[] {R.layout.container_with_viewpager});
        // The name array, slot array and layout array line up by position, so all three must keep
        // the same length (eight here) if a section is added or removed.
        sIncludes.setIncludes(3, 
            new String[] {"container_with_text_and_recycler", "container_with_text_and_recycler", "container_with_text_and_recycler", "container_with_text_and_recycler", "container_with_text_and_recycler", "container_with_text_and_recycler", "container_with_text_and_recycler", "container_with_text_and_recycler"},
            new int[] {7, 8, 9, 10, 11, 12, 13, 14},
            new int[] {R.layout.container_with_text_and_recycler, R.layout.container_with_text_and_recycler, R.layout.container_with_text_and_recycler, R.layout.container_with_text_and_recycler, R.layout.container_with_text_and_recycler, R.layout.container_with_text_and_recycler, R.layout.container_with_text_and_recycler, R.layout.container_with_text_and_recycler});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 15 is passed to the superclass as the scroll view.
        sViewsWithIds.put(R.id.scrollView, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Root view is slot 0, and the linear layout in slot 1 hosts the trending pager include;
     * neither view gets any bound value beyond its tag being cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * View in slot 2, shown only when the trending list is empty and hidden otherwise, the
     * opposite of the pager section.
     */
    @Nullable
    private final android.view.View mboundView2;
    /**
     * Spinner in slot 4 whose visibility follows the view model's loading flag.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    /**
     * Each of bits 0x1 to 0x20000 is 1 << localFieldId, set by the onChange handlers, so local
     * field 14 sets 0x4000. 0x40000 marks a replaced view model and 0x80000 marks a full
     * invalidation. Every read and write happens under synchronized(this). The starting value of
     * -1 is replaced by 0x80000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds the layout's views and include bindings under root and stores them in a 16-slot array,
     * then hands them to the private constructor.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The casts require each slot to hold the expected view or binding type, so a layout change
     * that moves an include to another slot makes construction throw ClassCastException.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable local fields, which matches the ids 0 to 17 that
        // onFieldChange handles.
        super(bindingComponent, root, 18
            , (android.widget.LinearLayout) bindings[3]
            , (ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) bindings[11]
            , (ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) bindings[9]
            , (ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) bindings[12]
            , (ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) bindings[8]
            , (ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) bindings[10]
            , (ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) bindings[5]
            , (ca.pridadex.phones_tablets_ui.databinding.ContainerWithViewpagerBinding) bindings[6]
            , (ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) bindings[14]
            , (ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) bindings[13]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.frameLayout.setTag(null);
        // Each included binding is registered as a child of this binding, so it is tied to this
        // binding's rebind cycle.
        setContainedBinding(this.kids);
        // The root and inner views are taken from their fixed slots: 0 for the root, 1 and 2 near
        // the trending pager, 4 for the spinner.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.movies);
        setContainedBinding(this.news);
        setContainedBinding(this.recentChannels);
        setContainedBinding(this.specialEvents);
        setContainedBinding(this.sports);
        setContainedBinding(this.topBar);
        setContainedBinding(this.trending);
        setContainedBinding(this.watchedVod);
        setContainedBinding(this.watchingVod);
        // Connects the root view to this binding object; this runs after every field is set.
        setRootTag(root);
        // Marks everything dirty so that the first pass sets titles, visibility and the top bar's
        // view model.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and all ten includes.
     */
    @Override
    public void invalidateAll() {
        // Assignment rather than OR: the mask becomes just 0x80000, and that bit alone passes
        // every mask test in executeBindings, because each mask contains 0x80000.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Each include is invalidated on its own, because a full rebind here does not reset the
        // includes' own dirty state.
        topBar.invalidateAll();
        trending.invalidateAll();
        recentChannels.invalidateAll();
        specialEvents.invalidateAll();
        movies.invalidateAll();
        sports.invalidateAll();
        kids.invalidateAll();
        news.invalidateAll();
        watchingVod.invalidateAll();
        watchedVod.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    /**
     * Reports true if this binding or any of the ten includes still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock is released before the includes are queried, so no include call runs while this
        // binding's monitor is held.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first include with pending work; the order does not change the
        // result.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (trending.hasPendingBindings()) {
            return true;
        }
        if (recentChannels.hasPendingBindings()) {
            return true;
        }
        if (specialEvents.hasPendingBindings()) {
            return true;
        }
        if (movies.hasPendingBindings()) {
            return true;
        }
        if (sports.hasPendingBindings()) {
            return true;
        }
        if (kids.hasPendingBindings()) {
            return true;
        }
        if (news.hasPendingBindings()) {
            return true;
        }
        if (watchingVod.hasPendingBindings()) {
            return true;
        }
        if (watchedVod.hasPendingBindings()) {
            return true;
        }
        // Reached only when this mask is 0 and no include has pending work.
        return false;
    }

    /**
     * Only BR.viewModel is handled; any other id returns false without a change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not a BaseHomeViewModel fails the cast with ClassCastException; null
        // passes the cast and clears the view model.
        if (BR.viewModel == variableId) {
            setViewModel((ca.pridadex.viewmodels.home.BaseHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new view model takes effect in the next executeBindings, which re-reads all eight
     * LiveData sources because bit 0x40000 is in each of their masks.
     */
    @Override
    public void setViewModel(@Nullable ca.pridadex.viewmodels.home.BaseHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // OR keeps any bits already pending from LiveData changes.
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Notifies observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Asks the base class to schedule a new binding pass.
        super.requestRebind();
    }

    /**
     * The owner is passed down to every include, so LiveData bound inside them is observed with
     * the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        trending.setLifecycleOwner(lifecycleOwner);
        recentChannels.setLifecycleOwner(lifecycleOwner);
        specialEvents.setLifecycleOwner(lifecycleOwner);
        movies.setLifecycleOwner(lifecycleOwner);
        sports.setLifecycleOwner(lifecycleOwner);
        kids.setLifecycleOwner(lifecycleOwner);
        news.setLifecycleOwner(lifecycleOwner);
        watchingVod.setLifecycleOwner(lifecycleOwner);
        watchedVod.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this with the local field id under which an observable was registered;
     * a true result means a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Even ids here come from updateLiveDataRegistration calls in executeBindings (0, 2, 3, 4,
        // 6, 10, 14, 16), while 1, 5, 7, 8, 9, 11, 12, 13, 15 and 17 stand for the included
        // bindings. Renumbering one side without the other sends changes to the wrong handler.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTrendingVod((androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.dto.TrendingItem>>) object, fieldId);
            case 1 :
                return onChangeNews((ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTvForKids((androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelNewsOnTv((androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoadingMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeTrending((ca.pridadex.phones_tablets_ui.databinding.ContainerWithViewpagerBinding) object, fieldId);
            case 6 :
                return onChangeViewModelRecentChannels((androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>>) object, fieldId);
            case 7 :
                return onChangeKids((ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) object, fieldId);
            case 8 :
                return onChangeWatchingVod((ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) object, fieldId);
            case 9 :
                return onChangeWatchedVod((ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) object, fieldId);
            case 10 :
                return onChangeViewModelMoviesOnTv((androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>>) object, fieldId);
            case 11 :
                return onChangeMovies((ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) object, fieldId);
            case 12 :
                return onChangeSports((ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) object, fieldId);
            case 13 :
                return onChangeTopBar((ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) object, fieldId);
            case 14 :
                return onChangeViewModelSportsOnTv((androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>>) object, fieldId);
            case 15 :
                return onChangeRecentChannels((ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) object, fieldId);
            case 16 :
                return onChangeViewModelSpecialEventsOnTv((androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>>) object, fieldId);
            case 17 :
                return onChangeSpecialEvents((ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding) object, fieldId);
        }
        // Ids outside 0 to 17 are ignored.
        return false;
    }
    /**
     * Each handler below acts only when fieldId is BR._all, the id used for a change of the whole
     * object, as LiveData reports; any other field id returns false and sets nothing.
     */
    private boolean onChangeViewModelTrendingVod(androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.dto.TrendingItem>> ViewModelTrendingVod, int fieldId) {
        // For example, a new trendingVod value arrives with local id 0 and sets 0x1, so the next
        // pass re-reads the trending list.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The include handlers follow the same pattern, setting bit 1 << id for the include's local
     * field.
     */
    private boolean onChangeNews(ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding News, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvForKids(androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>> ViewModelTvForKids, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewsOnTv(androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>> ViewModelNewsOnTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is the one the spinner block in executeBindings tests.
     */
    private boolean onChangeViewModelIsLoadingMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoadingMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrending(ca.pridadex.phones_tablets_ui.databinding.ContainerWithViewpagerBinding Trending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecentChannels(androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>> ViewModelRecentChannels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKids(ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding Kids, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWatchingVod(ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding WatchingVod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWatchedVod(ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding WatchedVod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoviesOnTv(androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>> ViewModelMoviesOnTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMovies(ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding Movies, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSports(ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding Sports, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBar(ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding TopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSportsOnTv(androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>> ViewModelSportsOnTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecentChannels(ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding RecentChannels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpecialEventsOnTv(androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>> ViewModelSpecialEventsOnTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 is the highest per-field bit; 0x40000 and 0x80000 above it are the view-model
     * and full-invalidation bits.
     */
    private boolean onChangeSpecialEvents(ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding SpecialEvents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass the base class schedules after requestRebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTrendingVodEmptyVmMViewVISIBLEViewGONE = 0;
        java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel> viewModelTvForKidsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>> viewModelNewsOnTv = null;
        java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel> viewModelNewsOnTvGetValue = null;
        int viewModelTvForKidsEmptyVmMViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsLoadingModeGetValue = null;
        java.util.List<ca.pridadex.domain.dto.TrendingItem> viewModelTrendingVodGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>> viewModelMoviesOnTv = null;
        int viewModelIsLoadingMode = 0;
        int viewModelTrendingVodEmptyVmMViewGONEViewVISIBLE = 0;
        int viewModelSpecialEventsOnTvEmptyVmMViewGONEViewVISIBLE = 0;
        java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel> viewModelMoviesOnTvGetValue = null;
        int viewModelMoviesOnTvEmptyVmMViewGONEViewVISIBLE = 0;
        int viewModelNewsOnTvEmptyVmMViewGONEViewVISIBLE = 0;
        java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel> viewModelSportsOnTvGetValue = null;
        int viewModelRecentChannelsEmptyVmMViewGONEViewVISIBLE = 0;
        // The view model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs at the same time.
        ca.pridadex.viewmodels.home.BaseHomeViewModel viewModel = mViewModel;
        java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel> viewModelSpecialEventsOnTvGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>> viewModelRecentChannels = null;
        java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel> viewModelRecentChannelsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingMode1 = null;
        androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>> viewModelTvForKids = null;
        androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>> viewModelSportsOnTv = null;
        androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.ui_models.ProgramItemUIModel>> viewModelSpecialEventsOnTv = null;
        int viewModelSportsOnTvEmptyVmMViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.util.List<ca.pridadex.domain.dto.TrendingItem>> viewModelTrendingVod = null;
        boolean viewModelSpecialEventsOnTvEmptyVm = false;
        boolean viewModelIsLoadingModeGetValueBoolean = false;

        // 0xd445d is the union of the eight source masks below: the invalidate and view-model bits
        // 0xc0000 plus the LiveData bits 0x1, 0x4, 0x8, 0x10, 0x40, 0x400, 0x4000 and 0x10000.
        if ((dirtyFlags & 0xd445dL) != 0) {

                // 0xc0001 is full invalidation (0x80000), new view model (0x40000) or a
                // trendingVod change (0x1).
                if ((dirtyFlags & 0xc0001L) != 0) {

                    // With no view model the LiveData stays null, its value stays null, and the
                    // list counts as empty.
                    if (viewModel != null) {
                        // read viewModel.trendingVod
                        viewModelTrendingVod = viewModel.getTrendingVod();
                    }
                    // The registration under local id 0 is refreshed on every pass through this
                    // block, so a new view model's LiveData replaces the old one as the observed
                    // source.
                    updateLiveDataRegistration(0, viewModelTrendingVod);


                    if (viewModelTrendingVod != null) {
                        // read viewModel.trendingVod.getValue()
                        viewModelTrendingVodGetValue = viewModelTrendingVod.getValue();
                    }


                    // read viewModel.trendingVod.getValue().size() == 0
                    boolean viewModelTrendingVodEmptyVm = (viewModelTrendingVodGetValue != null ? viewModelTrendingVodGetValue.size() : 0) == 0;
                    // This repeats the enclosing test, so it always holds here. The bits set
                    // inside change only the local copy of the mask, recording which branch the
                    // test took, and never reach mDirtyFlags.
                    if((dirtyFlags & 0xc0001L) != 0) {
                        // Example: a list of 3 items gives size 3, not empty, so the pager is
                        // VISIBLE and the slot-2 view GONE; a null list gives size 0, so the
                        // reverse.
                        if(viewModelTrendingVodEmptyVm) {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x400000000L;
                        }
                    }


                    // read viewModel.trendingVod.getValue().size() == 0 ? View.VISIBLE : View.GONE
                    viewModelTrendingVodEmptyVmMViewVISIBLEViewGONE = ((viewModelTrendingVodEmptyVm) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.trendingVod.getValue().size() == 0 ? View.GONE : View.VISIBLE
                    viewModelTrendingVodEmptyVmMViewGONEViewVISIBLE = ((viewModelTrendingVodEmptyVm) ? (View.GONE) : (View.VISIBLE));
                }
                // 0xc0004 covers the kids list through local id 2; empty or missing hides the kids
                // section.
                if ((dirtyFlags & 0xc0004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvForKids
                        viewModelTvForKids = viewModel.getTvForKids();
                    }
                    // The kids LiveData is registered under id 2, so its changes set bit 0x4, the
                    // bit this block tests.
                    updateLiveDataRegistration(2, viewModelTvForKids);


                    if (viewModelTvForKids != null) {
                        // read viewModel.tvForKids.getValue()
                        viewModelTvForKidsGetValue = viewModelTvForKids.getValue();
                    }


                    // read viewModel.tvForKids.getValue().size() == 0
                    boolean viewModelTvForKidsEmptyVm = (viewModelTvForKidsGetValue != null ? viewModelTvForKidsGetValue.size() : 0) == 0;
                    if ((dirtyFlags & 0xc0004L) != 0) {
                        if (viewModelTvForKidsEmptyVm) {
                            dirtyFlags |= 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000L;
                        }
                    }


                    // read viewModel.tvForKids.getValue().size() == 0 ? View.GONE : View.VISIBLE
                    viewModelTvForKidsEmptyVmMViewGONEViewVISIBLE = ((viewModelTvForKidsEmptyVm) ? (View.GONE) : (View.VISIBLE));
                }
                // News list, id 3 and bit 0x8, with the same empty-means-GONE rule.
                if ((dirtyFlags & 0xc0008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newsOnTv
                        viewModelNewsOnTv = viewModel.getNewsOnTv();
                    }
                    updateLiveDataRegistration(3, viewModelNewsOnTv);


                    if (viewModelNewsOnTv != null) {
                        // read viewModel.newsOnTv.getValue()
                        viewModelNewsOnTvGetValue = viewModelNewsOnTv.getValue();
                    }


                    // read viewModel.newsOnTv.getValue().size() == 0
                    boolean viewModelNewsOnTvEmptyVm = (viewModelNewsOnTvGetValue != null ? viewModelNewsOnTvGetValue.size() : 0) == 0;
                    if ((dirtyFlags & 0xc0008L) != 0) {
                        if (viewModelNewsOnTvEmptyVm) {
                            dirtyFlags |= 0x20000000L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                        }
                    }


                    // read viewModel.newsOnTv.getValue().size() == 0 ? View.GONE : View.VISIBLE
                    viewModelNewsOnTvEmptyVmMViewGONEViewVISIBLE = ((viewModelNewsOnTvEmptyVm) ? (View.GONE) : (View.VISIBLE));
                }
                // Loading flag, id 4 and bit 0x10; it controls only the spinner.
                if ((dirtyFlags & 0xc0010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingMode
                        viewModelIsLoadingMode1 = viewModel.isLoadingMode();
                    }
                    // The loading LiveData is registered under id 4, which routes its changes to
                    // the loading handler.
                    updateLiveDataRegistration(4, viewModelIsLoadingMode1);


                    if (viewModelIsLoadingMode1 != null) {
                        // read viewModel.isLoadingMode.getValue()
                        viewModelIsLoadingModeGetValue = viewModelIsLoadingMode1.getValue();
                    }


                    // read safeUnbox(viewModel.isLoadingMode.getValue())
                    viewModelIsLoadingModeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingModeGetValue);
                    // A null value is unboxed to false, so a missing flag hides the spinner rather
                    // than throwing.
                    if ((dirtyFlags & 0xc0010L) != 0) {
                        if (viewModelIsLoadingModeGetValueBoolean) {
                            dirtyFlags |= 0x80000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }


                    // read safeUnbox(viewModel.isLoadingMode.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingMode = ((viewModelIsLoadingModeGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
                }
                // Recent channels list, id 6 and bit 0x40.
                if ((dirtyFlags & 0xc0040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recentChannels
                        viewModelRecentChannels = viewModel.getRecentChannels();
                    }
                    updateLiveDataRegistration(6, viewModelRecentChannels);


                    if (viewModelRecentChannels != null) {
                        // read viewModel.recentChannels.getValue()
                        viewModelRecentChannelsGetValue = viewModelRecentChannels.getValue();
                    }


                    // read viewModel.recentChannels.getValue().size() == 0
                    boolean viewModelRecentChannelsEmptyVm = (viewModelRecentChannelsGetValue != null ? viewModelRecentChannelsGetValue.size() : 0) == 0;
                    if ((dirtyFlags & 0xc0040L) != 0) {
                        if (viewModelRecentChannelsEmptyVm) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }


                    // read viewModel.recentChannels.getValue().size() == 0 ? View.GONE : View.VISIBLE
                    viewModelRecentChannelsEmptyVmMViewGONEViewVISIBLE = ((viewModelRecentChannelsEmptyVm) ? (View.GONE) : (View.VISIBLE));
                }
                // Movies list, id 10 and bit 0x400.
                if ((dirtyFlags & 0xc0400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moviesOnTv
                        viewModelMoviesOnTv = viewModel.getMoviesOnTv();
                    }
                    updateLiveDataRegistration(10, viewModelMoviesOnTv);


                    if (viewModelMoviesOnTv != null) {
                        // read viewModel.moviesOnTv.getValue()
                        viewModelMoviesOnTvGetValue = viewModelMoviesOnTv.getValue();
                    }


                    // read viewModel.moviesOnTv.getValue().size() == 0
                    boolean viewModelMoviesOnTvEmptyVm = (viewModelMoviesOnTvGetValue != null ? viewModelMoviesOnTvGetValue.size() : 0) == 0;
                    if ((dirtyFlags & 0xc0400L) != 0) {
                        if (viewModelMoviesOnTvEmptyVm) {
                            dirtyFlags |= 0x8000000L;
                        } else {
                            dirtyFlags |= 0x4000000L;
                        }
                    }


                    // read viewModel.moviesOnTv.getValue().size() == 0 ? View.GONE : View.VISIBLE
                    viewModelMoviesOnTvEmptyVmMViewGONEViewVISIBLE = ((viewModelMoviesOnTvEmptyVm) ? (View.GONE) : (View.VISIBLE));
                }
                // Sports list, id 14 and bit 0x4000.
                if ((dirtyFlags & 0xc4000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sportsOnTv
                        viewModelSportsOnTv = viewModel.getSportsOnTv();
                    }
                    updateLiveDataRegistration(14, viewModelSportsOnTv);


                    if (viewModelSportsOnTv != null) {
                        // read viewModel.sportsOnTv.getValue()
                        viewModelSportsOnTvGetValue = viewModelSportsOnTv.getValue();
                    }


                    // read viewModel.sportsOnTv.getValue().size() == 0
                    boolean viewModelSportsOnTvEmptyVm = (viewModelSportsOnTvGetValue != null ? viewModelSportsOnTvGetValue.size() : 0) == 0;
                    if ((dirtyFlags & 0xc4000L) != 0) {
                        if (viewModelSportsOnTvEmptyVm) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }


                    // read viewModel.sportsOnTv.getValue().size() == 0 ? View.GONE : View.VISIBLE
                    viewModelSportsOnTvEmptyVmMViewGONEViewVISIBLE = ((viewModelSportsOnTvEmptyVm) ? (View.GONE) : (View.VISIBLE));
                }
                // Special events list, id 16 and bit 0x10000; 0xd0000 is that bit plus 0xc0000.
                if ((dirtyFlags & 0xd0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.specialEventsOnTv
                        viewModelSpecialEventsOnTv = viewModel.getSpecialEventsOnTv();
                    }
                    updateLiveDataRegistration(16, viewModelSpecialEventsOnTv);


                    if (viewModelSpecialEventsOnTv != null) {
                        // read viewModel.specialEventsOnTv.getValue()
                        viewModelSpecialEventsOnTvGetValue = viewModelSpecialEventsOnTv.getValue();
                    }


                    // read viewModel.specialEventsOnTv.getValue().size() == 0
                    viewModelSpecialEventsOnTvEmptyVm = (viewModelSpecialEventsOnTvGetValue != null ? viewModelSpecialEventsOnTvGetValue.size() : 0) == 0;
                    // As in the blocks above, these bits change only the local copy of the mask.
                    if ((dirtyFlags & 0xd0000L) != 0) {
                        if (viewModelSpecialEventsOnTvEmptyVm) {
                            dirtyFlags |= 0x200000000L;
                        } else {
                            dirtyFlags |= 0x100000000L;
                        }
                    }


                    // read viewModel.specialEventsOnTv.getValue().size() == 0 ? View.GONE : View.VISIBLE
                    viewModelSpecialEventsOnTvEmptyVmMViewGONEViewVISIBLE = ((viewModelSpecialEventsOnTvEmptyVm) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // Visibility is written only under the same mask that computed it; otherwise the local
        // would still be 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xc0004L) != 0) {

            this.kids.getRoot().setVisibility(viewModelTvForKidsEmptyVmMViewGONEViewVISIBLE);
        }
        // Only invalidateAll sets 0x80000, so the section titles are loaded from string resources
        // on the first pass and after each full invalidation, not on data changes. The top bar
        // gets no title here.
        if ((dirtyFlags & 0x80000L) != 0) {

            this.kids.setModel(getRoot().getResources().getString(R.string.home_tv_for_kids));
            this.movies.setModel(getRoot().getResources().getString(R.string.home_movies_on_tv));
            this.news.setModel(getRoot().getResources().getString(R.string.home_news_on_tv));
            this.recentChannels.setModel(getRoot().getResources().getString(R.string.home_recent_channels));
            this.specialEvents.setModel(getRoot().getResources().getString(R.string.home_special_events_on_tv));
            this.sports.setModel(getRoot().getResources().getString(R.string.home_sports_on_tv));
            this.trending.setModel(getRoot().getResources().getString(R.string.home_trending));
            this.watchedVod.setModel(getRoot().getResources().getString(R.string.home_watched_vod));
            this.watchingVod.setModel(getRoot().getResources().getString(R.string.home_watching_vod));
        }
        // The trending list drives two views in opposite ways: the slot-2 view shows when the list
        // is empty and the pager section when it is not.
        if ((dirtyFlags & 0xc0001L) != 0) {

            this.mboundView2.setVisibility(viewModelTrendingVodEmptyVmMViewVISIBLEViewGONE);
            this.trending.getRoot().setVisibility(viewModelTrendingVodEmptyVmMViewGONEViewVISIBLE);
        }
        // VISIBLE while the loading value is true, GONE otherwise.
        if ((dirtyFlags & 0xc0010L) != 0) {

            this.mboundView4.setVisibility(viewModelIsLoadingMode);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            this.movies.getRoot().setVisibility(viewModelMoviesOnTvEmptyVmMViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            this.news.getRoot().setVisibility(viewModelNewsOnTvEmptyVmMViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            this.recentChannels.getRoot().setVisibility(viewModelRecentChannelsEmptyVmMViewGONEViewVISIBLE);
        }
        // Each remaining section follows its own list under the mask it was computed with.
        if ((dirtyFlags & 0xd0000L) != 0) {

            this.specialEvents.getRoot().setVisibility(viewModelSpecialEventsOnTvEmptyVmMViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            this.sports.getRoot().setVisibility(viewModelSportsOnTvEmptyVmMViewGONEViewVISIBLE);
        }
        // 0xc0000 is a full invalidation or a new view model; LiveData-only changes leave the top
        // bar's view model as it is.
        if ((dirtyFlags & 0xc0000L) != 0) {

            this.topBar.setViewModel(viewModel);
        }
        // Runs each include's pending bindings in the same pass, so titles, visibility and the top
        // bar's view model set above take effect now.
        executeBindingsOn(topBar);
        executeBindingsOn(trending);
        executeBindingsOn(recentChannels);
        executeBindingsOn(specialEvents);
        executeBindingsOn(movies);
        executeBindingsOn(sports);
        executeBindingsOn(kids);
        executeBindingsOn(news);
        executeBindingsOn(watchingVod);
        // The includes run in a fixed order, but none reads another's state here, so the order
        // does not affect the result.
        executeBindingsOn(watchedVod);
    }
}
