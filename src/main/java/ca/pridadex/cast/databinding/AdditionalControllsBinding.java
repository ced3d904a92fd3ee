/*
 * Builds a typed holder for the additional_controlls layout. Inflate creates the view tree from
 * that layout and hands its root to bind. Bind looks up five required child views by id, in a
 * fixed order, and wraps them with the root LinearLayout in an object whose fields are all final.
 * The lookups stop at the first view that is not found, and that view's resource name goes into a
 * NullPointerException, so a holder exists only when all five views were found.
 */
package ca.pridadex.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridadex.cast.R;

public final class AdditionalControllsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addFavBtn;

  @NonNull
  public final ImageView episodes;

  @NonNull
  public final MediaRouteButton mediaRoute;

  @NonNull
  public final ImageView muteBtn;

  @NonNull
  public final ImageView subtitleBtn;

  private AdditionalControllsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addFavBtn,
      @NonNull ImageView episodes, @NonNull MediaRouteButton mediaRoute,
      @NonNull ImageView muteBtn, @NonNull ImageView subtitleBtn) {
    this.rootView = rootView;
    this.addFavBtn = addFavBtn;
    this.episodes = episodes;
    this.mediaRoute = mediaRoute;
    this.muteBtn = muteBtn;
    this.subtitleBtn = subtitleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalControllsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalControllsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.additional_controlls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalControllsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before it searches, so after a break id still names the view that failed;
    // e.g. if episodes is missing, id is R.id.episodes and the later three views are never looked
    // up.
    missingId: {
      id = R.id.add_fav_btn;
      ImageView addFavBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFavBtn == null) {
        break missingId;
      }

      id = R.id.episodes;
      ImageView episodes = ViewBindings.findChildViewById(rootView, id);
      if (episodes == null) {
        break missingId;
      }

      id = R.id.media_route;
      MediaRouteButton mediaRoute = ViewBindings.findChildViewById(rootView, id);
      if (mediaRoute == null) {
        break missingId;
      }

      id = R.id.mute_btn;
      ImageView muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }

      id = R.id.subtitle_btn;
      ImageView subtitleBtn = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new AdditionalControllsBinding((LinearLayout) rootView, addFavBtn, episodes,
          mediaRoute, muteBtn, subtitleBtn);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
