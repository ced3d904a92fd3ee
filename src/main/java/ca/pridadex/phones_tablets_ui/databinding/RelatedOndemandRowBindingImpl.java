/*
 * Keeps the row's title text in step with mTitleRow. setTitleRow, or setVariable with BR.titleRow,
 * stores the text, sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits,
 * then writes the text when bit 0x1 or the invalidate-all bit 0x2 is set. The RecyclerView has an
 * id but no expression, so it is only looked up and never written here.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

public class RelatedOndemandRowBindingImpl extends RelatedOndemandRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 of the bindings array; slot 0 is the root and slot 1 is the title.
        sViewsWithIds.put(R.id.recyclerRow, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 titleRow, 0x2 invalidate-all. Accessed under synchronized(this); the all-ones
     * start value becomes 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RelatedOndemandRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, holding slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RelatedOndemandRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root has no field in the superclass, so it is kept here so that its tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone already satisfies the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        if (BR.titleRow == variableId) {
            setTitleRow((java.lang.String) variable);
        }
        else {
            // Any id other than BR.titleRow is rejected, letting the caller know the variable does
            // not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleRow(@Nullable java.lang.String TitleRow) {
        this.mTitleRow = TitleRow;
        synchronized(this) {
            // Only the bit is set under the lock; the field write before it is not guarded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleRow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits together, so a title set during the pass triggers
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleRow = mTitleRow;

        // 0x3 covers a title change or invalidate-all; a null title is passed straight to setText.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleRow, titleRow);
        }
    }
}
