/*
 * Holds the three type buttons and their enclosing ConstraintLayout from the
 * container_type_buttons layout, plus the TypeButtonsRowUIModel they display. inflate creates the
 * views from the layout resource, bind wraps views already inflated from it, and each overload
 * without a component argument forwards DataBindingUtil's default component. setModel is left
 * abstract, while getModel reads the protected mModel field directly.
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

import ca.pridadex.domain.ui_models.OnDemandRowUIModel;
import ca.pridadex.phones_tablets_ui.R;

public abstract class ContainerTypeButtonsBinding extends ViewDataBinding {
  @NonNull
  public final TextView allButton;

  @NonNull
  public final ConstraintLayout containerWithVodContent;

  @NonNull
  public final TextView moviesButton;

  @NonNull
  public final TextView showsButton;

  /**
   * Null until a subclass's setModel stores a model; getModel hands it back as is.
   */
  @Bindable
  protected OnDemandRowUIModel.TypeButtonsRowUIModel mModel;

  /**
   * Stores the container and three buttons in the order given; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ContainerTypeButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allButton, ConstraintLayout containerWithVodContent, TextView moviesButton,
      TextView showsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allButton = allButton;
    this.containerWithVodContent = containerWithVodContent;
    this.moviesButton = moviesButton;
    this.showsButton = showsButton;
  }

  public abstract void setModel(@Nullable OnDemandRowUIModel.TypeButtonsRowUIModel model);

  @Nullable
  public OnDemandRowUIModel.TypeButtonsRowUIModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContainerTypeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerTypeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated container is added to root, as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ContainerTypeButtonsBinding>inflateInternal(inflater, R.layout.container_type_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static ContainerTypeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerTypeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not yet attached anywhere.
    return ViewDataBinding.<ContainerTypeButtonsBinding>inflateInternal(inflater, R.layout.container_type_buttons, null, false, component);
  }

  public static ContainerTypeButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContainerTypeButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from container_type_buttons.
    return (ContainerTypeButtonsBinding)bind(component, view, R.layout.container_type_buttons);
  }
}
