/*
 * Describes the email sign-up screen: typed handles to the email field, an input layout, a button,
 * a title and two included layouts, plus the SignUpWithEmailViewModel slot.
 * FragmentSignUpWithEmailBindingImpl fills these fields from the inflated tree and keeps them in
 * step with the model. It routes the button's click to the model's continueClicked. The static
 * factories choose the layout resource and hand creation to the base class.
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
import ca.pridadex.viewmodels.sign_up_with_email.SignUpWithEmailViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSignUpWithEmailBinding extends ViewDataBinding {
  /**
   * Nested binding of the included toolbar; the implementation passes it the same view model each
   * time the model changes.
   */
  @NonNull
  public final ToolbarWithSubTitleBinding appBarLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final FrameLoadingBinding loadingScreen;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * The implementation sets this layout's hints once, passing it together with emailEditText and
   * two string resources to setExpandedHint.
   */
  @NonNull
  public final TextInputLayout usernameInputLayout;

  @Bindable
  protected SignUpWithEmailViewModel mViewModel;

  /**
   * The argument order matches the implementation's slot indices: app bar 4, email 2, loading
   * screen 5, button 3, title 6, input layout 1.
   */
  protected FragmentSignUpWithEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarWithSubTitleBinding appBarLayout,
      TextInputEditText emailEditText, FrameLoadingBinding loadingScreen,
      MaterialButton signInButton, TextView titleTextView,
      TextInputLayout usernameInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emailEditText = emailEditText;
    this.loadingScreen = loadingScreen;
    this.signInButton = signInButton;
    this.titleTextView = titleTextView;
    this.usernameInputLayout = usernameInputLayout;
  }

  /**
   * FragmentSignUpWithEmailBindingImpl implements this. It also marks the binding dirty and
   * requests a rebind, so the new model's email and flags reach the views.
   */
  public abstract void setViewModel(@Nullable SignUpWithEmailViewModel viewModel);

  @Nullable
  public SignUpWithEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpWithEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_up_with_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpWithEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_up_with_email, null, false, component);
  }

  public static FragmentSignUpWithEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpWithEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSignUpWithEmailBinding)bind(component, view, R.layout.fragment_sign_up_with_email);
  }
}
