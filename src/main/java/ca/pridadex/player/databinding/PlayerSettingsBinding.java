/*
 * Binds the player settings panel: audio and subtitle labels, the audio and subtitle radio groups,
 * a subtitle switch with its label and container, the audio section layout and a close button, all
 * under a FrameLayout root. inflate expands the layout and passes its root to bind, while
 * PlayerControllerBinding calls bind on the settings child of the controller layout. bind looks up
 * nine views in the order of its fields and stops at the first missing id with a
 * NullPointerException naming that resource. A returned instance always has every field set.
 */
package ca.pridadex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridadex.player.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class PlayerSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView audio;

  /**
   * The audio section container is held apart from the audio label, and bind requires both.
   */
  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final RadioGroup audioRadioGroup;

  @NonNull
  public final ImageView settingsCloseButton;

  @NonNull
  public final TextView subtitles;

  @NonNull
  public final RadioGroup subtitlesRadioGroup;

  @NonNull
  public final SwitchMaterial subtitlesSwitch;

  @NonNull
  public final TextView subtitlesSwitchText;

  /**
   * Container around the subtitle switch, looked up last by bind.
   */
  @NonNull
  public final FrameLayout switchLayout;

  private PlayerSettingsBinding(@NonNull FrameLayout rootView, @NonNull TextView audio,
      @NonNull LinearLayout audioLayout, @NonNull RadioGroup audioRadioGroup,
      @NonNull ImageView settingsCloseButton, @NonNull TextView subtitles,
      @NonNull RadioGroup subtitlesRadioGroup, @NonNull SwitchMaterial subtitlesSwitch,
      @NonNull TextView subtitlesSwitchText, @NonNull FrameLayout switchLayout) {
    this.rootView = rootView;
    this.audio = audio;
    this.audioLayout = audioLayout;
    this.audioRadioGroup = audioRadioGroup;
    this.settingsCloseButton = settingsCloseButton;
    this.subtitles = subtitles;
    this.subtitlesRadioGroup = subtitlesRadioGroup;
    this.subtitlesSwitch = subtitlesSwitch;
    this.subtitlesSwitchText = subtitlesSwitchText;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_settings, parent, false);
    // Added by hand after an unattached inflate so bind gets the settings root; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // For example, if audio_radio_group is missing, audio and audio_layout have already been
    // found, id holds R.id.audio_radio_group when the block exits, and the six remaining lookups
    // are skipped.
    missingId: {
      id = R.id.audio;
      // findChildViewById searches below the root only, so these ids must belong to descendants,
      // not to the FrameLayout itself.
      TextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_radio_group;
      // Both radio groups are taken as they are; bind adds no buttons and selects nothing.
      RadioGroup audioRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioRadioGroup == null) {
        break missingId;
      }

      id = R.id.settings_close_button;
      ImageView settingsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsCloseButton == null) {
        break missingId;
      }

      id = R.id.subtitles;
      TextView subtitles = ViewBindings.findChildViewById(rootView, id);
      if (subtitles == null) {
        break missingId;
      }

      id = R.id.subtitles_radio_group;
      RadioGroup subtitlesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesRadioGroup == null) {
        break missingId;
      }

      id = R.id.subtitles_switch;
      // The element must be a SwitchMaterial or a subclass; a plain Switch with this id throws
      // ClassCastException.
      SwitchMaterial subtitlesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesSwitch == null) {
        break missingId;
      }

      id = R.id.subtitles_switch_text;
      TextView subtitlesSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesSwitchText == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      // Looked up after the switch and its text, so a layout missing both the switch and this
      // container reports subtitles_switch.
      FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another layout type throws
      // ClassCastException rather than the missing-view error.
      return new PlayerSettingsBinding((FrameLayout) rootView, audio, audioLayout, audioRadioGroup,
          settingsCloseButton, subtitles, subtitlesRadioGroup, subtitlesSwitch,
          subtitlesSwitchText, switchLayout);
    }
    // The message carries the full resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
