/*
 * Gives typed access to the views of the player layout so callers use fields instead of repeated
 * id lookups. Both inflate overloads expand the layout and pass its root to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind finds the close button, player view
 * and progress bar by id and stops at the first missing one with a NullPointerException naming
 * that resource, so a returned instance always holds all three views.
 */
package ca.pridadex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridadex.player.R;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView nextCloseButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  private PlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView nextCloseButton,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.nextCloseButton = nextCloseButton;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is the layout's own root,
    // not the parent, and it is then added by hand; with attachToParent true a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.next_close_button;
      ImageView nextCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (nextCloseButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException here
      // rather than the missing-view error.
      return new PlayerBinding((FrameLayout) rootView, nextCloseButton, playerView, progressBar);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
