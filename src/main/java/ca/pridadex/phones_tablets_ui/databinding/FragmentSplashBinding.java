/*
 * Gives typed access to the splash screen's guideline, logo image and progress bar. It holds the
 * model under the variable name splashViewModel, so its accessors are getSplashViewModel and
 * setSplashViewModel rather than the viewModel pair the other screens use. The inflate and bind
 * factories produce the concrete subclass.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.SplashViewModel;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView splashLogoImageView;

  @NonNull
  public final ProgressBar splashProgressBar;

  /**
   * Protected so the concrete subclass can assign it in setSplashViewModel; it stays null until
   * then.
   */
  @Bindable
  protected SplashViewModel mSplashViewModel;

  /**
   * _localFieldCount tells the superclass how many observable slots the subclass will track; the
   * three views are stored as passed.
   */
  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView splashLogoImageView, ProgressBar splashProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.splashLogoImageView = splashLogoImageView;
    this.splashProgressBar = splashProgressBar;
  }

  public abstract void setSplashViewModel(@Nullable SplashViewModel splashViewModel);

  @Nullable
  public SplashViewModel getSplashViewModel() {
    return mSplashViewModel;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null component supplies binding adapters in place of the default that the three-argument
   * form passes.
   */
  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated rather than inflating a new one; the layout id
   * lets the base class check that the view is the root of a fragment_splash layout.
   */
  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
