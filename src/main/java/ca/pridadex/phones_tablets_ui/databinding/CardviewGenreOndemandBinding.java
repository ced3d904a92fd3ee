/*
 * Declares the typed view holder for the genre on-demand card: six view references fixed at
 * construction, plus two bindable variables, a channel model and a purchase-page flag. Callers get
 * an instance from the static inflate or bind factories, which hand
 * R.layout.cardview_genre_ondemand to the data binding library. They then push data through the
 * abstract setters, which a subclass implements to refresh the views.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.domain.ui_models.SimpleChannelUIModel;
import ca.pridadex.phones_tablets_ui.R;

public abstract class CardviewGenreOndemandBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout channelBase;

  @NonNull
  public final ConstraintLayout genreCard;

  @NonNull
  public final ImageView genreLogo;

  @NonNull
  public final TextView genreShowAll;

  @NonNull
  public final ConstraintLayout showAllView;

  @NonNull
  public final TextView vodTotalCount;

  /**
   * Backing field for the model variable, returned as-is by getModel and may be null; the subclass
   * assigns it in setModel.
   */
  @Bindable
  protected SimpleChannelUIModel mModel;

  /**
   * Backing field for the purchase-page flag; it is a boxed Boolean, so null is a legal value
   * distinct from false.
   */
  @Bindable
  protected Boolean mIsPurchasePage;

  /**
   * Only subclasses call this, passing views already located in the inflated hierarchy;
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected CardviewGenreOndemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout channelBase, ConstraintLayout genreCard, ImageView genreLogo,
      TextView genreShowAll, ConstraintLayout showAllView, TextView vodTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelBase = channelBase;
    this.genreCard = genreCard;
    this.genreLogo = genreLogo;
    this.genreShowAll = genreShowAll;
    this.showAllView = showAllView;
    this.vodTotalCount = vodTotalCount;
  }

  public abstract void setModel(@Nullable SimpleChannelUIModel model);

  @Nullable
  public SimpleChannelUIModel getModel() {
    return mModel;
  }

  public abstract void setIsPurchasePage(@Nullable Boolean isPurchasePage);

  @Nullable
  public Boolean getIsPurchasePage() {
    return mIsPurchasePage;
  }

  @NonNull
  public static CardviewGenreOndemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component, so any component set through
    // DataBindingUtil.setDefaultComponent applies here too.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardviewGenreOndemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the card layout against parent, attaching it only when attachToParent is true, and
    // returns the binding for its root.
    return ViewDataBinding.<CardviewGenreOndemandBinding>inflateInternal(inflater, R.layout.cardview_genre_ondemand, parent, attachToParent, component);
  }

  @NonNull
  public static CardviewGenreOndemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardviewGenreOndemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the card's root layout params are not applied until
    // the caller adds the view somewhere.
    return ViewDataBinding.<CardviewGenreOndemandBinding>inflateInternal(inflater, R.layout.cardview_genre_ondemand, null, false, component);
  }

  @NonNull
  public static CardviewGenreOndemandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewGenreOndemandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view's hierarchy having been inflated from the card layout.
    return (CardviewGenreOndemandBinding)bind(component, view, R.layout.cardview_genre_ondemand);
  }
}
