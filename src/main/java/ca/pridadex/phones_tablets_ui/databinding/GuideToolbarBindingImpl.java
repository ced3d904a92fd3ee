/*
 * Binds a toolbar layout to a GuideViewModel: three LiveData values (current-day flag, empty-data
 * flag, date name) and the toolbar model's left-padding flag drive the title, subtitle, start
 * padding and date-picker clickability. setViewModel and observed LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose bits are set. Clicks on the date picker, search and filter
 * go through callbacks numbered 1 to 3 into _internalCallbackOnClick, which forwards them to the
 * view model when one is set.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ca.pridadex.domain.ui_models.ToolBarUIModel;
import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.GuideViewModel;

public class GuideToolbarBindingImpl extends GuideToolbarBinding implements ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the cast button's id to slot 7 of the bindings array, which the private constructor
        // casts to MediaRouteButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cast_btn, 7);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;

    public GuideToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into an 8-slot array; the slot order must match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GuideToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: the LiveData registrations at indices 0 to
        // 2 in executeBindings, which onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            );
        this.appBar.setTag(null);
        this.appBarSubtitle.setTag(null);
        this.appBarTitle.setTag(null);
        this.datePickerLayout.setTag(null);
        this.filter.setTag(null);
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 2);
        mCallback20 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 1);
        mCallback22 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 3);
        // Runs last so the first executeBindings pass takes every branch, including the one-time
        // listener wiring under 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask checked in executeBindings (0x19, 0x1a, 0x1c, 0x18,
                // 0x10), so assigning it rather than OR-ing forces a full rebind anyway.
                mDirtyFlags = 0x10L;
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
        // Only the viewModel variable belongs to this layout; any other id returns false and
        // changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ca.pridadex.viewmodels.GuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ca.pridadex.viewmodels.GuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in masks 0x19, 0x1a, 0x1c and 0x18, so a new view model re-reads
            // every derived value but leaves the click listeners alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration; each handler sets its
        // own bit: 0x1 for isCurrDay, 0x2 for isEmptyData, 0x4 for dateName.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCurrDay((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDateName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCurrDay(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCurrDay, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and returns true; any other field id
        // is ignored and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmptyData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateName(androidx.lifecycle.LiveData<java.lang.String> ViewModelDateName, int fieldId) {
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
        // Copying and clearing the flags under the lock lets changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuideViewModel viewModel = mViewModel;
        boolean viewModelIsCurrDay = false;
        boolean viewModelHasData = false;
        float appBarPaddingStart = 0.0f;
        String viewModelDateNameValue = null;
        String viewModelDayName = null;
        String appBarTitleText = null;

        // 0x1f covers all five source bits; derived bits above them are only set inside this pass.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelIsCurrDayData = null;
                if (viewModel != null) {
                    viewModelIsCurrDayData = viewModel.isCurrDay();
                }
                // Moves the index-0 observation to the current LiveData, or drops it when there is
                // none, so later value changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelIsCurrDayData);
                viewModelIsCurrDay = ViewDataBinding.safeUnbox(viewModelIsCurrDayData != null ? viewModelIsCurrDayData.getValue() : null);
                // Example: a false value sets 0x80 so the day name is fetched below; true skips
                // that fetch because the title uses label_today instead.
                if (viewModelIsCurrDay) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelIsEmptyData = null;
                if (viewModel != null) {
                    viewModelIsEmptyData = viewModel.isEmptyData();
                }
                updateLiveDataRegistration(1, viewModelIsEmptyData);
                // safeUnbox turns a null into false, so with no view model or no value yet,
                // viewModelHasData is true and the date picker stays clickable.
                viewModelHasData = !ViewDataBinding.safeUnbox(viewModelIsEmptyData != null ? viewModelIsEmptyData.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<String> viewModelDateName = null;
                if (viewModel != null) {
                    viewModelDateName = viewModel.getDateName();
                }
                updateLiveDataRegistration(2, viewModelDateName);
                if (viewModelDateName != null) {
                    viewModelDateNameValue = viewModelDateName.getValue();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                ToolBarUIModel viewModelAppToolBarData = null;
                if (viewModel != null) {
                    viewModelAppToolBarData = viewModel.getAppToolBarData();
                }
                // A missing toolbar model or flag unboxes to false, which selects
                // toolbar_back_action_padding; only an explicit true selects empty_padding.
                boolean hasLeftPadding = ViewDataBinding.safeUnbox(viewModelAppToolBarData != null ? viewModelAppToolBarData.getHasLeftPadding() : null);
                dirtyFlags |= hasLeftPadding ? 0x40L : 0x20L;
                appBarPaddingStart = appBar.getResources().getDimension(hasLeftPadding ? R.dimen.empty_padding : R.dimen.toolbar_back_action_padding);
            }
        }
        // 0x80 is set only in this pass when the isCurrDay branch ran and found false, so the day
        // name is read only when the title needs it.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                viewModelDayName = viewModel.getDayName();
            }
        }
        // Uses the same mask as the isCurrDay branch, so viewModelIsCurrDay and, when needed,
        // viewModelDayName are already computed here.
        if ((dirtyFlags & 0x19L) != 0) {
            // the current day is shown as "today" instead of its name
            appBarTitleText = viewModelIsCurrDay ? appBarTitle.getResources().getString(R.string.label_today) : viewModelDayName;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setPaddingStart(appBar, appBarPaddingStart);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(appBarSubtitle, viewModelDateNameValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(appBarTitle, appBarTitleText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // the date picker is clickable only when there is data
            ViewBindingAdapter.setOnClick(datePickerLayout, mCallback20, viewModelHasData);
        }
        // The listeners depend on no data, so they are attached only on a full invalidation, which
        // the constructor triggers once.
        if ((dirtyFlags & 0x10L) != 0) {
            filter.setOnClickListener(mCallback22);
            search.setOnClickListener(mCallback21);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no view model set, a click is ignored rather than failing.
        switch (sourceId) {
            case 1: {
                GuideViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showDatePicker();
                }
                break;
            }
            case 2: {
                GuideViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToSearchPage();
                }
                break;
            }
            case 3: {
                GuideViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showFilters();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
