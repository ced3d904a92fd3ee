/*
 * Declares the binding for the settings_item row: six views as final fields and six bindable
 * values (title, subtitle, version text and three Booleans) that the concrete subclass turns into
 * text and visibility. Callers set values through the abstract setters, which the subclass
 * implements by storing the value, marking it dirty and scheduling a rebind. The getters return
 * whatever was last stored. The static factories inflate or bind the layout and route through the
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

import ca.pridadex.phones_tablets_ui.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final SwitchMaterial switcher;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView versionText;

  /**
   * Drives the switcher's checked state and, in switch mode, the on or off string shown in
   * subTitle; null counts as false when bound.
   */
  @Bindable
  protected Boolean mIsChoose;

  @Bindable
  protected String mItemTitle;

  /**
   * Shown in the subTitle view only while switch mode is off; in switch mode the on or off text
   * takes its place.
   */
  @Bindable
  protected String mSubTitle;

  @Bindable
  protected Boolean mSwitchModeEnabled;

  @Bindable
  protected String mVersion;

  /**
   * Chooses between the version text and the icon plus subtitle; null is treated as false, which
   * shows the icon side.
   */
  @Bindable
  protected Boolean mVersionModeEnabled;

  protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout iconLayout, ImageView redDot, TextView subTitle, SwitchMaterial switcher,
      TextView title, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLayout = iconLayout;
    this.redDot = redDot;
    this.subTitle = subTitle;
    this.switcher = switcher;
    this.title = title;
    this.versionText = versionText;
  }

  /**
   * Abstract so that setting a value also flags it dirty and schedules a rebind; assigning
   * mIsChoose directly would leave the views unchanged.
   */
  public abstract void setIsChoose(@Nullable Boolean isChoose);

  @Nullable
  public Boolean getIsChoose() {
    return mIsChoose;
  }

  public abstract void setItemTitle(@Nullable String itemTitle);

  @Nullable
  public String getItemTitle() {
    return mItemTitle;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setSwitchModeEnabled(@Nullable Boolean switchModeEnabled);

  @Nullable
  public Boolean getSwitchModeEnabled() {
    return mSwitchModeEnabled;
  }

  public abstract void setVersion(@Nullable String version);

  @Nullable
  public String getVersion() {
    return mVersion;
  }

  public abstract void setVersionModeEnabled(@Nullable Boolean versionModeEnabled);

  @Nullable
  public Boolean getVersionModeEnabled() {
    return mVersionModeEnabled;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.settings_item into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<SettingsItemBinding>inflateInternal(inflater, R.layout.settings_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsItemBinding>inflateInternal(inflater, R.layout.settings_item, null, false, component);
  }

  public static SettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from settings_item.
    return (SettingsItemBinding)bind(component, view, R.layout.settings_item);
  }
}
