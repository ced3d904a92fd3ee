/*
 * Finds and holds the views of the player_top_bar layout, so callers reach each one through a
 * typed field instead of looking it up by id. The inflate methods build the layout and pass its
 * root to bind. bind looks up ten child views in a fixed order and fails on the first one that is
 * absent. A binding is produced only when all ten are present and the root is a ConstraintLayout;
 * every field is then set once in the private constructor.
 */
package ca.pridadex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridadex.player.R;

public final class PlayerTopBarBinding implements ViewBinding {
  /**
   * This is the view given to bind, which is the layout's own top view and not a child found by
   * id; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookmarkButton;

  @NonNull
  public final TextView callSign;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView channelNumber;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MediaRouteButton mediaRoute;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind after all ten lookups have
   * succeeded.
   */
  private PlayerTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookmarkButton, @NonNull TextView callSign,
      @NonNull LinearLayout channelLayout, @NonNull ImageView channelLogo,
      @NonNull TextView channelNumber, @NonNull ImageView closeButton,
      @NonNull MediaRouteButton mediaRoute, @NonNull ImageView settingsButton,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.callSign = callSign;
    this.channelLayout = channelLayout;
    this.channelLogo = channelLogo;
    this.channelNumber = channelNumber;
    this.closeButton = closeButton;
    this.mediaRoute = mediaRoute;
    this.settingsButton = settingsButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView makes bind always receive the
    // layout's root rather than the parent. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.player_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerTopBarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this labelled block still names the
    // view that was missing. Lookups run in the order listed: if both call_sign and title are
    // absent, only call_sign is reported.
    missingId: {
      id = R.id.bookmark_button;
      ImageView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.call_sign;
      TextView callSign = ViewBindings.findChildViewById(rootView, id);
      if (callSign == null) {
        break missingId;
      }

      id = R.id.channel_layout;
      LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channel_number;
      TextView channelNumber = ViewBindings.findChildViewById(rootView, id);
      if (channelNumber == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.media_route;
      MediaRouteButton mediaRoute = ViewBindings.findChildViewById(rootView, id);
      if (mediaRoute == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups found a view. The cast throws
      // ClassCastException if the view given to bind is not a ConstraintLayout.
      return new PlayerTopBarBinding((ConstraintLayout) rootView, bookmarkButton, callSign,
          channelLayout, channelLogo, channelNumber, closeButton, mediaRoute, settingsButton,
          subTitle, title);
    }
    // Runs only after a break, and turns the numeric id of the first missing view into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
