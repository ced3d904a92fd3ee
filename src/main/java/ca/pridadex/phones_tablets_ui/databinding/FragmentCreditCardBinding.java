/*
 * Gives typed access to the credit card purchase page layout: its text views, scroll container,
 * start button and separator, plus nested bindings for the card form and the toolbar. It also
 * holds the CreditCardPageViewModel variable that drives the page. setViewModel is left to the
 * concrete subclass, which stores the model and schedules a rebind, while getViewModel returns the
 * stored reference. Instances come from the inflate overloads or from bind on a view inflated from
 * fragment_credit_card.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.purchase.CreditCardPageViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView agrementText;

  /**
   * Nested binding for the included card form rather than a plain view, so its own views and
   * variables are reached through it.
   */
  @NonNull
  public final CreditCardBinding creditCard;

  @NonNull
  public final LinearLayout creditCardPage;

  @NonNull
  public final TextView creditCardPageDescription;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final TextView privacyStatement;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialButton startStreamBtn;

  @NonNull
  public final TextView termOfUse;

  /**
   * Nested binding for the included toolbar; the subclass passes it the same view model as this
   * page.
   */
  @NonNull
  public final ToolbarWithSubTitleBinding topBar;

  /**
   * Written by the subclass's setViewModel; it is null until a model is set, or after null is set.
   */
  @Bindable
  protected CreditCardPageViewModel mViewModel;

  /**
   * Each view argument is one slot of the array mapped from the root view; the subclass picks
   * which slot feeds which field, and _localFieldCount is the number of observable fields it
   * tracks.
   */
  protected FragmentCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agrementText, CreditCardBinding creditCard, LinearLayout creditCardPage,
      TextView creditCardPageDescription, TextView packagePrice, TextView privacyStatement,
      ScrollView scrollView, View separator, MaterialButton startStreamBtn, TextView termOfUse,
      ToolbarWithSubTitleBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agrementText = agrementText;
    this.creditCard = creditCard;
    this.creditCardPage = creditCardPage;
    this.creditCardPageDescription = creditCardPageDescription;
    this.packagePrice = packagePrice;
    this.privacyStatement = privacyStatement;
    this.scrollView = scrollView;
    this.separator = separator;
    this.startStreamBtn = startStreamBtn;
    this.termOfUse = termOfUse;
    this.topBar = topBar;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted and is
   * bound like any other value.
   */
  public abstract void setViewModel(@Nullable CreditCardPageViewModel viewModel);

  @Nullable
  public CreditCardPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take a parent all end here, so the layout id is given in just two places
    // for inflating.
    return ViewDataBinding.<FragmentCreditCardBinding>inflateInternal(inflater, R.layout.fragment_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditCardBinding>inflateInternal(inflater, R.layout.fragment_credit_card, null, false, component);
  }

  @NonNull
  public static FragmentCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Component comes first because this is the ViewDataBinding.bind helper, not a recursive call.
    return (FragmentCreditCardBinding)bind(component, view, R.layout.fragment_credit_card);
  }
}
