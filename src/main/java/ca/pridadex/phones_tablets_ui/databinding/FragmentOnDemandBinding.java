/*
 * Holds typed references to the on-demand layout's ConstraintLayout, its RecyclerView and the
 * included toolbar's binding, together with the OnDemandViewModel bound to it. Static factories
 * inflate fragment_on_demand or bind an existing view through ViewDataBinding, returning a
 * concrete subclass that implements setViewModel; getViewModel reads back the stored model.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.ondemand.OnDemandViewModel;

public abstract class FragmentOnDemandBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout onDemandBase;

  @NonNull
  public final RecyclerView onDemandRecyclerview;

  /**
   * This is the binding of the included toolbar layout, not a view.
   */
  @NonNull
  public final ToolbarWithSubTitleBinding topBar;

  /**
   * The subclass fills this field; it stays null until a model is set.
   */
  @Bindable
  protected OnDemandViewModel mViewModel;

  protected FragmentOnDemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout onDemandBase, RecyclerView onDemandRecyclerview,
      ToolbarWithSubTitleBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onDemandBase = onDemandBase;
    this.onDemandRecyclerview = onDemandRecyclerview;
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable OnDemandViewModel viewModel);

  @Nullable
  public OnDemandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects fragment_on_demand; root and attachToRoot keep their LayoutInflater
    // meaning.
    return ViewDataBinding.<FragmentOnDemandBinding>inflateInternal(inflater, R.layout.fragment_on_demand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned unattached.
    return ViewDataBinding.<FragmentOnDemandBinding>inflateInternal(inflater, R.layout.fragment_on_demand, null, false, component);
  }

  public static FragmentOnDemandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnDemandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding.
    return (FragmentOnDemandBinding)bind(component, view, R.layout.fragment_on_demand);
  }
}
