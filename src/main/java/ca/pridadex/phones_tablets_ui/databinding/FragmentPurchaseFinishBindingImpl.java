/*
 * Shows the outcome of a purchase by observing two LiveData values of the view model: one drives
 * the title's visibility and the other the description text. Setters and LiveData change callbacks
 * set bits in mDirtyFlags under the object lock. executeBindings clears those bits and updates
 * only the views whose own bit, or the view-model or full-rebind bit, is set.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.viewmodels.purchase.PurchaseFinishViewModel;

/**
 * Binds PurchaseFinishViewModel to fragment_purchase_finish: the thank-you title shows for a valid transaction,
 * the description is the server's message.
 */
public class FragmentPurchaseFinishBindingImpl extends FragmentPurchaseFinishBinding {

    /**
     * Both are null: there are no included layouts and no views found by id alone, so mapBindings
     * fills its three slots purely from binding tags, with slot 0 as the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPurchaseFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 viewmodel.isValidTransaction, 1 viewmodel.message.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to locate the views are cleared once the views are held in fields.
        this.descriptionThankYou.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleThankYou.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8; both masks below include it, so both views
                // update on the next pass.
                mDirtyFlags = 0x8L;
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
        // There are no included layouts, so pending state is just this object's bits.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((PurchaseFinishViewModel) variable);
        }
        else {
            variableSet = false;
        }
        // An unknown id returns false, so the caller knows the variable was not applied.
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable PurchaseFinishViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 appears in both masks, so a new model rereads both LiveData values and
            // re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            // Shifting by the field id yields that field's bit: field 0 gives 0x1
                            // and field 1 gives 0x2.
                            mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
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
        int titleVisibility = 0;
        String viewmodelMessageGetValue = null;
        PurchaseFinishViewModel viewmodel = mViewmodel;

        // 0xd combines isValidTransaction 0x1, viewmodel 0x4 and full rebind 0x8; a change to the
        // message alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Boolean> viewmodelIsValidTransaction = null;
            if (viewmodel != null) {
                // read viewmodel.isValidTransaction
                viewmodelIsValidTransaction = viewmodel.isValidTransaction();
            }
            // Registering null drops any observer left on a previous model's LiveData.
            updateLiveDataRegistration(0, viewmodelIsValidTransaction);
            // read viewmodel.isValidTransaction.getValue() ? View.VISIBLE : View.INVISIBLE
            titleVisibility = ViewDataBinding.safeUnbox(viewmodelIsValidTransaction != null ? viewmodelIsValidTransaction.getValue() : null)
                ? View.VISIBLE : View.INVISIBLE;
            // INVISIBLE keeps the title's space in the layout. A null LiveData or null value
            // unboxes to false, so the title is hidden.
            this.titleThankYou.setVisibility(titleVisibility);
        }
        // 0xe combines message 0x2, viewmodel 0x4 and full rebind 0x8.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<String> viewmodelMessage = null;
            if (viewmodel != null) {
                // read viewmodel.message
                viewmodelMessage = viewmodel.getMessage();
            }
            updateLiveDataRegistration(1, viewmodelMessage);
            // Without a model or LiveData, the text is set from null.
            if (viewmodelMessage != null) {
                viewmodelMessageGetValue = viewmodelMessage.getValue();
            }
            TextViewBindingAdapter.setText(this.descriptionThankYou, viewmodelMessageGetValue);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isValidTransaction
        flag 1 (0x2L): viewmodel.message
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
