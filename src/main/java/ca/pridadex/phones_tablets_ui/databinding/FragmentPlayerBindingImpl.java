/*
 * Drives the player screen's alert frame and replay button from a PlayerViewModel. Two LiveData
 * values of the model are observed through registration slots 0 and 1. Their change callbacks,
 * setViewModel and invalidateAll each set a bit in mDirtyFlags. executeBindings takes those bits,
 * rereads only what they cover, updates the views and then flushes the included alert binding. A
 * click on the replay button goes through mCallback1 into _internalCallbackOnClick, which calls
 * replay on whichever model is set at that moment.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

/**
 * fragment_player: the view model's user alert in the included alert frame, and the replay button shown
 * while the view model offers a replay.
 */
@SuppressWarnings("all")
public class FragmentPlayerBindingImpl extends FragmentPlayerBinding implements ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes npas_alert_frame, whose binding fills slot 1. The player view and the
        // next-episode button are found by id in slots 2 and 3, and the replay button takes slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"npas_alert_frame"},
            new int[] {1},
            new int[] {R.layout.npas_alert_frame});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 2);
        sViewsWithIds.put(R.id.next_episode_button, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * One listener object is made in the constructor and attached once. It looks up the current
     * model only at click time, so replacing the model needs no new listener.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ca.pridadex.phones_tablets_ui.utils.NextEpisodeButton) bindings[3]
            , (ca.pridadex.phones_tablets_ui.databinding.NpasAlertFrameBinding) bindings[1]
            , (ca.pridadex.player.SecuredPlayerView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.npasAlert);
        this.replayButton.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId on each click. The listener is created before
        // invalidateAll, so the first pass has something to attach.
        mCallback1 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, 0x8; every mask in executeBindings includes it,
                // so all views are rebound.
                mDirtyFlags = 0x8L;
        }
        npasAlert.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included alert binding may still hold pending work when this object's own bits are
        // clear.
        if (npasAlert.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ca.pridadex.viewmodels.player.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ca.pridadex.viewmodels.player.PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both read masks, so a new model rereads the alert and the replay flag
            // and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the alert frame's own LiveData observers follow the same
        // lifecycle.
        npasAlert.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the alert LiveData and field 1 is the replay flag, matching the slots
        // registered in executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserAlert((androidx.lifecycle.LiveData<ca.pridadex.domain.dto.UserAlert>) object, fieldId);
            case 1 :
                return onChangeViewModelIsReplayVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserAlert(androidx.lifecycle.LiveData<ca.pridadex.domain.dto.UserAlert> ViewModelUserAlert, int fieldId) {
        // Only the whole-object change id counts here; returning true signals that a rebind is
        // due.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReplayVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsReplayVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        ca.pridadex.viewmodels.player.PlayerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ca.pridadex.domain.dto.UserAlert> viewModelUserAlert = null;
        ca.pridadex.domain.dto.UserAlert viewModelUserAlertGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReplayVisible = null;
        boolean safeUnboxViewModelIsReplayVisibleGetValue = false;
        int viewModelIsReplayVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd combines the alert bit 0x1, the model bit 0x4 and the full-rebind bit 0x8, so
            // the alert is reread when any of them is set.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userAlert
                        viewModelUserAlert = viewModel.getUserAlert();
                    }
                    // Called even with null, so the observer on a previous model's LiveData is
                    // dropped when the model goes away.
                    updateLiveDataRegistration(0, viewModelUserAlert);
                    if (viewModelUserAlert != null) {
                        // read viewModel.userAlert.getValue()
                        viewModelUserAlertGetValue = viewModelUserAlert.getValue();
                    }
            }
            // 0xe combines the replay bit 0x2, the model bit 0x4 and the full-rebind bit 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isReplayVisible
                        viewModelIsReplayVisible = viewModel.isReplayVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsReplayVisible);
                    // A null LiveData or a null Boolean value leaves the flag false, so with no
                    // model or no value yet the button is GONE.
                    if (viewModelIsReplayVisible != null) {
                        // read viewModel.isReplayVisible.getValue()
                        safeUnboxViewModelIsReplayVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsReplayVisible.getValue());
                    }
                    // read viewModel.isReplayVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsReplayVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelIsReplayVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.npasAlert.setAlert(viewModelUserAlertGetValue);
        }
        // The click listener is attached only on a full rebind; later passes leave it in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.replayButton.setOnClickListener(mCallback1);
        }
        // For example, when isReplayVisible changes, onFieldChange(1) sets 0x2. Only the 0xe
        // blocks run, so the visibility updates and the alert is left untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            this.replayButton.setVisibility(viewModelIsReplayVisibleViewVISIBLEViewGONE);
        }
        // Runs the alert binding's pending work, so the alert set above shows in the same pass.
        executeBindingsOn(npasAlert);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.replay()
        ca.pridadex.viewmodels.player.PlayerViewModel viewModel = mViewModel;
        // With no model set, a click does nothing; sourceId is not checked because this is the
        // only callback.
        if (viewModel != null) {
            viewModel.replay();
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll overwrites it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userAlert
        flag 1 (0x2L): viewModel.isReplayVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
