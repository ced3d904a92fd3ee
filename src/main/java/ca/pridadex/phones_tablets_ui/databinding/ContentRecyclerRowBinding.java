/*
 * Declares the binding for the content_recycler_row layout, which nests a
 * container_with_text_and_recycler layout. Instead of a raw view, it exposes that inner layout's
 * own binding as subGenres, next to the ConstraintLayout subGenresView. One bindable string is
 * kept, with an abstract setter and a plain getter. Static inflate methods create the hierarchy
 * from the layout resource and bind attaches to one already inflated; overloads without a
 * component use DataBindingUtil's default.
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

import ca.pridadex.phones_tablets_ui.R;

public abstract class ContentRecyclerRowBinding extends ViewDataBinding {
  /**
   * Through this nested binding a caller reaches the inner title and recycler and sets their title
   * string and padding flag. Those values are kept apart from this row's own bindable string.
   */
  @NonNull
  public final ContainerWithTextAndRecyclerBinding subGenres;

  @NonNull
  public final ConstraintLayout subGenresView;

  /**
   * Null until assigned; getTitleRow returns it as stored.
   */
  @Bindable
  protected String mTitleRow;

  protected ContentRecyclerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerWithTextAndRecyclerBinding subGenres, ConstraintLayout subGenresView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subGenres = subGenres;
    this.subGenresView = subGenresView;
  }

  public abstract void setTitleRow(@Nullable String titleRow);

  @Nullable
  public String getTitleRow() {
    return mTitleRow;
  }

  @NonNull
  public static ContentRecyclerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentRecyclerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentRecyclerRowBinding>inflateInternal(inflater, R.layout.content_recycler_row, root, attachToRoot, component);
  }

  @NonNull
  public static ContentRecyclerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentRecyclerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentRecyclerRowBinding>inflateInternal(inflater, R.layout.content_recycler_row, null, false, component);
  }

  public static ContentRecyclerRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentRecyclerRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentRecyclerRowBinding)bind(component, view, R.layout.content_recycler_row);
  }
}
