/*
 * Binds a PaymentProfilesViewModel to the payment profiles layout, where the model's only use is
 * being handed to the included toolbar binding. setViewmodel and toolbar changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings clears those bits under the object lock and,
 * when the model changed or everything is invalid, passes the model to the toolbar before running
 * the toolbar's own bindings. The description text and profile list are located by id for callers
 * and get no expressions here.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

public class FragmentPaymentProfilesBindingSw600dpImpl extends FragmentPaymentProfilesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: root 0, toolbar binding 1, description 2 and list 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_sub_title});
        // The description and the list have ids but no expressions, so they are mapped here rather
        // than tagged.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profiles_page_description, 2);
        sViewsWithIds.put(R.id.profiles_recycler_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPaymentProfilesBindingSw600dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentProfilesBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 covers the single observed field, the toolbar binding at id 0, which matches
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to locate the root.
        this.mboundView0.setTag(null);
        // Makes this the containing binding, so the toolbar's rebinds are run through this one by
        // executeBindingsOn.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Starts fully dirty so the first pass hands the model, even a null one, to the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which falls in the 0x6 mask, so the next pass re-sets the toolbar's
                // model.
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
        // Toolbar work also counts as pending because it runs only through this binding.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is accepted; a value of another type fails the cast, and any
        // other id returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((ca.pridadex.viewmodels.purchase.PaymentProfilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable ca.pridadex.viewmodels.purchase.PaymentProfilesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, so the next pass gives the new model to the toolbar.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the viewmodel property changed, before
        // scheduling the rebind.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding uses the same lifecycle owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding TopBar, int fieldId) {
        // Only a whole-value change (BR._all) counts; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x6 mask; it only marks pending work until the next
                    // pass clears it.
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
            // Copying and clearing under the lock lets a change that arrives mid-pass set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.pridadex.viewmodels.purchase.PaymentProfilesViewModel viewmodel = mViewmodel;
        // For example, flags 0x4 after invalidateAll give 0x4 & 0x6 = 0x4, so the toolbar gets the
        // model; flags 0x1 alone give 0, so this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.topBar.setViewModel(viewmodel);
        }
        // Runs the toolbar's pending bindings after its model is set, so both update in the same
        // pass.
        executeBindingsOn(topBar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
