/*
 * Maps the three container_with_viewpager views out of the inflated hierarchy and hands them to
 * the parent constructor. The model string is accepted and stored but feeds no view. For that
 * reason executeBindings only clears the dirty bits, and setModel does not request a rebind. The
 * single bit 0x2 exists so that invalidateAll can mark the binding as pending.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

@SuppressWarnings("unchecked")
public class ContainerWithViewpagerBindingImpl extends ContainerWithViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager takes slot 1 and the TabLayout slot 2. That is why the constructor casts
        // bindings[2] to TabLayout and bindings[1] to ViewPager2.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.dots_indicator, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;
    public ContainerWithViewpagerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContainerWithViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Only the root was located through a layout tag, so only its tag is cleared.
        this.containerWithVodContent.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.model == variableId) {
            // A non-String value throws ClassCastException here; an unknown id makes the method
            // return false.
            setModel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable java.lang.String Model) {
        // Only stores the value. No view reads it, so there is no dirty bit to raise and nothing
        // to redraw.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits makes hasPendingBindings false after the first pass; no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
}
