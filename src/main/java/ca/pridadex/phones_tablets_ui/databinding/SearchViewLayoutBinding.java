/*
 * Exposes the three views of the search_view_layout layout (an image view, an autocomplete text
 * field and the enclosing linear layout) as final fields of a ViewDataBinding. Static factories
 * either inflate that layout or wrap a view already inflated from it. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the overload that
 * takes it as Object. That overload hands the layout id to the base class helpers.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;

public abstract class SearchViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AutoCompleteTextView searchEditText;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Subclasses locate the views and pass them in; the fields are final, so they are fixed once
   * construction ends.
   */
  protected SearchViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rightIcon, AutoCompleteTextView searchEditText, LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightIcon = rightIcon;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public static SearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search_view_layout, adds it to root only when attachToRoot
    // is true, and returns the binding created for it.
    return ViewDataBinding.<SearchViewLayoutBinding>inflateInternal(inflater, R.layout.search_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere and the caller
    // must add it.
    return ViewDataBinding.<SearchViewLayoutBinding>inflateInternal(inflater, R.layout.search_view_layout, null, false, component);
  }

  public static SearchViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SearchViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call resolves the binding for view against this layout id; the cast holds only
    // for views inflated from search_view_layout.
    return (SearchViewLayoutBinding)bind(component, view, R.layout.search_view_layout);
  }
}
