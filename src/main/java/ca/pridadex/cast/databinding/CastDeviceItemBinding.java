/*
 * Declares the two typed view fields of the cast_device_item layout and the static ways to get a
 * binding for it. The inflate overloads end in ViewDataBinding.inflateInternal with this layout's
 * id, and the bind overloads end in ViewDataBinding.bind. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(). A concrete subclass sets both fields once, through
 * the constructor.
 */
package ca.pridadex.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.cast.R;

public abstract class CastDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView imageView;

  /**
   * The views are passed in a fixed order, deviceName first, and a subclass must supply them in
   * that order.
   */
  protected CastDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceName, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceName = deviceName;
    this.imageView = imageView;
  }

  @NonNull
  public static CastDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CastDeviceItemBinding>inflateInternal(inflater, R.layout.cast_device_item, root, attachToRoot, component);
  }

  @NonNull
  public static CastDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CastDeviceItemBinding>inflateInternal(inflater, R.layout.cast_device_item, null, false, component);
  }

  @NonNull
  public static CastDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout's binding to return. The cast assumes the view
    // came from cast_device_item.
    return (CastDeviceItemBinding)bind(component, view, R.layout.cast_device_item);
  }
}
