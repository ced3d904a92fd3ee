/*
 * Abstract binding for the developer-mode layout: it exposes the scroll view and three included
 * item and toolbar bindings as public fields, holds the bindable view model, and offers static
 * factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_developer_mode, and each bind overload in ViewDataBinding.bind with that
 * layout. Subclasses supply setViewModel, which is where mViewModel is expected to be stored.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.settings.DeveloperModeViewModel;

public abstract class FragmentDeveloperModeBinding extends ViewDataBinding {
  public final OktaSettingsItemBinding oktaApiItem;

  public final SettingsItemBinding previewApiItem;

  public final NestedScrollView scrollView;

  public final ToolbarWithSubTitleBinding topBar;

  @Bindable
  protected DeveloperModeViewModel mViewModel;

  protected FragmentDeveloperModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OktaSettingsItemBinding oktaApiItem, SettingsItemBinding previewApiItem,
      NestedScrollView scrollView, ToolbarWithSubTitleBinding topBar) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.oktaApiItem = oktaApiItem;
    this.previewApiItem = previewApiItem;
    this.scrollView = scrollView;
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable DeveloperModeViewModel viewModel);

  @Nullable
  public DeveloperModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeveloperModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeveloperModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeveloperModeBinding>inflateInternal(inflater, R.layout.fragment_developer_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeveloperModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeveloperModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated root unattached; the caller must add it
    // to a view hierarchy.
    return ViewDataBinding.<FragmentDeveloperModeBinding>inflateInternal(inflater, R.layout.fragment_developer_mode, null, false, component);
  }

  public static FragmentDeveloperModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeveloperModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_developer_mode.
    return (FragmentDeveloperModeBinding)bind(component, view, R.layout.fragment_developer_mode);
  }
}
