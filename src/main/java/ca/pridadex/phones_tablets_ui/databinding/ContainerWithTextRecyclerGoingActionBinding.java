/*
 * Declares the binding for the container_with_text_recycler_going_action layout. It exposes four
 * views as final fields: a LinearLayout, the root ConstraintLayout, a title TextView and a
 * MagneticRecyclerView. It also keeps two bindable strings, a title and an action label, set
 * through abstract setters that a subclass implements, while the getters return the stored fields.
 * Instances come from the static inflate methods, which inflate the layout resource, or from bind
 * on an already inflated view; overloads without a component use DataBindingUtil's default.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.common_ui.recycler.MagneticRecyclerView;
import ca.pridadex.phones_tablets_ui.R;

public abstract class ContainerWithTextRecyclerGoingActionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ConstraintLayout containerWithVodContent;

  @NonNull
  public final TextView genreTitle;

  @NonNull
  public final MagneticRecyclerView recyclerView;

  /**
   * Both strings are nullable and start null. getTitle and getActionTitle return the fields as
   * they are, with no default.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mActionTitle;

  /**
   * The subclass supplies the four views already mapped from the inflated layout. The fields are
   * final, so these references cannot be replaced after construction.
   */
  protected ContainerWithTextRecyclerGoingActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionLayout, ConstraintLayout containerWithVodContent,
      TextView genreTitle, MagneticRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.containerWithVodContent = containerWithVodContent;
    this.genreTitle = genreTitle;
    this.recyclerView = recyclerView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setActionTitle(@Nullable String actionTitle);

  @Nullable
  public String getActionTitle() {
    return mActionTitle;
  }

  @NonNull
  public static ContainerWithTextRecyclerGoingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerWithTextRecyclerGoingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContainerWithTextRecyclerGoingActionBinding>inflateInternal(inflater, R.layout.container_with_text_recycler_going_action, root, attachToRoot, component);
  }

  @NonNull
  public static ContainerWithTextRecyclerGoingActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerWithTextRecyclerGoingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContainerWithTextRecyclerGoingActionBinding>inflateInternal(inflater, R.layout.container_with_text_recycler_going_action, null, false, component);
  }

  public static ContainerWithTextRecyclerGoingActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContainerWithTextRecyclerGoingActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContainerWithTextRecyclerGoingActionBinding)bind(component, view, R.layout.container_with_text_recycler_going_action);
  }
}
