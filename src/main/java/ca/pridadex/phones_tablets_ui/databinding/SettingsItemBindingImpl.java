/*
 * Turns six settings-row values into view state: a version string, a subtitle, a title, and three
 * Booleans that choose switch mode, version mode and the switch's checked state. Each setter
 * stores its value, sets its bit in mDirtyFlags, notifies property observers and requests a
 * rebind. executeBindings later takes and clears all bits at once and recomputes only the outputs
 * whose inputs changed; bit 0x40 stands for a full refresh. In switch mode the subtitle shows an
 * on or off string chosen by isChoose instead of the stored subtitle.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

public class SettingsItemBindingImpl extends SettingsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only red_dot is found by id, into slot 7; mapBindings fills the other slots of the
        // 8-slot bindings array, with slot 0 holding the ConstraintLayout.
        sViewsWithIds.put(R.id.red_dot, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * ImageView from slot 5 with no public field; executeBindings makes it visible only when
     * switch mode is off.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;

    public SettingsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view that receives a bound value has its tag reset to null; invalidateAll comes
        // last, so the first pass sees every field assigned.
        this.iconLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.subTitle.setTag(null);
        this.switcher.setTag(null);
        this.title.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit: every mask tested in executeBindings includes it,
                // so the first pass writes all views.
                mDirtyFlags = 0x40L;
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
        // Unknown ids leave variableSet false so the caller can tell the value was not taken; a
        // value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.version == variableId) {
            setVersion((String) variable);
        }
        else if (BR.switchModeEnabled == variableId) {
            setSwitchModeEnabled((Boolean) variable);
        }
        else if (BR.versionModeEnabled == variableId) {
            setVersionModeEnabled((Boolean) variable);
        }
        else if (BR.subTitle == variableId) {
            setSubTitle((String) variable);
        }
        else if (BR.isChoose == variableId) {
            setIsChoose((Boolean) variable);
        }
        else if (BR.itemTitle == variableId) {
            setItemTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVersion(@Nullable String Version) {
        // The field is written before its bit is set, so a pass that sees the bit also reads the
        // new value; a set made during a pass re-marks the bit for the next pass.
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.version);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reaches the visibility of switcher and mboundView5 (mask 0x42) and the subtitle text
     * (mask 0x5a), but not the checked state.
     */
    public void setSwitchModeEnabled(@Nullable Boolean SwitchModeEnabled) {
        this.mSwitchModeEnabled = SwitchModeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.switchModeEnabled);
        super.requestRebind();
    }
    /**
     * Bit 0x4 affects only the three visibilities under mask 0x44.
     */
    public void setVersionModeEnabled(@Nullable Boolean VersionModeEnabled) {
        this.mVersionModeEnabled = VersionModeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.versionModeEnabled);
        super.requestRebind();
    }
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subTitle);
        super.requestRebind();
    }
    /**
     * Bit 0x10 updates the checked state (mask 0x50) and, through mask 0x5a, the subtitle text.
     */
    public void setIsChoose(@Nullable Boolean IsChoose) {
        this.mIsChoose = IsChoose;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isChoose);
        super.requestRebind();
    }
    public void setItemTitle(@Nullable String ItemTitle) {
        this.mItemTitle = ItemTitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.itemTitle);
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
            // Flags are copied and cleared under the lock, so bits set by setters afterwards
            // survive into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String version = mVersion;
        java.lang.Boolean switchModeEnabled = mSwitchModeEnabled;
        java.lang.Boolean versionModeEnabled = mVersionModeEnabled;
        java.lang.String subTitle = mSubTitle;
        java.lang.Boolean isChoose = mIsChoose;
        java.lang.String itemTitle = mItemTitle;
        boolean booleanSwitchModeEnabled = false;
        boolean booleanVersionModeEnabled = false;
        boolean booleanIsChoose = false;
        int switcherVisibility = 0;
        int mboundView5Visibility = 0;
        int versionTextVisibility = 0;
        int iconLayoutVisibility = 0;
        java.lang.String isChooseOnOff = null;
        java.lang.String subTitleText = null;

        // Mask 0x5a covers every input of the subtitle text: switch mode, subtitle, isChoose and
        // the full-refresh bit. safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x5aL) != 0) {
            // read switchModeEnabled
            booleanSwitchModeEnabled = ViewDataBinding.safeUnbox(switchModeEnabled);
            if ((dirtyFlags & 0x42L) != 0) {
                if (booleanSwitchModeEnabled) {
                        // Bits above 0x40 exist only in this local copy; of them, only 0x40000
                        // (switch mode on) is read later.
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5aL) != 0) {
                if (booleanSwitchModeEnabled) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                // switch mode shows the switcher and hides the icon
                switcherVisibility = booleanSwitchModeEnabled ? View.VISIBLE : View.GONE;
                mboundView5Visibility = booleanSwitchModeEnabled ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // read versionModeEnabled
            booleanVersionModeEnabled = ViewDataBinding.safeUnbox(versionModeEnabled);
            if ((dirtyFlags & 0x44L) != 0) {
                if (booleanVersionModeEnabled) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }

            // version mode shows the version text and hides the icon and subtitle
            versionTextVisibility = booleanVersionModeEnabled ? View.VISIBLE : View.GONE;
            iconLayoutVisibility = booleanVersionModeEnabled ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // read isChoose
            booleanIsChoose = ViewDataBinding.safeUnbox(isChoose);
            if ((dirtyFlags & 0x40000L) != 0) {
                if (booleanIsChoose) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The resource lookup runs only when switch mode is on; otherwise isChooseOnOff stays null
        // and is never shown.
        if ((dirtyFlags & 0x40000L) != 0) {
            // read isChoose ? @string/on : @string/off
            booleanIsChoose = ViewDataBinding.safeUnbox(isChoose);
            if ((dirtyFlags & 0x40000L) != 0) {
                if (booleanIsChoose) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Takes the string from subTitle's resources; a null isChoose reads as false and picks
            // the off string.
            isChooseOnOff = this.subTitle.getResources().getString(booleanIsChoose ? R.string.on : R.string.off);
        }
        // Example: switch mode true with isChoose true gives the on string; switch mode false
        // gives the stored subtitle, even when that is null.
        if ((dirtyFlags & 0x5aL) != 0) {
            // read switchModeEnabled ? on/off text : subTitle
            subTitleText = booleanSwitchModeEnabled ? isChooseOnOff : subTitle;
        }

        // Example: after only setSwitchModeEnabled(true) the copy is 0x2. This block and the
        // checked-state block are skipped. The 0x42 and 0x5a blocks show the switcher, hide
        // mboundView5 and set the on or off text.
        if ((dirtyFlags & 0x44L) != 0) {
            this.iconLayout.setVisibility(iconLayoutVisibility);
            this.subTitle.setVisibility(iconLayoutVisibility);
            this.versionText.setVisibility(versionTextVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.switcher.setVisibility(switcherVisibility);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            TextViewBindingAdapter.setText(this.subTitle, subTitleText);
        }
        // setChecked uses the value unboxed in the 0x50 block; a null isChoose unchecks the
        // switch.
        if ((dirtyFlags & 0x50L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switcher, booleanIsChoose);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.versionText, version);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): version
        flag 1 (0x2L): switchModeEnabled
        flag 2 (0x4L): versionModeEnabled
        flag 3 (0x8L): subTitle
        flag 4 (0x10L): isChoose
        flag 5 (0x20L): itemTitle
        flag 6 (0x40L): null
    flag mapping end*/
}
