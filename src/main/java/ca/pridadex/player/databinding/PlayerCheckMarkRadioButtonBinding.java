/*
 * Wraps a layout whose root is itself a RadioButton, so the binding holds only that root and bind
 * looks up no children. inflate expands the layout, adds it to the parent when asked, and passes
 * the root to bind, which casts it.
 */
package ca.pridadex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.pridadex.player.R;

public final class PlayerCheckMarkRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private PlayerCheckMarkRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCheckMarkRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCheckMarkRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_check_mark_radio_button, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating without attaching lets bind receive the RadioButton root
      // rather than the parent; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCheckMarkRadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton throws ClassCastException.
    return new PlayerCheckMarkRadioButtonBinding((RadioButton) rootView);
  }
}
