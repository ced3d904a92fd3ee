/*
 * Declares the binding for the content_row_with_series_detail layout. It holds a
 * MagneticRecyclerView, a ConstraintLayout section and a Button as final fields. It carries two
 * bindable inputs, an error string and a DetailsViewModel. Each has an abstract setter for a
 * subclass to implement and a getter that returns the stored field. Instances come from the static
 * inflate methods, which inflate the layout resource, or from bind on an already inflated view;
 * overloads without a component pass DataBindingUtil's default.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.common_ui.recycler.MagneticRecyclerView;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.DetailsViewModel;

public abstract class ContentRowWithSeriesDetailBinding extends ViewDataBinding {
  @NonNull
  public final MagneticRecyclerView seriesRecycleView;

  @NonNull
  public final ConstraintLayout seriesSection;

  @NonNull
  public final Button seriesSelectBtn;

  /**
   * Both inputs are nullable and start null. The getters return them without any default, so
   * callers must check for null.
   */
  @Bindable
  protected String mMainError;

  @Bindable
  protected DetailsViewModel mViewmodel;

  /**
   * The subclass passes the views in the order recycler, section, button. The fields are final, so
   * these references stay fixed for the binding's lifetime.
   */
  protected ContentRowWithSeriesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagneticRecyclerView seriesRecycleView, ConstraintLayout seriesSection,
      Button seriesSelectBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesRecycleView = seriesRecycleView;
    this.seriesSection = seriesSection;
    this.seriesSelectBtn = seriesSelectBtn;
  }

  public abstract void setMainError(@Nullable String mainError);

  @Nullable
  public String getMainError() {
    return mMainError;
  }

  public abstract void setViewmodel(@Nullable DetailsViewModel viewmodel);

  @Nullable
  public DetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ContentRowWithSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentRowWithSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentRowWithSeriesDetailBinding>inflateInternal(inflater, R.layout.content_row_with_series_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ContentRowWithSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentRowWithSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentRowWithSeriesDetailBinding>inflateInternal(inflater, R.layout.content_row_with_series_detail, null, false, component);
  }

  public static ContentRowWithSeriesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentRowWithSeriesDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentRowWithSeriesDetailBinding)bind(component, view, R.layout.content_row_with_series_detail);
  }
}
