/*
 * Declares the typed view fields and the five bindable variables of the program_carousel_item
 * layout. ProgramCarouselItemBindingImpl does the work of turning those variables into view state.
 * The static inflate and bind methods call ViewDataBinding's inflateInternal and bind with this
 * layout id; the overloads without a component pass DataBindingUtil's default component. Callers
 * change the variables through the abstract setters. The getters return whatever was last stored
 * in the protected m fields, which stay null until first set.
 */
package ca.pridadex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.domain.ui_models.PlayerCarouselModel;
import ca.pridadex.player.R;

public abstract class ProgramCarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView centerChannelLogo;

  @NonNull
  public final ImageView channelLogoImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar contentImageProgressBar;

  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final ImageView overlayImageView;

  @NonNull
  public final ConstraintLayout programItemBase;

  @NonNull
  public final TextView programSubtitleTextView;

  @NonNull
  public final TextView programTitleTextView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ImageView restrictedImage;

  @NonNull
  public final View unavailableOverlayView;

  /**
   * The bindable variables hold boxed values and may be null. The implementation unboxes them with
   * safeUnbox, so a null becomes false or 0 when bound.
   */
  @Bindable
  protected Boolean mIsAvailableForPlay;

  @Bindable
  protected Boolean mIsChannelMode;

  @Bindable
  protected Boolean mIsRestricted;

  @Bindable
  protected PlayerCarouselModel mModel;

  @Bindable
  protected Integer mProgress;

  /**
   * Stores views that the subclass has already taken from the inflated tree. _localFieldCount is
   * the number of observable fields the base class tracks; ProgramCarouselItemBindingImpl passes
   * 0.
   */
  protected ProgramCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView centerChannelLogo, ImageView channelLogoImageView,
      ConstraintLayout constraintLayout, ProgressBar contentImageProgressBar,
      ImageView contentImageView, ImageView overlayImageView, ConstraintLayout programItemBase,
      TextView programSubtitleTextView, TextView programTitleTextView,
      ContentLoadingProgressBar progressBar, ImageView restrictedImage,
      View unavailableOverlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.centerChannelLogo = centerChannelLogo;
    this.channelLogoImageView = channelLogoImageView;
    this.constraintLayout = constraintLayout;
    this.contentImageProgressBar = contentImageProgressBar;
    this.contentImageView = contentImageView;
    this.overlayImageView = overlayImageView;
    this.programItemBase = programItemBase;
    this.programSubtitleTextView = programSubtitleTextView;
    this.programTitleTextView = programTitleTextView;
    this.progressBar = progressBar;
    this.restrictedImage = restrictedImage;
    this.unavailableOverlayView = unavailableOverlayView;
  }

  /**
   * Implementations only store the model and request a rebind. The views change later, in
   * ProgramCarouselItemBindingImpl.executeBindings, not inside this call.
   */
  public abstract void setModel(@Nullable PlayerCarouselModel model);

  @Nullable
  public PlayerCarouselModel getModel() {
    return mModel;
  }

  public abstract void setIsChannelMode(@Nullable Boolean isChannelMode);

  @Nullable
  public Boolean getIsChannelMode() {
    return mIsChannelMode;
  }

  public abstract void setIsAvailableForPlay(@Nullable Boolean isAvailableForPlay);

  @Nullable
  public Boolean getIsAvailableForPlay() {
    return mIsAvailableForPlay;
  }

  /**
   * A null value binds as 0, and a progress of 0 leaves the progress bar INVISIBLE.
   */
  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  public abstract void setIsRestricted(@Nullable Boolean isRestricted);

  @Nullable
  public Boolean getIsRestricted() {
    return mIsRestricted;
  }

  @NonNull
  public static ProgramCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.program_carousel_item and returns its binding, typed by
    // the explicit type argument.
    return ViewDataBinding.<ProgramCarouselItemBinding>inflateInternal(inflater, R.layout.program_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProgramCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root is not placed in any container.
    return ViewDataBinding.<ProgramCarouselItemBinding>inflateInternal(inflater, R.layout.program_carousel_item, null, false, component);
  }

  @NonNull
  public static ProgramCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramCarouselItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against R.layout.program_carousel_item. The cast assumes the
    // view came from that layout.
    return (ProgramCarouselItemBinding)bind(component, view, R.layout.program_carousel_item);
  }
}
