/*
 * Declares the binding for the settings_multiple_choice_item layout: five views as final fields
 * and three bindable values (a SettingsChannelUIModel item, a position string and a Boolean
 * useStar). The setters are abstract, so a concrete subclass decides how each value reaches the
 * views. The getters return the stored fields, which stay null until assigned. Static factories
 * inflate the layout, optionally into a parent, or wrap a view already inflated from it, using the
 * default component when none is given.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.domain.ui_models.SettingsChannelUIModel;
import ca.pridadex.phones_tablets_ui.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsMultipleChoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial channelSwitch;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView star;

  @NonNull
  public final FrameLayout starLayout;

  @NonNull
  public final TextView title;

  /**
   * Returned as is by getItem; this class never writes it, because setItem is abstract.
   */
  @Bindable
  protected SettingsChannelUIModel mItem;

  /**
   * Kept as a String, so a numeric position must be converted by the caller before setPosition.
   */
  @Bindable
  protected String mPosition;

  @Bindable
  protected Boolean mUseStar;

  /**
   * Receives views already located by the subclass and fixes them in final fields; the local field
   * count goes to the base class unchanged.
   */
  protected SettingsMultipleChoiceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchMaterial channelSwitch, TextView number, ImageView star,
      FrameLayout starLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelSwitch = channelSwitch;
    this.number = number;
    this.star = star;
    this.starLayout = starLayout;
    this.title = title;
  }

  /**
   * Callers should use this setter rather than the field so the subclass can react to the change.
   */
  public abstract void setItem(@Nullable SettingsChannelUIModel item);

  @Nullable
  public SettingsChannelUIModel getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable String position);

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  public abstract void setUseStar(@Nullable Boolean useStar);

  @Nullable
  public Boolean getUseStar() {
    return mUseStar;
  }

  @NonNull
  public static SettingsMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates settings_multiple_choice_item into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<SettingsMultipleChoiceItemBinding>inflateInternal(inflater, R.layout.settings_multiple_choice_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root view is detached and must be added by the
    // caller.
    return ViewDataBinding.<SettingsMultipleChoiceItemBinding>inflateInternal(inflater, R.layout.settings_multiple_choice_item, null, false, component);
  }

  public static SettingsMultipleChoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SettingsMultipleChoiceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this layout.
    return (SettingsMultipleChoiceItemBinding)bind(component, view, R.layout.settings_multiple_choice_item);
  }
}
