/*
 * Declares the typed binding for the frame_loading layout, with one bindable flag, isVisible,
 * whose setter a subclass supplies. The static inflate and bind helpers all end in
 * ViewDataBinding.inflateInternal or bind with the frame_loading layout id. When no component is
 * given, they use DataBindingUtil's default component.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;

/**
 * Binding for the frame_loading layout: a dimmed frame with a spinner, shown while isVisible.
 */
public abstract class FrameLoadingBinding extends ViewDataBinding {
  @Bindable
  protected boolean mIsVisible;

  /**
   * _localFieldCount is the number of observable local fields the subclass watches; it is passed
   * straight to ViewDataBinding.
   */
  protected FrameLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static FrameLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated frame is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrameLoadingBinding>inflateInternal(inflater, R.layout.frame_loading, root, attachToRoot, component);
  }

  @NonNull
  public static FrameLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<FrameLoadingBinding>inflateInternal(inflater, R.layout.frame_loading, null, false, component);
  }

  public static FrameLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from frame_loading; the layout id selects the binding class
    // to build.
    return (FrameLoadingBinding)bind(component, view, R.layout.frame_loading);
  }
}
