/*
 * Binds a DetailsViewModel to a row made of a section layout, a series recycler and a season
 * button. Setters and LiveData callbacks record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs are marked. The button text follows the viewmodel's seasonTitle LiveData, while the
 * recycler's bottom margin and the button's visibility follow pageContent.onDemand. A button click
 * goes through mCallback1 to _internalCallbackOnClick, which calls showAllSeasonsClicked on the
 * current viewmodel.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

public class ContentRowWithSeriesDetailBindingImpl extends ContentRowWithSeriesDetailBinding implements ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views mapped by id, so every bound view is found
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    // Dirty flag value
    private long mDirtyFlags = -1L;

    public ContentRowWithSeriesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into the array at indexes 0 to 2, which the private
        // constructor passes on as section, button and recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentRowWithSeriesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the seasonTitle LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (ca.pridadex.common_ui.recycler.MagneticRecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            );
        // The recycler's tag is replaced with a string resource value, while the other two views
        // get their tags cleared after mapping.
        this.seriesRecycleView.setTag(seriesRecycleView.getResources().getString(R.string.recommendedSeries));
        this.seriesSection.setTag(null);
        this.seriesSelectBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x8, which every mask in executeBindings includes, so the first pass
        // sets all views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and change callbacks set and executeBindings
        // reads and clears.
        synchronized(this) {
            // Overwrites instead of OR-ing, since 0x8 alone already selects every update in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind was asked for but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainError == variableId) {
            setMainError((String) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((ca.pridadex.viewmodels.DetailsViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainError(@Nullable String MainError) {
        this.mMainError = MainError;
    }
    public void setViewmodel(@Nullable ca.pridadex.viewmodels.DetailsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 satisfies both the 0xd and 0xc masks, so a new viewmodel recomputes title,
            // margin and visibility.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its viewmodel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one filled by updateLiveDataRegistration(0, ...); any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSeasonTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSeasonTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSeasonTitle, int fieldId) {
        // Only a whole-object change counts; bit 0x1 with a true result lets the base class
        // schedule a rebind that refreshes only the button text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets new
            // bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so a setter on another thread cannot swap the viewmodel partway through this
        // pass.
        ca.pridadex.viewmodels.DetailsViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelSeasonTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSeasonTitleAndroidxLifecycleMutableLiveDataJavaLangString = null;
        int seriesSelectBtnVisibility = 0;
        float seriesRecycleViewBindingAdapterSetLayoutMarginBottomSeriesRecycleViewResourcesGetDimensionSeriesRecycleViewResourcesGetDimensionRTandroidOSBooleanTruecastIntBestMatch = 0;
        boolean viewmodelPageContentIsOnDemand = false;
        ca.pridadex.dto.DetailPageContent viewmodelPageContent = null;

        // 0xd is 0x1, 0x4 and 0x8: the title is re-read when the LiveData changed, the viewmodel
        // was replaced or everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.seasonTitle
                    viewmodelSeasonTitleAndroidxLifecycleMutableLiveDataJavaLangString = viewmodel.getSeasonTitle();
                }
                // Moves the slot 0 observation to the current LiveData, or drops it when the
                // viewmodel or its LiveData is null.
                updateLiveDataRegistration(0, viewmodelSeasonTitleAndroidxLifecycleMutableLiveDataJavaLangString);


                if (viewmodelSeasonTitleAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                    // read viewmodel.seasonTitle.getValue()
                    viewmodelSeasonTitle = viewmodelSeasonTitleAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                }
        }
        // 0xc leaves out 0x1, so a title change alone does not re-read pageContent.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.pageContent
                    viewmodelPageContent = viewmodel.getPageContent();
                }


                // With no viewmodel or no pageContent, onDemand stays false, which gives the
                // showtimes offset and a GONE button.
                if (viewmodelPageContent != null) {
                    // read viewmodel.pageContent.onDemand
                    viewmodelPageContentIsOnDemand = viewmodelPageContent.isOnDemand();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewmodelPageContentIsOnDemand) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // bottom margin: on-demand offset or showtimes offset
                seriesRecycleViewBindingAdapterSetLayoutMarginBottomSeriesRecycleViewResourcesGetDimensionSeriesRecycleViewResourcesGetDimensionRTandroidOSBooleanTruecastIntBestMatch = ((float)(viewmodelPageContentIsOnDemand? seriesRecycleView.getResources().getDimension(R.dimen.ondemand_row_offset) : seriesRecycleView.getResources().getDimension(R.dimen.showtimes_row_offset)));
                // the season button is only shown for on-demand content
                seriesSelectBtnVisibility = ((viewmodelPageContentIsOnDemand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both values come from the 0xc block above; for example, an on-demand page gets the
            // ondemand_row_offset dimension and a VISIBLE button.
            ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt.setLayoutMarginBottom(this.seriesRecycleView, (float) (seriesRecycleViewBindingAdapterSetLayoutMarginBottomSeriesRecycleViewResourcesGetDimensionSeriesRecycleViewResourcesGetDimensionRTandroidOSBooleanTruecastIntBestMatch));
            this.seriesSelectBtn.setVisibility(seriesSelectBtnVisibility);
        }
        // Bit 0x8 is only set by invalidateAll, so the listener is attached on full rebinds and
        // not on partial ones.
        if ((dirtyFlags & 0x8L) != 0) {

            this.seriesSelectBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null title, from a missing viewmodel or LiveData, is passed on unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesSelectBtn, viewmodelSeasonTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int _sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        ca.pridadex.viewmodels.DetailsViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // A click while no viewmodel is set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.showAllSeasonsClicked();
        }
    }
}
