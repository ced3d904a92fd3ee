/*
 * Declares typed references to the guide toolbar's views, plus a bindable GuideViewModel whose
 * setter a subclass supplies. The protected constructor stores the views the subclass passes in
 * after mapping the layout. The static inflate and bind helpers build an instance for the
 * guide_toolbar layout through ViewDataBinding, using DataBindingUtil's default component when
 * none is given.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;

/**
 * Binding for the guide_toolbar layout: the guide's day picker, search and filter buttons.
 */
public abstract class GuideToolbarBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar appBar;

  @NonNull
  public final android.widget.TextView appBarSubtitle;

  @NonNull
  public final android.widget.TextView appBarTitle;

  /**
   * A MediaRouteButton from androidx.mediarouter; tapping it opens the media route chooser.
   */
  @NonNull
  public final androidx.mediarouter.app.MediaRouteButton castBtn;

  /**
   * The container for the day picker; it is typed as a LinearLayout, not as a single control.
   */
  @NonNull
  public final android.widget.LinearLayout datePickerLayout;

  @NonNull
  public final android.widget.ImageButton filter;

  @NonNull
  public final android.widget.ImageButton search;

  /**
   * Set only through the subclass's setViewModel; it is null until that call.
   */
  @Bindable
  protected ca.pridadex.viewmodels.GuideViewModel mViewModel;

  protected GuideToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.MaterialToolbar appBar,
      android.widget.TextView appBarSubtitle,
      android.widget.TextView appBarTitle,
      androidx.mediarouter.app.MediaRouteButton castBtn,
      android.widget.LinearLayout datePickerLayout,
      android.widget.ImageButton filter,
      android.widget.ImageButton search) {
    // Every view field is final and assigned once here, so the references stay fixed for the
    // binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appBarSubtitle = appBarSubtitle;
    this.appBarTitle = appBarTitle;
    this.castBtn = castBtn;
    this.datePickerLayout = datePickerLayout;
    this.filter = filter;
    this.search = search;
  }

  /**
   * Each subclass decides which dirty bit the new view model marks and whether a rebind is
   * scheduled.
   */
  public abstract void setViewModel(@Nullable ca.pridadex.viewmodels.GuideViewModel viewModel);

  @Nullable
  public ca.pridadex.viewmodels.GuideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GuideToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the toolbar is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideToolbarBinding>inflateInternal(inflater, R.layout.guide_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static GuideToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<GuideToolbarBinding>inflateInternal(inflater, R.layout.guide_toolbar, null, false, component);
  }

  public static GuideToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from guide_toolbar; the layout id selects the binding class to
    // build.
    return (GuideToolbarBinding)bind(component, view, R.layout.guide_toolbar);
  }
}
