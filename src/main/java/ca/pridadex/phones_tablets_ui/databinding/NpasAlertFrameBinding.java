/*
 * Declares the binding for the npas_alert_frame layout: public references to its footer, message
 * and title text views and its scroll view, plus a bindable UserAlert whose setter a subclass
 * supplies. Every inflate overload ends in inflateInternal with that layout id, and the bind
 * overloads wrap a view that has already been inflated. Overloads without a component pass
 * DataBindingUtil's default one.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.domain.dto.UserAlert;
import ca.pridadex.phones_tablets_ui.R;

/**
 * Abstract because setAlert is left to the concrete binding, which also supplies the four views
 * through the protected constructor.
 */
public abstract class NpasAlertFrameBinding extends ViewDataBinding {
  @NonNull
  public final TextView npasFooter;

  @NonNull
  public final TextView npasMessage;

  @NonNull
  public final TextView npasTitle;

  @NonNull
  public final ScrollView scrollLayout;

  /**
   * Changed only through setAlert; getAlert returns it as stored, which is null until an alert is
   * set.
   */
  @Bindable
  protected UserAlert mAlert;

  protected NpasAlertFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView npasFooter, TextView npasMessage, TextView npasTitle, ScrollView scrollLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.npasFooter = npasFooter;
    this.npasMessage = npasMessage;
    this.npasTitle = npasTitle;
    this.scrollLayout = scrollLayout;
  }

  public abstract void setAlert(@Nullable UserAlert alert);

  @Nullable
  public UserAlert getAlert() {
    return mAlert;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static NpasAlertFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NpasAlertFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NpasAlertFrameBinding>inflateInternal(inflater, R.layout.npas_alert_frame, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static NpasAlertFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NpasAlertFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NpasAlertFrameBinding>inflateInternal(inflater, R.layout.npas_alert_frame, null, false, component);
  }

  /**
   * Expects a view inflated from npas_alert_frame and returns the binding for it.
   */
  public static NpasAlertFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NpasAlertFrameBinding bind(@NonNull View view, @Nullable Object component) {
    return (NpasAlertFrameBinding)bind(component, view, R.layout.npas_alert_frame);
  }
}
