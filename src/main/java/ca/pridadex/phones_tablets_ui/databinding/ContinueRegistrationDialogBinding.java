/*
 * Declares the views and viewmodel slot of the continue_registration_dialog layout, plus the
 * factories that create a binding for it. Each inflate and bind overload ends in a ViewDataBinding
 * call with that layout id, which returns the matching concrete binding. Setting the viewmodel and
 * updating the views are left to that subclass.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.purchase.ContinueRegistrationViewModel;

public abstract class ContinueRegistrationDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorDialogMessageSubscription;

  @NonNull
  public final Button errorDialogSubscribeButton;

  @NonNull
  public final Button errorDialogSwitchButton;

  @NonNull
  public final TextView errorDialogTitleSubscription;

  /**
   * Subclasses pass the views in this order, together with how many observable slots they use.
   */
  protected ContinueRegistrationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorDialogMessageSubscription, Button errorDialogSubscribeButton, Button errorDialogSwitchButton,
      TextView errorDialogTitleSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorDialogMessageSubscription = errorDialogMessageSubscription;
    this.errorDialogSubscribeButton = errorDialogSubscribeButton;
    this.errorDialogSwitchButton = errorDialogSwitchButton;
    this.errorDialogTitleSubscription = errorDialogTitleSubscription;
  }

  public abstract void setViewModel(@Nullable ContinueRegistrationViewModel viewModel);

  @Nullable
  public ContinueRegistrationViewModel getViewModel() {
    // Returns null until a viewmodel has been stored.
    return mViewModel;
  }

  /**
   * Protected so the implementing subclass can store the viewmodel it receives in setViewModel.
   */
  @Bindable
  protected ContinueRegistrationViewModel mViewModel;

  @NonNull
  public static ContinueRegistrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @NonNull
  @Deprecated
  public static ContinueRegistrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContinueRegistrationDialogBinding>inflateInternal(inflater, R.layout.continue_registration_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ContinueRegistrationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @NonNull
  @Deprecated
  public static ContinueRegistrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view itself.
    return ViewDataBinding.<ContinueRegistrationDialogBinding>inflateInternal(inflater, R.layout.continue_registration_dialog, null, false, component);
  }

  public static ContinueRegistrationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContinueRegistrationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from continue_registration_dialog, because the layout id decides which
    // binding is built before the cast.
    return (ContinueRegistrationDialogBinding)bind(component, view, R.layout.continue_registration_dialog);
  }
}
