/*
 * Keeps the credit card purchase page in step with its CreditCardPageViewModel. Setting the model,
 * or an emission from one of its observed LiveData values, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then reads the model, updates only the views whose bits are set, and
 * runs the nested toolbar, card form and loading frame bindings. Edits to the price text flow back
 * into the model through an inverse listener. The three click listeners lead into
 * _internalCallbackOnClick, which calls the model action for their source id.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener;
import ca.pridadex.viewmodels.purchase.CreditCardPageViewModel;

import com.google.android.material.button.MaterialButton;

public class FragmentCreditCardBindingImpl extends FragmentCreditCardBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen view slots in all: the root in slot 0 hosts the toolbar include in slot 7 and the
    // loading frame include in slot 9, while slot 2, the page container, hosts the card form
    // include in slot 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_with_sub_title", "frame_loading"},
        new int[] {7, 9},
        new int[] {R.layout.toolbar_with_sub_title,
        R.layout.frame_loading});
    sIncludes.setIncludes(2, 
        new String[] {"credit_card"},
        new int[] {8},
        new int[] {R.layout.credit_card});
    // Views with ids but no binding expressions get fixed slots 10 to 12 so their fields can still
    // be filled.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.credit_card_page_description, 10);
    sViewsWithIds.put(R.id.separator, 11);
    sViewsWithIds.put(R.id.agrement_text, 12);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Binding for the included loading frame, held only here; its visibility follows the model's
   * loading state.
   */
  @NonNull
  private final FrameLoadingBinding mboundView01;
  @Nullable
  private final View.OnClickListener mCallback8;
  @Nullable
  private final View.OnClickListener mCallback10;
  @Nullable
  private final View.OnClickListener mCallback9;
  // writes text edited in packagePrice back into viewModel.packagePrice
  private InverseBindingListener packagePriceandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Pushes the current text into the model's price LiveData; if the model or that LiveData is
      // null, the edit is not stored anywhere.
      String textString = TextViewBindingAdapter.getTextString(FragmentCreditCardBindingImpl.this.packagePrice);
      CreditCardPageViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MediatorLiveData<String> viewModelPackagePrice = viewModel.getPackagePrice();
        if (viewModelPackagePrice != null) {
          viewModelPackagePrice.setValue(textString);
        }
      }
    }
  };

  /**
   * Bits: 0x1 loading LiveData, 0x2 card form binding, 0x4 price LiveData, 0x8 toolbar binding,
   * 0x10 card validity LiveData, 0x20 model variable, 0x40 full refresh. Starting at all ones
   * keeps the binding pending until the first pass.
   */
  private long mDirtyFlags = -1L;
  public FragmentCreditCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentCreditCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 is the number of observed local fields, ids 0 to 4, handled in onFieldChange.
    super(bindingComponent, root, 5
        , (TextView) bindings[12]
        , (CreditCardBinding) bindings[8]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (ScrollView) bindings[1]
        , (View) bindings[11]
        , (MaterialButton) bindings[6]
        , (TextView) bindings[3]
        , (ToolbarWithSubTitleBinding) bindings[7]
        );
    // Registering nested bindings as contained ties their rebinds to this binding.
    setContainedBinding(this.creditCard);
    this.creditCardPage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (FrameLoadingBinding) bindings[9];
    setContainedBinding(this.mboundView01);
    this.packagePrice.setTag(null);
    this.privacyStatement.setTag(null);
    this.scrollView.setTag(null);
    this.startStreamBtn.setTag(null);
    this.termOfUse.setTag(null);
    setContainedBinding(this.topBar);
    setRootTag(root);
    // Source ids: mCallback8 is 1 for terms of use, mCallback9 is 2 for the privacy statement,
    // mCallback10 is 3 for the start button; _internalCallbackOnClick switches on these.
    mCallback8 = new OnClickListener(this, 1);
    mCallback10 = new OnClickListener(this, 3);
    mCallback9 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-refresh bit is set, yet every mask in executeBindings includes 0x40, so
        // the next pass rewrites all views and reattaches the listeners; the nested bindings are
        // invalidated as well.
        mDirtyFlags = 0x40L;
    }
    topBar.invalidateAll();
    creditCard.invalidateAll();
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any nested binding counts as pending for the whole page.
    if (topBar.hasPendingBindings()) {
      return true;
    }
    if (creditCard.hasPendingBindings()) {
      return true;
    }
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is recognised; any other id is ignored and reported as not set.
    if (BR.viewModel == variableId) {
      setViewModel((CreditCardPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CreditCardPageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is part of every update mask, so a new model, null included, refreshes all
      // model-driven views and is handed to the nested bindings.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Nested bindings get the same owner so their LiveData expressions are observed too.
    super.setLifecycleOwner(lifecycleOwner);
    topBar.setLifecycleOwner(lifecycleOwner);
    creditCard.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0, 2 and 4 are the slots given to updateLiveDataRegistration in executeBindings; unknown
    // ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeCreditCard((CreditCardBinding) object, fieldId);
      case 2 :
        return onChangeViewModelPackagePrice((MediatorLiveData<String>) object, fieldId);
      case 3 :
        return onChangeTopBar((ToolbarWithSubTitleBinding) object, fieldId);
      case 4 :
        return onChangeViewModelIsCorrectCreditCard((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
    // Only a whole-object change marks the bit; returning true signals that a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCreditCard(CreditCardBinding CreditCard, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPackagePrice(MediatorLiveData<String> ViewModelPackagePrice, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTopBar(ToolbarWithSubTitleBinding TopBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsCorrectCreditCard(LiveData<Boolean> ViewModelIsCorrectCreditCard, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits and
    // leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelPackagePriceGetValue = null;
    boolean viewModelIsLoadingGetValue = false;
    int viewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorrectCreditCardGetValue = false;
    CreditCardPageViewModel viewModel = mViewModel;

    // 0x75 joins the bits that feed the three model reads below (0x1, 0x4, 0x10, 0x20, 0x40); a
    // change that sets only 0x2 or 0x8 skips every read.
    if ((dirtyFlags & 0x75L) != 0) {

                // Example: if only the loading LiveData emits, flags are 0x1, so this block runs,
                // but the price (0x64) and validity (0x70) blocks are skipped and those views keep
                // their values.
                if ((dirtyFlags & 0x61L) != 0) {
                    LiveData<Boolean> viewModelIsLoading = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Moves the slot 0 observer from any earlier LiveData to this one, or drops it
                    // when null, so a replaced model stops driving the page; safeUnbox then turns
                    // a null value into false.
                    updateLiveDataRegistration(0, viewModelIsLoading);

                        // read ViewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);

                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }

                        // hide the page content while loading
                        viewModelIsLoadingViewINVISIBLEViewVISIBLE = ((viewModelIsLoadingGetValue) ? (View.INVISIBLE)  : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    MediatorLiveData<String> viewModelPackagePrice = null;
                    if (viewModel != null) {
                        // read viewModel.packagePrice
                        viewModelPackagePrice = viewModel.getPackagePrice();
                    }
                    updateLiveDataRegistration(2, viewModelPackagePrice);

                    // A null LiveData leaves the price null, which is then set as the text.
                    if (viewModelPackagePrice != null) {
                        // read ViewModel.packagePrice.getValue()
                        viewModelPackagePriceGetValue = viewModelPackagePrice.getValue();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    LiveData<Boolean> viewModelIsCorrectCreditCard = null;
                    if (viewModel != null) {
                        // read viewModel.isCorrectCreditCard
                        viewModelIsCorrectCreditCard = viewModel.isCorrectCreditCard();
                    }
                    // A null model or value unboxes to false, which leaves the start button
                    // disabled.
                    updateLiveDataRegistration(4, viewModelIsCorrectCreditCard);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isCorrectCreditCard.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorrectCreditCardGetValue = ViewDataBinding.safeUnbox(viewModelIsCorrectCreditCard != null ? viewModelIsCorrectCreditCard.getValue() : null);
                }
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // The card form and toolbar get the same model whenever it is set or the page is fully
        // refreshed.
        this.creditCard.setViewModel(viewModel);
        this.topBar.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        // Loading true shows the loading frame and makes the scroll view INVISIBLE, which keeps
        // its space in the layout; false reverses both.
        this.mboundView01.setIsVisible(viewModelIsLoadingGetValue);
        this.scrollView.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        TextViewBindingAdapter.setText(this.packagePrice, viewModelPackagePriceGetValue);
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // The text watcher and click listeners do not depend on the model, so they are attached
        // only on a full refresh; the callbacks read mViewModel at click time.
        TextViewBindingAdapter.setTextWatcher(this.packagePrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, packagePriceandroidTextAttrChanged);
        this.privacyStatement.setOnClickListener(mCallback9);
        this.startStreamBtn.setOnClickListener(mCallback10);
        this.termOfUse.setOnClickListener(mCallback8);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        this.startStreamBtn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorrectCreditCardGetValue);
    }
    // Nested bindings run after this page's updates, so they see the model handed to them above.
    executeBindingsOn(topBar);
    executeBindingsOn(creditCard);
    executeBindingsOn(mboundView01);
  }

  /**
   * Handles the three click listeners; each case ignores the click when no model is set.
   */
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        boolean viewModelJavaLangObjectNull = false;
        CreditCardPageViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showTermsOfUse();
        }
        break;
      }
      case 2: {
        boolean viewModelJavaLangObjectNull = false;
        CreditCardPageViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showPrivacyStatement();
        }
        break;
      }
      case 3: {
        boolean viewModelJavaLangObjectNull = false;
        CreditCardPageViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.sendCreditCardData();
        }
        break;
      }
    }
  }
}
