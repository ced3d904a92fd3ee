/*
 * Turns the five bindable variables into view state for one carousel item. Each setter stores its
 * value, sets one dirty bit and requests a rebind; executeBindings later reads the bits,
 * recomputes only the values that depend on a changed variable and applies them to the views. Bits
 * 0x1, 0x2, 0x4, 0x8 and 0x10 stand for model, isChannelMode, isRestricted, isAvailableForPlay and
 * progress, and 0x20 stands for a full rebind. Higher bits are set during a pass to record which
 * way a condition went, so later blocks test those bits instead of re-evaluating the condition.
 * mDirtyFlags is shared by the setters and the binding pass, and each method here touches it under
 * the object's lock.
 */
package ca.pridadex.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ca.pridadex.player.BR;
import ca.pridadex.player.R;
import ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt;
import ca.pridadex.phones_tablets_ui.utils.TextBindingAdaptersKt;

public class ProgramCarouselItemBindingImpl extends ProgramCarouselItemBinding {

    /**
     * There are no included layouts. sViewsWithIds maps three view ids to slots 10, 11 and 12 of
     * the 13-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 10);
        sViewsWithIds.put(R.id.unavailable_overlay_view, 11);
        sViewsWithIds.put(R.id.overlay_image_view, 12);
    }

    public ProgramCarouselItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the inflated views into 13 slots. The private constructor casts
        // each slot to a fixed view type, so slot positions must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProgramCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[11]
            );
        // Clears the tags of the ten views in slots 0 to 9 after they have been collected, then
        // setRootTag marks the root with this binding.
        this.cardView.setTag(null);
        this.centerChannelLogo.setTag(null);
        this.channelLogoImageView.setTag(null);
        this.contentImageProgressBar.setTag(null);
        this.contentImageView.setTag(null);
        this.programItemBase.setTag(null);
        this.programSubtitleTextView.setTag(null);
        this.programTitleTextView.setTag(null);
        this.progressBar.setTag(null);
        this.restrictedImage.setTag(null);
        setRootTag(root);
        // Schedules the first pass while every variable is still null, so each view starts from
        // what a null model and unboxed defaults produce.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests against the variable bits,
                // so the next pass recomputes and applies every value. Plain assignment is enough
                // because 0x20 already covers any bits that were pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. A value of the wrong type throws ClassCastException at the
        // cast; an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ca.pridadex.domain.ui_models.PlayerCarouselModel) variable);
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ca.pridadex.domain.ui_models.PlayerCarouselModel Model) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // listeners of the BR property, then request a rebind. Several setter calls made before
        // the pass runs only add bits, and one pass then applies all of them.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setIsChannelMode(@Nullable java.lang.Boolean IsChannelMode) {
        this.mIsChannelMode = IsChannelMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChannelMode);
        super.requestRebind();
    }
    public void setIsRestricted(@Nullable java.lang.Boolean IsRestricted) {
        this.mIsRestricted = IsRestricted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isRestricted);
        super.requestRebind();
    }
    public void setIsAvailableForPlay(@Nullable java.lang.Boolean IsAvailableForPlay) {
        this.mIsAvailableForPlay = IsAvailableForPlay;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isAvailableForPlay);
        super.requestRebind();
    }
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the field count passed up is 0), so there is nothing to
        // react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and clearing them under the lock means that a setter called while
            // this pass runs sets fresh bits and gets its own pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, after the bits have been taken.
        ca.pridadex.domain.ui_models.PlayerCarouselModel model = mModel;
        java.lang.Boolean isChannelMode = mIsChannelMode;
        java.lang.Boolean isRestricted = mIsRestricted;
        java.lang.Boolean isAvailableForPlay = mIsAvailableForPlay;
        java.lang.Integer progress = mProgress;

        boolean modelIsContainer = false;
        java.lang.String modelShortTitle = null;
        int modelIsContainerViewGONEViewVISIBLE = 0;
        boolean modelIsLive = false;
        boolean modelIsLiveInverse = false;
        java.lang.String modelContentImageLink = null;
        boolean modelContentImageLinkNull = false;
        int modelContentImageLinkNullViewINVISIBLEViewVISIBLE = 0;
        boolean safeUnboxIsChannelMode = false;
        boolean safeUnboxIsChannelModeInverse = false;
        int safeUnboxIsChannelModeViewVISIBLEViewGONE = 0;
        int safeUnboxIsChannelModeInverseViewVISIBLEViewGONE = 0;
        boolean safeUnboxIsRestricted = false;
        boolean safeUnboxIsAvailableForPlay = false;
        int safeUnboxProgress = 0;
        boolean modelIsLiveInverseAndProgress90 = false;
        boolean modelIsTierSuccess = false;
        int modelIsTierSuccessViewGONEViewVISIBLE = 0;
        java.lang.String modelChannelLogoLink = null;
        int modelIsLiveViewVISIBLEViewGONE = 0;
        boolean progressBarHidden = false;
        java.lang.String safeUnboxIsChannelModeModelChannelLogoLinkNull = null;
        int safeUnboxIsChannelModeInverseModelIsLiveViewVISIBLEViewGONEViewGONE = 0;
        java.lang.String safeUnboxIsChannelModeInverseModelChannelLogoLinkNull = null;
        int progressBarHiddenViewINVISIBLEViewVISIBLE = 0;

        // 0x35 covers model, isRestricted, progress and a full rebind. The three inner blocks each
        // read only the model methods that the changed variable needs.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (model != null) {
                    // read model.isContainer()
                    modelIsContainer = model.isContainer();
                    // read model.shortTitle()
                    modelShortTitle = model.shortTitle();
                }
                if (modelIsContainer) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }

                // read model.isContainer() ? View.GONE : View.VISIBLE
                modelIsContainerViewGONEViewVISIBLE = ((modelIsContainer) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Live state feeds the progress rule, which depends on both model and progress; that
            // is why this block uses mask 0x31.
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.isLive()
                    modelIsLive = model.isLive();
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    if (modelIsLive) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read !model.isLive()
                modelIsLiveInverse = !modelIsLive;
            }
            // The image link is also read on an isRestricted change, because setImage takes both
            // values. The null test that drives the image view's visibility runs only for a model
            // change or a full rebind.
            if ((dirtyFlags & 0x25L) != 0) {
                if (model != null) {
                    // read model.contentImageLink()
                    modelContentImageLink = model.contentImageLink();
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    // read model.contentImageLink() == null
                    modelContentImageLinkNull = (modelContentImageLink) == (null);
                    // A model with no content image link gets INVISIBLE rather than GONE, so the
                    // image view keeps its space in the layout.
                    if (modelContentImageLinkNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }

                    // read (model.contentImageLink() == null) ? View.INVISIBLE : View.VISIBLE
                    modelContentImageLinkNullViewINVISIBLEViewVISIBLE = ((modelContentImageLinkNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
            }
        }
        // A null isChannelMode unboxes to false. This block also runs on a model change, because
        // the logo links and the card visibility below combine channel mode with the model.
        if ((dirtyFlags & 0x23L) != 0) {

                // read safeUnbox(isChannelMode)
                safeUnboxIsChannelMode = ViewDataBinding.safeUnbox(isChannelMode);
            // These bit pairs record whether channel mode is on or off. Either of 0x200 or
            // 0x10000000 later triggers the read of the logo link, and 0x40000 (channel mode off)
            // triggers the read of isLive.
            if (safeUnboxIsChannelMode) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x10000000L;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (safeUnboxIsChannelMode) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // The visibility of the two logo views depends on channel mode alone, so it is
            // computed only for 0x22. centerChannelLogo is VISIBLE in channel mode,
            // channelLogoImageView is VISIBLE otherwise, and the other view is GONE.
            if ((dirtyFlags & 0x22L) != 0) {

                    // read safeUnbox(isChannelMode) ? View.VISIBLE : View.GONE
                    safeUnboxIsChannelModeViewVISIBLEViewGONE = ((safeUnboxIsChannelMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !safeUnbox(isChannelMode)
                    safeUnboxIsChannelModeInverse = !safeUnboxIsChannelMode;
                if (safeUnboxIsChannelModeInverse) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }

                    // read !safeUnbox(isChannelMode) ? View.VISIBLE : View.GONE
                    safeUnboxIsChannelModeInverseViewVISIBLEViewGONE = ((safeUnboxIsChannelModeInverse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // A null isRestricted unboxes to false. The 0x400 bit (not restricted) is what later makes
        // the tier check run.
        if ((dirtyFlags & 0x25L) != 0) {

                // read safeUnbox(isRestricted)
                safeUnboxIsRestricted = ViewDataBinding.safeUnbox(isRestricted);
            if (safeUnboxIsRestricted) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // A null isAvailableForPlay unboxes to false, which makes the item not clickable.
        if ((dirtyFlags & 0x28L) != 0) {

                // read safeUnbox(isAvailableForPlay)
                safeUnboxIsAvailableForPlay = ViewDataBinding.safeUnbox(isAvailableForPlay);
        }
        // The comparison is strict and needs a model that is not live. Progress 95 on a non-live
        // model sets 0x2000, while progress 90, or any value on a live model, sets 0x1000.
        // modelIsLive stays false when model is null, so a null model counts as not live.
        if ((dirtyFlags & 0x31L) != 0) {

                // read safeUnbox(progress)
                safeUnboxProgress = ViewDataBinding.safeUnbox(progress);
                // read !model.isLive() && safeUnbox(progress) > 90
                modelIsLiveInverseAndProgress90 = modelIsLiveInverse & (safeUnboxProgress > 90.0);
            if (modelIsLiveInverseAndProgress90) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // 0x10040600 gathers branch bits set above: 0x400 (not restricted), 0x200 or 0x10000000
        // (either channel-mode branch) and 0x40000 (channel mode off). The model is read here only
        // for the branches that will use the result.
        if ((dirtyFlags & 0x10040600L) != 0) {
            if ((dirtyFlags & 0x400L) != 0) {
                if (model != null) {
                    // read model.isTierSuccess()
                    modelIsTierSuccess = model.isTierSuccess();
                }
                // When the item is not restricted, restrictedImage is GONE for a tier-success
                // model and VISIBLE otherwise. A null model reads as not tier success, so the
                // image shows.
                if (modelIsTierSuccess) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read model.isTierSuccess() ? View.GONE : View.VISIBLE
                modelIsTierSuccessViewGONEViewVISIBLE = ((modelIsTierSuccess) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x10000200L) != 0 && model != null) {
                // read model.channelLogoLink()
                modelChannelLogoLink = model.channelLogoLink();
            }
            // isLive is read again here because this block can run on a channel-mode change alone,
            // when the 0x31 block above was skipped and modelIsLive was never set.
            if ((dirtyFlags & 0x40000L) != 0) {
                if (model != null) {
                    // read model.isLive()
                    modelIsLive = model.isLive();
                }
                if (modelIsLive) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }

                // read model.isLive() ? View.VISIBLE : View.GONE
                modelIsLiveViewVISIBLEViewGONE = ((modelIsLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // the progress bar is hidden for an empty progress
        progressBarHidden = (dirtyFlags & 0x1000L) != 0 && safeUnboxProgress == 0;

        // In channel mode the card is GONE and only centerChannelLogo receives the logo link.
        // Otherwise the card follows isLive and only channelLogoImageView receives the link. The
        // unused logo view receives null.
        if ((dirtyFlags & 0x23L) != 0) {

                // read safeUnbox(isChannelMode) ? model.channelLogoLink() : null
                safeUnboxIsChannelModeModelChannelLogoLinkNull = ((safeUnboxIsChannelMode) ? (modelChannelLogoLink) : (null));
                // read !safeUnbox(isChannelMode) ? (model.isLive() ? View.VISIBLE : View.GONE) : View.GONE
                safeUnboxIsChannelModeInverseModelIsLiveViewVISIBLEViewGONEViewGONE = ((!safeUnboxIsChannelMode) ? (modelIsLiveViewVISIBLEViewGONE) : (android.view.View.GONE));
                // read !safeUnbox(isChannelMode) ? model.channelLogoLink() : null
                safeUnboxIsChannelModeInverseModelChannelLogoLinkNull = ((!safeUnboxIsChannelMode) ? (modelChannelLogoLink) : (null));
        }
        // A restricted item always shows restrictedImage, whatever the tier result. The value is
        // applied only under mask 0x25, so the case where that mask is clear never reaches the
        // view.
        if ((dirtyFlags & 0x25L) == 0 || safeUnboxIsRestricted) {
            modelIsTierSuccessViewGONEViewVISIBLE = android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Trace for a non-live model: progress 95 hides the bar through this override, and
            // progress 0 hides it through the rule above. Progress 50 leaves the value at 0, which
            // is View.VISIBLE.
            if (modelIsLiveInverseAndProgress90) {
                progressBarHidden = true;
            }
            if (progressBarHidden) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            if (progressBarHidden) {
                progressBarHiddenViewINVISIBLEViewVISIBLE = android.view.View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x23L) != 0) {
            this.cardView.setVisibility(safeUnboxIsChannelModeInverseModelIsLiveViewVISIBLEViewGONEViewGONE);
            BindingAdaptersKt.setImageWithOverlay(this.centerChannelLogo, safeUnboxIsChannelModeModelChannelLogoLinkNull, this.unavailableOverlayView);
            BindingAdaptersKt.setImageWithOverlay(this.channelLogoImageView, safeUnboxIsChannelModeInverseModelChannelLogoLinkNull, this.overlayImageView);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.centerChannelLogo.setVisibility(safeUnboxIsChannelModeViewVISIBLEViewGONE);
            this.channelLogoImageView.setVisibility(safeUnboxIsChannelModeInverseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.contentImageProgressBar.setVisibility(modelIsContainerViewGONEViewVISIBLE);
            // A container model hides both contentImageProgressBar and the subtitle with GONE,
            // while the content image visibility and the title follow the model only.
            this.contentImageView.setVisibility(modelContentImageLinkNullViewINVISIBLEViewVISIBLE);
            this.programSubtitleTextView.setVisibility(modelIsContainerViewGONEViewVISIBLE);
            // setTimeStamp receives the whole model, which may be null.
            TextBindingAdaptersKt.setTimeStamp(this.programSubtitleTextView, model);
            TextViewBindingAdapter.setText(this.programTitleTextView, modelShortTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Rebinds the content image for a model change, an isRestricted change or a full
            // rebind. The boxed isRestricted is passed as given, and the default drawable is
            // resolved from the view's context on each such pass.
            BindingAdaptersKt.setImage(this.contentImageView, modelContentImageLink, AppCompatResources.getDrawable(this.contentImageView.getContext(), R.drawable.default_image_with_margins), this.contentImageProgressBar, null, false, null, isRestricted, null, null);
            this.restrictedImage.setVisibility(modelIsTierSuccessViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.programItemBase.setClickable(safeUnboxIsAvailableForPlay);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The progress value is applied for its own bit or a full rebind. The bar's visibility
            // also depends on the model, which is why it is set under the separate 0x31 check.
            this.progressBar.setProgress(safeUnboxProgress);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressBar.setVisibility(progressBarHiddenViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
