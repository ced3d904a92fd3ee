/*
 * Abstract binding for the headline_content_details layout: it holds the nine views found at
 * inflation and the two bindable variables, content and genres. The generated subclass implements
 * the setters, while the getters here just return the stored fields. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with this layout's id; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.dto.DetailPageContent;
import ca.pridadex.phones_tablets_ui.R;

/**
 * Binding for the content details headline: poster, title, genres and playing state.
 */
public abstract class HeadlineContentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView descriptiveAudioIcon;

  @NonNull
  public final TextView genres;

  @NonNull
  public final ConstraintLayout headline;

  @NonNull
  public final TextView playingState;

  @NonNull
  public final ImageView posterFilm;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final ImageView qualityIcon;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final ImageView subtitlesIcon;

  /**
   * Written by the subclass's setContent, which also marks the binding dirty; getContent only
   * returns it.
   */
  @Bindable
  protected DetailPageContent mContent;

  /**
   * Written by the subclass's setGenres; may be null, which the subclass treats as no genres.
   */
  @Bindable
  protected String mGenres;

  /**
   * The view references are assigned once here and never reassigned; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected HeadlineContentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView descriptiveAudioIcon, TextView genres, ConstraintLayout headline, TextView playingState,
      ImageView posterFilm, TextView programTitle, ImageView qualityIcon, ImageView ratingIcon,
      ImageView subtitlesIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptiveAudioIcon = descriptiveAudioIcon;
    this.genres = genres;
    this.headline = headline;
    this.playingState = playingState;
    this.posterFilm = posterFilm;
    this.programTitle = programTitle;
    this.qualityIcon = qualityIcon;
    this.ratingIcon = ratingIcon;
    this.subtitlesIcon = subtitlesIcon;
  }

  /**
   * The implementation stores the value, sets its dirty bit and schedules a rebind rather than
   * updating views at once.
   */
  public abstract void setContent(@Nullable DetailPageContent content);

  @Nullable
  public DetailPageContent getContent() {
    return mContent;
  }

  public abstract void setGenres(@Nullable String genres);

  @Nullable
  public String getGenres() {
    return mGenres;
  }

  @NonNull
  public static HeadlineContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadlineContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root, attaching it only when attachToRoot is true, and returns
    // the matching binding.
    return ViewDataBinding.<HeadlineContentDetailsBinding>inflateInternal(inflater, R.layout.headline_content_details, root, attachToRoot, component);
  }

  @NonNull
  public static HeadlineContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadlineContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<HeadlineContentDetailsBinding>inflateInternal(inflater, R.layout.headline_content_details, null, false, component);
  }

  public static HeadlineContentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadlineContentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a headline_content_details layout.
    return (HeadlineContentDetailsBinding)bind(component, view, R.layout.headline_content_details);
  }
}
