/*
 * Binds one program tile's views to a ProgramItemUIModel and five flags: channel mode, restricted,
 * available for play, progress and not-available. Each setter stores its value, sets its own bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and recomputes only the view groups whose mask meets them. Bit 0x40 means "everything"
 * and is set by invalidateAll, which the constructor calls, so the first pass fills every view.
 * All values are computed first, and the views are then written in the same mask order.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

public class ProgramItemBindingImpl extends ProgramItemBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array;
     * they are looked up but never written by executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 15);
        sViewsWithIds.put(R.id.overlay_image_view, 16);
        sViewsWithIds.put(R.id.program_show_all, 17);
    }
    /**
     * Bits: 0x1 model, 0x2 isChannelMode, 0x4 isRestricted, 0x8 isAvailableForPlay, 0x10 progress,
     * 0x20 isNotAvailableProgram, 0x40 invalidate-all. All access happens under
     * synchronized(this), and the all-ones start value is replaced by 0x40 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProgramItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, holding slots 0 to 17, the highest of which comes
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProgramItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; slot 0, the root
        // ConstraintLayout, becomes programItemBase.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[5]
            );
        // Clears the tag of each view that carries a binding expression once it has been mapped,
        // so the views keep no binding markers.
        this.cardView.setTag(null);
        this.centerChannelLogo.setTag(null);
        this.channelLogoImageView.setTag(null);
        this.contentImageProgressBar.setTag(null);
        this.contentImageView.setTag(null);
        this.episodeNum.setTag(null);
        this.programItemBase.setTag(null);
        this.programSubtitleTextView.setTag(null);
        this.programTitleTextView.setTag(null);
        this.programTotalCount.setTag(null);
        this.progressBar.setTag(null);
        this.restrictedImage.setTag(null);
        this.showAllBackground.setTag(null);
        this.showAllLayout.setTag(null);
        this.unavailableOverlayView.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is part of every mask in executeBindings
                // and already makes each block run.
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
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ca.pridadex.domain.ui_models.ProgramItemUIModel) variable);
        }
        else if (BR.isChannelMode == variableId) {
            setIsChannelMode((java.lang.Boolean) variable);
        }
        else if (BR.isRestricted == variableId) {
            setIsRestricted((java.lang.Boolean) variable);
        }
        else if (BR.isAvailableForPlay == variableId) {
            setIsAvailableForPlay((java.lang.Boolean) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (BR.isNotAvailableProgram == variableId) {
            setIsNotAvailableProgram((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ca.pridadex.domain.ui_models.ProgramItemUIModel Model) {
        // The field is written outside the lock; only the dirty bit is guarded.
        // notifyPropertyChanged informs observers, and requestRebind schedules executeBindings.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setIsChannelMode(@Nullable java.lang.Boolean IsChannelMode) {
        this.mIsChannelMode = IsChannelMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChannelMode);
        super.requestRebind();
    }
    @Override
    public void setIsRestricted(@Nullable java.lang.Boolean IsRestricted) {
        this.mIsRestricted = IsRestricted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isRestricted);
        super.requestRebind();
    }
    @Override
    public void setIsAvailableForPlay(@Nullable java.lang.Boolean IsAvailableForPlay) {
        this.mIsAvailableForPlay = IsAvailableForPlay;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isAvailableForPlay);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    @Override
    public void setIsNotAvailableProgram(@Nullable java.lang.Boolean IsNotAvailableProgram) {
        this.mIsNotAvailableProgram = IsNotAvailableProgram;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isNotAvailableProgram);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them in one locked step, so a setter that runs
        // during the pass marks its bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies fields to locals so the whole pass works from one consistent set of values even
        // if setters run meanwhile.
        ca.pridadex.domain.ui_models.ProgramItemUIModel model = mModel;
        java.lang.Boolean isChannelMode = mIsChannelMode;
        java.lang.Boolean isRestricted = mIsRestricted;
        java.lang.Boolean isAvailableForPlay = mIsAvailableForPlay;
        java.lang.Integer progress = mProgress;
        java.lang.Boolean isNotAvailableProgram = mIsNotAvailableProgram;
        boolean showAllItem = false;
        java.lang.String modelShortTitle = null;
        java.lang.String totalCountText = null;
        java.lang.String contentImageLink = null;
        java.lang.String centerChannelLogoLink = null;
        java.lang.String channelLogoLink = null;
        boolean availableForPlay = false;
        int progressValue = 0;
        int cardVisibility = 0;
        int centerChannelLogoVisibility = 0;
        int channelLogoVisibility = 0;
        int titleVisibility = 0;
        int contentImageVisibility = 0;
        int showAllVisibility = 0;
        int totalCountVisibility = 0;
        int episodeNumVisibility = 0;
        int detailsVisibility = 0;
        int restrictedVisibility = 0;
        int progressBarVisibility = 0;
        int unavailableVisibility = 0;

        // Runs for model, channel mode or invalidate-all. For example, with channel mode true and
        // a live model, the card is GONE, the centre logo gets the link and is shown unless this
        // is the show-all tile, and the corner logo gets a null link and is GONE.
        if ((dirtyFlags & 0x43L) != 0) {
            // a program id of -1 marks the "show all" tile
            showAllItem = (model != null ? model.getProgramId() : 0) == -1;
            // safeUnbox turns a null Boolean into false, so an unset channel mode acts as off.
            boolean channelMode = androidx.databinding.ViewDataBinding.safeUnbox(isChannelMode);
            java.lang.String modelChannelLogoLink = model != null ? model.getChannelLogoLink() : null;
            centerChannelLogoLink = channelMode ? modelChannelLogoLink : null;
            channelLogoLink = channelMode ? null : modelChannelLogoLink;
            centerChannelLogoVisibility = (channelMode && !showAllItem) ? View.VISIBLE : View.GONE;
            channelLogoVisibility = (!channelMode && !showAllItem) ? View.VISIBLE : View.GONE;
            if (channelMode) {
                cardVisibility = View.GONE;
            } else {
                boolean modelIsLive = model != null && model.isLive();
                cardVisibility = modelIsLive ? View.VISIBLE : View.GONE;
            }
        }
        // Relies on showAllItem from the block above: every bit in 0x41 is also in 0x43, so that
        // block has always run whenever this one does.
        if ((dirtyFlags & 0x41L) != 0) {
            boolean modelShowTime = false;
            int modelTotalItems = 0;
            if (model != null) {
                modelShowTime = model.isShowTime();
                modelTotalItems = model.getTotalItems();
                modelShortTitle = model.getShortTitle();
            }
            // The count string is formatted even for zero, but a count of 0 or a null model hides
            // it.
            totalCountText = this.programTotalCount.getResources().getString(R.string.items_total_count_text, modelTotalItems);
            totalCountVisibility = modelTotalItems > 0 ? View.VISIBLE : View.GONE;
            titleVisibility = showAllItem ? View.GONE : View.VISIBLE;
            // INVISIBLE rather than GONE keeps the image's space in the layout on the show-all
            // tile.
            contentImageVisibility = showAllItem ? View.INVISIBLE : View.VISIBLE;
            showAllVisibility = showAllItem ? View.VISIBLE : View.GONE;
            // The episode number shows only for a show-time model whose episode number is
            // non-null; a null model hides it.
            boolean hasEpisodeNum = modelShowTime && model != null && model.getEpisodeNum() != null;
            episodeNumVisibility = hasEpisodeNum ? View.VISIBLE : View.GONE;
            // The subtitle and the image progress bar are hidden together for the show-all tile or
            // a container model.
            boolean hideDetails = showAllItem || (model != null && model.isContainer());
            detailsVisibility = hideDetails ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x45L) != 0) {
            contentImageLink = model != null ? model.getContentImageLink() : null;
            // A true isRestricted always shows the restricted image. Otherwise the image is hidden
            // only when the model reports tier success, so a null model shows it.
            boolean restricted = androidx.databinding.ViewDataBinding.safeUnbox(isRestricted);
            if (restricted) {
                restrictedVisibility = View.VISIBLE;
            } else {
                boolean modelIsTierSuccess = model != null && model.isTierSuccess();
                restrictedVisibility = modelIsTierSuccess ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            availableForPlay = androidx.databinding.ViewDataBinding.safeUnbox(isAvailableForPlay);
        }
        // Trace: a non-live program at 95 is hidden, a live one at 95 is shown, and any program at
        // 0 (including a null progress, unboxed to 0) is hidden.
        if ((dirtyFlags & 0x51L) != 0) {
            boolean modelIsLive = model != null && model.isLive();
            progressValue = androidx.databinding.ViewDataBinding.safeUnbox(progress);
            // no progress is shown for untouched or nearly finished non-live programs, nor on the "show all" tile
            boolean isProgressAlmostDone = !modelIsLive && progressValue > 90;
            // Checks the program id directly instead of showAllItem, because a progress-only
            // change (bit 0x10) skips the 0x43 block and showAllItem would stay false.
            boolean hideProgress = isProgressAlmostDone || progressValue == 0
                    || (model != null && model.getProgramId() == -1);
            // INVISIBLE keeps the bar's space, so the tile does not shift when progress appears.
            progressBarVisibility = hideProgress ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null flag unboxes to false, leaving the overlay INVISIBLE.
            boolean notAvailableProgram = androidx.databinding.ViewDataBinding.safeUnbox(isNotAvailableProgram);
            unavailableVisibility = notAvailableProgram ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x43L) != 0) {
                this.cardView.setVisibility(cardVisibility);
                this.centerChannelLogo.setVisibility(centerChannelLogoVisibility);
            // The centre logo is paired with unavailableOverlayView and the corner logo with
            // overlayImageView; each receives the link computed for its mode, null for the other.
            ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt.setImageWithOverlay(this.centerChannelLogo, centerChannelLogoLink, this.unavailableOverlayView);
                this.channelLogoImageView.setVisibility(channelLogoVisibility);
            ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt.setImageWithOverlay(this.channelLogoImageView, channelLogoLink, this.overlayImageView);
        }
        if ((dirtyFlags & 0x41L) != 0) {
                this.contentImageProgressBar.setVisibility(detailsVisibility);
                this.contentImageView.setVisibility(contentImageVisibility);
                this.episodeNum.setVisibility(episodeNumVisibility);
                this.programSubtitleTextView.setVisibility(detailsVisibility);
            // Receives the whole model, which may be null, and sets the subtitle text itself.
            ca.pridadex.phones_tablets_ui.utils.TextBindingAdaptersKt.setTimeStamp(this.programSubtitleTextView, model);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programTitleTextView, modelShortTitle);
                this.programTitleTextView.setVisibility(titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programTotalCount, totalCountText);
                this.programTotalCount.setVisibility(totalCountVisibility);
                this.showAllBackground.setVisibility(showAllVisibility);
                this.showAllLayout.setVisibility(showAllVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Passes a placeholder drawable, the image's progress bar, and the raw isRestricted
            // Boolean, which may be null because it is not unboxed here.
            ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt.setImage(this.contentImageView, contentImageLink, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.contentImageView.getContext(), R.drawable.default_image_with_margins), this.contentImageProgressBar, null, false, null, isRestricted, null, null);
                this.restrictedImage.setVisibility(restrictedVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                // Clicks on the tile follow the available flag; a null flag makes it not
                // clickable.
                this.programItemBase.setClickable(availableForPlay);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // Uses mask 0x50 because the value depends only on progress, while visibility
                // below also needs the model.
                this.progressBar.setProgress(progressValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

                this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                this.unavailableOverlayView.setVisibility(unavailableVisibility);
        }
    }
}
