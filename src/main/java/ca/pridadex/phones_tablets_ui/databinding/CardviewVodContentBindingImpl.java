/*
 * Binds an on-demand item, a restriction flag, a progress value and a Glide request manager onto
 * the views of an on-demand card. Each of the four setters stores its value, sets one bit in
 * mDirtyFlags (0x1 restricted, 0x2 request manager, 0x4 progress, 0x8 item) and requests a rebind;
 * invalidateAll sets 0x10 instead. executeBindings later takes and clears those bits under the
 * object lock, derives texts and visibilities only for the groups whose bits are set, and writes
 * just those groups into the views. Higher bits set inside executeBindings record which way each
 * derived condition went during that pass.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt;

import com.bumptech.glide.RequestManager;

public class CardviewVodContentBindingImpl extends CardviewVodContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than through the binding array's tagged slots, each given a
        // fixed slot (8, 9 and 10) in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardview_vod_image_section, 8);
        sViewsWithIds.put(R.id.content_image_progress_bar, 9);
        sViewsWithIds.put(R.id.vod_show_all, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public CardviewVodContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, indices 0 to 10: ten views go to the superclass and
        // the LinearLayout at slot 4 is kept here as mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CardviewVodContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor's parameter order; slot 0 is the root
        // ConstraintLayout. The 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on the views in slots 0 to 7; the id-only views at slots 8 to 10 keep
        // theirs.
        this.chooseIcon.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.ondemandItem.setTag(null);
        this.progressBar.setTag(null);
        this.restrictedImage.setTag(null);
        this.titleVodItem.setTag(null);
        this.unavailableOverlayView.setTag(null);
        this.vodTotalCount.setTag(null);
        setRootTag(root);
        // Forces the first pass of executeBindings to compute every group, since no setter may
        // have been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough to run every block, because each mask tested in
                // executeBindings (0x1b, 0x19, 0x18, 0x1c, 0x14) includes it. Assigning rather
                // than OR-ing also drops the all-ones start value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction and after any setter, until a pass of executeBindings clears
            // the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id; an id this layout does not declare returns false and changes
        // nothing, and a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.isRestricted == variableId) {
            setIsRestricted((Boolean) variable);
        }
        else if (BR.glideRequestManager == variableId) {
            setGlideRequestManager((RequestManager) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((Integer) variable);
        }
        else if (BR.onDemandItem == variableId) {
            setOnDemandItem((ca.pridadex.domain.dto.OnDemandItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRestricted(@Nullable Boolean IsRestricted) {
        // Each setter keeps the same order: store the field, set its bit under the lock, notify
        // observers of the property, then request a rebind, so the later pass already sees both
        // the new value and its bit.
        this.mIsRestricted = IsRestricted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isRestricted);
        super.requestRebind();
    }
    @Override
    public void setGlideRequestManager(@Nullable RequestManager GlideRequestManager) {
        // Bit 0x2 only matters for the setImage call, the one place executeBindings uses the
        // request manager.
        this.mGlideRequestManager = GlideRequestManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.glideRequestManager);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable Integer Progress) {
        // Bit 0x4 drives the progress bar's value and, together with the item bit, its visibility.
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    @Override
    public void setOnDemandItem(@Nullable ca.pridadex.domain.dto.OnDemandItem OnDemandItem) {
        // Bit 0x8 is part of every mask in executeBindings except 0x14, so a new item recomputes
        // title, count, icons, overlay and progress bar visibility but leaves the progress value
        // alone.
        this.mOnDemandItem = OnDemandItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onDemandItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered in the constructor, no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means a setter called during this pass
        // sets fresh bits and requests another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isRestricted = mIsRestricted;
        boolean isRestrictedBoolean = false;
        RequestManager glideRequestManager = mGlideRequestManager;
        java.lang.Integer progress = mProgress;
        int progressValue = 0;
        boolean progressInt90 = false;
        boolean progressZero = false;
        boolean progressInt90OrZero = false;
        ca.pridadex.domain.dto.OnDemandItem onDemandItem = mOnDemandItem;
        boolean onDemandItemIsTierSuccess = false;
        int onDemandItemId = 0;
        boolean onDemandItemIdMissing = false;
        java.lang.Integer totalItems = null;
        boolean hasTotalItems = false;
        java.lang.String onDemandItemName = null;
        java.lang.String onDemandItemUrlPosterImage = null;
        java.lang.String totalCountText = null;
        int tierSuccessVisibility = 0;
        int chooseIconVisibility = 0;
        int mboundView4Visibility = 0;
        int vodTotalCountVisibility = 0;
        int restrictedImageVisibility = 0;
        int progressBarVisibility = 0;

        // The 0x1b group covers everything the poster image depends on: restriction flag, request
        // manager, item or a full invalidation; a progress change alone skips it.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(isRestricted)
                        isRestrictedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isRestricted);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(isRestrictedBoolean) {
                                // 0x40000 and 0x20000 record whether the item is restricted;
                                // 0x20000 (not restricted) later makes the method read
                                // isTierSuccess so the restricted image can copy the overlay
                                // visibility.
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                        // A null item leaves the defaults in place: tier success false, id 0 and
                        // totalItems null, so the overlay shows, the id is not treated as missing
                        // and the total count is hidden.
                        if (onDemandItem != null) {
                                // read onDemandItem.isTierSuccess()
                                onDemandItemIsTierSuccess = onDemandItem.isTierSuccess();
                                // read onDemandItem.getId()
                                onDemandItemId = onDemandItem.getId();
                                // read onDemandItem.getTotalItems()
                                totalItems = onDemandItem.getTotalItems();
                        }
                    // Tier success hides the unavailable overlay (GONE); without it the overlay is
                    // VISIBLE. getOnDemandName and the count string are then built even when the
                    // item is null, so both receive null in that case.
                    if((dirtyFlags & 0x20018L) != 0) {
                        if(onDemandItemIsTierSuccess) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // read ca.pridadex.domain.utils.OnDemandItemExtensionsKt.getOnDemandName(onDemandItem)
                        onDemandItemName = ca.pridadex.domain.utils.OnDemandItemExtensionsKt.getOnDemandName(onDemandItem);
                        // read onDemandItemIsTierSuccess ? View.GONE : View.VISIBLE
                        tierSuccessVisibility = ((onDemandItemIsTierSuccess) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read onDemandItemId == -1
                        onDemandItemIdMissing = (onDemandItemId == (-1));
                        // read @string/items_total_count_text
                        totalCountText = vodTotalCount.getResources().getString(R.string.items_total_count_text, totalItems);

                    // An id of exactly -1 marks the item as missing: the choose icon becomes
                    // INVISIBLE, keeping its space, and the LinearLayout at slot 4 becomes
                    // VISIBLE; any other id, including the default 0, gives the reverse with that
                    // layout GONE.
                    if((dirtyFlags & 0x18L) != 0) {
                        if(onDemandItemIdMissing) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                        // read onDemandItemIdMissing ? View.INVISIBLE : View.VISIBLE
                        chooseIconVisibility = ((onDemandItemIdMissing) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read onDemandItemIdMissing ? View.VISIBLE : View.GONE
                        mboundView4Visibility = ((onDemandItemIdMissing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                        // read androidx.databinding.ViewDataBinding.safeUnbox(totalItems) > 0
                        hasTotalItems = (androidx.databinding.ViewDataBinding.safeUnbox(totalItems) > 0);
                    // safeUnbox turns a null count into 0, so the count label shows only for a
                    // count of at least 1; for example 12 items makes it VISIBLE, while 0 or null
                    // makes it GONE.
                    if((dirtyFlags & 0x18L) != 0) {
                        if(hasTotalItems) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                        // read hasTotalItems ? View.VISIBLE : View.GONE
                        vodTotalCountVisibility = ((hasTotalItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // The poster URL is read whenever the image group runs, even if only the
                // restriction flag or request manager changed, because setImage needs it on every
                // call.
                if (onDemandItem != null) {
                        // read onDemandItem.getUrlPosterImage()
                        onDemandItemUrlPosterImage = onDemandItem.getUrlPosterImage();
                }
        }
        // The mask 0x1c includes the item bit because bar visibility also depends on the item id;
        // a null progress unboxes to 0.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(progress)
                progressValue = androidx.databinding.ViewDataBinding.safeUnbox(progress);
                // read progressValue > 90
                progressInt90 = (progressValue > 90);
            if((dirtyFlags & 0x1cL) != 0) {
                if(progressInt90) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        // 0x80000 means the value is not above 90, and only then is the zero test
                        // further down evaluated.
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Reached only when the item is not restricted; isTierSuccess is read again because the
        // 0x18 block was skipped when, for example, only the restriction flag changed.
        if ((dirtyFlags & 0x20000L) != 0) {
                if (onDemandItem != null) {
                        // read onDemandItem.isTierSuccess()
                        onDemandItemIsTierSuccess = onDemandItem.isTierSuccess();
                }
            if((dirtyFlags & 0x20018L) != 0) {
                if(onDemandItemIsTierSuccess) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read onDemandItemIsTierSuccess ? View.GONE : View.VISIBLE
                tierSuccessVisibility = ((onDemandItemIsTierSuccess) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                // read progressValue == 0
                progressZero = (progressValue == 0);
        }
        // A restricted item always shows the restricted image; otherwise it mirrors the overlay,
        // so not restricted with tier success gives GONE and without tier success VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {
                // read isRestrictedBoolean ? View.VISIBLE : tierSuccessVisibility
                restrictedImageVisibility = ((isRestrictedBoolean) ? (android.view.View.VISIBLE) : (tierSuccessVisibility));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // read progressValue > 90 || progressValue == 0
                progressInt90OrZero = progressInt90 || progressZero;
            if((dirtyFlags & 0x1cL) != 0) {
                if(progressInt90OrZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x800 means progress is neither above 90 nor zero, the only case where the id still
        // decides the bar; the id test is repeated because the 0x18 block did not run when only
        // progress changed, and a null item falls back to the default id 0, which is not missing.
        if ((dirtyFlags & 0x800L) != 0) {
                // read (onDemandItem == null ? onDemandItemId : onDemandItem.getId()) == -1
                onDemandItemIdMissing = (((onDemandItem != null) ? (onDemandItem.getId()) : (onDemandItemId)) == (-1));
            if((dirtyFlags & 0x18L) != 0) {
                if(onDemandItemIdMissing) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // the progress bar is hidden when progress is above 90, zero, or the item has no id
                boolean progressBarHidden = progressInt90OrZero || onDemandItemIdMissing;
            if((dirtyFlags & 0x1cL) != 0) {
                if(progressBarHidden) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // INVISIBLE keeps the bar's space in the layout. Example: progress 50 with id 7
                // shows the bar, while progress 95, progress 0, or progress 50 with id -1 hide it.
                progressBarVisibility = ((progressBarHidden) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        // Views that depend only on the item are written when the item bit or a full invalidation
        // is set.
        if ((dirtyFlags & 0x18L) != 0) {
            this.chooseIcon.setVisibility(chooseIconVisibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleVodItem, onDemandItemName);
            this.unavailableOverlayView.setVisibility(tierSuccessVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vodTotalCount, totalCountText);
            this.vodTotalCount.setVisibility(vodTotalCountVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // The poster is requested again when the item, request manager or restriction flag
            // changed; the call passes the URL, a default drawable resolved from the icon's
            // context, the slot 9 progress bar, the request manager and the raw, possibly null,
            // restriction flag.
            BindingAdaptersKt.setImage(this.chooseIcon, onDemandItemUrlPosterImage,
                    AppCompatResources.getDrawable(this.chooseIcon.getContext(), R.drawable.default_image_with_margins),
                    this.contentImageProgressBar, null, false, glideRequestManager, isRestricted, null, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Only the progress bit or a full invalidation sets the value, so a new item keeps the
            // previous progress.
            this.progressBar.setProgress(progressValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.restrictedImage.setVisibility(restrictedImageVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
