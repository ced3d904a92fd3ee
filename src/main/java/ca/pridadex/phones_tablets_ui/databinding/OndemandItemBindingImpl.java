/*
 * Fills one on-demand tile from an OnDemandItem and a watch-progress value. setModel and
 * setProgress store their value, set bit 0x1 or 0x2, and schedule a rebind. executeBindings
 * recomputes the texts, badges, overlay and poster when the model bit or a full rebind is pending,
 * and it updates the progress bar on any pending bit. An item with id -1 is drawn as a show-all
 * tile, with a fixed title and the item total in place of its own fields.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import ca.pridadex.domain.dto.OnDemandItem;
import ca.pridadex.domain.utils.OnDemandItemExtensionsKt;
import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt;

/**
 * Binds an on-demand item of a row or of show all (ondemand_item): model 0x1, progress 0x2, full rebind 0x4.
 * The row's show-all item (id -1) shows "Show all" and the list's total instead of a title and length.
 */
public class OndemandItemBindingImpl extends OndemandItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. The four id'd views listed here take slots 8 to 11; the root and
        // the bound views fill slots 0 to 7, for 12 in total.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_image_progress_bar, 8);
        sViewsWithIds.put(R.id.label_image_view, 9);
        sViewsWithIds.put(R.id.logo_image_view, 10);
        sViewsWithIds.put(R.id.overlay_image_view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OndemandItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OndemandItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views must follow the superclass constructor's parameter order, which differs from
        // slot order (slot 8 comes first, for example).
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each bound view's tag is cleared once mapBindings has found it.
        this.contentImageView.setTag(null);
        this.restrictedImage.setTag(null);
        this.unavailableOverlayView.setTag(null);
        this.progressBar.setTag(null);
        this.programTitleTextView.setTag(null);
        this.programSubtitleTextView.setTag(null);
        this.episodeNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is covered by both masks, 0x5 and 0x7, so a full rebind refreshes every
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, pending work is just a non-zero flag word.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((OnDemandItem) variable);
        }
        else if (BR.progress == variableId) {
            // The Integer cast accepts null; executeBindings later unboxes null to 0.
            setProgress((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable OnDemandItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new model also refreshes the progress bar's
            // visibility, which depends on showAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x7, so a progress change touches the progress bar and
            // nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes arrive only through the two setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter called during the pass
            // marks work for the next pass.
            mDirtyFlags = 0;
        }
        OnDemandItem model = mModel;
        // safeUnbox maps a null progress to 0, which hides the bar below.
        int progress = androidx.databinding.ViewDataBinding.safeUnbox(mProgress);
        // A show-all tile needs a non-null model whose id is exactly -1.
        boolean showAll = model != null && model.getId() == -1;

        // 0x5 is 0x1 | 0x4, so a progress-only change (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            String title = null;
            String subtitle = null;
            Integer episode = null;
            boolean restricted = false;
            boolean unavailable = false;
            String poster = null;
            // With a null model, every value keeps its default: null texts, no episode, no badge
            // or overlay, and a null poster.
            if (model != null) {
                if (showAll) {
                    // On a show-all tile, episode, poster and the unavailable overlay stay at
                    // their defaults; only the title and subtitle are set.
                    title = programTitleTextView.getResources().getString(R.string.home_show_all);
                    // A null total is unboxed to 0. For example, a total of 24 is formatted into
                    // items_total_count_text as 24.
                    subtitle = programSubtitleTextView.getResources().getString(R.string.items_total_count_text,
                        androidx.databinding.ViewDataBinding.safeUnbox(model.getTotalItems()));
                } else {
                    title = OnDemandItemExtensionsKt.getOnDemandName(model);
                    subtitle = OnDemandItemExtensionsKt.getLengthStringFormat(model);
                    episode = model.getEpisodeNum();
                    poster = model.getUrlPosterImage();
                    // The overlay is shown when isTierSuccess() is false.
                    unavailable = !model.isTierSuccess();
                }
                // restricted is read for both show-all and normal items, so the badge follows the
                // model either way.
                restricted = model.getRestricted();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programTitleTextView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programSubtitleTextView, subtitle);
            // A null episode clears the text and, on the next line, removes the number from the
            // layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeNum, episode == null ? null : String.valueOf(episode));
            this.episodeNum.setVisibility(episode == null ? View.GONE : View.VISIBLE);
            this.restrictedImage.setVisibility(restricted ? View.VISIBLE : View.GONE);
            this.unavailableOverlayView.setVisibility(unavailable ? View.VISIBLE : View.GONE);
            // Hands the poster URL (null for show-all or no model), a default drawable, the image
            // progress bar and the restricted flag to the shared image adapter.
            BindingAdaptersKt.setImage(this.contentImageView, poster,
                AppCompatResources.getDrawable(this.contentImageView.getContext(), R.drawable.default_image_with_margins),
                this.contentImageProgressBar, null, false, null, restricted, null, null);
        }
        // 0x7 covers every bit, so a model change, a progress change or a full rebind each update
        // the bar.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setProgress(progress);
            // The bar is visible only for non-show-all items with progress not 0 and not above 90.
            // For example, 45 shows it, while 0 and 95 give INVISIBLE. INVISIBLE keeps the bar's
            // space, so the tile does not reflow.
            this.progressBar.setVisibility(showAll || progress == 0 || progress > 90 ? View.INVISIBLE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
