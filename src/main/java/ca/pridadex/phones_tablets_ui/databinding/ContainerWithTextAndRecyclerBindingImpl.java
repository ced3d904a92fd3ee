/*
 * Pushes the two bindable values into the container_with_text_and_recycler views. The title string
 * sets the title's text and hides the title when the string is empty, and the Boolean flag sets
 * start and end padding on the root container. Each setter stores its value, raises its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. Bit 0x1 is the title, 0x2 is the
 * flag, and 0x4, set by invalidateAll, forces both.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

@SuppressWarnings("unchecked")
public class ContainerWithTextAndRecyclerBindingImpl extends ContainerWithTextAndRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the recycler is located by id, into slot 2 of the three-slot bindings array. The
        // root and the title are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1;
    public ContainerWithTextAndRecyclerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContainerWithTextAndRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (ca.pridadex.common_ui.recycler.MagneticRecyclerView) bindings[2]
            );
        // Clears the tags that located the bound views during mapping. The recycler was found by
        // id, so its tag is left alone.
        this.containerWithVodContent.setTag(null);
        this.genreTitle.setTag(null);
        this.setRootTag(root);
        // Schedules a first pass so both views reflect the initial null values: the title visible
        // with no text, and zero padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough, because both groups in
                // executeBindings test masks that include it (0x6 and 0x5).
                mDirtyFlags = 0x4L;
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
            setModel((java.lang.String) variable);
        }
        else if (BR.needToHorizontalPadding == variableId) {
            setNeedToHorizontalPadding((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable java.lang.String Model) {
        this.mModel = Model;
        synchronized(this) {
            // The field is written before the bit is raised under the lock. executeBindings reads
            // the field only after taking the bits under the same lock, so it sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setNeedToHorizontalPadding(@Nullable java.lang.Boolean NeedToHorizontalPadding) {
        this.mNeedToHorizontalPadding = NeedToHorizontalPadding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.needToHorizontalPadding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never anything to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. A setter called while the views
            // are being updated raises a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String model = mModel;
        float androidxDatabindingViewDataBindingSafeUnboxNeedToHorizontalPaddingViewPaddingEndFloat0f = 0.0f;
        float androidxDatabindingViewDataBindingSafeUnboxNeedToHorizontalPaddingViewPaddingStartFloat0f = 0.0f;
        java.lang.Boolean needToHorizontalPadding = mNeedToHorizontalPadding;
        int modelIsEmptyViewGONEViewVISIBLE = 0;
        boolean safeUnboxNeedToHorizontalPadding = false;
        boolean modelIsEmpty = false;

        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(needToHorizontalPadding)
                safeUnboxNeedToHorizontalPadding = androidx.databinding.ViewDataBinding.safeUnbox(needToHorizontalPadding);
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxNeedToHorizontalPadding) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            // getDimension returns pixels as a float, already scaled for the display. With the
            // flag false, both start and end padding become 0.
            androidxDatabindingViewDataBindingSafeUnboxNeedToHorizontalPaddingViewPaddingEndFloat0f = safeUnboxNeedToHorizontalPadding ? containerWithVodContent.getResources().getDimension(R.dimen.recycler_margin_end) : 0;

            androidxDatabindingViewDataBindingSafeUnboxNeedToHorizontalPaddingViewPaddingStartFloat0f = safeUnboxNeedToHorizontalPadding ? containerWithVodContent.getResources().getDimension(R.dimen.side_margins) : 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // read model.isEmpty()
                if (model != null) {
                    modelIsEmpty = model.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            modelIsEmptyViewGONEViewVISIBLE = modelIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Padding is rewritten only when the flag changed or everything was invalidated. A title
        // change alone leaves the padding untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setPaddingStart(this.containerWithVodContent, androidxDatabindingViewDataBindingSafeUnboxNeedToHorizontalPaddingViewPaddingStartFloat0f);
            ViewBindingAdapter.setPaddingEnd(this.containerWithVodContent, androidxDatabindingViewDataBindingSafeUnboxNeedToHorizontalPaddingViewPaddingEndFloat0f);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreTitle, model);
            // GONE rather than INVISIBLE, so an empty title takes no space inside the
            // ConstraintLayout.
            this.genreTitle.setVisibility(modelIsEmptyViewGONEViewVISIBLE);
        }
    }
}
