/*
 * Exposes the sign-in screen's web view and its included loading screen binding, together with the
 * SignInViewModel slot the layout binds against. Instances come from the inflate or bind
 * factories, and the variable is set through the subclass's setViewModel.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.sign_in.SignInViewModel;

public abstract class FragmentSignInBinding extends ViewDataBinding {
  /**
   * A nested binding for the included loading layout, so that layout's own variables are reached
   * through it rather than through a plain view.
   */
  @NonNull
  public final FrameLoadingBinding loadingScreen;

  @NonNull
  public final WebView webView;

  @Bindable
  protected SignInViewModel mViewModel;

  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLoadingBinding loadingScreen, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingScreen = loadingScreen;
    this.webView = webView;
  }

  /**
   * Declared here so callers can set the model without knowing the concrete subclass; the
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null component supplies custom binding adapters; the one-argument bind passes the
   * process-wide default instead.
   */
  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
