/*
 * Wraps an included container_with_text_and_recycler binding and passes titleRow to it as that
 * child's model. Invalidation, pending checks, the lifecycle owner and binding passes are all
 * forwarded from this binding to the child, so the child rebinds together with the row.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

/**
 * Binds a genre's row (content_recycler_row): its included container_with_text_and_recycler is titled with
 * titleRow. Bits: titleRow 0x1, full rebind 0x2.
 */
public class ContentRecyclerRowBindingImpl extends ContentRecyclerRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and the included layout's binding at 1. Include group 0 belongs
        // to the root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"container_with_text_and_recycler"},
            new int[] {1},
            new int[] {R.layout.container_with_text_and_recycler});
        sViewsWithIds = null;
    }

    public ContentRecyclerRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContentRecyclerRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ContainerWithTextAndRecyclerBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registering the child as contained ties its rebinds to this binding.
        setContainedBinding(this.subGenres);
        this.subGenresView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also rewrites its own views.
        subGenres.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The row is pending if its own flags are set or, failing that, if the child still has
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return subGenres.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleRow == variableId) {
            setTitleRow((String) variable);
        }
        else {
            // Unknown ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleRow(@Nullable String TitleRow) {
        this.mTitleRow = TitleRow;
        synchronized(this) {
            // OR-ing keeps a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleRow);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets any LiveData in the child be observed with the same owner as
        // the row.
        subGenres.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 is a title change or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // The row's title string becomes the child's model variable.
            this.subGenres.setModel(mTitleRow);
        }
        // This runs outside the flag test, so the child's own pending bindings are carried out in
        // the same pass even when the row itself has nothing to do.
        executeBindingsOn(subGenres);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
