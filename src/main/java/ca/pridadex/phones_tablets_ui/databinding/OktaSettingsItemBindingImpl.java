/*
 * Wraps an included settings_item binding and forwards six values to it: title, subtitle, version,
 * two mode flags and a chosen flag. Each setter stores its value and calls changed, which sets one
 * shared bit, notifies listeners of that property and schedules a rebind. executeBindings then
 * copies all six stored values into the included row at once and flushes the row's own bindings.
 * Invalidation, pending-work checks and the lifecycle owner are passed on to the included row.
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

/** okta_settings_item: hands its variables on to the settings row it includes. */
@SuppressWarnings("all")
public class OktaSettingsItemBindingImpl extends OktaSettingsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only two slots exist: the root frame (0) and the included row (1). No other views have
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"settings_item"},
            new int[] {1},
            new int[] {R.layout.settings_item});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public OktaSettingsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OktaSettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared; the included row comes from bindings[1].
        super(bindingComponent, root, 1
            , (SettingsItemBinding) bindings[1]
            );
        // Makes the included row a child binding, so its rebinds run within this binding's passes.
        setContainedBinding(this.oktaApiItem);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside mask 0x6, so a full rebind re-sends all six values; the row is
                // invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
        oktaApiItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true while the included row has unexecuted bindings, even when this binding's
        // own flags are clear.
        return oktaApiItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemTitle == variableId) {
            setItemTitle((String) variable);
        }
        else if (BR.subTitle == variableId) {
            setSubTitle((String) variable);
        }
        else if (BR.version == variableId) {
            setVersion((String) variable);
        }
        else if (BR.versionModeEnabled == variableId) {
            // The Boolean casts accept null, which is stored as null; any other non-Boolean type
            // throws ClassCastException.
            setVersionModeEnabled((Boolean) variable);
        }
        else if (BR.switchModeEnabled == variableId) {
            setSwitchModeEnabled((Boolean) variable);
        }
        else if (BR.isChoose == variableId) {
            setIsChoose((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for ids outside these six, leaving every stored value untouched.
            return variableSet;
    }

    public void setItemTitle(@Nullable String ItemTitle) {
        this.mItemTitle = ItemTitle;
        changed(BR.itemTitle);
    }
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        changed(BR.subTitle);
    }
    public void setVersion(@Nullable String Version) {
        this.mVersion = Version;
        changed(BR.version);
    }
    public void setVersionModeEnabled(@Nullable Boolean VersionModeEnabled) {
        this.mVersionModeEnabled = VersionModeEnabled;
        changed(BR.versionModeEnabled);
    }
    public void setSwitchModeEnabled(@Nullable Boolean SwitchModeEnabled) {
        this.mSwitchModeEnabled = SwitchModeEnabled;
        changed(BR.switchModeEnabled);
    }
    public void setIsChoose(@Nullable Boolean IsChoose) {
        this.mIsChoose = IsChoose;
        changed(BR.isChoose);
    }

    /** Every variable goes to the included row; one bit (0x2) marks that they changed. */
    private void changed(int fieldId) {
        synchronized(this) {
            // All six setters share this one bit. For example, setVersion alone leaves 0x2, and
            // the next pass calls all six setters on the row with the current values.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners with the specific property id, even though the dirty bit is shared.
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that any LiveData the included row observes follows the same
        // lifecycle.
        oktaApiItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-object change on local field 0 sets bit 0x1, which lies outside mask 0x6 and so
        // does not re-send the six values by itself.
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
            mDirtyFlags = 0;
        }
        // 0x6 is 0x2 | 0x4. After construction the flags are 0x4, so the row first receives all
        // six values, null or not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.oktaApiItem.setItemTitle(mItemTitle);
            this.oktaApiItem.setSubTitle(mSubTitle);
            this.oktaApiItem.setVersion(mVersion);
            this.oktaApiItem.setVersionModeEnabled(mVersionModeEnabled);
            this.oktaApiItem.setSwitchModeEnabled(mSwitchModeEnabled);
            this.oktaApiItem.setIsChoose(mIsChoose);
        }
        // Flushes the row's bindings immediately, so the new values appear in the same pass.
        executeBindingsOn(oktaApiItem);
    }
    // dirty flag: 0x1 the included row, 0x2 a variable, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
