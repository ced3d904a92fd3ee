/*
 * Concrete binding for the carousel layout that maps its views once and has no bound variables.
 * The public constructor runs mapBindings over the root to fill a four-slot array: slot 0 is the
 * root ConstraintLayout, and slots 1 to 3, listed in sViewsWithIds, are cast into the parent's
 * fields by the private constructor. Dirty flags start at -1, invalidateAll sets them to 1 and
 * requests a rebind, and executeBindings clears them without updating any view, so
 * hasPendingBindings turns false after the first pass.
 */
package ca.pridadex.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.player.R;

public class PlayerCarouselViewBindingImpl extends PlayerCarouselViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot in the bindings array where mapBindings puts the view with that
        // id, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.bottom_view, 1);
        sViewsWithIds.put(R.id.carousel_title, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Nonzero means a rebind is pending; every read and write happens under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public PlayerCarouselViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlayerCarouselViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, so a later DataBindingUtil lookup on
        // that view finds the same binding.
        setRootTag(root);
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
            // Returns true for any variable id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared, because there are no binding expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
