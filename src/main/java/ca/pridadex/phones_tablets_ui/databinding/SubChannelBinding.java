/*
 * Declares the bound form of the sub_channel layout: a single Button plus a bindable name string.
 * The static inflate and bind methods create it, and each one resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.sub_channel.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;

public abstract class SubChannelBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  /**
   * Backing value for name, returned by getName and written by a subclass through setName.
   */
  @Bindable
  protected String mName;

  /**
   * The Button reaches this constructor already located by the subclass.
   */
  protected SubChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static SubChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Whether the view is added to root depends on attachToRoot.
    return ViewDataBinding.<SubChannelBinding>inflateInternal(inflater, R.layout.sub_channel, root, attachToRoot, component);
  }

  @NonNull
  public static SubChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SubChannelBinding>inflateInternal(inflater, R.layout.sub_channel, null, false, component);
  }

  @NonNull
  public static SubChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a sub_channel layout, since the result is cast to
    // this type.
    return (SubChannelBinding)bind(component, view, R.layout.sub_channel);
  }
}
