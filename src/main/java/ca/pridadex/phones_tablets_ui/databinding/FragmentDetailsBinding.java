/*
 * Declares the views and bindable variables of the fragment_details layout; a concrete subclass
 * supplies setMainError and setViewModel and does the actual binding. The static inflate and bind
 * methods all end at fragment_details, either by inflating it or by binding a view already
 * inflated from it. Included sections such as headline, crewAndCast, relatedMovies, seriesSection
 * and topBar are exposed as their own bindings rather than as views.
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
 * Binding for the fragment_details layout: the item's poster, headline, description, buttons and rows. The views the
 * sw600dp variant lacks (the bottom favourite button and the two button groups) are null there.
 */
public abstract class FragmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backgroundPoster;

  @NonNull
  public final android.widget.Button btnMytv;

  /**
   * This field is null in layouts that omit the bottom button, so callers must check before using
   * it.
   */
  @Nullable
  public final android.widget.Button btnMytvBottom;

  @NonNull
  public final android.widget.Button btnPlayDt;

  @NonNull
  public final android.widget.Button btnTrailer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout buttonSection;

  /**
   * This field can be null for the same reason as btnMytvBottom.
   */
  @Nullable
  public final android.widget.LinearLayout buttonsGroup;

  /**
   * This is an included binding, not a view; its view is reached through getRoot().
   */
  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding crewAndCast;

  /**
   * Typed with the project's own ExpandableTextView, so that class's methods are available without
   * a cast.
   */
  @NonNull
  public final ca.pridadex.phones_tablets_ui.utils.ExpandableTextView descriptionContent;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.HeadlineContentDetailsBinding headline;

  @NonNull
  public final android.widget.LinearLayout headlineLayout;

  @NonNull
  public final android.widget.ProgressBar progressBarImage;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding relatedMovies;

  /**
   * Declared only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View scrollView;

  /**
   * This field can be null; check it before use.
   */
  @Nullable
  public final android.widget.LinearLayout secondButtonsGroup;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ContentRowWithSeriesDetailBinding seriesSection;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding topBar;

  @Bindable
  protected String mMainError;

  /**
   * The subclass setter stores the view model here; getViewModel returns it.
   */
  @Bindable
  protected ca.pridadex.viewmodels.DetailsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected FragmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backgroundPoster,
      android.widget.Button btnMytv,
      android.widget.Button btnMytvBottom,
      android.widget.Button btnPlayDt,
      android.widget.Button btnTrailer,
      androidx.constraintlayout.widget.ConstraintLayout buttonSection,
      android.widget.LinearLayout buttonsGroup,
      ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding crewAndCast,
      ca.pridadex.phones_tablets_ui.utils.ExpandableTextView descriptionContent,
      ca.pridadex.phones_tablets_ui.databinding.HeadlineContentDetailsBinding headline,
      android.widget.LinearLayout headlineLayout,
      android.widget.ProgressBar progressBarImage,
      ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding relatedMovies,
      android.view.View scrollView,
      android.widget.LinearLayout secondButtonsGroup,
      ca.pridadex.phones_tablets_ui.databinding.ContentRowWithSeriesDetailBinding seriesSection,
      ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding topBar) {
    // The views are assigned after super so every field is set before any subclass code runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundPoster = backgroundPoster;
    this.btnMytv = btnMytv;
    this.btnMytvBottom = btnMytvBottom;
    this.btnPlayDt = btnPlayDt;
    this.btnTrailer = btnTrailer;
    this.buttonSection = buttonSection;
    this.buttonsGroup = buttonsGroup;
    this.crewAndCast = crewAndCast;
    this.descriptionContent = descriptionContent;
    this.headline = headline;
    this.headlineLayout = headlineLayout;
    this.progressBarImage = progressBarImage;
    this.relatedMovies = relatedMovies;
    this.scrollView = scrollView;
    this.secondButtonsGroup = secondButtonsGroup;
    this.seriesSection = seriesSection;
    this.topBar = topBar;
  }

  /**
   * The getter returns whatever was last stored here, which is null until a value is set.
   */
  public abstract void setMainError(@Nullable String mainError);

  @Nullable
  public String getMainError() {
    return mMainError;
  }

  public abstract void setViewModel(@Nullable ca.pridadex.viewmodels.DetailsViewModel viewModel);

  @Nullable
  public ca.pridadex.viewmodels.DetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_details and creates the binding for it; the result is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, null, false, component);
  }

  public static FragmentDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_details, this creates its binding rather than
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_details.
    return (FragmentDetailsBinding)bind(component, view, R.layout.fragment_details);
  }
}
