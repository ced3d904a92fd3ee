/*
 * Binds the fragment_cast_expanded layout to a typed object whose only exposed view is the cast
 * expanded controller. Callers get an instance from an inflate overload, which builds the view
 * tree from the layout, or from bind, which wraps a view already inflated from that layout. The
 * concrete subclass maps the views and fills in the controller field.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.cast.ui.CastExpandedControllerView;
import ca.pridadex.phones_tablets_ui.R;

public abstract class FragmentCastExpandedBinding extends ViewDataBinding {
  @NonNull
  public final CastExpandedControllerView controller;

  /**
   * The controller comes from the view array the subclass maps out of the root; it is set once
   * here and is final afterwards.
   */
  protected FragmentCastExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CastExpandedControllerView controller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controller = controller;
  }

  @NonNull
  public static FragmentCastExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the result matches what DataBindingUtil builds for
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCastExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCastExpandedBinding>inflateInternal(inflater, R.layout.fragment_cast_expanded, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCastExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCastExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so its root layout params are not resolved
    // against any container.
    return ViewDataBinding.<FragmentCastExpandedBinding>inflateInternal(inflater, R.layout.fragment_cast_expanded, null, false, component);
  }

  @NonNull
  public static FragmentCastExpandedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCastExpandedBinding bind(@NonNull View view, @Nullable Object component) {
    // Component comes first here because this calls the ViewDataBinding.bind helper, not this
    // method again; the cast relies on view coming from fragment_cast_expanded.
    return (FragmentCastExpandedBinding)bind(component, view, R.layout.fragment_cast_expanded);
  }
}
