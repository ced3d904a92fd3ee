/*
 * Declares the binding for the container_with_text_and_recycler layout. It holds three views as
 * final fields: the root ConstraintLayout, a title TextView and a MagneticRecyclerView. It also
 * keeps two bindable values, a title string and a padding flag, whose setters a concrete subclass
 * supplies. Callers get an instance from one of the static inflate methods, which inflate the
 * layout resource, or from bind, which attaches to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.common_ui.recycler.MagneticRecyclerView;
import ca.pridadex.phones_tablets_ui.R;

public abstract class ContainerWithTextAndRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerWithVodContent;

  @NonNull
  public final TextView genreTitle;

  @NonNull
  public final MagneticRecyclerView recyclerView;

  /**
   * Title text, null until setModel assigns it; getModel returns it as it stands.
   */
  @Bindable
  protected String mModel;

  /**
   * Boxed flag for horizontal padding. Null is allowed and getNeedToHorizontalPadding returns it
   * unchanged, so callers must handle a null result.
   */
  @Bindable
  protected Boolean mNeedToHorizontalPadding;

  /**
   * The three view references come from the subclass, which maps them out of the inflated
   * hierarchy before this constructor runs. _localFieldCount is passed straight through to
   * ViewDataBinding.
   */
  protected ContainerWithTextAndRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerWithVodContent, TextView genreTitle,
      MagneticRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerWithVodContent = containerWithVodContent;
    this.genreTitle = genreTitle;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable String model);

  @Nullable
  public String getModel() {
    return mModel;
  }

  public abstract void setNeedToHorizontalPadding(@Nullable Boolean needToHorizontalPadding);

  @Nullable
  public Boolean getNeedToHorizontalPadding() {
    return mNeedToHorizontalPadding;
  }

  @NonNull
  public static ContainerWithTextAndRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerWithTextAndRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContainerWithTextAndRecyclerBinding>inflateInternal(inflater, R.layout.container_with_text_and_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ContainerWithTextAndRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerWithTextAndRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContainerWithTextAndRecyclerBinding>inflateInternal(inflater, R.layout.container_with_text_and_recycler, null, false, component);
  }

  public static ContainerWithTextAndRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContainerWithTextAndRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContainerWithTextAndRecyclerBinding)bind(component, view, R.layout.container_with_text_and_recycler);
  }
}
