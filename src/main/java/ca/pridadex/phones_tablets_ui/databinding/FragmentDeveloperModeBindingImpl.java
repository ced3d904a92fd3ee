/*
 * Binds the developer-mode settings screen: a toolbar and two switch rows, each included as its
 * own binding. setViewModel stores the view model and requests a rebind. executeBindings then
 * subscribes to its two LiveData values and pushes them into the rows, and onFieldChange turns
 * later LiveData emissions into dirty bits that trigger the next pass. Invalidation, pending
 * checks, the lifecycle owner and binding passes are forwarded to all three child bindings.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

/**
 * fragment_developer_mode: the toolbar, and the preview API and Okta preview rows as switches showing the
 * view model's previewApi and oktaPreview.
 */
@SuppressWarnings("all")
public class FragmentDeveloperModeBindingImpl extends FragmentDeveloperModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the linear layout at 1, the toolbar at 2, the two settings
        // items at 3 and 4, and the scroll view at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_with_sub_title"},
            new int[] {2},
            new int[] {R.layout.toolbar_with_sub_title});
        // Include group 1 belongs to the linear layout in slot 1, which holds both setting rows.
        sIncludes.setIncludes(1,
            new String[] {"settings_item", "okta_settings_item"},
            new int[] {3, 4},
            new int[] {R.layout.settings_item,
                R.layout.okta_settings_item});
        sViewsWithIds = new SparseIntArray();
        // The scroll view has an id but no expression, so it is located only through this table.
        sViewsWithIds.put(R.id.scrollView, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentDeveloperModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDeveloperModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local observable slots, one for each LiveData the view model exposes.
        super(bindingComponent, root, 2
            , (OktaSettingsItemBinding) bindings[4]
            , (SettingsItemBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (ToolbarWithSubTitleBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.topBar);
        setContainedBinding(this.previewApiItem);
        setContainedBinding(this.oktaApiItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; the children are invalidated too, so their views are
                // rewritten as well.
                mDirtyFlags = 0x8L;
        }
        topBar.invalidateAll();
        previewApiItem.invalidateAll();
        oktaApiItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen is pending if its own flags are set or if any child binding has work left.
        return topBar.hasPendingBindings() || previewApiItem.hasPendingBindings() || oktaApiItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((ca.pridadex.viewmodels.settings.DeveloperModeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ca.pridadex.viewmodels.settings.DeveloperModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model; it matches the 0xf mask (LiveData resubscription) and
            // the 0xc mask (toolbar).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child receives the same owner, so LiveData inside the children is observed with the
        // fragment's lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
        previewApiItem.setLifecycleOwner(lifecycleOwner);
        oktaApiItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields: 0 viewModel.previewApi, 1 viewModel.oktaPreview
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.pridadex.viewmodels.settings.DeveloperModeViewModel viewModel = mViewModel;
        Boolean previewApi = null;
        Boolean oktaPreview = null;
        // 0xf matches any bit, so any change rereads both LiveData values together.
        if ((dirtyFlags & 0xfL) != 0) {
            LiveData<Boolean> previewApiData = viewModel != null ? viewModel.getPreviewApi() : null;
            LiveData<Boolean> oktaPreviewData = viewModel != null ? viewModel.getOktaPreview() : null;
            // Each registration replaces whatever LiveData was observed in that slot. A null view
            // model passes null, which leaves the slot with nothing to observe.
            updateLiveDataRegistration(0, previewApiData);
            updateLiveDataRegistration(1, oktaPreviewData);
            // getValue can be null before the LiveData first emits; null goes to setIsChoose
            // unchanged.
            previewApi = previewApiData != null ? previewApiData.getValue() : null;
            oktaPreview = oktaPreviewData != null ? oktaPreviewData.getValue() : null;
            this.previewApiItem.setIsChoose(previewApi);
            this.oktaApiItem.setIsChoose(oktaPreview);
        }
        // Titles and switch mode never depend on the view model, so they are written only on a
        // full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.previewApiItem.setItemTitle(getRoot().getResources().getString(R.string.settings_preview_api));
            this.previewApiItem.setSwitchModeEnabled(true);
            this.oktaApiItem.setItemTitle(getRoot().getResources().getString(R.string.settings_okta_preview));
            this.oktaApiItem.setSwitchModeEnabled(true);
        }
        // 0xc is a view-model change or a full rebind; the toolbar receives the same view model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.topBar.setViewModel(viewModel);
        }
        // The children run after their variables are set in this pass, so they bind the new values
        // at once.
        executeBindingsOn(topBar);
        executeBindingsOn(previewApiItem);
        executeBindingsOn(oktaApiItem);
    }
    // dirty flag: 0x1 previewApi, 0x2 oktaPreview, 0x4 viewModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
