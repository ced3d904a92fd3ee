/*
 * Binds the transport controls of the player control panel: forward, next, play-pause, previous
 * and rewind image views under a FrameLayout root. inflate expands the layout and passes its root
 * to bind, which looks the five views up in field order and returns only when all were found. The
 * first missing id ends the lookup and its resource name goes into a NullPointerException, so
 * later ids are not checked. PlayerControllerBinding calls bind on its control_panel child to
 * build its nested section.
 */
package ca.pridadex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridadex.player.R;

public final class PlayerControlPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView rewindButton;

  private PlayerControlPanelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView forwardButton, @NonNull ImageView nextButton,
      @NonNull ImageView playPauseButton, @NonNull ImageView previousButton,
      @NonNull ImageView rewindButton) {
    this.rootView = rootView;
    this.forwardButton = forwardButton;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.previousButton = previousButton;
    this.rewindButton = rewindButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_control_panel, parent, false);
    // Inflated unattached and added afterwards so bind gets the panel root; a null parent with
    // attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlPanelBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // For example, if next_button is absent, forward_button has been found, id holds
    // R.id.next_button when the block exits, and the play-pause, previous and rewind lookups never
    // run.
    missingId: {
      id = R.id.forward_button;
      // findChildViewById searches below the root, not the root itself, so the buttons can sit at
      // any depth inside the FrameLayout.
      ImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.rewind_button;
      ImageView rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new PlayerControlPanelBinding((FrameLayout) rootView, forwardButton, nextButton,
          playPauseButton, previousButton, rewindButton);
    }
    // Builds the message from the resource name of the id that failed, not from its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
