/*
 * Keeps a credit-card form layout and a CreditCardPageViewModel in sync in both directions. Five
 * MutableLiveData<String> values (card number, expiry date, user name, postal code, security code)
 * are pushed into five TextInputEditText views, and edits in those views are written back to the
 * same LiveData by inverse listeners. The shared state is the mDirtyFlags bit mask: setViewModel,
 * invalidateAll and the per-field change handlers set bits under a lock and ask for a rebind, and
 * executeBindings later takes and clears the mask and updates only the views whose bits are set.
 * The constructor must map the view tree and clear its tags before invalidateAll, so the first
 * pass finds every view and installs the text watchers.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

/**
 * Bits 0x1 to 0x10 stand for the five LiveData fields, 0x20 for the view model itself, and 0x40
 * for a full pass that also installs the text watchers.
 */
public class CreditCardBindingImpl extends CreditCardBinding  {

    /**
     * Null because the layout includes no child layouts, so there are no nested bindings to find,
     * execute or check for pending work.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that need a reference but carry no binding expression to their slots
     * in the bindings array. Slots 0 to 5 (the root and the five edit texts) are found through
     * their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor; for example, R.id.visa is
        // put at 6, and bindings[6] is passed last as an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.visa, 6);
        sViewsWithIds.put(R.id.master_card, 7);
        sViewsWithIds.put(R.id.invalid_card_holder, 8);
        sViewsWithIds.put(R.id.name_input_layout, 9);
        sViewsWithIds.put(R.id.invalid_card_number, 10);
        sViewsWithIds.put(R.id.card_number_input_layout, 11);
        sViewsWithIds.put(R.id.invalid_expiry_date, 12);
        sViewsWithIds.put(R.id.expiry_date_input_layout, 13);
        sViewsWithIds.put(R.id.invalid_cvv2, 14);
        sViewsWithIds.put(R.id.cvv2_input_layout, 15);
        sViewsWithIds.put(R.id.group2, 16);
        sViewsWithIds.put(R.id.invalid_postal_code, 17);
        sViewsWithIds.put(R.id.postal_code_input_layout, 18);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and fills an array of 19 slots (indexes 0 to
     * 18), covering the tagged slots 0 to 5 and the 13 id slots listed above.
     */
    public CreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching the registration ids 0 to 4 used
        // in executeBindings and the cases in onFieldChange. The argument order is fixed by the
        // superclass constructor, so each cast index must name the slot that holds that view.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // The layout tags were only markers for mapBindings, so they are cleared once the views
        // are held in fields; setRootTag then attaches this binding to the root view.
        this.cardNumberEditText.setTag(null);
        this.cvv2EditText.setTag(null);
        this.expiryDateEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEditText.setTag(null);
        this.postalEditText.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, which is part of every mask in executeBindings, so the first pass reads
        // all five fields, registers their observers and installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits can be dropped because 0x40
                // alone matches every mask, e.g. 0x40 & 0x61 = 0x40, which is not zero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own mask is checked, since there are no included child bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.viewModel is the only variable this layout accepts. Any other id returns false and
     * nothing is stored, so a caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ca.pridadex.viewmodels.purchase.CreditCardPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x20 is set, so the next pass reads the new one. 0x20 is in
     * all five field masks, so every field is re-read and each LiveData observer moves to the new
     * model's instance; a null model leaves all five views showing null text.
     */
    @Override
    public void setViewModel(@Nullable ca.pridadex.viewmodels.purchase.CreditCardPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (0 to 4). A true result tells
     * the base class to schedule a rebind, while an unknown slot returns false and changes
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCreditCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelExpiryDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPostalCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSecurityCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, which marks a whole-value change: it sets bit 0x1 so that the next
     * pass re-reads and shows only the card number. Any other property id returns false, and no
     * rebind follows.
     */
    private boolean onChangeViewModelCreditCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCreditCardNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the card number handler, but it sets bit 0x2, which selects the expiry date
     * read and its setText.
     */
    private boolean onChangeViewModelExpiryDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExpiryDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, but it sets bit 0x4, which selects the user name block.
     */
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, but it sets bit 0x8, which selects the postal code block.
     */
    private boolean onChangeViewModelPostalCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPostalCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, but it sets bit 0x10, which selects the security code block shown in the cvv2
     * field.
     */
    private boolean onChangeViewModelSecurityCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecurityCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a change that arrives while the views are
     * being updated sets a fresh bit for the next pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so a missing view model or missing LiveData ends up as a
        // null text in the apply phase below.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCreditCardNumber = null;
        java.lang.String viewModelCreditCardNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiryDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostalCode = null;
        java.lang.String viewModelPostalCodeGetValue = null;
        java.lang.String viewModelSecurityCodeGetValue = null;
        java.lang.String viewModelUserNameGetValue = null;
        java.lang.String viewModelExpiryDateGetValue = null;
        ca.pridadex.viewmodels.purchase.CreditCardPageViewModel ViewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecurityCode = null;

        // 0x7f covers all seven bits; with a zero mask the whole read phase is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is 0x40 | 0x20 | 0x1: a full pass, a new view model, or a card number
                // change. For example, a card number update sets only 0x1, so this block and its
                // setText run while the other four fields are left alone.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.creditCardNumber
                            viewModelCreditCardNumber = ViewModel.getCreditCardNumber();
                        }
                        // Replaces whatever observer slot 0 held with one on this LiveData;
                        // passing null drops it, so a cleared view model stops sending updates.
                        // The slot number must match case 0 in onFieldChange.
                        updateLiveDataRegistration(0, viewModelCreditCardNumber);


                        if (viewModelCreditCardNumber != null) {
                            // read ViewModel.creditCardNumber.getValue()
                            viewModelCreditCardNumberGetValue = viewModelCreditCardNumber.getValue();
                        }
                }

                // 0x62 is 0x40 | 0x20 | 0x2 for the expiry date, observed in slot 1.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.expiryDate
                            viewModelExpiryDate = ViewModel.getExpiryDate();
                        }
                        updateLiveDataRegistration(1, viewModelExpiryDate);


                        if (viewModelExpiryDate != null) {
                            // read ViewModel.expiryDate.getValue()
                            viewModelExpiryDateGetValue = viewModelExpiryDate.getValue();
                        }
                }

                // 0x64 is 0x40 | 0x20 | 0x4 for the user name, observed in slot 2.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.userName
                            viewModelUserName = ViewModel.getUserName();
                        }
                        updateLiveDataRegistration(2, viewModelUserName);


                        if (viewModelUserName != null) {
                            // read ViewModel.userName.getValue()
                            viewModelUserNameGetValue = viewModelUserName.getValue();
                        }
                }

                // 0x68 is 0x40 | 0x20 | 0x8 for the postal code, observed in slot 3.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.postalCode
                            viewModelPostalCode = ViewModel.getPostalCode();
                        }
                        updateLiveDataRegistration(3, viewModelPostalCode);


                        if (viewModelPostalCode != null) {
                            // read ViewModel.postalCode.getValue()
                            viewModelPostalCodeGetValue = viewModelPostalCode.getValue();
                        }
                }

                // 0x70 is 0x40 | 0x20 | 0x10 for the security code, observed in slot 4.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.securityCode
                            viewModelSecurityCode = ViewModel.getSecurityCode();
                        }
                        updateLiveDataRegistration(4, viewModelSecurityCode);


                        if (viewModelSecurityCode != null) {
                            // read ViewModel.securityCode.getValue()
                            viewModelSecurityCodeGetValue = viewModelSecurityCode.getValue();
                        }
                }

        }
        // The apply phase tests the same masks as the read phase, so a view is written only when
        // its value was read in this pass. TextViewBindingAdapter.setText skips text that is
        // unchanged, which stops the watcher, then LiveData, then setText round trip from looping.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEditText, viewModelCreditCardNumberGetValue);
        }
        // The watchers are installed only on a 0x40 pass, so they are set up by the constructor
        // and again only when invalidateAll is called. Only the after-change listener is given,
        // and each pushes the text back into its LiveData.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cvv2EditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cvv2EditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expiryDateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expiryDateEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postalEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postalEditTextandroidTextAttrChanged);
        }
        // The cvv2 view shows the securityCode value.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cvv2EditText, viewModelSecurityCodeGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryDateEditText, viewModelExpiryDateGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelUserNameGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalEditText, viewModelPostalCodeGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impl #0
    private androidx.databinding.InverseBindingListener cardNumberEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the card number text changes. It reads mViewModel at the moment of the edit,
        // not the one seen in the last pass, and drops the edit if there is no view model or no
        // LiveData.
        @Override
        public void onChange() {
            // Inverse of ViewModel.creditCardNumber.getValue()
            //         is ViewModel.creditCardNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberEditText);
            // ViewModel.creditCardNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCreditCardNumber = null;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel
            ca.pridadex.viewmodels.purchase.CreditCardPageViewModel ViewModel = mViewModel;
            // ViewModel.creditCardNumber != null
            boolean viewModelCreditCardNumberJavaLangObjectNull = false;
            // ViewModel.creditCardNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelCreditCardNumberSetValueCallbackArg0 = callbackArg_0;



            // Each step is null-checked because the view model can be cleared through
            // setViewModel(null) while the watcher stays installed.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCreditCardNumber = ViewModel.getCreditCardNumber();

                viewModelCreditCardNumberJavaLangObjectNull = (viewModelCreditCardNumber) != (null);
                if (viewModelCreditCardNumberJavaLangObjectNull) {




                    // setValue notifies the slot 0 observer, which sets bit 0x1 and leads to a
                    // rebind; the following setText sees the same text and does not rewrite the
                    // field.
                    viewModelCreditCardNumber.setValue(((java.lang.String) (viewModelCreditCardNumberSetValueCallbackArg0)));
                }
            }
        }
    };
    // callback impl #1
    private androidx.databinding.InverseBindingListener cvv2EditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the cvv2 text into securityCode, so that value and this view stay tied in both
        // directions.
        @Override
        public void onChange() {
            // Inverse of ViewModel.securityCode.getValue()
            //         is ViewModel.securityCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cvv2EditText);
            // ViewModel.securityCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecurityCode = null;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel
            ca.pridadex.viewmodels.purchase.CreditCardPageViewModel ViewModel = mViewModel;
            // ViewModel.securityCode != null
            boolean viewModelSecurityCodeJavaLangObjectNull = false;
            // ViewModel.securityCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelSecurityCodeSetValueCallbackArg0 = callbackArg_0;



            // With no view model or a null securityCode, the typed text stays only in the view.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSecurityCode = ViewModel.getSecurityCode();

                viewModelSecurityCodeJavaLangObjectNull = (viewModelSecurityCode) != (null);
                if (viewModelSecurityCodeJavaLangObjectNull) {




                    viewModelSecurityCode.setValue(((java.lang.String) (viewModelSecurityCodeSetValueCallbackArg0)));
                }
            }
        }
    };
    // callback impl #2
    private androidx.databinding.InverseBindingListener expiryDateEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the expiry date text back into the model; the local declarations come in a
        // different order here, but the checks and the write are the same.
        @Override
        public void onChange() {
            // Inverse of ViewModel.expiryDate.getValue()
            //         is ViewModel.expiryDate.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expiryDateEditText);
            // ViewModel.expiryDate != null
            boolean viewModelExpiryDateJavaLangObjectNull = false;
            // ViewModel.expiryDate.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelExpiryDateSetValueCallbackArg0 = callbackArg_0;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel.expiryDate
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiryDate = null;
            // ViewModel
            ca.pridadex.viewmodels.purchase.CreditCardPageViewModel ViewModel = mViewModel;



            // The edit is dropped when either the view model or its expiryDate LiveData is null.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExpiryDate = ViewModel.getExpiryDate();

                viewModelExpiryDateJavaLangObjectNull = (viewModelExpiryDate) != (null);
                if (viewModelExpiryDateJavaLangObjectNull) {




                    viewModelExpiryDate.setValue(((java.lang.String) (viewModelExpiryDateSetValueCallbackArg0)));
                }
            }
        }
    };
    // callback impl #3
    private androidx.databinding.InverseBindingListener nameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the name field's text into userName, which raises bit 0x4 on the next
        // notification.
        @Override
        public void onChange() {
            // Inverse of ViewModel.userName.getValue()
            //         is ViewModel.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // ViewModel.userName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel
            ca.pridadex.viewmodels.purchase.CreditCardPageViewModel ViewModel = mViewModel;
            // ViewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // ViewModel.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelUserNameSetValueCallbackArg0 = callbackArg_0;



            // The edit is dropped when either the view model or its userName LiveData is null.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserName = ViewModel.getUserName();

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    viewModelUserName.setValue(((java.lang.String) (viewModelUserNameSetValueCallbackArg0)));
                }
            }
        }
    };
    // callback impl #4
    private androidx.databinding.InverseBindingListener postalEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the postal field's text into postalCode, which raises bit 0x8 on the next
        // notification.
        @Override
        public void onChange() {
            // Inverse of ViewModel.postalCode.getValue()
            //         is ViewModel.postalCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postalEditText);
            // ViewModel.postalCode != null
            boolean viewModelPostalCodeJavaLangObjectNull = false;
            // ViewModel.postalCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelPostalCodeSetValueCallbackArg0 = callbackArg_0;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel.postalCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostalCode = null;
            // ViewModel
            ca.pridadex.viewmodels.purchase.CreditCardPageViewModel ViewModel = mViewModel;



            // The edit is dropped when either the view model or its postalCode LiveData is null.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPostalCode = ViewModel.getPostalCode();

                viewModelPostalCodeJavaLangObjectNull = (viewModelPostalCode) != (null);
                if (viewModelPostalCodeJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread, which is where
                    // text change callbacks run.
                    viewModelPostalCode.setValue(((java.lang.String) (viewModelPostalCodeSetValueCallbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.creditCardNumber
        flag 1 (0x2L): viewModel.expiryDate
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): viewModel.postalCode
        flag 4 (0x10L): viewModel.securityCode
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
