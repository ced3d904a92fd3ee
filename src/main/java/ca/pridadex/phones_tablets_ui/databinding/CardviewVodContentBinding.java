/*
 * Declares the typed view holder for the on-demand content card. It exposes ten view references
 * fixed at construction and four bindable variables: the item, a Glide request manager, a progress
 * value and a restricted flag. Static inflate and bind factories hand
 * R.layout.cardview_vod_content to the data binding library. Callers then supply data through the
 * abstract setters, which a subclass implements.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.domain.dto.OnDemandItem;
import ca.pridadex.phones_tablets_ui.R;

import com.bumptech.glide.RequestManager;

public abstract class CardviewVodContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardviewVodImageSection;

  @NonNull
  public final ImageView chooseIcon;

  @NonNull
  public final ProgressBar contentImageProgressBar;

  @NonNull
  public final ConstraintLayout ondemandItem;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ImageView restrictedImage;

  @NonNull
  public final TextView titleVodItem;

  @NonNull
  public final View unavailableOverlayView;

  @NonNull
  public final TextView vodShowAll;

  @NonNull
  public final TextView vodTotalCount;

  /**
   * Backing fields for the four variables; each getter returns the field unchanged and may return
   * null.
   */
  @Bindable
  protected OnDemandItem mOnDemandItem;

  /**
   * Carries the caller's Glide RequestManager, so image loads follow the lifecycle it was created
   * with.
   */
  @Bindable
  protected RequestManager mGlideRequestManager;

  /**
   * Boxed Integer, so null is a possible value distinct from 0.
   */
  @Bindable
  protected Integer mProgress;

  @Bindable
  protected Boolean mIsRestricted;

  /**
   * Only subclasses call this, passing views already located in the inflated card hierarchy.
   */
  protected CardviewVodContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardviewVodImageSection, ImageView chooseIcon,
      ProgressBar contentImageProgressBar, ConstraintLayout ondemandItem,
      ContentLoadingProgressBar progressBar, ImageView restrictedImage, TextView titleVodItem,
      View unavailableOverlayView, TextView vodShowAll, TextView vodTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewVodImageSection = cardviewVodImageSection;
    this.chooseIcon = chooseIcon;
    this.contentImageProgressBar = contentImageProgressBar;
    this.ondemandItem = ondemandItem;
    this.progressBar = progressBar;
    this.restrictedImage = restrictedImage;
    this.titleVodItem = titleVodItem;
    this.unavailableOverlayView = unavailableOverlayView;
    this.vodShowAll = vodShowAll;
    this.vodTotalCount = vodTotalCount;
  }

  public abstract void setOnDemandItem(@Nullable OnDemandItem onDemandItem);

  @Nullable
  public OnDemandItem getOnDemandItem() {
    return mOnDemandItem;
  }

  public abstract void setGlideRequestManager(@Nullable RequestManager glideRequestManager);

  @Nullable
  public RequestManager getGlideRequestManager() {
    return mGlideRequestManager;
  }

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
  public static CardviewVodContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardviewVodContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaches the inflated card to parent only when attachToParent is true.
    return ViewDataBinding.<CardviewVodContentBinding>inflateInternal(inflater, R.layout.cardview_vod_content, parent, attachToParent, component);
  }

  @NonNull
  public static CardviewVodContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardviewVodContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params are not applied until the caller adds the view.
    return ViewDataBinding.<CardviewVodContentBinding>inflateInternal(inflater, R.layout.cardview_vod_content, null, false, component);
  }

  @NonNull
  public static CardviewVodContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewVodContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from the content card layout.
    return (CardviewVodContentBinding)bind(component, view, R.layout.cardview_vod_content);
  }
}
