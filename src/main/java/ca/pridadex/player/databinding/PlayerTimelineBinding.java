/*
 * Binds the player timeline: start and end time labels, a preview seek bar with its preview frame
 * and thumbnail, a floating group with current-time and live text, a watched-range view, and
 * restart-or-live and zoom buttons, all under a ConstraintLayout root. inflate expands the layout
 * and passes its root to bind, which looks up each child by id and stops at the first missing one
 * with a NullPointerException naming it. timelineLayout is the root itself rather than a looked-up
 * child, so getRoot and timelineLayout return the same ConstraintLayout.
 */
package ca.pridadex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridadex.player.R;
import ca.pridadex.player.WatchedRangeView;

import com.github.rubensousa.previewseekbar.PreviewSeekBar;

public final class PlayerTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView floatingCurrTime;

  @NonNull
  public final LinearLayout floatingLayout;

  @NonNull
  public final TextView floatingLiveText;

  @NonNull
  public final FrameLayout previewFrameLayout;

  @NonNull
  public final ImageView restartOrLiveTvButton;

  @NonNull
  public final PreviewSeekBar seekProgress;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final ImageView thumbnailImageView;

  /**
   * The same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout timelineLayout;

  @NonNull
  public final WatchedRangeView watchedRangeView;

  @NonNull
  public final ImageView zoomButton;

  private PlayerTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endTimeTextView, @NonNull TextView floatingCurrTime,
      @NonNull LinearLayout floatingLayout, @NonNull TextView floatingLiveText,
      @NonNull FrameLayout previewFrameLayout, @NonNull ImageView restartOrLiveTvButton,
      @NonNull PreviewSeekBar seekProgress, @NonNull TextView startTimeTextView,
      @NonNull ImageView thumbnailImageView, @NonNull ConstraintLayout timelineLayout,
      @NonNull WatchedRangeView watchedRangeView, @NonNull ImageView zoomButton) {
    this.rootView = rootView;
    this.endTimeTextView = endTimeTextView;
    this.floatingCurrTime = floatingCurrTime;
    this.floatingLayout = floatingLayout;
    this.floatingLiveText = floatingLiveText;
    this.previewFrameLayout = previewFrameLayout;
    this.restartOrLiveTvButton = restartOrLiveTvButton;
    this.seekProgress = seekProgress;
    this.startTimeTextView = startTimeTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.timelineLayout = timelineLayout;
    this.watchedRangeView = watchedRangeView;
    this.zoomButton = zoomButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_timeline, parent, false);
    // Adding after an unattached inflate keeps the returned root as the timeline layout; a null
    // parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerTimelineBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // For example, if thumbnail_image_view is missing, the eight earlier lookups have succeeded,
    // id holds R.id.thumbnail_image_view, and the root cast, the watched-range and zoom lookups
    // never run.
    missingId: {
      id = R.id.end_time_text_view;
      // findChildViewById searches below the root only, which is why the root itself is not found
      // this way.
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.floating_curr_time;
      TextView floatingCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (floatingCurrTime == null) {
        break missingId;
      }

      id = R.id.floating_layout;
      LinearLayout floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }

      id = R.id.floating_live_text;
      TextView floatingLiveText = ViewBindings.findChildViewById(rootView, id);
      if (floatingLiveText == null) {
        break missingId;
      }

      id = R.id.previewFrameLayout;
      FrameLayout previewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewFrameLayout == null) {
        break missingId;
      }

      id = R.id.restart_or_live_tv_button;
      ImageView restartOrLiveTvButton = ViewBindings.findChildViewById(rootView, id);
      if (restartOrLiveTvButton == null) {
        break missingId;
      }

      id = R.id.seek_progress;
      // The element must be a PreviewSeekBar or a subclass; a plain SeekBar under this id throws
      // ClassCastException.
      PreviewSeekBar seekProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.start_time_text_view;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_view;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      // Taken directly from the root because the child search never returns the root; a root that
      // is not a ConstraintLayout throws ClassCastException here, before the watched-range lookup.
      ConstraintLayout timelineLayout = (ConstraintLayout) rootView;

      id = R.id.watched_range_view;
      // The element must be a WatchedRangeView or a subclass for the cast to succeed.
      WatchedRangeView watchedRangeView = ViewBindings.findChildViewById(rootView, id);
      if (watchedRangeView == null) {
        break missingId;
      }

      id = R.id.zoom_button;
      ImageView zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object that was stored as
      // timelineLayout.
      return new PlayerTimelineBinding((ConstraintLayout) rootView, endTimeTextView,
          floatingCurrTime, floatingLayout, floatingLiveText, previewFrameLayout,
          restartOrLiveTvButton, seekProgress, startTimeTextView, thumbnailImageView,
          timelineLayout, watchedRangeView, zoomButton);
    }
    // id holds the last value set before the failing lookup, and its resource name is placed in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
