/*
 * Declares typed handles to the views of the PIN-code validation screen, plus the factories that
 * create them. A concrete subclass resolves the views from the inflated layout and passes them to
 * the constructor here, which stores them in final fields. The inflate and bind factories reach
 * that subclass through DataBindingUtil and the fragment_pin_code_validate layout id. The view
 * model lives in mViewmodel and is written only through the subclass's setViewmodel.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the fragment_pin_code_validate layout (default, sw600dp and sw600dp-land): the four code
 * cells, the confirm and resend actions and the toolbar.
 */
public abstract class FragmentPinCodeValidateBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailMock;

  @NonNull
  public final TextInputLayout pin1InputLayout;

  @NonNull
  public final TextInputLayout pin2InputLayout;

  @NonNull
  public final TextInputLayout pin3InputLayout;

  /**
   * The four cell fields and the four input layouts are separate views; the layout, not this
   * class, decides which input layout wraps which cell.
   */
  @NonNull
  public final TextInputEditText pinCodeFirstCell;

  @NonNull
  public final TextInputEditText pinCodeFourthCell;

  @NonNull
  public final LinearLayout pinCodeGroup;

  @NonNull
  public final TextInputEditText pinCodeSecondCell;

  @NonNull
  public final TextInputEditText pinCodeThirdCell;

  @NonNull
  public final TextInputLayout pinInputLayout;

  @NonNull
  public final TextView profilesPageDescription;

  @NonNull
  public final TextView resend;

  @NonNull
  public final MaterialButton subscribe;

  @NonNull
  public final TextView timerMessage;

  @NonNull
  public final TextView titleDidntRecieve;

  /**
   * The toolbar is an included layout with its own binding object, not a plain view.
   */
  @NonNull
  public final ToolbarWithSubTitleBinding topBar;

  @Bindable
  protected PinCodeValidateViewModel mViewmodel;

  /**
   * Arguments are matched by position, so the subclass must pass the views in exactly this order.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected FragmentPinCodeValidateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailMock, TextInputLayout pin1InputLayout, TextInputLayout pin2InputLayout,
      TextInputLayout pin3InputLayout, TextInputEditText pinCodeFirstCell, TextInputEditText pinCodeFourthCell,
      LinearLayout pinCodeGroup, TextInputEditText pinCodeSecondCell, TextInputEditText pinCodeThirdCell,
      TextInputLayout pinInputLayout, TextView profilesPageDescription, TextView resend, MaterialButton subscribe,
      TextView timerMessage, TextView titleDidntRecieve, ToolbarWithSubTitleBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailMock = emailMock;
    this.pin1InputLayout = pin1InputLayout;
    this.pin2InputLayout = pin2InputLayout;
    this.pin3InputLayout = pin3InputLayout;
    this.pinCodeFirstCell = pinCodeFirstCell;
    this.pinCodeFourthCell = pinCodeFourthCell;
    this.pinCodeGroup = pinCodeGroup;
    this.pinCodeSecondCell = pinCodeSecondCell;
    this.pinCodeThirdCell = pinCodeThirdCell;
    this.pinInputLayout = pinInputLayout;
    this.profilesPageDescription = profilesPageDescription;
    this.resend = resend;
    this.subscribe = subscribe;
    this.timerMessage = timerMessage;
    this.titleDidntRecieve = titleDidntRecieve;
    this.topBar = topBar;
  }

  /**
   * Implemented by the subclass; getViewmodel returns whatever was last stored in mViewmodel, or
   * null before any call.
   */
  public abstract void setViewmodel(@Nullable PinCodeValidateViewModel viewmodel);

  @Nullable
  public PinCodeValidateViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPinCodeValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinCodeValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and when attachToRoot is true the inflated tree is also
    // added to root.
    return ViewDataBinding.<FragmentPinCodeValidateBinding>inflateInternal(inflater, R.layout.fragment_pin_code_validate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinCodeValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinCodeValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<FragmentPinCodeValidateBinding>inflateInternal(inflater, R.layout.fragment_pin_code_validate, null, false, component);
  }

  public static FragmentPinCodeValidateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinCodeValidateBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding class through the fragment_pin_code_validate layout id, so view must be
    // the root of that layout.
    return (FragmentPinCodeValidateBinding)bind(component, view, R.layout.fragment_pin_code_validate);
  }
}
