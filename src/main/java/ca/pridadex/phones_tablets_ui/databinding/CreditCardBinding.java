/*
 * Declares the views of the credit_card layout, a bindable CreditCardPageViewModel slot and the
 * factories that create a binding for it. The views are text inputs with their layouts, text
 * views, two images and a constraint-layout Group, all assigned once in the constructor. Every
 * inflate and bind overload hands the layout id to ViewDataBinding, which builds the concrete
 * subclass that implements setViewModel.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.viewmodels.purchase.CreditCardPageViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CreditCardBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final TextInputLayout cardNumberInputLayout;

  @NonNull
  public final TextInputEditText cvv2EditText;

  @NonNull
  public final TextInputLayout cvv2InputLayout;

  @NonNull
  public final TextInputEditText expiryDateEditText;

  @NonNull
  public final TextInputLayout expiryDateInputLayout;

  @NonNull
  public final Group group2;

  @NonNull
  public final TextView invalidCardHolder;

  @NonNull
  public final TextView invalidCardNumber;

  @NonNull
  public final TextView invalidCvv2;

  @NonNull
  public final TextView invalidExpiryDate;

  @NonNull
  public final TextView invalidPostalCode;

  @NonNull
  public final ImageView masterCard;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputLayout postalCodeInputLayout;

  @NonNull
  public final TextInputEditText postalEditText;

  @NonNull
  public final ImageView visa;

  /**
   * Views must be passed in exactly this parameter order, which is alphabetical by field name;
   * swapping two arguments of the same type would still compile but bind the wrong view.
   */
  protected CreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText cardNumberEditText, TextInputLayout cardNumberInputLayout,
      TextInputEditText cvv2EditText, TextInputLayout cvv2InputLayout,
      TextInputEditText expiryDateEditText, TextInputLayout expiryDateInputLayout, Group group2,
      TextView invalidCardHolder, TextView invalidCardNumber, TextView invalidCvv2,
      TextView invalidExpiryDate, TextView invalidPostalCode, ImageView masterCard,
      TextInputEditText nameEditText, TextInputLayout nameInputLayout,
      TextInputLayout postalCodeInputLayout, TextInputEditText postalEditText, ImageView visa) {
    // The local field count goes to the base class, which sizes its observable slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.cvv2EditText = cvv2EditText;
    this.cvv2InputLayout = cvv2InputLayout;
    this.expiryDateEditText = expiryDateEditText;
    this.expiryDateInputLayout = expiryDateInputLayout;
    this.group2 = group2;
    this.invalidCardHolder = invalidCardHolder;
    this.invalidCardNumber = invalidCardNumber;
    this.invalidCvv2 = invalidCvv2;
    this.invalidExpiryDate = invalidExpiryDate;
    this.invalidPostalCode = invalidPostalCode;
    this.masterCard = masterCard;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.postalCodeInputLayout = postalCodeInputLayout;
    this.postalEditText = postalEditText;
    this.visa = visa;
  }

  /**
   * Left to the concrete binding; the view fields themselves are final and set only through the
   * constructor.
   */
  public abstract void setViewModel(@Nullable CreditCardPageViewModel viewModel);

  @Nullable
  public CreditCardPageViewModel getViewModel() {
    // Returns mViewModel, which stays null until something assigns it.
    return mViewModel;
  }

  @Bindable
  protected CreditCardPageViewModel mViewModel;

  @NonNull
  public static CreditCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Both overloads that take a parent share one path; the default component comes from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @NonNull
  @Deprecated
  public static CreditCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreditCardBinding>inflateInternal(inflater, R.layout.credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static CreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking form, but without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @NonNull
  @Deprecated
  public static CreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the root view.
    return ViewDataBinding.<CreditCardBinding>inflateInternal(inflater, R.layout.credit_card, null, false, component);
  }

  public static CreditCardBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from credit_card, since the layout id selects
    // the binding class.
    return (CreditCardBinding)bind(component, view, R.layout.credit_card);
  }
}
