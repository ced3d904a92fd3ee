/*
 * Declares the binding for the ondemand_item layout. It holds eleven view references (five images,
 * three text views, two progress bars and a plain overlay view) and two bindable values, an
 * OnDemandItem model and an Integer progress. Both setters are abstract, so the implementing
 * subclass decides how each value changes the views. The getters here only return the stored
 * values, which are null until set. The inflate and bind overloads load or attach ondemand_item,
 * using DataBindingUtil's default component where none is passed.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.domain.dto.OnDemandItem;
import ca.pridadex.phones_tablets_ui.R;

public abstract class OndemandItemBinding extends ViewDataBinding {
  /**
   * A plain ProgressBar, kept separate from the progressBar field.
   */
  @NonNull
  public final ProgressBar contentImageProgressBar;

  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final TextView episodeNum;

  @NonNull
  public final ImageView labelImageView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView overlayImageView;

  @NonNull
  public final TextView programSubtitleTextView;

  @NonNull
  public final TextView programTitleTextView;

  /**
   * A ContentLoadingProgressBar, a separate widget from contentImageProgressBar; the two are not
   * interchangeable.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ImageView restrictedImage;

  /**
   * Typed as a plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View unavailableOverlayView;

  @Bindable
  protected OnDemandItem mModel;

  /**
   * Boxed, so null means no progress has been set, which is distinct from a progress of 0.
   */
  @Bindable
  protected Integer mProgress;

  /**
   * The fields are final and assigned once here, so a subclass must pass the views in exactly this
   * parameter order.
   */
  protected OndemandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar contentImageProgressBar, ImageView contentImageView, TextView episodeNum,
      ImageView labelImageView, ImageView logoImageView, ImageView overlayImageView,
      TextView programSubtitleTextView, TextView programTitleTextView,
      ContentLoadingProgressBar progressBar, ImageView restrictedImage,
      View unavailableOverlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImageProgressBar = contentImageProgressBar;
    this.contentImageView = contentImageView;
    this.episodeNum = episodeNum;
    this.labelImageView = labelImageView;
    this.logoImageView = logoImageView;
    this.overlayImageView = overlayImageView;
    this.programSubtitleTextView = programSubtitleTextView;
    this.programTitleTextView = programTitleTextView;
    this.progressBar = progressBar;
    this.restrictedImage = restrictedImage;
    this.unavailableOverlayView = unavailableOverlayView;
  }

  public abstract void setModel(@Nullable OnDemandItem model);

  @Nullable
  public OnDemandItem getModel() {
    return mModel;
  }

  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  /**
   * With attachToRoot true, the inflated item is added to root; root may be null.
   */
  @NonNull
  public static OndemandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OndemandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OndemandItemBinding>inflateInternal(inflater, R.layout.ondemand_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, which leaves placement to the caller.
   */
  @NonNull
  public static OndemandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OndemandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OndemandItemBinding>inflateInternal(inflater, R.layout.ondemand_item, null, false, component);
  }

  /**
   * Expects a view inflated from ondemand_item and returns its binding.
   */
  public static OndemandItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OndemandItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OndemandItemBinding)bind(component, view, R.layout.ondemand_item);
  }
}
