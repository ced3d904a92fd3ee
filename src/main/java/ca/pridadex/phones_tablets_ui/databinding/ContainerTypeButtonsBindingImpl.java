/*
 * Turns the selected state of a TypeButtonsRowUIModel into the look of three buttons: state 0
 * marks the all button, 1 the shows button and 2 the movies button. The selected button gets a
 * white background tint and black text, the others a transparent tint and white text. setModel
 * sets bit 0x1 and invalidateAll bit 0x2 in mDirtyFlags before requesting a rebind;
 * executeBindings clears the flags under the lock, derives the six colors and writes them,
 * applying the tints only on API 21 and later.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.domain.ui_models.OnDemandRowUIModel;
import ca.pridadex.phones_tablets_ui.BR;

public class ContainerTypeButtonsBindingImpl extends ContainerTypeButtonsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; all four come through the bindings array.
        sViewsWithIds = null;
    }

    public ContainerTypeButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root container, 1 the all button, 2 the shows button, 3 the movies
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContainerTypeButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.allButton.setTag(null);
        this.containerWithVodContent.setTag(null);
        this.moviesButton.setTag(null);
        this.showsButton.setTag(null);
        setRootTag(root);
        // Runs a first pass so colors are set before any model arrives; with no model the state
        // defaults to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask every block in executeBindings tests, so it alone
                // forces all colors to be recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ca.pridadex.domain.ui_models.OnDemandRowUIModel.TypeButtonsRowUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable OnDemandRowUIModel.TypeButtonsRowUIModel Model) {
        // The model, possibly null, is stored before bit 0x1 is set so the coming pass reads the
        // new value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0 in the constructor), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setModel during this pass set
            // fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.pridadex.domain.ui_models.OnDemandRowUIModel.TypeButtonsRowUIModel model = mModel;
        int selectedState = 0;
        boolean showsSelected = false;
        boolean allSelected = false;
        boolean moviesSelected = false;
        int showsButtonBackgroundColor = 0;
        int showsButtonTextColor = 0;
        int allButtonTextColor = 0;
        int allButtonBackgroundColor = 0;
        int moviesButtonBackgroundColor = 0;
        int moviesButtonTextColor = 0;

        // Example: selectedState 2 gives the movies button a white tint and black text while the
        // all and shows buttons get transparent tints and white text; each color is resolved from
        // its own button's resources.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model keeps selectedState at 0, so the all button shows as selected; any
                // value other than 0, 1 or 2 leaves every button unselected.
                if (model != null) {
                    // read model.getSelectedState()
                    selectedState = model.getSelectedState();
                }


                // read model.selectedState == 1
                showsSelected = (selectedState == 1);
                // read model.selectedState == 0
                allSelected = (selectedState == 0);
                // read model.selectedState == 2
                moviesSelected = (selectedState == 2);
            if((dirtyFlags & 0x3L) != 0) {
                if(showsSelected) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(allSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(moviesSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read model.selectedState == 1 ? @android:color/white : @android:color/transparent
                showsButtonBackgroundColor = ((showsSelected) ? (getColorFromResource(showsButton, android.R.color.white)) : (getColorFromResource(showsButton, android.R.color.transparent)));
                // read model.selectedState == 1 ? @android:color/black : @android:color/white
                showsButtonTextColor = ((showsSelected) ? (getColorFromResource(showsButton, android.R.color.black)) : (getColorFromResource(showsButton, android.R.color.white)));
                // read model.selectedState == 0 ? @android:color/black : @android:color/white
                allButtonTextColor = ((allSelected) ? (getColorFromResource(allButton, android.R.color.black)) : (getColorFromResource(allButton, android.R.color.white)));
                // read model.selectedState == 0 ? @android:color/white : @android:color/transparent
                allButtonBackgroundColor = ((allSelected) ? (getColorFromResource(allButton, android.R.color.white)) : (getColorFromResource(allButton, android.R.color.transparent)));
                // read model.selectedState == 2 ? @android:color/white : @android:color/transparent
                moviesButtonBackgroundColor = ((moviesSelected) ? (getColorFromResource(moviesButton, android.R.color.white)) : (getColorFromResource(moviesButton, android.R.color.transparent)));
                // read model.selectedState == 2 ? @android:color/black : @android:color/white
                moviesButtonTextColor = ((moviesSelected) ? (getColorFromResource(moviesButton, android.R.color.black)) : (getColorFromResource(moviesButton, android.R.color.white)));
        }
        // Text colors are set on every API level, so on versions where the tint step is skipped
        // the selection still shows through text color.
        if ((dirtyFlags & 0x3L) != 0) {
            this.allButton.setTextColor(allButtonTextColor);
            this.moviesButton.setTextColor(moviesButtonTextColor);
            this.showsButton.setTextColor(showsButtonTextColor);
        }
        // setBackgroundTintList exists from API 21, so below that level no background tint is
        // applied.
        if (((dirtyFlags & 3) != 0) && (getBuildSdkInt() >= 21)) {
                if ((dirtyFlags & 0x3L) != 0) {
                    // api target 21

                    this.allButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(allButtonBackgroundColor));
                    this.moviesButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(moviesButtonBackgroundColor));
                    this.showsButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(showsButtonBackgroundColor));
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
