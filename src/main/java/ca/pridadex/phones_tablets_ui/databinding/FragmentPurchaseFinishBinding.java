/*
 * Abstract binding for the purchase-finish layout, exposing its two thank-you text views and a
 * bindable PurchaseFinishViewModel whose setter a subclass supplies. All static inflate and bind
 * overloads end in ViewDataBinding with R.layout.fragment_purchase_finish, and those without a
 * component use DataBindingUtil's default one.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.purchase.PurchaseFinishViewModel;

public abstract class FragmentPurchaseFinishBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionThankYou;

  @NonNull
  public final TextView titleThankYou;

  @Bindable
  protected PurchaseFinishViewModel mViewmodel;

  /**
   * Both text views are assigned once here from views the subclass has already located.
   */
  protected FragmentPurchaseFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionThankYou, TextView titleThankYou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionThankYou = descriptionThankYou;
    this.titleThankYou = titleThankYou;
  }

  /**
   * Implemented per layout variant; getViewmodel returns whatever that implementation last stored
   * in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable PurchaseFinishViewModel viewmodel);

  @Nullable
  public PurchaseFinishViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPurchaseFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_purchase_finish into the given parent, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentPurchaseFinishBinding>inflateInternal(inflater, R.layout.fragment_purchase_finish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is attached to nothing.
    return ViewDataBinding.<FragmentPurchaseFinishBinding>inflateInternal(inflater, R.layout.fragment_purchase_finish, null, false, component);
  }

  @NonNull
  public static FragmentPurchaseFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated elsewhere; the cast assumes that view came from
    // fragment_purchase_finish.
    return (FragmentPurchaseFinishBinding)bind(component, view, R.layout.fragment_purchase_finish);
  }
}
