/*
 * Binds the credit card form two ways. Five text fields show the String values of five
 * MutableLiveData held by a CreditCardPageViewModel, and five InverseBindingListener objects copy
 * typed text back into those same LiveData. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then re-reads and re-registers only the affected LiveData and pushes their values into the
 * views. The text watchers that fire the inverse listeners are attached only in a pass where bit
 * 0x40 is set, which the constructor brings about through invalidateAll.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

/**
 * Concrete binding for this layout variant; one dirty-bit mask is shared by the setters, the
 * LiveData callbacks and executeBindings, and every access to it is synchronized on this object.
 */
public class CreditCardBindingSw600dpLandImpl extends CreditCardBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views without binding expressions to slots 6 to 18 of the bindings array;
        // slots 0 to 5 hold the views with expressions, which are found by tag instead. Each slot
        // number must match the cast in the private constructor: R.id.visa goes to slot 6, which
        // is cast to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * Root ConstraintLayout taken from slot 0, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cardNumberEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the card number field's text changes and stores that text into
        // viewModel.creditCardNumber. If the view model or its LiveData is null, the text is
        // dropped and the view model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of viewModel.creditCardNumber.getValue()
            //         is viewModel.creditCardNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberEditText);
            // localize variables for thread safety
            // viewModel
            ca.pridadex.viewmodels.purchase.CreditCardPageViewModel viewModel = mViewModel;
            // viewModel.creditCardNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCreditCardNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Both levels are checked because the view model may return a null LiveData; the
                // typed text is written only when both exist.
                viewModelCreditCardNumber = viewModel.getCreditCardNumber();

                viewModelJavaLangObjectNull = (viewModelCreditCardNumber) != (null);
                if (viewModelJavaLangObjectNull) {




                    // setValue notifies the observer this binding registered in slot 0, so the
                    // change returns as dirty bit 0x1 and the next pass reads the value back into
                    // the card number field.
                    viewModelCreditCardNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener cvv2EditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for the CVV2 field into viewModel.securityCode, which this binding observes in
        // slot 4 (bit 0x10).
        @Override
        public void onChange() {
            // Inverse of viewModel.securityCode.getValue()
            //         is viewModel.securityCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cvv2EditText);
            // localize variables for thread safety
            // viewModel
            ca.pridadex.viewmodels.purchase.CreditCardPageViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.securityCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecurityCode = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSecurityCode = viewModel.getSecurityCode();

                viewModelJavaLangObjectNull = (viewModelSecurityCode) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelSecurityCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener expiryDateEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for the expiry date field into viewModel.expiryDate, observed in slot 1 (bit
        // 0x2).
        @Override
        public void onChange() {
            // Inverse of viewModel.expiryDate.getValue()
            //         is viewModel.expiryDate.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expiryDateEditText);
            // localize variables for thread safety
            // viewModel
            ca.pridadex.viewmodels.purchase.CreditCardPageViewModel viewModel = mViewModel;
            // viewModel.expiryDate
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiryDate = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExpiryDate = viewModel.getExpiryDate();

                viewModelJavaLangObjectNull = (viewModelExpiryDate) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelExpiryDate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for the name field into viewModel.userName, observed in slot 2 (bit 0x4).
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.getValue()
            //         is viewModel.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ca.pridadex.viewmodels.purchase.CreditCardPageViewModel viewModel = mViewModel;
            // viewModel.userName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserName = viewModel.getUserName();

                viewModelJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelUserName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener postalEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for the postal code field into viewModel.postalCode, observed in slot 3 (bit
        // 0x8).
        @Override
        public void onChange() {
            // Inverse of viewModel.postalCode.getValue()
            //         is viewModel.postalCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postalEditText);
            // localize variables for thread safety
            // viewModel
            ca.pridadex.viewmodels.purchase.CreditCardPageViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.postalCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostalCode = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPostalCode = viewModel.getPostalCode();

                viewModelJavaLangObjectNull = (viewModelPostalCode) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelPostalCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the mask to 0x40. Bits 0x1 to 0x10 mark the five LiveData, 0x20 the
     * view model and 0x40 a full refresh.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view and fills a 19-slot array: views with binding expressions
     * are found by their tag, the rest by id through sViewsWithIds.
     */
    public CreditCardBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CreditCardBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 5 is the number of observable local fields, matching slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange. Each bindings index is cast to the widget
        // type the layout places at that slot.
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
        // The tags on views with expressions were only needed so mapBindings could find those
        // views, so they are cleared once the references are stored.
        this.cardNumberEditText.setTag(null);
        this.cvv2EditText.setTag(null);
        this.expiryDateEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEditText.setTag(null);
        this.postalEditText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x40. Every mask in executeBindings includes it, so the next pass reads
        // all five values and attaches the text watchers; for example, 0x40 & 0x61 is nonzero, so
        // the card number is read and shown.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means a pass is still owed; the lock keeps this read consistent with
        // the writers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false so the caller can tell that
     * the variable is not part of this layout. A value that is not a CreditCardPageViewModel fails
     * the cast with a ClassCastException.
     */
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
     * Bit 0x20 appears in all five field masks (0x61, 0x62, 0x64, 0x68, 0x70), so a new view
     * model, or null, makes the next pass re-read and re-register every LiveData without
     * reattaching the watchers. With null, every LiveData local stays null, every registration is
     * cleared and each field is given null text.
     */
    public void setViewModel(@Nullable ca.pridadex.viewmodels.purchase.CreditCardPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 card number, 1 expiry date,
     * 2 user name, 3 postal code, 4 security code. An unknown slot returns false, meaning there is
     * nothing to rebind.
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
     * A LiveData value change arrives as BR._all and marks bit 0x1; returning true lets the base
     * class request a rebind. Any other field id returns false and changes nothing.
     */
    private boolean onChangeViewModelCreditCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCreditCardNumber, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the expiry date, bit 0x2.
     */
    private boolean onChangeViewModelExpiryDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExpiryDate, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the user name, bit 0x4.
     */
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the postal code, bit 0x8.
     */
    private boolean onChangeViewModelPostalCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPostalCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the security code, bit 0x10.
     */
    private boolean onChangeViewModelSecurityCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecurityCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change that arrives while the
        // views are being updated therefore sets fresh bits and gets its own pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.creditCardNumber
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCreditCardNumber = null;
        // viewModel
        ca.pridadex.viewmodels.purchase.CreditCardPageViewModel viewModel = mViewModel;
        // viewModel.expiryDate.getValue()
        java.lang.String viewModelExpiryDateGetValue = null;
        // viewModel.securityCode
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecurityCode = null;
        // viewModel.userName.getValue()
        java.lang.String viewModelUserNameGetValue = null;
        // viewModel.postalCode.getValue()
        java.lang.String viewModelPostalCodeGetValue = null;
        // viewModel.expiryDate
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiryDate = null;
        // viewModel.securityCode.getValue()
        java.lang.String viewModelSecurityCodeGetValue = null;
        // viewModel.creditCardNumber.getValue()
        java.lang.String viewModelCreditCardNumberGetValue = null;
        // viewModel.userName
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        // viewModel.postalCode
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostalCode = null;

        // 0x7f covers bits 0 to 6. If none is set, no LiveData is read, and the masks of the view
        // updates below are clear as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 combines the card number bit 0x1, the view model bit 0x20 and the refresh
            // bit 0x40. If only the security code changed, dirtyFlags is 0x10, so this block is
            // skipped and only the 0x70 block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.creditCardNumber
                        viewModelCreditCardNumber = viewModel.getCreditCardNumber();
                    }
                    // The call runs even when the LiveData is null, which replaces whatever slot 0
                    // observed before, so a previous view model's LiveData no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelCreditCardNumber);


                    // A null LiveData or a null value leaves the local null, and setText later
                    // receives that null.
                    if (viewModelCreditCardNumber != null) {
                        // read viewModel.creditCardNumber.getValue()
                        viewModelCreditCardNumberGetValue = viewModelCreditCardNumber.getValue();
                    }
            }
            // This block and the three after it repeat the read-and-register steps: expiry date
            // (mask 0x62, slot 1), user name (0x64, slot 2), postal code (0x68, slot 3) and
            // security code (0x70, slot 4).
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expiryDate
                        viewModelExpiryDate = viewModel.getExpiryDate();
                    }
                    updateLiveDataRegistration(1, viewModelExpiryDate);


                    if (viewModelExpiryDate != null) {
                        // read viewModel.expiryDate.getValue()
                        viewModelExpiryDateGetValue = viewModelExpiryDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(2, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserNameGetValue = viewModelUserName.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postalCode
                        viewModelPostalCode = viewModel.getPostalCode();
                    }
                    updateLiveDataRegistration(3, viewModelPostalCode);


                    if (viewModelPostalCode != null) {
                        // read viewModel.postalCode.getValue()
                        viewModelPostalCodeGetValue = viewModelPostalCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.securityCode
                        viewModelSecurityCode = viewModel.getSecurityCode();
                    }
                    updateLiveDataRegistration(4, viewModelSecurityCode);


                    if (viewModelSecurityCode != null) {
                        // read viewModel.securityCode.getValue()
                        viewModelSecurityCodeGetValue = viewModelSecurityCode.getValue();
                    }
            }
        }
        // Each field is updated only when its own mask matched, so a change to one value leaves
        // the other four fields untouched.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEditText, viewModelCreditCardNumberGetValue);
        }
        // Watchers are attached only on a full refresh. Each one passes its inverse listener as
        // the last argument, so user edits flow back into the view model from then on; the three
        // null arguments attach no before, on or after text handlers.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cvv2EditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cvv2EditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expiryDateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expiryDateEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postalEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postalEditTextandroidTextAttrChanged);
        }
        // Each setText mask must equal the mask of the block that read its value. Otherwise the
        // local would still be null in that pass and the field would be given null text.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cvv2EditText, viewModelSecurityCodeGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryDateEditText, viewModelExpiryDateGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelUserNameGetValue);
        }
        // Postal code, using the value read under the same mask 0x68.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalEditText, viewModelPostalCodeGetValue);
        }
    }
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
