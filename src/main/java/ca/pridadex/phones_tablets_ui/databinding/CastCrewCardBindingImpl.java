/*
 * Holds one Credit and writes it into the card's views on the next rebind. setModel stores the
 * credit and sets bit 0x1, invalidateAll sets the full-rebind bit, and executeBindings takes and
 * clears the flags under the instance lock before it fills the image, name and character views.
 * The progress bar is never bound itself; it is located by id and handed to the image adapter
 * alongside the photo.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ca.pridadex.domain.dto.Credit;
import ca.pridadex.domain.dto.Person;
import ca.pridadex.domain.dto.Role;
import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt;

/**
 * Binds a Credit to a crew and cast card: the person's round photo, name, and the character played (the role's
 * name when there is no character). Bit 0x1 is the model, 0x2 a full rebind.
 */
public class CastCrewCardBindingImpl extends CastCrewCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar has an id but no expression, so mapBindings puts it in slot 4 of the
        // bindings array through this table.
        sViewsWithIds.put(R.id.content_progress_bar, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting with every bit set makes the binding count as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CastCrewCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the three bound views at 1 to 3 and the progress bar at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CastCrewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        // mapBindings found these views by their tags; clearing them afterwards leaves the views
        // with no tag from the layout.
        this.actorsName.setTag(null);
        this.castImage.setTag(null);
        this.characterName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending model bit is dropped, but 0x2 alone still
            // passes the 0x3 test in executeBindings and every view is rewritten.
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
        // Any other id returns false, telling the caller this layout declares no such variable.
        if (BR.model == variableId) {
            setModel((Credit) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable Credit Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing keeps a full rebind that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setModel that arrives
            // during binding sets its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Credit model = mModel;
        String urlImage = null;
        String name = null;
        String character = null;
        // 0x3 covers a model change or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                urlImage = model.getUrlImage();
                Person person = model.getPerson();
                name = person != null ? person.getName() : null;
                Role role = model.getRole();
                // If characterName is "Neo", the text is "Neo". If characterName is null and the
                // role's name is "Director", the text is "Director". If both are null, the text is
                // null.
                character = model.getCharacterName() != null ? model.getCharacterName() : (role != null ? role.getName() : null);
            }
            // With a null model all three values stay null, so the image adapter receives a null
            // URL along with the placeholder drawable and both text views are cleared.
            BindingAdaptersKt.setImageCircleCrop(this.castImage, urlImage, AppCompatResources.getDrawable(castImage.getContext(), R.drawable.ic_placeholder_crew), this.contentProgressBar);
            TextViewBindingAdapter.setText(this.actorsName, name);
            TextViewBindingAdapter.setText(this.characterName, character);
        }
    }
}
