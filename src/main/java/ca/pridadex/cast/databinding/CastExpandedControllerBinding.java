/*
 * Builds a typed holder for the cast_expanded_controller layout, whose root is a ConstraintLayout.
 * Inflate creates the tree and hands the root to bind. Bind fetches the required child views one
 * by one, in alphabetical order of their ids. It takes expandedControllerLayout straight from the
 * root instead of searching for it. If any lookup returns null, bind stops there and throws a
 * NullPointerException carrying that view's resource name. The private constructor only stores
 * what bind passes, and getRoot returns the same root object that bind received.
 */
package ca.pridadex.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridadex.cast.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class CastExpandedControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout backgroundImageLayout;

  @NonNull
  public final ImageView backgroundImageOverlay;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final ImageView episodesButton;

  /**
   * Holds the same ConstraintLayout object as rootView, so this field and getRoot() return one
   * instance.
   */
  @NonNull
  public final ConstraintLayout expandedControllerLayout;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final TextView floatingCurrTime;

  @NonNull
  public final ImageView forwardBtn;

  @NonNull
  public final LinearLayout horizontalButtons;

  @NonNull
  public final MediaRouteButton mediaRoute;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final ImageView restartButton;

  @NonNull
  public final ImageView rewindBtn;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final ImageView subtitleButton;

  @NonNull
  public final ImageView subtitleCloseButton;

  @NonNull
  public final FrameLayout subtitleLayout;

  @NonNull
  public final FrameLayout subtitleSwitchLayout;

  @NonNull
  public final TextView subtitles;

  @NonNull
  public final SwitchMaterial subtitlesSwitch;

  @NonNull
  public final TextView subtitlesSwitchText;

  @NonNull
  public final TextView title;

  /**
   * Takes the root and then the 28 public views, in the same order that bind passes them. It
   * stores them without checks, so bind is the only place that makes sure none is null.
   */
  private CastExpandedControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionButton, @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout backgroundImageLayout, @NonNull ImageView backgroundImageOverlay,
      @NonNull ImageView channelLogo, @NonNull ImageView collapseIcon, @NonNull TextView deviceName,
      @NonNull TextView endTimeTextView, @NonNull ImageView episodesButton,
      @NonNull ConstraintLayout expandedControllerLayout, @NonNull ImageView favoriteButton,
      @NonNull TextView floatingCurrTime, @NonNull ImageView forwardBtn,
      @NonNull LinearLayout horizontalButtons, @NonNull MediaRouteButton mediaRoute,
      @NonNull ImageView muteButton, @NonNull ImageView restartButton, @NonNull ImageView rewindBtn,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView startTimeTextView,
      @NonNull ImageView subtitleButton, @NonNull ImageView subtitleCloseButton,
      @NonNull FrameLayout subtitleLayout, @NonNull FrameLayout subtitleSwitchLayout,
      @NonNull TextView subtitles, @NonNull SwitchMaterial subtitlesSwitch,
      @NonNull TextView subtitlesSwitchText, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backgroundImage = backgroundImage;
    this.backgroundImageLayout = backgroundImageLayout;
    this.backgroundImageOverlay = backgroundImageOverlay;
    this.channelLogo = channelLogo;
    this.collapseIcon = collapseIcon;
    this.deviceName = deviceName;
    this.endTimeTextView = endTimeTextView;
    this.episodesButton = episodesButton;
    this.expandedControllerLayout = expandedControllerLayout;
    this.favoriteButton = favoriteButton;
    this.floatingCurrTime = floatingCurrTime;
    this.forwardBtn = forwardBtn;
    this.horizontalButtons = horizontalButtons;
    this.mediaRoute = mediaRoute;
    this.muteButton = muteButton;
    this.restartButton = restartButton;
    this.rewindBtn = rewindBtn;
    this.seekBar = seekBar;
    this.startTimeTextView = startTimeTextView;
    this.subtitleButton = subtitleButton;
    this.subtitleCloseButton = subtitleCloseButton;
    this.subtitleLayout = subtitleLayout;
    this.subtitleSwitchLayout = subtitleSwitchLayout;
    this.subtitles = subtitles;
    this.subtitlesSwitch = subtitlesSwitch;
    this.subtitlesSwitchText = subtitlesSwitchText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastExpandedControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container layout params. The caller must add it to a
    // parent if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastExpandedControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The view is attached below by hand, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.cast_expanded_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastExpandedControllerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run one at a time, in alphabetical order of the ids. The first null breaks out of
    // the block, so only that view is reported even when later ones are missing too; e.g. with
    // both title and seek_bar absent, the message names seek_bar.
    missingId: {
      id = R.id.action_button;
      // findChildViewById returns its match as the type of the variable it is assigned to. A view
      // with this id but an unrelated class fails with ClassCastException instead of reaching the
      // null check.
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.background_image_layout;
      ConstraintLayout backgroundImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageLayout == null) {
        break missingId;
      }

      id = R.id.background_image_overlay;
      ImageView backgroundImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageOverlay == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.collapse_icon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.end_time_text_view;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.episodes_button;
      ImageView episodesButton = ViewBindings.findChildViewById(rootView, id);
      if (episodesButton == null) {
        break missingId;
      }

      // This slot is filled from the root itself, by cast. There is no lookup and id is not
      // changed, so a root that is not a ConstraintLayout throws ClassCastException here, before
      // the remaining lookups run.
      ConstraintLayout expandedControllerLayout = (ConstraintLayout) rootView;

      id = R.id.favorite_button;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.floating_curr_time;
      TextView floatingCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (floatingCurrTime == null) {
        break missingId;
      }

      id = R.id.forward_btn;
      ImageView forwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtn == null) {
        break missingId;
      }

      id = R.id.horizontal_buttons;
      LinearLayout horizontalButtons = ViewBindings.findChildViewById(rootView, id);
      if (horizontalButtons == null) {
        break missingId;
      }

      id = R.id.media_route;
      MediaRouteButton mediaRoute = ViewBindings.findChildViewById(rootView, id);
      if (mediaRoute == null) {
        break missingId;
      }

      id = R.id.mute_button;
      ImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.restart_button;
      ImageView restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.rewind_btn;
      ImageView rewindBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewindBtn == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The variable is typed as AppCompatSeekBar, so the view with id seek_bar must be an
      // AppCompatSeekBar or a subclass of it.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.start_time_text_view;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_button;
      ImageView subtitleButton = ViewBindings.findChildViewById(rootView, id);
      if (subtitleButton == null) {
        break missingId;
      }

      id = R.id.subtitle_close_button;
      ImageView subtitleCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (subtitleCloseButton == null) {
        break missingId;
      }

      id = R.id.subtitle_layout;
      FrameLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_switch_layout;
      FrameLayout subtitleSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSwitchLayout == null) {
        break missingId;
      }

      id = R.id.subtitles;
      TextView subtitles = ViewBindings.findChildViewById(rootView, id);
      if (subtitles == null) {
        break missingId;
      }

      id = R.id.subtitles_switch;
      // The switch must be a SwitchMaterial or a subclass of it, from the Material Components
      // library; a plain switch with this id would fail the cast.
      SwitchMaterial subtitlesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesSwitch == null) {
        break missingId;
      }

      id = R.id.subtitles_switch_text;
      TextView subtitlesSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesSwitchText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here a second time, for rootView, and this yields the same object already
      // stored in expandedControllerLayout.
      return new CastExpandedControllerBinding((ConstraintLayout) rootView, actionButton,
          backgroundImage, backgroundImageLayout, backgroundImageOverlay, channelLogo, collapseIcon,
          deviceName, endTimeTextView, episodesButton, expandedControllerLayout, favoriteButton,
          floatingCurrTime, forwardBtn, horizontalButtons, mediaRoute, muteButton, restartButton,
          rewindBtn, seekBar, startTimeTextView, subtitleButton, subtitleCloseButton, subtitleLayout,
          subtitleSwitchLayout, subtitles, subtitlesSwitch, subtitlesSwitchText, title);
    }
    // Reached only after a break, never after the return above. getResourceName gives the id's
    // full name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
