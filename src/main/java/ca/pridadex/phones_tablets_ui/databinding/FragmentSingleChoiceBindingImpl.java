/*
 * Passes a BaseViewModel down to the included toolbar binding (topBar) and leaves the radio group
 * for the screen to fill. setViewModel sets bit 0x2 and schedules a rebind. executeBindings hands
 * the view model to topBar when bit 0x2 or the full-rebind bit 0x4 is pending, then flushes
 * topBar's own bindings. Invalidation, pending-work checks and the lifecycle owner are also
 * forwarded to topBar.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

/** fragment_single_choice: the toolbar bound to the view model; the screen fills the radio group. */
@SuppressWarnings("all")
public class FragmentSingleChoiceBindingImpl extends FragmentSingleChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Under the root (index 0), the included toolbar fills slot 1 and the radio group takes
        // slot 2, making three slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_with_sub_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_sub_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.single_choice_radio_group, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views must be passed in the order the superclass constructor declares them (radio
        // group, then toolbar), not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[2]
            , (ToolbarWithSubTitleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes topBar a child binding so that its rebinds run within this binding's passes.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind sets only 0x4, which mask 0x6 covers, so the view model is re-sent
                // to topBar.
                mDirtyFlags = 0x4L;
        }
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
        // Reports true when the toolbar still has unexecuted bindings, even if this binding has
        // none.
        return topBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((ca.pridadex.viewmodels.BaseViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ca.pridadex.viewmodels.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6, so the next pass passes the new view model, which may be
            // null, to topBar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change on local field 0 sets bit 0x1; that bit lies outside mask
        // 0x6, so on its own it does not re-send the view model.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so bits set by setters during the
            // pass survive for the next pass.
            mDirtyFlags = 0;
        }
        // 0x6 is 0x2 | 0x4. For example, right after construction invalidateAll leaves 0x4, 0x4 &
        // 0x6 is not zero, and topBar receives mViewModel.
        if ((dirtyFlags & 0x6L) != 0) {
            this.topBar.setViewModel(mViewModel);
        }
        // Runs topBar's pending bindings now, so the toolbar updates in this same pass.
        executeBindingsOn(topBar);
    }
    // dirty flag: 0x1 the toolbar, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
