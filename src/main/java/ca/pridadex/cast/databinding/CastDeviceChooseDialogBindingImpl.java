/*
 * Fills the fields of CastDeviceChooseDialogBinding from one variant of the
 * cast_device_choose_dialog layout. The constructor has mapBindings walk the inflated tree once
 * into a five-slot array. It passes those slots to the parent constructor, links the binding to
 * its root and marks it dirty. The binding has no variables and watches no fields, so each round
 * of invalidateAll, requestRebind and executeBindings only sets and then clears mDirtyFlags.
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

public class CastDeviceChooseDialogBindingImpl extends CastDeviceChooseDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the four
        // slots here plus the root give the size 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cast_state_label, 1);
        sViewsWithIds.put(R.id.white_line, 2);
        sViewsWithIds.put(R.id.route_devices, 3);
        sViewsWithIds.put(R.id.cancel_btn, 4);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public CastDeviceChooseDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CastDeviceChooseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match sViewsWithIds. cancel_btn is mapped to 4, so bindings[4]
        // becomes cancelBtn, and white_line at 2 becomes whiteLine.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup on that root finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since the only pending work is a full rebind.
                // requestRebind then schedules executeBindings, which clears the bit.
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
