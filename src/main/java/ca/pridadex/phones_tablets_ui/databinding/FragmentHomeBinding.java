/*
 * Declares the views and the view model variable of the fragment_home layout; a concrete subclass
 * implements setViewModel and the binding itself. Most sections are included
 * ContainerWithTextAndRecyclerBinding instances. trending is a view-pager container, and topBar is
 * the shared toolbar binding. The static inflate and bind methods resolve to fragment_home and
 * return this type.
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
 * Binding for the fragment_home layout: the toolbar, the trending pager and the titled rows of the home screen.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout frameLayout;

  /**
   * Each titled row is an included binding of the same type, so the same code can configure every
   * row; its view is reached through getRoot().
   */
  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding kids;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding movies;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding news;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding recentChannels;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding specialEvents;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding sports;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding topBar;

  /**
   * Unlike the other rows, this section is a view-pager container binding.
   */
  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ContainerWithViewpagerBinding trending;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding watchedVod;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding watchingVod;

  /**
   * Typed as the base home view model, so any of its subclasses can be bound.
   */
  @Bindable
  protected ca.pridadex.viewmodels.home.BaseHomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout frameLayout,
      ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding kids,
      ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding movies,
      ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding news,
      ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding recentChannels,
      androidx.core.widget.NestedScrollView scrollView,
      ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding specialEvents,
      ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding sports,
      ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding topBar,
      ca.pridadex.phones_tablets_ui.databinding.ContainerWithViewpagerBinding trending,
      ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding watchedVod,
      ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding watchingVod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.kids = kids;
    this.movies = movies;
    this.news = news;
    this.recentChannels = recentChannels;
    this.scrollView = scrollView;
    this.specialEvents = specialEvents;
    this.sports = sports;
    this.topBar = topBar;
    this.trending = trending;
    this.watchedVod = watchedVod;
    this.watchingVod = watchingVod;
  }

  /**
   * The getter returns the last value stored here, which is null until one is set.
   */
  public abstract void setViewModel(@Nullable ca.pridadex.viewmodels.home.BaseHomeViewModel viewModel);

  @Nullable
  public ca.pridadex.viewmodels.home.BaseHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home and creates its binding; the view is attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_home, this creates its binding without inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
