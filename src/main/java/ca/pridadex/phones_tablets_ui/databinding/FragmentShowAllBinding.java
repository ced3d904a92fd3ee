/*
 * Holds typed references to the views of the show-all screen layout and the ShowAllViewModel they
 * display. The static factories either inflate that layout or attach to a view that is already
 * inflated, while a concrete subclass supplies setViewModel and the binding logic. The included
 * top bar is exposed as its own nested binding, not as a plain view.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.show_all.ShowAllViewModel;

public abstract class FragmentShowAllBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelNoContentLoaded;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerShowAll;

  @NonNull
  public final ToolbarWithSubTitleBinding topBar;

  /**
   * Backing field for getViewModel; it is protected so the implementing subclass can store the
   * value its setViewModel receives, and it stays null until that call.
   */
  @Bindable
  protected ShowAllViewModel mViewModel;

  /**
   * Called only by the implementing subclass once it has located every view; the four views are
   * kept unchanged so callers can reach them directly.
   */
  protected FragmentShowAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelNoContentLoaded, ProgressBar progressBar, RecyclerView recyclerShowAll,
      ToolbarWithSubTitleBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelNoContentLoaded = labelNoContentLoaded;
    this.progressBar = progressBar;
    this.recyclerShowAll = recyclerShowAll;
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable ShowAllViewModel viewModel);

  @Nullable
  public ShowAllViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static FragmentShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShowAllBinding>inflateInternal(inflater, R.layout.fragment_show_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShowAllBinding>inflateInternal(inflater, R.layout.fragment_show_all, null, false, component);
  }

  /**
   * Use when the layout was already inflated elsewhere; view should be the root of an inflated
   * fragment_show_all layout.
   */
  public static FragmentShowAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShowAllBinding)bind(component, view, R.layout.fragment_show_all);
  }
}
