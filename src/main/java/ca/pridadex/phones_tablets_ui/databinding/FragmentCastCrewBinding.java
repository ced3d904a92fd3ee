/*
 * Declares the typed binding for the fragment_cast_crew layout: public references to its views and
 * to the included toolbar binding, a bindable view model, and static inflate and bind factories.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_cast_crew.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent(). A subclass
 * implements setViewModel and fills the view fields through the protected constructor.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.CastCrewViewModel;

public abstract class FragmentCastCrewBinding extends ViewDataBinding {
  @NonNull
  public final TextView actorBirthInfo;

  @NonNull
  public final TextView actorsName;

  @NonNull
  public final ImageView castImage;

  @NonNull
  public final ProgressBar contentProgressBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView relatedRecyclerview;

  /**
   * The binding of the included toolbar layout, not a view itself.
   */
  @NonNull
  public final ToolbarWithSubTitleBinding topBar;

  @Bindable
  protected CastCrewViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track for this layout.
   */
  protected FragmentCastCrewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actorBirthInfo, TextView actorsName, ImageView castImage,
      ProgressBar contentProgressBar, TextView emptyText, RecyclerView relatedRecyclerview,
      ToolbarWithSubTitleBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorBirthInfo = actorBirthInfo;
    this.actorsName = actorsName;
    this.castImage = castImage;
    this.contentProgressBar = contentProgressBar;
    this.emptyText = emptyText;
    this.relatedRecyclerview = relatedRecyclerview;
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable CastCrewViewModel viewModel);

  @Nullable
  public CastCrewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCastCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; when it is true, the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCastCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCastCrewBinding>inflateInternal(inflater, R.layout.fragment_cast_crew, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCastCrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCastCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached until the caller adds it.
    return ViewDataBinding.<FragmentCastCrewBinding>inflateInternal(inflater, R.layout.fragment_cast_crew, null, false, component);
  }

  @NonNull
  public static FragmentCastCrewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCastCrewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // fragment_cast_crew.
    return (FragmentCastCrewBinding)bind(component, view, R.layout.fragment_cast_crew);
  }
}
