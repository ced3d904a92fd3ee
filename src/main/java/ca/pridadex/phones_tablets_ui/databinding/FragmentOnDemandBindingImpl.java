/*
 * Hands an OnDemandViewModel to the screen's included toolbar binding, which is the only place in
 * the layout that reads it. Setting the model or invalidating marks a bit in mDirtyFlags under the
 * object lock. executeBindings then takes and clears those bits, forwards the model when any bit
 * is set, and runs the toolbar's own pending work in the same pass.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.ondemand.OnDemandViewModel;

/**
 * Binds fragment_on_demand: only the toolbar takes the view model (its rows come through the list's adapter).
 * Bits: viewModel 0x1, full rebind 0x2.
 */
public class FragmentOnDemandBindingImpl extends FragmentOnDemandBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes toolbar_with_sub_title, and that binding lands in slot 2 of
        // the three-slot array that mapBindings builds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title"},
            new int[] {2},
            new int[] {R.layout.toolbar_with_sub_title});
        // The list has no binding expressions, so it is found by its id and placed in slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.on_demand_recyclerview, 1);
    }

    public FragmentOnDemandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOnDemandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (ToolbarWithSubTitleBinding) bindings[2]
            );
        this.onDemandBase.setTag(null);
        // Registers the toolbar as a child binding so that its rebinds run together with this one.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass pushes the view model to the toolbar even
        // while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial all-ones value; 0x2 alone is
                // enough for executeBindings to forward the model.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately.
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
        // Bindings count as pending while the toolbar has unflushed work, even when this object's
        // bits are clear.
        return topBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OnDemandViewModel) variable);
        }
        else {
            // Any other variable id is refused, and returning false tells the caller that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnDemandViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a bit set by a setter during this pass
        // survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers the viewModel bit and the full-rebind bit, so either a new model or
        // invalidateAll re-forwards it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.topBar.setViewModel(mViewModel);
        }
        // Flushes the toolbar now, so the model just passed to it is applied in this same pass.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
