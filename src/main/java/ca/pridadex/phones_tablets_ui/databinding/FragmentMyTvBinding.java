/*
 * Holds typed references to the views of the My TV layout and to the MyTvViewModel bound to it.
 * The views are three favourite image buttons, three favourite MagneticRecyclerView lists, a
 * LinearLayout, a NestedScrollView and the included toolbar's binding. Static factories inflate
 * fragment_my_tv or bind an existing view through ViewDataBinding, returning a concrete subclass
 * that implements setViewModel. getViewModel reads back only the field that the subclass fills.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.common_ui.recycler.MagneticRecyclerView;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.MyTvViewModel;

public abstract class FragmentMyTvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView favouriteChannelsButton;

  @NonNull
  public final MagneticRecyclerView favouriteChannelsRecyclerview;

  @NonNull
  public final MagneticRecyclerView favouriteLiveTvRecyclerview;

  @NonNull
  public final ImageView favouriteMyTvButton;

  @NonNull
  public final ImageView favouriteOnDemandButton;

  @NonNull
  public final MagneticRecyclerView favouriteOnDemandRecyclerview;

  /**
   * Declared as a LinearLayout, so callers get that type.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is the binding of the included toolbar layout, not a view; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarWithSubTitleBinding topBar;

  /**
   * The subclass fills this field; it stays null until a model is set.
   */
  @Bindable
  protected MyTvViewModel mViewModel;

  /**
   * The views arrive already found. This constructor only stores them after the base constructor
   * records the component, the root and the observed-field count.
   */
  protected FragmentMyTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favouriteChannelsButton, MagneticRecyclerView favouriteChannelsRecyclerview,
      MagneticRecyclerView favouriteLiveTvRecyclerview, ImageView favouriteMyTvButton,
      ImageView favouriteOnDemandButton, MagneticRecyclerView favouriteOnDemandRecyclerview,
      LinearLayout frameLayout, NestedScrollView scrollView,
      ToolbarWithSubTitleBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favouriteChannelsButton = favouriteChannelsButton;
    this.favouriteChannelsRecyclerview = favouriteChannelsRecyclerview;
    this.favouriteLiveTvRecyclerview = favouriteLiveTvRecyclerview;
    this.favouriteMyTvButton = favouriteMyTvButton;
    this.favouriteOnDemandButton = favouriteOnDemandButton;
    this.favouriteOnDemandRecyclerview = favouriteOnDemandRecyclerview;
    this.frameLayout = frameLayout;
    this.scrollView = scrollView;
    this.topBar = topBar;
  }

  /**
   * Left to the subclass, which decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable MyTvViewModel viewModel);

  @Nullable
  public MyTvViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects fragment_my_tv; root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return ViewDataBinding.<FragmentMyTvBinding>inflateInternal(inflater, R.layout.fragment_my_tv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned unattached.
    return ViewDataBinding.<FragmentMyTvBinding>inflateInternal(inflater, R.layout.fragment_my_tv, null, false, component);
  }

  public static FragmentMyTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding.
    return (FragmentMyTvBinding)bind(component, view, R.layout.fragment_my_tv);
  }
}
