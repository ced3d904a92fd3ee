/*
 * Gives typed access to the scroll container, title text and recycler list of the carousel layout
 * through the data binding library. Each inflate or bind overload without a component argument
 * forwards to its deprecated counterpart with DataBindingUtil's default component. Those
 * counterparts call ViewDataBinding to inflate or bind the carousel layout and return the concrete
 * binding for it. Subclasses supply the three views through the protected constructor, which also
 * hands the component, root and observed field count to ViewDataBinding.
 */
package ca.pridadex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.pridadex.player.R;

public abstract class PlayerCarouselViewBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomView;

  @NonNull
  public final TextView carouselTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * PlayerCarouselViewBindingImpl passes 0.
   */
  protected PlayerCarouselViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomView, TextView carouselTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.carouselTitle = carouselTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PlayerCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflateInternal adds the inflated layout to root; the type
    // argument fixes the returned binding type.
    return ViewDataBinding.<PlayerCarouselViewBinding>inflateInternal(inflater, R.layout.player_carousel_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and its root layout params are not
    // resolved against any parent.
    return ViewDataBinding.<PlayerCarouselViewBinding>inflateInternal(inflater, R.layout.player_carousel_view, null, false, component);
  }

  public static PlayerCarouselViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerCarouselViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the carousel layout for ViewDataBinding.bind to produce this
    // binding type.
    return (PlayerCarouselViewBinding)bind(component, view, R.layout.player_carousel_view);
  }
}
