/*
 * Shows a row title and an optional action label whose whole layout is hidden when there is no
 * label. Each setter stores its string, sets its own dirty bit and requests a rebind.
 * executeBindings then rewrites only the views whose bits, or the full-rebind bit, are set. The
 * recycler is only located by id and is filled elsewhere.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

/**
 * Binds a titled row with an action at its end (container_with_text_recycler_going_action): genreTitle shows
 * title, the action's text actionTitle. Bits: title 0x1, actionTitle 0x2, full rebind 0x4.
 */
public class ContainerWithTextRecyclerGoingActionBindingImpl extends ContainerWithTextRecyclerGoingActionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler has an id but no expression, so it fills slot 4 of the bindings array.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    public ContainerWithTextRecyclerGoingActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContainerWithTextRecyclerGoingActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (ca.pridadex.common_ui.recycler.MagneticRecyclerView) bindings[4]
            );
        this.actionLayout.setTag(null);
        this.containerWithVodContent.setTag(null);
        this.genreTitle.setTag(null);
        // Slot 3 holds the action's label; it stays private because the base class exposes only
        // the surrounding action layout.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone still matches both masks in executeBindings, so both views
                // are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false so the caller knows the variable is not part of this
        // layout.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.actionTitle == variableId) {
            setActionTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR-ing keeps any other pending bits, such as a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setActionTitle(@Nullable String ActionTitle) {
        this.mActionTitle = ActionTitle;
        synchronized(this) {
            // Kept separate from the title bit, so changing only the action label leaves
            // genreTitle untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actionTitle);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a setter that runs during binding schedule a
            // fresh pass.
            mDirtyFlags = 0;
        }
        // 0x5 is the title bit or the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.genreTitle, mTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mActionTitle);
            // A null actionTitle makes the action layout GONE, so it takes no space. Any non-null
            // string, even an empty one, makes it VISIBLE.
            this.actionLayout.setVisibility(mActionTitle == null ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
