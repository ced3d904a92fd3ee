/*
 * Binds the program_item layout: inflating or binding the view hierarchy yields an instance whose
 * final fields hold the layout's views, and six variables (the model, the channel mode, the
 * restriction, the availability flags and the progress) drive its binding expressions. The setters
 * are abstract, so a concrete subclass stores each value and schedules a rebind, while the getters
 * here only read back the last value set. Instances are made only through the static inflate or
 * bind methods, which pass the default binding component down to the data-binding library.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;

/**
 * Binding for the program_item layout: one program (or channel, or the show-all tile) of a home row.
 */
public abstract class ProgramItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.ImageView centerChannelLogo;

  @NonNull
  public final android.widget.ImageView channelLogoImageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final android.widget.ProgressBar contentImageProgressBar;

  @NonNull
  public final android.widget.ImageView contentImageView;

  @NonNull
  public final android.widget.TextView episodeNum;

  @NonNull
  public final android.widget.ImageView overlayImageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout programItemBase;

  @NonNull
  public final android.widget.TextView programShowAll;

  @NonNull
  public final android.widget.TextView programSubtitleTextView;

  @NonNull
  public final android.widget.TextView programTitleTextView;

  @NonNull
  public final android.widget.TextView programTotalCount;

  @NonNull
  public final androidx.core.widget.ContentLoadingProgressBar progressBar;

  @NonNull
  public final android.widget.ImageView restrictedImage;

  @NonNull
  public final android.widget.ImageView showAllBackground;

  @NonNull
  public final android.widget.LinearLayout showAllLayout;

  @NonNull
  public final android.view.View unavailableOverlayView;

  /**
   * Holds whatever setModel last stored; it stays null until a setter runs, and getModel returns
   * that null as is.
   */
  @Bindable
  protected ca.pridadex.domain.ui_models.ProgramItemUIModel mModel;

  /**
   * The flags are boxed Booleans, so each can be null before its setter is called, which is
   * distinct from false for any code that reads them through the getters.
   */
  @Bindable
  protected Boolean mIsChannelMode;

  @Bindable
  protected Boolean mIsRestricted;

  @Bindable
  protected Boolean mIsAvailableForPlay;

  /**
   * Boxed like the flags; the binding applies no range check to the stored value.
   */
  @Bindable
  protected Integer mProgress;

  @Bindable
  protected Boolean mIsNotAvailableProgram;

  /**
   * Only subclasses call this, passing the views found in the inflated layout in the order of the
   * fields; _localFieldCount tells ViewDataBinding how many observable fields it tracks for change
   * listening.
   */
  protected ProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView,
      android.widget.ImageView centerChannelLogo,
      android.widget.ImageView channelLogoImageView,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      android.widget.ProgressBar contentImageProgressBar,
      android.widget.ImageView contentImageView,
      android.widget.TextView episodeNum,
      android.widget.ImageView overlayImageView,
      androidx.constraintlayout.widget.ConstraintLayout programItemBase,
      android.widget.TextView programShowAll,
      android.widget.TextView programSubtitleTextView,
      android.widget.TextView programTitleTextView,
      android.widget.TextView programTotalCount,
      androidx.core.widget.ContentLoadingProgressBar progressBar,
      android.widget.ImageView restrictedImage,
      android.widget.ImageView showAllBackground,
      android.widget.LinearLayout showAllLayout,
      android.view.View unavailableOverlayView) {
    // The super call must come first in Java, and it registers the root so the library can later
    // find this binding from the view.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.centerChannelLogo = centerChannelLogo;
    this.channelLogoImageView = channelLogoImageView;
    this.constraintLayout = constraintLayout;
    this.contentImageProgressBar = contentImageProgressBar;
    this.contentImageView = contentImageView;
    this.episodeNum = episodeNum;
    this.overlayImageView = overlayImageView;
    this.programItemBase = programItemBase;
    this.programShowAll = programShowAll;
    this.programSubtitleTextView = programSubtitleTextView;
    this.programTitleTextView = programTitleTextView;
    this.programTotalCount = programTotalCount;
    this.progressBar = progressBar;
    this.restrictedImage = restrictedImage;
    this.showAllBackground = showAllBackground;
    this.showAllLayout = showAllLayout;
    this.unavailableOverlayView = unavailableOverlayView;
  }

  /**
   * A new value reaches the views on the next frame, unless executePendingBindings is called to
   * apply it at once, as list adapters do before a row is shown.
   */
  public abstract void setModel(@Nullable ca.pridadex.domain.ui_models.ProgramItemUIModel model);

  @Nullable
  public ca.pridadex.domain.ui_models.ProgramItemUIModel getModel() {
    return mModel;
  }

  public abstract void setIsChannelMode(@Nullable Boolean isChannelMode);

  @Nullable
  public Boolean getIsChannelMode() {
    return mIsChannelMode;
  }

  public abstract void setIsRestricted(@Nullable Boolean isRestricted);

  @Nullable
  public Boolean getIsRestricted() {
    return mIsRestricted;
  }

  public abstract void setIsAvailableForPlay(@Nullable Boolean isAvailableForPlay);

  @Nullable
  public Boolean getIsAvailableForPlay() {
    return mIsAvailableForPlay;
  }

  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  public abstract void setIsNotAvailableProgram(@Nullable Boolean isNotAvailableProgram);

  @Nullable
  public Boolean getIsNotAvailableProgram() {
    return mIsNotAvailableProgram;
  }

  /**
   * Passing a parent with attachToRoot false lets the root take that parent's layout params while
   * leaving the attaching to the caller, which is what a RecyclerView needs.
   */
  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.program_item through the given component and returns the
    // binding typed as this class.
    return ViewDataBinding.<ProgramItemBinding>inflateInternal(inflater, R.layout.program_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_width and layout_height attributes have nothing to build
   * params from, so they are ignored until the view is added somewhere.
   */
  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProgramItemBinding>inflateInternal(inflater, R.layout.program_item, null, false, component);
  }

  /**
   * For an already inflated view; it must be the root of a program_item layout for the cast in the
   * other overload to hold.
   */
  public static ProgramItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgramItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by the layout id, so a view from any other layout cannot
    // yield this type.
    return (ProgramItemBinding)bind(component, view, R.layout.program_item);
  }
}
