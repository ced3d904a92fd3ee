/*
 * Fills the fields of CastDeviceChooseDialogBinding from a second variant of the
 * cast_device_choose_dialog layout, whose views are mapped to different slot numbers. The
 * constructor has mapBindings walk the tree into five slots, passes them to the parent constructor
 * by this variant's numbering, links the binding to its root and marks it dirty. Nothing is bound
 * to data, so executeBindings only clears mDirtyFlags and hasPendingBindings reports whether it is
 * nonzero.
 */
package ca.pridadex.cast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.pridadex.cast.R;

public class CastDeviceChooseDialogBindingSw600dpImpl extends CastDeviceChooseDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This variant's numbering puts cancel_btn at 2 and route_devices at 4, the reverse of the
        // other mapping, so the constructor indices must change together with this table.
        sViewsWithIds.put(R.id.cast_state_label, 1);
        sViewsWithIds.put(R.id.cancel_btn, 2);
        sViewsWithIds.put(R.id.white_line, 3);
        sViewsWithIds.put(R.id.route_devices, 4);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public CastDeviceChooseDialogBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CastDeviceChooseDialogBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads the slots by the table above: bindings[2] becomes cancelBtn, bindings[3] whiteLine
        // and bindings[4] routeDevices.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            , (View) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so later lookups on
        // the root find this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reads and writes of mDirtyFlags happen under this object's lock, so invalidating
                // and executing do not interleave.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
