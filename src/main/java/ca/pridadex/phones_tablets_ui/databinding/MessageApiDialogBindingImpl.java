/*
 * Binds a MessageApiDialogViewModel to a dialog made of a LinearLayout root, two buttons and two
 * text views. setViewmodel and invalidateAll set bits in mDirtyFlags under the object's lock and
 * ask for a rebind. executeBindings then takes the mask, reads the view model's title, message
 * subject and blocked state, and pushes text and button visibility onto the views. Button clicks
 * go through two callback listeners that carry source ids 1 and 2 back into
 * _internalCallbackOnClick, which forwards them to whatever view model is set at click time.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

/**
 * Implements the callback Listener interface so both click listeners built in the constructor can
 * route their clicks back into this binding by source id.
 */
public class MessageApiDialogBindingImpl extends MessageApiDialogBinding implements ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the button_section view id to slot 5 of the array that mapBindings fills, so that view
     * is found even though no expression binds it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 is cast to FrameLayout in the private constructor and becomes the first view
        // passed to the superclass.
        sViewsWithIds.put(R.id.button_section, 5);
    }
    /**
     * Root container taken from slot 0; it is held only so its tag can be cleared, and no binding
     * changes it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Listener with source id 1, attached to the close button; its clicks reach
     * closeBlockedMessage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Listener with source id 2, attached to the action button; its clicks reach
     * markMessageIsRead.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public MessageApiDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 6 entries, indices 0 to 5,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageApiDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // handle. The superclass receives slot 5 as the FrameLayout, slots 3 and 4 as the close
        // and action buttons, and slots 2 and 1 as the message and title text views.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.errorCloseButton.setTag(null);
        this.errorDialogActionButton.setTag(null);
        this.errorDialogMessageTextView.setTag(null);
        this.errorDialogTitleTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so later bind lookups on that view find it.
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first executeBindings, driven by
        // bit 0x2, has non-null listeners to attach.
        mCallback49 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 1);
        mCallback50 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x2 instead of OR-ing it in. For example, a pending 0x1 becomes
     * 0x2, but executeBindings still passes both its 0x2 and 0x3 tests, so nothing is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings zeroes the mask when it
     * runs.
     */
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
     * Only BR.viewmodel is accepted. Any other id returns false and changes nothing, and a value
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((ca.pridadex.viewmodels.MessageApiDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed. The next pass then shows null texts and treats the message as
     * not blocked, so the action button is VISIBLE and the close button is GONE.
     */
    @Override
    public void setViewmodel(@Nullable ca.pridadex.viewmodels.MessageApiDialogViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the mask and zeroing it under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelMessageTitle = null;
        java.lang.String messageUISubject = null;
        ca.pridadex.viewmodels.MessageApiDialogViewModel viewmodel = mViewmodel;
        ca.pridadex.domain.ui_models.ClientMessageUI viewmodelMessageUI = null;
        int ButtonVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxButtonVisibility = 0;
        boolean messageUIIsBlocked = false;
        int CloseVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCloseVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the view model or its message UI is null, the defaults stay in place: both
                // texts are null and blocked is false.
                if (viewmodel != null) {
                    // read viewmodel.messageTitle()
                    viewmodelMessageTitle = viewmodel.messageTitle();
                    // read viewmodel.getMessageUI()
                    viewmodelMessageUI = viewmodel.getMessageUI();
                }


                if (viewmodelMessageUI != null) {
                    // read viewmodel.messageUI.subject
                    messageUISubject = viewmodelMessageUI.getSubject();
                    // read viewmodel.messageUI.isBlocked
                    messageUIIsBlocked = viewmodelMessageUI.isBlocked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(messageUIIsBlocked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // action button is hidden for blocked messages
                ButtonVisibility = ((messageUIIsBlocked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Example: a blocked message gives action GONE and close VISIBLE, while an
                // unblocked or missing message gives action VISIBLE and close GONE.
                androidxDatabindingViewDataBindingSafeUnboxButtonVisibility = androidx.databinding.ViewDataBinding.safeUnbox(ButtonVisibility);
                // close button is shown only for blocked messages
                CloseVisibility = ((messageUIIsBlocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                androidxDatabindingViewDataBindingSafeUnboxCloseVisibility = androidx.databinding.ViewDataBinding.safeUnbox(CloseVisibility);
        }
        // Listeners are attached only on the full-rebind bit, because they do not depend on the
        // view model and need no rewiring when it changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.errorCloseButton.setOnClickListener(mCallback49);
            this.errorDialogActionButton.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.errorCloseButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCloseVisibility);
            this.errorDialogActionButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorDialogMessageTextView, viewmodelMessageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorDialogTitleTextView, messageUISubject);
        }
    }
    /**
     * mViewmodel is read at click time, so a view model set after binding takes effect without
     * resetting the listeners. A click with no view model does nothing, and so does an unknown
     * source id.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ca.pridadex.viewmodels.MessageApiDialogViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        switch(sourceId) {
            // Source id 1 comes from mCallback49 on the close button.
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.closeBlockedMessage();
                }
                break;
            }
            // Source id 2 comes from mCallback50 on the action button.
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.markMessageIsRead();
                }
                break;
            }
        }
    }
    // bit 0 (0x1L): viewmodel changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
