/*
 * Holds typed references to the payment profiles layout's description text, profile list and
 * included toolbar binding, together with the PaymentProfilesViewModel bound to it. Static
 * factories inflate fragment_payment_profiles or bind an existing view through ViewDataBinding,
 * returning a concrete subclass. The layout variable is named viewmodel, so its accessors are
 * setViewmodel and getViewmodel.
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
import androidx.recyclerview.widget.RecyclerView;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.purchase.PaymentProfilesViewModel;

public abstract class FragmentPaymentProfilesBinding extends ViewDataBinding {
  @NonNull
  public final TextView profilesPageDescription;

  @NonNull
  public final RecyclerView profilesRecyclerView;

  /**
   * This is the binding of the included toolbar layout, not a view.
   */
  @NonNull
  public final ToolbarWithSubTitleBinding topBar;

  /**
   * The subclass's setViewmodel fills this field; it stays null until a model is set.
   */
  @Bindable
  protected PaymentProfilesViewModel mViewmodel;

  protected FragmentPaymentProfilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView profilesPageDescription, RecyclerView profilesRecyclerView,
      ToolbarWithSubTitleBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profilesPageDescription = profilesPageDescription;
    this.profilesRecyclerView = profilesRecyclerView;
    this.topBar = topBar;
  }

  /**
   * In FragmentPaymentProfilesBindingSw600dpImpl this stores the model and schedules a rebind that
   * passes it to the toolbar.
   */
  public abstract void setViewmodel(@Nullable PaymentProfilesViewModel viewmodel);

  @Nullable
  public PaymentProfilesViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPaymentProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects fragment_payment_profiles; root and attachToRoot keep their
    // LayoutInflater meaning.
    return ViewDataBinding.<FragmentPaymentProfilesBinding>inflateInternal(inflater, R.layout.fragment_payment_profiles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned unattached.
    return ViewDataBinding.<FragmentPaymentProfilesBinding>inflateInternal(inflater, R.layout.fragment_payment_profiles, null, false, component);
  }

  public static FragmentPaymentProfilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentProfilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding.
    return (FragmentPaymentProfilesBinding)bind(component, view, R.layout.fragment_payment_profiles);
  }
}
