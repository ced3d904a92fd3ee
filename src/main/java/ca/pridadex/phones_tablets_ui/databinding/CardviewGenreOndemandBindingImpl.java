/*
 * Keeps the genre on-demand card in sync with its two variables using a bitmask of pending
 * changes. Each setter stores its value, sets its dirty bit and asks for a rebind. executeBindings
 * later takes and clears the mask under a lock, then recomputes only the groups that changed. Bits
 * 0x1 or 0x4 refresh everything driven by the model: logo, visibilities and total-count text. Bits
 * 0x2 or 0x4 refresh the background and logo padding driven by the purchase-page flag. The
 * constructor sets the full-rebind bit, so the first pass fills every view.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

public class CardviewGenreOndemandBindingImpl extends CardviewGenreOndemandBinding  {

    /**
     * Null because the card has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views found by resource id instead of by binding tag, each with its slot in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The show-all view has no binding expression, so it is found by id and stored in slot 5.
        sViewsWithIds.put(R.id.genre_show_All, 5);
    }

    public CardviewGenreOndemandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-slot array, one slot per view the binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardviewGenreOndemandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 genreCard (the root), 1 showAllView, 2 vodTotalCount, 3 channelBase, 4
        // genreLogo, 5 genreShowAll; the field count is 0 because no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views; genreShowAll was found by id, so
        // it has no such tag to clear.
        this.channelBase.setTag(null);
        this.genreCard.setTag(null);
        this.genreLogo.setTag(null);
        this.showAllView.setTag(null);
        this.vodTotalCount.setTag(null);
        // Links root back to this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // Without this first pass, views would keep their layout defaults until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x5 and 0x6 masks, so the next pass recomputes every
                // group regardless of which variables were set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass consumes the bits, and again after any setter
            // call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so callers can tell the variable was not taken; a value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ca.pridadex.domain.ui_models.SimpleChannelUIModel) variable);
        }
        else if (BR.isPurchasePage == variableId) {
            setIsPurchasePage((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The lock guards only the mask, so a setter racing a bind pass leaves its bit set for another
     * pass rather than being lost.
     */
    public void setModel(@Nullable ca.pridadex.domain.ui_models.SimpleChannelUIModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Schedules executeBindings rather than running it, so several setter calls in a row are
        // applied together in one pass.
        super.requestRebind();
    }
    public void setIsPurchasePage(@Nullable java.lang.Boolean IsPurchasePage) {
        this.mIsPurchasePage = IsPurchasePage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPurchasePage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask atomically means changes that arrive mid-pass start a fresh
        // pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String safeUnboxModelLogoImageUrl = null;
        int safeUnboxIsPurchasePageVodShowAllViewVISIBLEVodShowAllViewGONE = 0;
        int modelIdViewVISIBLEViewGONE = 0;
        int modelIdViewGONEViewVISIBLE = 0;
        java.lang.Boolean isPurchasePage = mIsPurchasePage;
        java.lang.String safeUnboxModelTotalItemsJavaLangString0TotalItems = null;
        int modelId = 0;
        ca.pridadex.domain.ui_models.SimpleChannelUIModel model = mModel;
        boolean isPurchasePageBoolean = false;
        int safeUnboxModelTotalItems = 0;
        float genreLogoResourcesGetDimensionIsPurchasePageRDimenRiverChannelLogoPaddingRDimenChannelLogoPadding = 0;
        int modelIdMinus1ViewVISIBLEViewGONE = 0;
        java.lang.Integer modelTotalItems = null;
        boolean modelIdMinus1 = false;
        boolean modelIdNotMinus1 = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model, modelId stays 0 and modelTotalItems stays null; the card is
                // then treated as a normal channel with a hidden count.
                if (model != null) {
                    // read model.totalItems
                    modelTotalItems = model.getTotalItems();
                    // read model.logoImageUrl
                    safeUnboxModelLogoImageUrl = model.getLogoImageUrl();
                    // read model.id
                    modelId = model.getId();
                }

                // read vodTotalCount.resources.getString(R.string.items_total_count_text, model.totalItems)
                safeUnboxModelTotalItemsJavaLangString0TotalItems = vodTotalCount.getResources().getString(R.string.items_total_count_text, modelTotalItems);
                // read safeUnbox(model.totalItems)
                safeUnboxModelTotalItems = androidx.databinding.ViewDataBinding.safeUnbox(modelTotalItems);
                // read (model.id) == (-1)
                modelIdMinus1 = (modelId) == (-1);
                // read (model.id) != (-1)
                modelIdNotMinus1 = (modelId) != (-1);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIdMinus1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIdNotMinus1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read (safeUnbox(model.totalItems)) > (0)
                isPurchasePageBoolean = (safeUnboxModelTotalItems) > (0);
                // read (model.id) == (-1) ? View.GONE : View.VISIBLE
                modelIdViewVISIBLEViewGONE = ((modelIdMinus1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (model.id) == (-1) ? View.VISIBLE : View.GONE
                modelIdViewGONEViewVISIBLE = ((modelIdMinus1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (model.id) != (-1) ? View.VISIBLE : View.GONE
                modelIdMinus1ViewVISIBLEViewGONE = ((modelIdNotMinus1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x5L) != 0) {
                if(isPurchasePageBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read (safeUnbox(model.totalItems)) > (0) ? View.VISIBLE : View.GONE
                safeUnboxIsPurchasePageVodShowAllViewVISIBLEVodShowAllViewGONE = ((isPurchasePageBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableChannelBaseContextIsPurchasePageRChannelItemBgROndemandItemBg = null;
        boolean isPurchasePageBoolean1 = false;
        // Runs when the flag changes or on a full rebind; a null flag unboxes to false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(isPurchasePage)
                isPurchasePageBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isPurchasePage);
            if((dirtyFlags & 0x6L) != 0) {
                if(isPurchasePageBoolean1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
                // read genreLogo.resources.getDimension((safeUnbox(isPurchasePage)) ? R.dimen.river_channel_logo_padding : R.dimen.channel_logo_padding)
                genreLogoResourcesGetDimensionIsPurchasePageRDimenRiverChannelLogoPaddingRDimenChannelLogoPadding = genreLogo.getResources().getDimension(((isPurchasePageBoolean1) ? (R.dimen.river_channel_logo_padding) : (R.dimen.channel_logo_padding)));
                // read (safeUnbox(isPurchasePage)) ? R.drawable.channel_item_bg : R.drawable.ondemand_item_bg
                androidxAppcompatContentResResourcesGetDrawableChannelBaseContextIsPurchasePageRChannelItemBgROndemandItemBg = ((isPurchasePageBoolean1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(channelBase.getContext(), R.drawable.channel_item_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(channelBase.getContext(), R.drawable.ondemand_item_bg)));
        }
        if ((0x6L & dirtyFlags) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.channelBase, androidxAppcompatContentResResourcesGetDrawableChannelBaseContextIsPurchasePageRChannelItemBgROndemandItemBg);
                // Applies one pixel value to all four sides of the logo.
                androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.genreLogo, genreLogoResourcesGetDimensionIsPurchasePageRDimenRiverChannelLogoPaddingRDimenChannelLogoPadding);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                this.channelBase.setVisibility(modelIdMinus1ViewVISIBLEViewGONE);

                // The logo URL is passed even when the logo is about to be set to GONE.
                ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt.setImageWithOutCrop(this.genreLogo, safeUnboxModelLogoImageUrl);
                this.genreLogo.setVisibility(modelIdViewVISIBLEViewGONE);
                this.showAllView.setVisibility(modelIdViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vodTotalCount, safeUnboxModelTotalItemsJavaLangString0TotalItems);
                this.vodTotalCount.setVisibility(safeUnboxIsPurchasePageVodShowAllViewVISIBLEVodShowAllViewGONE);
        }
    }
    // dirty bits: 0x1 model, 0x2 isPurchasePage, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
