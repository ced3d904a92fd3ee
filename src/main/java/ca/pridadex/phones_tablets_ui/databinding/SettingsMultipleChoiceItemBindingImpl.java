/*
 * Binds one settings channel row, driven by three variables: item, position and useStar. From them
 * it sets the switch state, the logo image, the star drawable, the title text, a number label, and
 * whether the switch or the star container is shown. Each setter stores its value, ORs its own bit
 * into mDirtyFlags and asks for a rebind. Later, executeBindings takes and clears the mask under
 * the lock, works out values only for the inputs whose bits are set, and writes them to the views.
 * Bit 0x1 is item, 0x2 is position, 0x4 is useStar and 0x8 is a full invalidate; higher bits
 * record which branch of a conditional was taken.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

@SuppressWarnings("all")
public class SettingsMultipleChoiceItemBindingImpl extends SettingsMultipleChoiceItemBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id, so mapBindings finds all seven views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public SettingsMultipleChoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a seven-slot array by tag index;
        // index 0 is the root FrameLayout and index 2 is the logo image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsMultipleChoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange can always
        // return false; the views at indexes 6, 1, 5, 4 and 3 are handed to the superclass.
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the per-view binding tags, then tagging the root with this binding, stops the
        // views from being mapped again.
        this.channelSwitch.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.number.setTag(null);
        this.star.setTag(null);
        this.starLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidateAll sets 0x8, and it overlaps every mask tested later (0x9, 0xb,
                // 0xc), so every section of executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows this layout lacks that variable; a value
        // of the wrong type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((ca.pridadex.domain.ui_models.SettingsChannelUIModel) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.String) variable);
        }
        else if (BR.useStar == variableId) {
            setUseStar((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ca.pridadex.domain.ui_models.SettingsChannelUIModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 falls inside both the 0x9 mask and the 0xb mask, so a new item refreshes the
            // switch, logo, star, title and number label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.String Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 appears only in the 0xb mask, so a new position recomputes just the number
            // label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setUseStar(@Nullable java.lang.Boolean UseStar) {
        this.mUseStar = UseStar;
        synchronized(this) {
            // 0x4 appears only in the 0xc mask, so a new useStar changes only the visibility of
            // the switch and the star container.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.useStar);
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
            // Taking the mask and zeroing it in one locked step means a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.pridadex.domain.ui_models.SettingsChannelUIModel item = mItem;
        java.lang.String position = mPosition;
        boolean useStarInt0 = false;
        java.lang.Boolean useStar = mUseStar;
        java.lang.String itemNumberToString = null;
        java.lang.String itemTitle = null;
        java.lang.Integer itemNumber = null;
        android.graphics.drawable.Drawable itemIsCheckedStarIcStarActiveStarIcStarInactive = null;
        boolean itemIsChecked = false;
        java.lang.String itemLogoUrl = null;
        java.lang.String numberFinal = null;
        int useStarViewGONEViewVISIBLE = 0;
        int useStarViewVISIBLEViewGONE = 0;
        boolean itemNumberJavaLangObjectJavaLangStringBoolean1 = false;

        // 0xb is item, position or invalidate, the three inputs that the number label can depend
        // on.
        if ((dirtyFlags & 0xbL) != 0) {


            // With a null item, title and logo URL stay null and isChecked stays false, so the
            // switch is unchecked and the star shows ic_star_inactive.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.isChecked
                        itemIsChecked = item.isChecked();
                        // read item.logoUrl
                        itemLogoUrl = item.getLogoUrl();
                    }
                // The 0x800 and 0x400 branch bits are written but not tested later in this method.
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemIsChecked) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read item.isChecked ? @drawable/ic_star_active : @drawable/ic_star_inactive
                    itemIsCheckedStarIcStarActiveStarIcStarInactive = androidx.appcompat.content.res.AppCompatResources.getDrawable(star.getContext(), itemIsChecked ? R.drawable.ic_star_active : R.drawable.ic_star_inactive);
            }
                // item.number is read again even when only position changed, because the label
                // choice below needs a fresh null check.
                if (item != null) {
                    // read item.number
                    itemNumber = item.getNumber();
                }


                // read item.number != null
                itemNumberJavaLangObjectJavaLangStringBoolean1 = (itemNumber) != (null);
            // 0x200 marks a non-null number and is the only condition under which toString is
            // called below.
            if((dirtyFlags & 0xbL) != 0) {
                if(itemNumberJavaLangObjectJavaLangStringBoolean1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (itemNumber != null) {
                    // read itemNumber.toString()
                    itemNumberToString = itemNumber.toString();
                }
        }
        // safeUnbox turns a null useStar into false, so in that case the switch is shown and the
        // star container is hidden.
        if ((dirtyFlags & 0xcL) != 0) {

                // read useStar
                useStarInt0 = androidx.databinding.ViewDataBinding.safeUnbox(useStar);
            if((dirtyFlags & 0xcL) != 0) {
                if(useStarInt0) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


                // read useStar ? View.GONE : View.VISIBLE
                useStarViewGONEViewVISIBLE = ((useStarInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read useStar ? View.VISIBLE : View.GONE
                useStarViewVISIBLEViewGONE = ((useStarInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, number 5 gives "5"; a null number with position "3" gives "3"; a null item
        // and a null position give null text.
        if ((dirtyFlags & 0xbL) != 0) {

                // read item.number != null ? item.number.toString() : position
                numberFinal = ((itemNumberJavaLangObjectJavaLangStringBoolean1) ? (itemNumberToString) : (position));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.channelSwitch, itemIsChecked);
            // Loads the logo URL into the image at index 2, with every other adapter argument null
            // or false.
            ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt.setImage(this.mboundView2, itemLogoUrl, null, null, null, false, null, null, null, null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.star, itemIsCheckedStarIcStarActiveStarIcStarInactive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The two visibilities are opposites, so exactly one of the switch and the star
            // container is visible.
            this.channelSwitch.setVisibility(useStarViewGONEViewVISIBLE);
            this.starLayout.setVisibility(useStarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, numberFinal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
