/*
 * Fills the alert frame's views from a UserAlert. setAlert stores the alert and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings reads text, caption and auxMessage and
 * applies them. The root is VISIBLE with an alert and INVISIBLE without one. The title shows the
 * caption and the footer shows auxMessage, each GONE when its string is null or empty. The mask is
 * read and cleared under the object's lock, so changes made during a pass are kept for the next
 * one.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

public class NpasAlertFrameBindingImpl extends NpasAlertFrameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 holds the scroll view, which no expression binds, so it is located by id.
        sViewsWithIds.put(R.id.scroll_layout, 4);
    }
    /**
     * Root ConstraintLayout from slot 0; its visibility follows whether an alert is set.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NpasAlertFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 5 slots: 0 is the root, 1 the title, 2 the message, 3 the footer and 4 the scroll
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NpasAlertFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.npasFooter.setTag(null);
        this.npasMessage.setTag(null);
        this.npasTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x2, which falls under every 0x3 test, so the whole update runs on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only BR.alert is accepted; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.alert == variableId) {
            setAlert((ca.pridadex.domain.dto.UserAlert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null is allowed: the next pass makes the root INVISIBLE, sets all three texts to
     * null and hides the title and footer.
     */
    @Override
    public void setAlert(@Nullable ca.pridadex.domain.dto.UserAlert Alert) {
        this.mAlert = Alert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alert);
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
            mDirtyFlags = 0;
        }
        java.lang.String alertText = null;
        ca.pridadex.domain.dto.UserAlert alert = mAlert;
        java.lang.String alertMessage = null;
        int AlertMessageVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAlertIntegerTagElseVisibility = 0;
        int AlertIntegerTagElseVisibility = 0;
        int AlertCaptionVisibility = 0;
        java.lang.String alertCaption = null;
        boolean alertMessageIsEmpty = false;
        boolean alertCaptionIsEmpty = false;

        // A null alert leaves text, caption and auxMessage all null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (alert != null) {
                    // read alert.text
                    alertText = alert.getText();
                    // read alert.caption
                    alertCaption = alert.getCaption();
                    // read alert.auxMessage
                    alertMessage = alert.getAuxMessage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(alert != null) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // root is visible only when an alert is set
                AlertIntegerTagElseVisibility = ((alert != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                androidxDatabindingViewDataBindingSafeUnboxAlertIntegerTagElseVisibility = androidx.databinding.ViewDataBinding.safeUnbox(AlertIntegerTagElseVisibility);
            // Bit 0x400 marks a non-null caption and bit 0x4 a non-null auxMessage, so each
            // emptiness check below runs only when its string exists.
            if(alertCaption == null) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            if(alertMessage == null) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // An empty auxMessage gives GONE and a non-empty one gives VISIBLE.
        if ((dirtyFlags & 0x4L) != 0) {



                if (alertMessage != null) {
                    // read alert.auxMessage.isEmpty()
                    alertMessageIsEmpty = alertMessage.isEmpty();
                }
            if((dirtyFlags & 0x4L) != 0) {
                if(alertMessageIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read alertMessage.isEmpty() ? GONE : VISIBLE
                AlertMessageVisibility = ((alertMessageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same rule for the caption: GONE when empty, VISIBLE otherwise.
        if ((dirtyFlags & 0x400L) != 0) {



                if (alertCaption != null) {
                    // read alert.caption.isEmpty()
                    alertCaptionIsEmpty = alertCaption.isEmpty();
                }
            if((dirtyFlags & 0x400L) != 0) {
                if(alertCaptionIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read alertCaption.isEmpty() ? GONE : VISIBLE
                AlertCaptionVisibility = ((alertCaptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null string skips its emptiness block and leaves its visibility at 0, which is
        // View.VISIBLE, so this step forces GONE. For example, a null alert hides both the title
        // and the footer.
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing footer or title is hidden
            if(alertMessage == null) {
                AlertMessageVisibility = android.view.View.GONE;
            }
            if(alertCaption == null) {
                AlertCaptionVisibility = android.view.View.GONE;
            }
        }
        // The message text view gets text but no visibility here, so it keeps whatever visibility
        // the layout gave it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAlertIntegerTagElseVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.npasFooter, alertMessage);
            this.npasFooter.setVisibility(AlertMessageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.npasMessage, alertText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.npasTitle, alertCaption);
            this.npasTitle.setVisibility(AlertCaptionVisibility);
        }
    }
    // bit 0 (0x1L): alert changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
