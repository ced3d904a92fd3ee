/*
 * Holds typed references to the views of the multiple-choice settings layout and to the
 * MultipleChoiceViewModel bound to it. It also offers static factories that inflate that layout or
 * attach to an existing view. Every factory goes through ViewDataBinding with the layout id
 * fragment_multiple_choice and returns a concrete subclass, such as
 * FragmentMultipleChoiceBindingImpl, which implements setViewModel. getViewModel only reads the
 * field that setViewModel fills.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.settings.MultipleChoiceViewModel;

public abstract class FragmentMultipleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView channelsRecyclerview;

  @NonNull
  public final Button resetButton;

  /**
   * This is the binding of the included toolbar layout rather than a view, so the toolbar's views
   * and variables are reached through it.
   */
  @NonNull
  public final ToolbarWithSubTitleBinding topBarLayout;

  @NonNull
  public final View topDivider;

  /**
   * Only the subclass's setViewModel writes this field; it stays null until a model is set.
   */
  @Bindable
  protected MultipleChoiceViewModel mViewModel;

  protected FragmentMultipleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView channelsRecyclerview, Button resetButton, ToolbarWithSubTitleBinding topBarLayout,
      View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelsRecyclerview = channelsRecyclerview;
    this.resetButton = resetButton;
    this.topBarLayout = topBarLayout;
    this.topDivider = topDivider;
  }

  public abstract void setViewModel(@Nullable MultipleChoiceViewModel viewModel);

  @Nullable
  public MultipleChoiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated; root and attachToRoot keep their usual
    // LayoutInflater meaning.
    return ViewDataBinding.<FragmentMultipleChoiceBinding>inflateInternal(inflater, R.layout.fragment_multiple_choice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back unattached.
    return ViewDataBinding.<FragmentMultipleChoiceBinding>inflateInternal(inflater, R.layout.fragment_multiple_choice, null, false, component);
  }

  public static FragmentMultipleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultipleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast to this type.
    return (FragmentMultipleChoiceBinding)bind(component, view, R.layout.fragment_multiple_choice);
  }
}
