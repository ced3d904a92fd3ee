/*
 * Binds the single-choice screen, a radio group under an included toolbar, to a BaseViewModel.
 * Because the variable is typed as the base class, a caller can pass any subclass. The factories
 * inflate the layout or attach to an existing one, and the concrete subclass implements
 * setViewModel.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.BaseViewModel;

public abstract class FragmentSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup singleChoiceRadioGroup;

  @NonNull
  public final ToolbarWithSubTitleBinding topBar;

  /**
   * Null until setViewModel is called; getViewModel returns it as BaseViewModel, so callers need a
   * cast to reach subclass members.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected FragmentSingleChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup singleChoiceRadioGroup,
      ToolbarWithSubTitleBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleChoiceRadioGroup = singleChoiceRadioGroup;
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot follow LayoutInflater: the parent supplies layout parameters, and the
   * view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleChoiceBinding>inflateInternal(inflater, R.layout.fragment_single_choice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleChoiceBinding>inflateInternal(inflater, R.layout.fragment_single_choice, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component; view should be the root of an
   * inflated fragment_single_choice layout.
   */
  public static FragmentSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSingleChoiceBinding)bind(component, view, R.layout.fragment_single_choice);
  }
}
