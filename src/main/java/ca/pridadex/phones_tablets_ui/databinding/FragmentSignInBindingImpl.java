/*
 * Connects the sign-in layout to a SignInViewModel so that the included loading frame follows the
 * view model's isLoadingMode LiveData. Setting the view model, or a change in that LiveData, sets
 * a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears the flags
 * under the lock, moves the observer to the current LiveData, pushes its value into the loading
 * frame and runs the frame's own pending bindings. The web view is only exposed as a view
 * reference.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.sign_in.SignInViewModel;

/**
 * Binds fragment_sign_in: the loading frame shows while viewModel.isLoadingMode is true; the web view is
 * driven by the fragment. Dirty bits: 0x1 isLoadingMode, 0x4 viewModel, 0x8 full rebind.
 */
@SuppressWarnings("all")
public class FragmentSignInBindingImpl extends FragmentSignInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included frame_loading layout sits under the root (index 0) and fills binding slot
        // 1, and the web view takes slot 2, so three slots are mapped in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"frame_loading"}, new int[] {1}, new int[] {R.layout.frame_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 3-entry array: 0 is the root frame, 1
        // is the included loading binding and 2 is the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0 is the isLoadingMode LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (FrameLoadingBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Registering the included binding makes it a child of this one, so its rebinds run as
        // part of this binding's passes.
        setContainedBinding(this.loadingScreen);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR: the full-rebind bit 0x8 alone is
                // enough, because the 0xd mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        loadingScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included loading frame counts too, even when this binding's own
        // flags are clear.
        return loadingScreen.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((SignInViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside mask 0xd, so the next pass re-reads isLoadingMode from the new
            // view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 (the LiveData) reporting a whole-object change marks bit 0x1; anything else
        // returns false and schedules nothing.
        if (localFieldId != 0 || fieldId != BR._all) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // the pass sets fresh bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        SignInViewModel viewModel = mViewModel;
        // 0xd is 0x1 | 0x4 | 0x8: a LiveData change, a new view model or a full rebind. For
        // example, after only setViewModel the flags are 0x4, and 0x4 & 0xd = 0x4, so this block
        // runs.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Boolean> isLoadingMode = viewModel != null ? viewModel.isLoadingMode() : null;
            // Re-registers slot 0 on the current LiveData; with no view model it passes null,
            // which leaves nothing observed.
            updateLiveDataRegistration(0, isLoadingMode);
            Boolean loading = isLoadingMode != null ? isLoadingMode.getValue() : null;
            // safeUnbox turns null (no view model, or no value yet) into false, which hides the
            // frame.
            this.loadingScreen.setIsVisible(ViewDataBinding.safeUnbox(loading));
        }
        // Flushes the included frame now, so its visibility changes in this same pass.
        executeBindingsOn(loadingScreen);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
