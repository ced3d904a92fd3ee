/*
 * Abstract binding for the message_api_dialog layout: it holds the dialog's title and message text
 * views, the action and close buttons, and the frame around the buttons, plus the bindable
 * MessageApiDialogViewModel. The generated subclass implements setViewmodel; getViewmodel returns
 * the stored field. The inflate and bind factories route through ViewDataBinding with this
 * layout's id, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.MessageApiDialogViewModel;

/**
 * Error dialog binding
 */
public abstract class MessageApiDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonSection;

  @NonNull
  public final Button errorCloseButton;

  @NonNull
  public final Button errorDialogActionButton;

  @NonNull
  public final TextView errorDialogMessageTextView;

  @NonNull
  public final TextView errorDialogTitleTextView;

  /**
   * Set only through the subclass's setViewmodel; null until a view model is bound.
   */
  @Bindable
  protected MessageApiDialogViewModel mViewmodel;

  /**
   * The five view references are fixed at construction; _localFieldCount is passed through to
   * ViewDataBinding.
   */
  protected MessageApiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonSection, Button errorCloseButton, Button errorDialogActionButton,
      TextView errorDialogMessageTextView, TextView errorDialogTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSection = buttonSection;
    this.errorCloseButton = errorCloseButton;
    this.errorDialogActionButton = errorDialogActionButton;
    this.errorDialogMessageTextView = errorDialogMessageTextView;
    this.errorDialogTitleTextView = errorDialogTitleTextView;
  }

  /**
   * The implementation stores the view model and schedules a rebind of the dialog views.
   */
  public abstract void setViewmodel(@Nullable MessageApiDialogViewModel viewmodel);

  @Nullable
  public MessageApiDialogViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MessageApiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageApiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<MessageApiDialogBinding>inflateInternal(inflater, R.layout.message_api_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MessageApiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageApiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the dialog view is returned unattached.
    return ViewDataBinding.<MessageApiDialogBinding>inflateInternal(inflater, R.layout.message_api_dialog, null, false, component);
  }

  public static MessageApiDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageApiDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a message_api_dialog layout.
    return (MessageApiDialogBinding)bind(component, view, R.layout.message_api_dialog);
  }
}
