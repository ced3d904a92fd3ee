/*
 * Keeps the progress bar, the empty-list label and the toolbar in step with a ShowAllViewModel.
 * Two LiveData values are observed through registration slots 0 and 1. Their callbacks and
 * setViewModel set dirty bits under the object lock. executeBindings takes the bits, touches only
 * the views whose masks match, and then flushes the included toolbar binding.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.show_all.ShowAllViewModel;

/**
 * Binds fragment_show_all: the toolbar gets the view model, the progress bar shows while the first page loads
 * (viewModel.isLoading) and the label when the list came back empty (viewModel.noContent).
 * Bits: isLoading 0x1, noContent 0x2, topBar 0x4, viewModel 0x8, full rebind 0x10.
 */
public class FragmentShowAllBindingImpl extends FragmentShowAllBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes the toolbar into slot 4, the list is found by id in slot 3, and the
        // label and progress bar take slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title"},
            new int[] {4},
            new int[] {R.layout.toolbar_with_sub_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_show_all, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShowAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShowAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed-field slots, matching the 0 to 2 range accepted in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ToolbarWithSubTitleBinding) bindings[4]
            );
        this.labelNoContentLoaded.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit 0x10, which is part of every mask in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Binding work is still pending while the toolbar has unflushed changes.
        return topBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShowAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShowAllViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks, so a new model rereads both LiveData values, re-registers
            // both observers and re-forwards the model to the toolbar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property other than the whole-object change, or any id outside 0 to 2, is ignored
        // and reported as no change.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // Field id n sets bit 1 << n, so 0 gives 0x1, 1 gives 0x2 and 2 gives 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowAllViewModel viewModel = mViewModel;
        // 0x19 combines isLoading 0x1, viewModel 0x8 and full rebind 0x10. For example, a
        // noContent change sets only 0x2, so this block is skipped and the bar keeps its
        // visibility.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading() : null;
            // Registering even null drops any observer left on a previous model's LiveData.
            updateLiveDataRegistration(0, isLoading);
            // A missing model, LiveData or value unboxes to false, which leaves the bar GONE.
            boolean loading = safeUnbox(isLoading != null ? isLoading.getValue() : null);
            this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        // 0x1a combines noContent 0x2, viewModel 0x8 and full rebind 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<Boolean> noContent = viewModel != null ? viewModel.getNoContent() : null;
            updateLiveDataRegistration(1, noContent);
            boolean none = safeUnbox(noContent != null ? noContent.getValue() : null);
            this.labelNoContentLoaded.setVisibility(none ? View.VISIBLE : View.GONE);
        }
        // 0x18 means a new model or a full rebind; LiveData changes alone never re-forward the
        // model.
        if ((dirtyFlags & 0x18L) != 0) {
            this.topBar.setViewModel(viewModel);
        }
        // Flushes the toolbar so the model just passed to it applies in this same pass.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
