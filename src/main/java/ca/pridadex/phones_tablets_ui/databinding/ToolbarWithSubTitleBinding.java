/*
 * Declares the bound form of the toolbar_with_sub_title layout: eight toolbar views as public
 * final fields, plus a bindable BaseViewModel. A subclass fills the view fields through the
 * constructor and implements setViewModel to schedule a rebind. The static inflate and bind
 * methods create an instance, and each one resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.toolbar_with_sub_title.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.BaseViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarWithSubTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton account;

  @NonNull
  public final MaterialToolbar appBar;

  @NonNull
  public final TextView appBarSubtitle;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView appLogo;

  /**
   * Unlike the other views, this button has no expression that drives it; the subclass finds it by
   * id rather than by binding tag.
   */
  @NonNull
  public final MediaRouteButton castBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton search;

  /**
   * Backing value for viewModel. Its appToolBarData supplies the toolbar contents, and click
   * handlers are routed to it.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, in the parameter order shown.
   */
  protected ToolbarWithSubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton account, MaterialToolbar appBar, TextView appBarSubtitle, TextView appBarTitle,
      ImageView appLogo, MediaRouteButton castBtn, LinearLayout linearLayout, ImageButton search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.appBar = appBar;
    this.appBarSubtitle = appBarSubtitle;
    this.appBarTitle = appBarTitle;
    this.appLogo = appLogo;
    this.castBtn = castBtn;
    this.linearLayout = linearLayout;
    this.search = search;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views update on
   * the next binding pass, not at once.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolbarWithSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarWithSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Whether the view is added to root depends on attachToRoot.
    return ViewDataBinding.<ToolbarWithSubTitleBinding>inflateInternal(inflater, R.layout.toolbar_with_sub_title, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarWithSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarWithSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ToolbarWithSubTitleBinding>inflateInternal(inflater, R.layout.toolbar_with_sub_title, null, false, component);
  }

  @NonNull
  public static ToolbarWithSubTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarWithSubTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a toolbar_with_sub_title layout, since the result is
    // cast to this type.
    return (ToolbarWithSubTitleBinding)bind(component, view, R.layout.toolbar_with_sub_title);
  }
}
