/*
 * Binds the "my TV" screen and passes the view model to the included toolbar binding. The
 * favourite buttons and recyclers are only located by id and filled outside this class.
 * setViewModel sets a dirty bit and requests a rebind, and executeBindings hands the view model on
 * and then runs the toolbar's own bindings. Invalidation, pending checks and the lifecycle owner
 * are forwarded to the toolbar.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.MyTvViewModel;

/**
 * Binds fragment_my_tv: only the toolbar takes the view model (the rows come through their adapters).
 * Bits: viewModel 0x1, full rebind 0x2.
 */
public class FragmentMyTvBindingImpl extends FragmentMyTvBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, the toolbar at 1, and id-only views from 2 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_sub_title});
        // These views have ids but no expressions, so mapBindings places them in slots 2 to 9
        // through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.frame_layout, 3);
        sViewsWithIds.put(R.id.favourite_my_tv_button, 4);
        sViewsWithIds.put(R.id.favourite_live_tv_recyclerview, 5);
        sViewsWithIds.put(R.id.favourite_on_demand_button, 6);
        sViewsWithIds.put(R.id.favourite_on_demand_recyclerview, 7);
        sViewsWithIds.put(R.id.favourite_channels_button, 8);
        sViewsWithIds.put(R.id.favourite_channels_recyclerview, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (ca.pridadex.common_ui.recycler.MagneticRecyclerView) bindings[9]
            , (ca.pridadex.common_ui.recycler.MagneticRecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (ca.pridadex.common_ui.recycler.MagneticRecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (ToolbarWithSubTitleBinding) bindings[1]
            );
        // The root layout is bound privately and its tag cleared; the base class does not expose
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 matches the 0x3 mask, so the toolbar's view model is passed on
                // again.
                mDirtyFlags = 0x2L;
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
        // The screen is pending if its own flags are set or the toolbar still has work.
        return topBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MyTvViewModel) variable);
        }
        else {
            // Unknown ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyTvViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same lifecycle owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field observation happens here, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a setViewModel that runs during binding
            // schedule another pass.
            mDirtyFlags = 0;
        }
        // If only setViewModel ran, the flags are 0x1; after invalidateAll they are 0x2. Both
        // match 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            this.topBar.setViewModel(mViewModel);
        }
        // This runs outside the flag test, so the toolbar's pending bindings run in every pass.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
