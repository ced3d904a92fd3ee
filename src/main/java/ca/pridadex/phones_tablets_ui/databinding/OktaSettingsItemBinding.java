/*
 * Declares the binding for the okta_settings_item layout. It holds one view reference, a nested
 * SettingsItemBinding, and six bindable values: three strings for the item title, subtitle and
 * version, and three Booleans for version mode, switch mode and is-choose. Each value has a getter
 * here and an abstract setter, so a subclass decides how the values reach the nested item. Static
 * inflate and bind overloads resolve the layout through inflateInternal or bind with
 * okta_settings_item, using DataBindingUtil's default component when none is given.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;

public abstract class OktaSettingsItemBinding extends ViewDataBinding {
  /**
   * A binding of a nested layout rather than a plain view; the nested item's own views and
   * variables are reached through it.
   */
  @NonNull
  public final SettingsItemBinding oktaApiItem;

  @Bindable
  protected String mItemTitle;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mVersion;

  /**
   * The Boolean values are boxed, so each may be null and reads as null until its setter has been
   * called.
   */
  @Bindable
  protected Boolean mVersionModeEnabled;

  @Bindable
  protected Boolean mSwitchModeEnabled;

  @Bindable
  protected Boolean mIsChoose;

  protected OktaSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingsItemBinding oktaApiItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oktaApiItem = oktaApiItem;
  }

  /**
   * Like every setter here, it is implemented in a subclass; the getter below only returns the
   * stored field.
   */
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

  public abstract void setSwitchModeEnabled(@Nullable Boolean switchModeEnabled);

  @Nullable
  public Boolean getSwitchModeEnabled() {
    return mSwitchModeEnabled;
  }

  public abstract void setIsChoose(@Nullable Boolean isChoose);

  @Nullable
  public Boolean getIsChoose() {
    return mIsChoose;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static OktaSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OktaSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OktaSettingsItemBinding>inflateInternal(inflater, R.layout.okta_settings_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller places the returned root view.
   */
  @NonNull
  public static OktaSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OktaSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OktaSettingsItemBinding>inflateInternal(inflater, R.layout.okta_settings_item, null, false, component);
  }

  /**
   * Expects a view inflated from okta_settings_item and returns its binding.
   */
  public static OktaSettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OktaSettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OktaSettingsItemBinding)bind(component, view, R.layout.okta_settings_item);
  }
}
