/*
 * Declares the binding for the container_with_viewpager layout. It holds the root
 * ConstraintLayout, a TabLayout and a ViewPager2 as final fields, along with one bindable string.
 * The setter is abstract and left to a subclass, while getModel returns the stored field. Callers
 * obtain an instance from the static inflate methods or from bind on a view inflated from that
 * layout; overloads without a component pass DataBindingUtil's default.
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
import androidx.viewpager2.widget.ViewPager2;

import ca.pridadex.phones_tablets_ui.R;

import com.google.android.material.tabs.TabLayout;

public abstract class ContainerWithViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerWithVodContent;

  @NonNull
  public final TabLayout dotsIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Nullable and null until assigned; getModel hands it back unchanged.
   */
  @Bindable
  protected String mModel;

  /**
   * Constructor order is container, TabLayout, then ViewPager2. This differs from the order of
   * their slots in the subclass's mapping array, where the pager comes first.
   */
  protected ContainerWithViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerWithVodContent, TabLayout dotsIndicator,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerWithVodContent = containerWithVodContent;
    this.dotsIndicator = dotsIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable String model);

  @Nullable
  public String getModel() {
    return mModel;
  }

  @NonNull
  public static ContainerWithViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerWithViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContainerWithViewpagerBinding>inflateInternal(inflater, R.layout.container_with_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static ContainerWithViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerWithViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContainerWithViewpagerBinding>inflateInternal(inflater, R.layout.container_with_viewpager, null, false, component);
  }

  public static ContainerWithViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContainerWithViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContainerWithViewpagerBinding)bind(component, view, R.layout.container_with_viewpager);
  }
}
