/*
 * Declares the typed view fields of the cast_device_choose_dialog layout and the static ways to
 * get a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's id. Both bind overloads end in ViewDataBinding.bind. The overloads that take no
 * component argument fill it in with DataBindingUtil.getDefaultComponent(). The four view fields
 * are set once, by the constructor, which a concrete subclass calls with the views it has mapped
 * from the inflated tree.
 */
package ca.pridadex.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.pridadex.cast.R;

public abstract class CastDeviceChooseDialogBinding extends ViewDataBinding {
  @NonNull
  public final View cancelBtn;

  @NonNull
  public final TextView castStateLabel;

  @NonNull
  public final RecyclerView routeDevices;

  @NonNull
  public final View whiteLine;

  /**
   * _localFieldCount goes to ViewDataBinding and tells it how many observable fields the subclass
   * tracks; the subclasses here pass 0.
   */
  protected CastDeviceChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cancelBtn, TextView castStateLabel, RecyclerView routeDevices, View whiteLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.castStateLabel = castStateLabel;
    this.routeDevices = routeDevices;
    this.whiteLine = whiteLine;
  }

  @NonNull
  public static CastDeviceChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastDeviceChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CastDeviceChooseDialogBinding>inflateInternal(inflater, R.layout.cast_device_choose_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CastDeviceChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastDeviceChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CastDeviceChooseDialogBinding>inflateInternal(inflater, R.layout.cast_device_choose_dialog, null, false, component);
  }

  @NonNull
  public static CastDeviceChooseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastDeviceChooseDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the library returns a binding for cast_device_choose_dialog. The
    // cast assumes the view was inflated from that layout.
    return (CastDeviceChooseDialogBinding)bind(component, view, R.layout.cast_device_choose_dialog);
  }
}
