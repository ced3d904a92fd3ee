/*
 * Fills the two fields of CastDeviceItemBinding from an inflated cast_device_item tree. The
 * constructor has mapBindings collect the views into a three-slot array and passes slots 2 and 1
 * to the parent. It then ties the binding to its root and calls invalidateAll, which schedules a
 * rebind. No variables or observed fields exist, so a rebind only clears mDirtyFlags.
 */
package ca.pridadex.cast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.cast.R;

public class CastDeviceItemBindingImpl extends CastDeviceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView takes slot 1 and device_name slot 2. With the root in slot 0, that makes the 3
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.device_name, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public CastDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CastDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes deviceName before imageView, so slot 2 is passed first.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking every binding dirty right after construction makes hasPendingBindings return
        // true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update, so running this only clears the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
