/*
 * Binds the whole player controller layout and composes nested bindings for its sections. bind
 * looks up five children by id. For the control panel, settings and top bar it finds the container
 * view and binds it with that section's own binding class, while the carousel and timeline are
 * custom views held directly. Lookups run in field order and stop at the first missing id with a
 * NullPointerException naming it; a view missing inside a nested section fails in that section's
 * bind and names the inner id instead.
 */
package ca.pridadex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridadex.player.PlayerTimelineView;
import ca.pridadex.player.R;
import ca.pridadex.player.playercarousel.PlayerCarouselView;

public final class PlayerControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerControlPanelBinding controlPanel;

  @NonNull
  public final PlayerCarouselView playerCarouselView;

  @NonNull
  public final PlayerSettingsBinding settings;

  @NonNull
  public final PlayerTimelineView timelineLayout;

  @NonNull
  public final PlayerTopBarBinding topBar;

  private PlayerControllerBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerControlPanelBinding controlPanel,
      @NonNull PlayerCarouselView playerCarouselView, @NonNull PlayerSettingsBinding settings,
      @NonNull PlayerTimelineView timelineLayout, @NonNull PlayerTopBarBinding topBar) {
    this.rootView = rootView;
    this.controlPanel = controlPanel;
    this.playerCarouselView = playerCarouselView;
    this.settings = settings;
    this.timelineLayout = timelineLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_controller, parent, false);
    // Inflated unattached and then added by hand so bind receives the controller root rather than
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControllerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.control_panel;
      // Looked up as a plain View because it is the root handed to PlayerControlPanelBinding,
      // which casts and searches it itself.
      View controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }
      // Runs before the carousel lookup, so a button missing inside the panel is reported ahead of
      // a missing carousel view.
      PlayerControlPanelBinding binding_controlPanel = PlayerControlPanelBinding.bind(controlPanel);

      id = R.id.player_carousel_view;
      // The declared local type drives the cast, so a view of another type under this id throws
      // ClassCastException.
      PlayerCarouselView playerCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (playerCarouselView == null) {
        break missingId;
      }

      id = R.id.settings;
      View settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }
      // The settings section is bound in full here, so any of its nine required views being absent
      // fails the whole controller bind.
      PlayerSettingsBinding binding_settings = PlayerSettingsBinding.bind(settings);

      id = R.id.timeline_layout;
      PlayerTimelineView timelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar is bound last among the sections; its own bind reports any inner view it
      // lacks.
      PlayerTopBarBinding binding_topBar = PlayerTopBarBinding.bind(topBar);

      // The root is cast to FrameLayout; the three sections are stored as their bindings, not as
      // raw views.
      return new PlayerControllerBinding((FrameLayout) rootView, binding_controlPanel,
          playerCarouselView, binding_settings, timelineLayout, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
