/*
 * Binds a settings screen's view tree to a SettingsViewModel through the androidx data binding
 * runtime. The constructor maps the inflated hierarchy into a 39-slot array, keeps the plain views
 * and the included child bindings, and ends with invalidateAll, so the first pass sets every
 * static title and every visibility that comes from resources. Each LiveData change reaches
 * onFieldChange, which sets one bit per observed slot in mDirtyFlags. executeBindings later takes
 * and clears those bits, recomputes only the affected values, writes them to the views, and then
 * runs every child binding. Clicks on the version row come back through _internalCallbackOnClick
 * and go to the view model.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener.Listener {

    /**
     * Lists which include layouts sit inside which parent slots. The 39 given here must equal the
     * slot count passed to mapBindings in the public constructor, and every index used below, up
     * to 38, has to stay below it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call names a parent slot, the layout names, the array slots that
        // receive the child bindings, and the layout resources. The three arrays are read in
        // parallel, so they must have the same length and order. Slot 0 holds the toolbar binding
        // at 18 and the loading frame at 37.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_sub_title", "frame_loading"},
            new int[] {18, 37},
            new int[] {R.layout.toolbar_with_sub_title,
                R.layout.frame_loading});
        // Parent slot 2 holds two settings rows, at slots 19 and 20. Counting every call, the
        // included settings rows fill slots 19 to 36, which is 18 rows. Adding the toolbar and the
        // loading frame gives the 20 child bindings that the constructor registers and that
        // invalidateAll walks.
        sIncludes.setIncludes(2, 
            new String[] {"settings_item", "settings_item"},
            new int[] {19, 20},
            new int[] {R.layout.settings_item,
                R.layout.settings_item});
        // Slot 3 is one of the LinearLayouts that the constructor passes to the base class. Its
        // two rows go to slots 21 and 22.
        sIncludes.setIncludes(3, 
            new String[] {"settings_item", "settings_item"},
            new int[] {21, 22},
            new int[] {R.layout.settings_item,
                R.layout.settings_item});
        // Slot 6 wraps a single row at slot 23 and is kept as mboundView6, so executeBindings can
        // enable its elevation overlay.
        sIncludes.setIncludes(6, 
            new String[] {"settings_item"},
            new int[] {23},
            new int[] {R.layout.settings_item});
        // Slot 8 wraps three rows at slots 24 to 26 and is also kept privately as mboundView8.
        sIncludes.setIncludes(8, 
            new String[] {"settings_item", "settings_item", "settings_item"},
            new int[] {24, 25, 26},
            new int[] {R.layout.settings_item,
                R.layout.settings_item,
                R.layout.settings_item});
        // Slot 11 wraps three rows at slots 27 to 29 and is kept as mboundView11.
        sIncludes.setIncludes(11, 
            new String[] {"settings_item", "settings_item", "settings_item"},
            new int[] {27, 28, 29},
            new int[] {R.layout.settings_item,
                R.layout.settings_item,
                R.layout.settings_item});
        // Slot 12 holds the largest group: seven rows at slots 30 to 36, the last row slots in the
        // array. Slot 37 is the loading frame and slot 38 the scroll view.
        sIncludes.setIncludes(12, 
            new String[] {"settings_item", "settings_item", "settings_item", "settings_item", "settings_item", "settings_item", "settings_item"},
            new int[] {30, 31, 32, 33, 34, 35, 36},
            new int[] {R.layout.settings_item,
                R.layout.settings_item,
                R.layout.settings_item,
                R.layout.settings_item,
                R.layout.settings_item,
                R.layout.settings_item,
                R.layout.settings_item});
        // Views that carry an id but no binding expression are located by id. The scroll view
        // lands in slot 38, the last slot, which the private constructor casts to
        // NestedScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These private fields hold views that only this class writes to. The number in each name is
     * the array slot it was taken from, so mboundView13 is bindings[13]. They are final and set
     * once in the private constructor, and executeBindings later uses them without null checks.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    /**
     * A single listener object is built in the constructor with source id 1, and its clicks are
     * forwarded to _internalCallbackOnClick. executeBindings attaches it to the version row's root
     * only during a full-rebind pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks root and fills a 39-element array using the indices declared in sIncludes
     * and sViewsWithIds. The layout must supply every slot the private constructor reads, because
     * the resulting fields are later dereferenced without null checks.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The 34 passed to the base class is the number of local observable slots, and it matches ids
     * 0 to 33 in onFieldChange. The cast arguments must follow the parameter order of the base
     * class constructor. A slot holding a view of another type throws ClassCastException here,
     * before any binding work starts.
     */
    @SuppressWarnings("unchecked")
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 34
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[32]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[23]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[25]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[29]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[24]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[35]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[30]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[33]
            , (ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding) bindings[37]
            , (android.widget.LinearLayout) bindings[10]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[28]
            , (android.widget.LinearLayout) bindings[5]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[31]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[20]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[38]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[34]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[22]
            , (ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) bindings[18]
            , (ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) bindings[36]
            );
        // setContainedBinding links each included binding to this one as its container. That is
        // how the child cases in onFieldChange, such as slot 1 or slot 24, can receive change
        // notices from the rows.
        setContainedBinding(this.aboutUsItem);
        setContainedBinding(this.accountItem);
        // Clearing the tag removes the marker that mapBindings used to recognise this view while
        // building the array, which leaves the tag free for other use.
        this.accountSection.setTag(null);
        setContainedBinding(this.autoplayItem);
        setContainedBinding(this.channelFilterItem);
        setContainedBinding(this.faceIdItem);
        setContainedBinding(this.favouriteChannelsItem);
        setContainedBinding(this.forumItem);
        setContainedBinding(this.genresFilterItem);
        this.guideSection.setTag(null);
        setContainedBinding(this.languageItem);
        setContainedBinding(this.licenseAgreementItem);
        setContainedBinding(this.loadingScreen);
        // Slot 0 is the outermost ConstraintLayout. sIncludes makes it the parent of the toolbar
        // and loading frame bindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        // Slots 4, 9 and 13 to 17 are plain Views. Each one's visibility is set next to a matching
        // row in executeBindings: for example, slot 13 follows the language row and slot 17
        // follows the help row.
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.parentControlSection.setTag(null);
        setContainedBinding(this.pinUnlockTimeItem);
        this.playerSection.setTag(null);
        setContainedBinding(this.privacyPolicyItem);
        setContainedBinding(this.promoPhone);
        this.promoSection.setTag(null);
        setContainedBinding(this.promoSecure);
        setContainedBinding(this.restrictionsLevelItem);
        setContainedBinding(this.servicePoweredByVmediaItem);
        setContainedBinding(this.subscribeItem);
        setContainedBinding(this.topBar);
        setContainedBinding(this.versionItem);
        // setRootTag stores this binding on the root view, so the binding can later be found again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback18 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 1);
        // invalidateAll has to come last. It replaces the all-ones initial flags with the single
        // full-rebind bit and schedules the first executeBindings pass. It also calls
        // invalidateAll on every child field, so all of those fields and mCallback18 must already
        // be assigned.
        invalidateAll();
    }

    /**
     * Bit 35 (0x800000000) is the full-rebind bit. Every mask that executeBindings tests on the
     * first flag word includes it, so setting this bit alone makes every block run. Clearing
     * mDirtyFlags_1 drops branch records left from the previous pass. Children are invalidated in
     * the same order used by executeBindings and setLifecycleOwner, so the whole tree is redrawn
     * by the single requestRebind at the end.
     */
    @Override
    public void invalidateAll() {
        // Every writer of the two flag words uses this same monitor, including setViewModel, the
        // onChange handlers and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x800000000L;
                mDirtyFlags_1 = 0x0L;
        }
        topBar.invalidateAll();
        promoPhone.invalidateAll();
        promoSecure.invalidateAll();
        accountItem.invalidateAll();
        subscribeItem.invalidateAll();
        autoplayItem.invalidateAll();
        favouriteChannelsItem.invalidateAll();
        channelFilterItem.invalidateAll();
        genresFilterItem.invalidateAll();
        restrictionsLevelItem.invalidateAll();
        pinUnlockTimeItem.invalidateAll();
        faceIdItem.invalidateAll();
        languageItem.invalidateAll();
        privacyPolicyItem.invalidateAll();
        aboutUsItem.invalidateAll();
        licenseAgreementItem.invalidateAll();
        servicePoweredByVmediaItem.invalidateAll();
        forumItem.invalidateAll();
        versionItem.invalidateAll();
        loadingScreen.invalidateAll();
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations in a row collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true when either flag word here is non-zero or when any child still has work. The
     * binding's own flags are read under the lock, while the children are asked outside it and
     * answer for their own state. The first true answer ends the check, and false means the whole
     * tree is up to date.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (promoPhone.hasPendingBindings()) {
            return true;
        }
        if (promoSecure.hasPendingBindings()) {
            return true;
        }
        if (accountItem.hasPendingBindings()) {
            return true;
        }
        if (subscribeItem.hasPendingBindings()) {
            return true;
        }
        if (autoplayItem.hasPendingBindings()) {
            return true;
        }
        if (favouriteChannelsItem.hasPendingBindings()) {
            return true;
        }
        if (channelFilterItem.hasPendingBindings()) {
            return true;
        }
        if (genresFilterItem.hasPendingBindings()) {
            return true;
        }
        if (restrictionsLevelItem.hasPendingBindings()) {
            return true;
        }
        if (pinUnlockTimeItem.hasPendingBindings()) {
            return true;
        }
        if (faceIdItem.hasPendingBindings()) {
            return true;
        }
        if (languageItem.hasPendingBindings()) {
            return true;
        }
        if (privacyPolicyItem.hasPendingBindings()) {
            return true;
        }
        if (aboutUsItem.hasPendingBindings()) {
            return true;
        }
        if (licenseAgreementItem.hasPendingBindings()) {
            return true;
        }
        if (servicePoweredByVmediaItem.hasPendingBindings()) {
            return true;
        }
        if (forumItem.hasPendingBindings()) {
            return true;
        }
        if (versionItem.hasPendingBindings()) {
            return true;
        }
        if (loadingScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is handled. Any other id returns false, which tells the caller that this
     * layout has no such variable. A value of another class passed for BR.viewModel throws
     * ClassCastException from the cast. A null value is passed on as is and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ca.pridadex.viewmodels.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 34 (0x400000000). Every LiveData block in executeBindings
     * tests bit 34, so a new model makes each LiveData be fetched again and moves its observer to
     * the new instance. With a null model every LiveData stays null: booleans unbox to false and
     * the rows they drive become GONE.
     */
    @Override
    public void setViewModel(@Nullable ca.pridadex.viewmodels.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 34 is set under the lock before requestRebind, so the pass that runs is sure to
            // see it.
            mDirtyFlags |= 0x400000000L;
        }
        // notifyPropertyChanged tells anything observing this binding that the viewModel variable
        // changed. The rebind of this binding itself is requested on the next line.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * LiveData used in the bindings is observed against this owner, and each child receives the
     * same owner so its own LiveData bindings follow the same lifecycle. Until an owner is set,
     * LiveData registrations made in executeBindings do not deliver changes to onFieldChange.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        promoPhone.setLifecycleOwner(lifecycleOwner);
        promoSecure.setLifecycleOwner(lifecycleOwner);
        accountItem.setLifecycleOwner(lifecycleOwner);
        subscribeItem.setLifecycleOwner(lifecycleOwner);
        autoplayItem.setLifecycleOwner(lifecycleOwner);
        favouriteChannelsItem.setLifecycleOwner(lifecycleOwner);
        channelFilterItem.setLifecycleOwner(lifecycleOwner);
        genresFilterItem.setLifecycleOwner(lifecycleOwner);
        restrictionsLevelItem.setLifecycleOwner(lifecycleOwner);
        pinUnlockTimeItem.setLifecycleOwner(lifecycleOwner);
        faceIdItem.setLifecycleOwner(lifecycleOwner);
        languageItem.setLifecycleOwner(lifecycleOwner);
        privacyPolicyItem.setLifecycleOwner(lifecycleOwner);
        aboutUsItem.setLifecycleOwner(lifecycleOwner);
        licenseAgreementItem.setLifecycleOwner(lifecycleOwner);
        servicePoweredByVmediaItem.setLifecycleOwner(lifecycleOwner);
        forumItem.setLifecycleOwner(lifecycleOwner);
        versionItem.setLifecycleOwner(lifecycleOwner);
        loadingScreen.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot a change came from, either one given to updateLiveDataRegistration
     * in executeBindings or a contained child binding. Case n sets bit n, that is 1L << n, of
     * mDirtyFlags, so slot 23 (the user login) sets 0x800000. Returning true makes the runtime
     * request a rebind. An id outside 0 to 33 falls through and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldManageSubscriptionItemBeShown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePrivacyPolicyItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 2 :
                return onChangeLanguageItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsAppLanguageVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShouldPromoSectionBeShown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAccountItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 6 :
                return onChangePromoSecure((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 7 :
                return onChangeFavouriteChannelsItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 8 :
                return onChangeGenresFilterItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 9 :
                return onChangeAutoplayItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 10 :
                return onChangeViewModelPhonePromoOffer((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangePinUnlockTimeItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 12 :
                return onChangeServicePoweredByVmediaItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 13 :
                return onChangeViewModelShouldGuideSectionBeShown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeRestrictionsLevelItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 15 :
                return onChangeTopBar((ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding) object, fieldId);
            case 16 :
                return onChangeSubscribeItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 17 :
                return onChangeFaceIdItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 18 :
                return onChangeLoadingScreen((ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding) object, fieldId);
            case 19 :
                return onChangeViewModelIsFaceIdeEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeLicenseAgreementItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 21 :
                return onChangeViewModelIsLoadingMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeChannelFilterItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 23 :
                return onChangeViewModelUserLogin((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeAboutUsItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 25 :
                return onChangeViewModelIsAutoplayEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeVersionItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 27 :
                return onChangeViewModelApplicationVersion((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 28 :
                return onChangePromoPhone((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 29 :
                return onChangeForumItem((ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding) object, fieldId);
            case 30 :
                return onChangeViewModelShouldParentControlSectionBeShown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 31 :
                return onChangeViewModelSecurityPromoOffer((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeViewModelIsGuest((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 33 :
                return onChangeViewModelShouldAutoplayItemBeShown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id that LiveData change notices carry; any other property id
     * returns false and triggers no rebind. Bit 0 belongs to the LiveData that executeBindings
     * registers in slot 0 and tests with the mask 0xc00000001.
     */
    private boolean onChangeViewModelShouldManageSubscriptionItemBeShown(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldManageSubscriptionItemBeShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 belongs to a child row. No block in executeBindings tests child bits, so a change here
     * only leads to a pass in which the rows run their own bindings through executeBindingsOn. The
     * other child handlers (slots 2, 5 to 9, 11, 12, 14 to 18, 20, 22, 24, 26, 28 and 29) behave
     * the same way.
     */
    private boolean onChangePrivacyPolicyItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding PrivacyPolicyItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanguageItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding LanguageItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAppLanguageVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAppLanguageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldPromoSectionBeShown(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldPromoSectionBeShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding AccountItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromoSecure(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding PromoSecure, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavouriteChannelsItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding FavouriteChannelsItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGenresFilterItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding GenresFilterItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoplayItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding AutoplayItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * A String LiveData follows the same rule as the Boolean ones. Only the bit is recorded here,
     * and the new value is read in executeBindings, where null or non-null decides the phone promo
     * row's visibility.
     */
    private boolean onChangeViewModelPhonePromoOffer(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhonePromoOffer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinUnlockTimeItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding PinUnlockTimeItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServicePoweredByVmediaItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding ServicePoweredByVmediaItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldGuideSectionBeShown(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldGuideSectionBeShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestrictionsLevelItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding RestrictionsLevelItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBar(ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding TopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscribeItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding SubscribeItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaceIdItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding FaceIdItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingScreen(ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding LoadingScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 feeds the face id row. In executeBindings, the Boolean read from this LiveData is
     * passed to setIsChoose still boxed.
     */
    private boolean onChangeViewModelIsFaceIdeEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFaceIdeEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLicenseAgreementItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding LicenseAgreementItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoadingMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelFilterItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding ChannelFilterItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 appears in the mask 0xd00800000, so a login change also re-reads isGuest before the
     * account title is rebuilt.
     */
    private boolean onChangeViewModelUserLogin(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutUsItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding AboutUsItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAutoplayEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAutoplayEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersionItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding VersionItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApplicationVersion(androidx.lifecycle.LiveData<java.lang.String> ViewModelApplicationVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromoPhone(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding PromoPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForumItem(ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding ForumItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldParentControlSectionBeShown(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldParentControlSectionBeShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecurityPromoOffer(androidx.lifecycle.LiveData<java.lang.String> ViewModelSecurityPromoOffer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 drives the account title, the subtitle and the help row. Both isGuest masks in
     * executeBindings (0xd00800000 and 0xd00000000) contain it.
     */
    private boolean onChangeViewModelIsGuest(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsGuest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33 is the highest field bit. Bits 34 (a new view model) and 35 (full rebind) are set
     * only by setViewModel and invalidateAll, never by this method.
     */
    private boolean onChangeViewModelShouldAutoplayItemBeShown(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldAutoplayItemBeShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: compute the values whose inputs are dirty, write them to the views,
     * then run every child binding. A value is computed only when its mask matches the dirty bits,
     * and the matching write block tests the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives while this
        // pass runs therefore sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The model is read once, so every block in this pass works against the same instance even
        // if setViewModel runs meanwhile.
        ca.pridadex.viewmodels.settings.SettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldManageSubscriptionItemBeShownLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAppLanguageVisibleLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldPromoSectionBeShownLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhonePromoOfferLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldGuideSectionBeShownLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> faceIdIsFaceIdeEnableLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingModeLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAutoplayEnableLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelApplicationVersionLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldParentControlSectionBeShownLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSecurityPromoOfferLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsGuestLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldAutoplayItemBeShownLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserLoginLiveData = null;
        boolean isGenresVisible = false;
        boolean isPoweredByVmedia = false;
        boolean isLicenseViewVisible = false;
        boolean isAboutUsViewVisible = false;
        boolean isPoweredByVmediaViewVisible = false;
        boolean isGenresViewVisible = false;
        boolean isAboutUsVisible = false;
        boolean isLicenseVisible = false;
        // The int defaults are 0, which equals View.VISIBLE. None of them is ever written
        // unchanged, because each write block below tests the same mask as the block that fills
        // its value.
        int subscriptionItemVisibility = 0;
        int languageItemVisibility = 0;
        int languageDividerVisibility = 0;
        int promoSectionVisibility = 0;
        int promoPhoneVisibility = 0;
        int guideSectionVisibility = 0;
        java.lang.Boolean faceIdIsFaceIdeEnable = null;
        boolean viewModelIsLoadingModeIsLoading = false;
        java.lang.Boolean viewModelIsAutoplayEnable = null;
        java.lang.String viewModelApplicationVersionVersion = null;
        int parentControlSectionVisibility = 0;
        int promoSecureVisibility = 0;
        boolean viewModelIsGuestGet = false;
        java.lang.String accountSubTitle = null;
        int forumItemVisibility = 0;
        int forumDividerVisibility = 0;
        int playerSectionVisibility = 0;
        java.lang.String viewModelUserLogin = null;
        java.lang.String accountTitle = null;

        // These resource booleans are read only on a full rebind, so the visibilities they set
        // stay fixed until invalidateAll runs again. Each flag is read twice: once from the root's
        // resources for a row, and once from a plain view's resources for the view next to that
        // row.
        if ((dirtyFlags & 0x800000000L) != 0) {
                isGenresVisible = getRoot().getResources().getBoolean(R.bool.is_genres_settings_visible);
                isPoweredByVmedia = getRoot().getResources().getBoolean(R.bool.service_powered_by_vmedia_settings_visible);
                isLicenseViewVisible = mboundView15.getResources().getBoolean(R.bool.is_license_agreement_settings_visible);
                isAboutUsViewVisible = mboundView14.getResources().getBoolean(R.bool.is_about_us_settings_visible);
                isPoweredByVmediaViewVisible = mboundView16.getResources().getBoolean(R.bool.service_powered_by_vmedia_settings_visible);
                isGenresViewVisible = mboundView9.getResources().getBoolean(R.bool.is_genres_settings_visible);
                isAboutUsVisible = getRoot().getResources().getBoolean(R.bool.is_about_us_settings_visible);
                isLicenseVisible = getRoot().getResources().getBoolean(R.bool.is_license_agreement_settings_visible);
            // these flag bits only record which branch was taken
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (isGenresVisible) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (isPoweredByVmedia) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (isLicenseViewVisible) {
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000000L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (isAboutUsViewVisible) {
                        dirtyFlags_1 |= 0x2000L;
                }
                else {
                        dirtyFlags_1 |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (isPoweredByVmediaViewVisible) {
                        dirtyFlags_1 |= 0x200L;
                }
                else {
                        dirtyFlags_1 |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (isGenresViewVisible) {
                        dirtyFlags_1 |= 0x200000L;
                }
                else {
                        dirtyFlags_1 |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (isAboutUsVisible) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (isLicenseVisible) {
                        dirtyFlags_1 |= 0x800L;
                }
                else {
                        dirtyFlags_1 |= 0x400L;
                }
            }
        }
        // The outer mask 0xfcaa82419 is the union of every LiveData slot bit (0, 3, 4, 10, 13, 19,
        // 21, 23, 25, 27 and 30 to 33) plus bits 34 and 35. A pass started only by a child row
        // change therefore skips all LiveData work.
        if ((dirtyFlags & 0xfcaa82419L) != 0) {


            // The mask 0xc00000001 is bit 0 plus bits 34 and 35. The LiveData is therefore fetched
            // again when the model changes or a full rebind is pending, not only when its own
            // value changes.
            if ((dirtyFlags & 0xc00000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldManageSubscriptionItemBeShown
                        viewModelShouldManageSubscriptionItemBeShownLiveData = viewModel.getShouldManageSubscriptionItemBeShown();
                    }
                    // Moves the slot-0 observer to the LiveData just fetched, or drops it when
                    // that is null. Without this call, later changes to the value would never
                    // reach case 0 of onFieldChange.
                    updateLiveDataRegistration(0, viewModelShouldManageSubscriptionItemBeShownLiveData);


                    // safeUnbox turns a null LiveData or a null value into false. With no model,
                    // the subscription row and the plain view at slot 4 therefore end up GONE.
                    boolean viewModelShouldManageSubscriptionItemBeShownGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldManageSubscriptionItemBeShownLiveData != null ? viewModelShouldManageSubscriptionItemBeShownLiveData.getValue() : null);
                if((dirtyFlags & 0xc00000001L) != 0) {
                    if(viewModelShouldManageSubscriptionItemBeShownGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    subscriptionItemVisibility = ((viewModelShouldManageSubscriptionItemBeShownGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc00000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAppLanguageVisible
                        viewModelIsAppLanguageVisibleLiveData = viewModel.isAppLanguageVisible();
                    }
                    updateLiveDataRegistration(3, viewModelIsAppLanguageVisibleLiveData);


                    boolean viewModelIsAppLanguageVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAppLanguageVisibleLiveData != null ? viewModelIsAppLanguageVisibleLiveData.getValue() : null);
                if((dirtyFlags & 0xc00000008L) != 0) {
                    if(viewModelIsAppLanguageVisibleGet) {
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlags_1 |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                            dirtyFlags_1 |= 0x10L;
                    }
                }
                // The language row needs both conditions: the view model flag true and
                // is_language_settings_visible true. When the flag is false the resource is not
                // read. For example, flag true with the resource false gives GONE for both the row
                // and the view at slot 13.
                boolean isLanguageVisible = viewModelIsAppLanguageVisibleGet ? getRoot().getResources().getBoolean(R.bool.is_language_settings_visible) : false;
                boolean isLanguageViewVisible = viewModelIsAppLanguageVisibleGet ? mboundView13.getResources().getBoolean(R.bool.is_language_settings_visible) : false;
            if((dirtyFlags & 0xc00000008L) != 0) {
                if(isLanguageVisible) {
                        dirtyFlags_1 |= 0x8000L;
                }
                else {
                        dirtyFlags_1 |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xc00000008L) != 0) {
                if(isLanguageViewVisible) {
                        dirtyFlags_1 |= 0x80L;
                }
                else {
                        dirtyFlags_1 |= 0x40L;
                }
            }


                // The row and the view at slot 13 get separate values, but each comes from the
                // same LiveData flag and resource bool.
                languageItemVisibility = ((isLanguageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                languageDividerVisibility = ((isLanguageViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc00000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldPromoSectionBeShown
                        viewModelShouldPromoSectionBeShownLiveData = viewModel.getShouldPromoSectionBeShown();
                    }
                    updateLiveDataRegistration(4, viewModelShouldPromoSectionBeShownLiveData);


                    boolean viewModelShouldPromoSectionBeShownGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldPromoSectionBeShownLiveData != null ? viewModelShouldPromoSectionBeShownLiveData.getValue() : null);
                if((dirtyFlags & 0xc00000010L) != 0) {
                    if(viewModelShouldPromoSectionBeShownGet) {
                            dirtyFlags_1 |= 0x2L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1L;
                    }
                }


                    promoSectionVisibility = ((viewModelShouldPromoSectionBeShownGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc00000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phonePromoOffer
                        viewModelPhonePromoOfferLiveData = viewModel.getPhonePromoOffer();
                    }
                    updateLiveDataRegistration(10, viewModelPhonePromoOfferLiveData);


                    // Phone promo visibility depends on null alone. Any non-null offer value shows
                    // the row, and null, including having no model or no LiveData, hides it. The
                    // text itself is not written to the row here.
                    java.lang.String viewModelPhonePromoOffer = null;
                    if (viewModelPhonePromoOfferLiveData != null) {
                        viewModelPhonePromoOffer = viewModelPhonePromoOfferLiveData.getValue();
                    }

                    boolean viewModelPhonePromoOfferJavaLangObjectNull = (viewModelPhonePromoOffer) != (null);
                if((dirtyFlags & 0xc00000400L) != 0) {
                    if(viewModelPhonePromoOfferJavaLangObjectNull) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }


                    promoPhoneVisibility = ((viewModelPhonePromoOfferJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc00002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldGuideSectionBeShown
                        viewModelShouldGuideSectionBeShownLiveData = viewModel.getShouldGuideSectionBeShown();
                    }
                    updateLiveDataRegistration(13, viewModelShouldGuideSectionBeShownLiveData);


                    // The guide section's visibility follows only this LiveData. Unlike the
                    // language row, no resource flag takes part in it.
                    boolean viewModelShouldGuideSectionBeShownGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldGuideSectionBeShownLiveData != null ? viewModelShouldGuideSectionBeShownLiveData.getValue() : null);
                if((dirtyFlags & 0xc00002000L) != 0) {
                    if(viewModelShouldGuideSectionBeShownGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }


                    guideSectionVisibility = ((viewModelShouldGuideSectionBeShownGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc00080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFaceIdeEnable
                        faceIdIsFaceIdeEnableLiveData = viewModel.isFaceIdeEnable();
                    }
                    updateLiveDataRegistration(19, faceIdIsFaceIdeEnableLiveData);


                    // The value stays a boxed Boolean. setIsChoose on the face id row receives
                    // null as is, not false, when the LiveData or its value is null.
                    if (faceIdIsFaceIdeEnableLiveData != null) {
                        // read viewModel.isFaceIdeEnable.getValue()
                        faceIdIsFaceIdeEnable = faceIdIsFaceIdeEnableLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingMode
                        viewModelIsLoadingModeLiveData = viewModel.isLoadingMode();
                    }
                    updateLiveDataRegistration(21, viewModelIsLoadingModeLiveData);


                    // Loading mode is unboxed, so a null model or value means not loading when
                    // setIsVisible is called on the loading frame.
                    viewModelIsLoadingModeIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingModeLiveData != null ? viewModelIsLoadingModeLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc02000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAutoplayEnable
                        viewModelIsAutoplayEnableLiveData = viewModel.isAutoplayEnable();
                    }
                    updateLiveDataRegistration(25, viewModelIsAutoplayEnableLiveData);


                    // Autoplay keeps the boxed value in the same way as face id, and passes it
                    // unchanged to the autoplay row's setIsChoose.
                    if (viewModelIsAutoplayEnableLiveData != null) {
                        // read viewModel.isAutoplayEnable.getValue()
                        viewModelIsAutoplayEnable = viewModelIsAutoplayEnableLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.applicationVersion
                        viewModelApplicationVersionLiveData = viewModel.getApplicationVersion();
                    }
                    updateLiveDataRegistration(27, viewModelApplicationVersionLiveData);


                    // The version string goes only to versionItem.setVersion. Null is passed on
                    // when the model, the LiveData or its value is missing.
                    if (viewModelApplicationVersionLiveData != null) {
                        // read viewModel.applicationVersion.getValue()
                        viewModelApplicationVersionVersion = viewModelApplicationVersionLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldParentControlSectionBeShown
                        viewModelShouldParentControlSectionBeShownLiveData = viewModel.getShouldParentControlSectionBeShown();
                    }
                    updateLiveDataRegistration(30, viewModelShouldParentControlSectionBeShownLiveData);


                    // The parent control section is shown only when this unboxed flag is true. A
                    // null value hides the section.
                    boolean viewModelShouldParentControlSectionBeShownGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldParentControlSectionBeShownLiveData != null ? viewModelShouldParentControlSectionBeShownLiveData.getValue() : null);
                if((dirtyFlags & 0xc40000000L) != 0) {
                    if(viewModelShouldParentControlSectionBeShownGet) {
                            dirtyFlags_1 |= 0x8L;
                    }
                    else {
                            dirtyFlags_1 |= 0x4L;
                    }
                }


                    parentControlSectionVisibility = ((viewModelShouldParentControlSectionBeShownGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc80000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.securityPromoOffer
                        viewModelSecurityPromoOfferLiveData = viewModel.getSecurityPromoOffer();
                    }
                    updateLiveDataRegistration(31, viewModelSecurityPromoOfferLiveData);


                    java.lang.String viewModelSecurityPromoOffer = null;
                    if (viewModelSecurityPromoOfferLiveData != null) {
                        viewModelSecurityPromoOffer = viewModelSecurityPromoOfferLiveData.getValue();
                    }

                    // The security promo row follows the same null test as the phone promo row: a
                    // non-null offer means VISIBLE and null means GONE.
                    boolean viewModelSecurityPromoOfferJavaLangObjectNull = (viewModelSecurityPromoOffer) != (null);
                if((dirtyFlags & 0xc80000000L) != 0) {
                    if(viewModelSecurityPromoOfferJavaLangObjectNull) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }


                    promoSecureVisibility = ((viewModelSecurityPromoOfferJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask 0xd00800000 includes bit 23, the login slot, because the account title
            // built after this block depends on both isGuest and the login. A login change alone
            // therefore makes isGuest be read again.
            if ((dirtyFlags & 0xd00800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGuest
                        viewModelIsGuestLiveData = viewModel.isGuest();
                    }
                    updateLiveDataRegistration(32, viewModelIsGuestLiveData);


                    // The unboxed value is kept in a variable declared at method level, so the
                    // account title step after the outer guard can still read it. A null value
                    // counts as not a guest.
                    viewModelIsGuestGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGuestLiveData != null ? viewModelIsGuestLiveData.getValue() : null);
                if((dirtyFlags & 0xd00000000L) != 0) {
                    if(viewModelIsGuestGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                // the user login is read below only when this sets 0x40000
                if((dirtyFlags & 0xd00800000L) != 0) {
                    if(viewModelIsGuestGet) {
                            dirtyFlags_1 |= 0x80000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x40000L;
                    }
                }

                // The inner mask 0xd00000000 leaves out bit 23. The subtitle and the help row
                // depend on isGuest only, so a login change alone leaves them as they were.
                if ((dirtyFlags & 0xd00000000L) != 0) {

                    // For example, isGuest true gives the settings_sign_in string, while false or
                    // null gives settings_sign_out.
                    accountSubTitle = ((viewModelIsGuestGet) ? (getRoot().getResources().getString(R.string.settings_sign_in)) : (getRoot().getResources().getString(R.string.settings_sign_out)));
                    boolean isNotGuest = !viewModelIsGuestGet;

                    if((dirtyFlags & 0xd00000000L) != 0) {
                        if(isNotGuest) {
                                dirtyFlags |= 0x20000000000000L;
                                dirtyFlags |= 0x2000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000000L;
                                dirtyFlags |= 0x1000000000000000L;
                        }
                    }


                    // The help row and the view at slot 17 show only for a user who is not a
                    // guest, and only when is_help_section_settings_visible is true. For a guest
                    // the resource is not read and both are GONE.
                    boolean isHelpVisible = isNotGuest ? getRoot().getResources().getBoolean(R.bool.is_help_section_settings_visible) : false;
                    boolean isHelpViewVisible = isNotGuest ? mboundView17.getResources().getBoolean(R.bool.is_help_section_settings_visible) : false;
                if((dirtyFlags & 0xd00000000L) != 0) {
                    if(isHelpVisible) {
                            dirtyFlags_1 |= 0x20000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xd00000000L) != 0) {
                    if(isHelpViewVisible) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }


                    forumItemVisibility = ((isHelpVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    forumDividerVisibility = ((isHelpViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0xe00000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldAutoplayItemBeShown
                        viewModelShouldAutoplayItemBeShownLiveData = viewModel.getShouldAutoplayItemBeShown();
                    }
                    updateLiveDataRegistration(33, viewModelShouldAutoplayItemBeShownLiveData);


                    // The player section is shown only when this flag unboxes to true. The mask
                    // 0xe00000000 reacts to bit 33, to a new model and to a full rebind.
                    boolean viewModelShouldAutoplayItemBeShownGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldAutoplayItemBeShownLiveData != null ? viewModelShouldAutoplayItemBeShownLiveData.getValue() : null);
                if((dirtyFlags & 0xe00000000L) != 0) {
                    if(viewModelShouldAutoplayItemBeShownGet) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }


                    playerSectionVisibility = ((viewModelShouldAutoplayItemBeShownGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The login LiveData is fetched and observed only for a user who is not a guest, which is
        // signalled by 0x40000 in dirtyFlags_1. For a guest the login stays null here and the
        // slot-23 registration is left unchanged.
        if ((dirtyFlags_1 & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userLogin
                    viewModelUserLoginLiveData = viewModel.getUserLogin();
                }
                updateLiveDataRegistration(23, viewModelUserLoginLiveData);


                if (viewModelUserLoginLiveData != null) {
                    // read viewModel.userLogin.getValue()
                    viewModelUserLogin = viewModelUserLoginLiveData.getValue();
                }
        }
        // A guest gets the settings_guest string as the title. Any other user gets the login
        // value, which is null when the model, the LiveData or its value is null.
        if ((dirtyFlags & 0xd00800000L) != 0) {

                accountTitle = ((viewModelIsGuestGet) ? (getRoot().getResources().getString(R.string.settings_guest)) : (viewModelUserLogin));
        }
        // batch finished
        if ((dirtyFlags & 0x800000000L) != 0) {
            // api target 1

            this.aboutUsItem.getRoot().setVisibility(((isAboutUsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // Titles, switch and version modes, the elevation overlay calls and the version click
            // listener do not depend on the view model. They are therefore applied only on the
            // full-rebind pass and keep their values through model changes.
            this.aboutUsItem.setItemTitle(getRoot().getResources().getString(R.string.settings_about_us));
            // elevationOverlayEnable comes from BindingAdaptersKt and is called with true on the
            // section containers and on several row roots. These calls also run only when bit 35
            // is set.
            BindingAdaptersKt.elevationOverlayEnable(this.accountItem.getRoot(), true);
            BindingAdaptersKt.elevationOverlayEnable(this.accountSection, true);
            this.autoplayItem.setItemTitle(getRoot().getResources().getString(R.string.settings_player_auto_play));
            this.autoplayItem.setSwitchModeEnabled(true);
            this.channelFilterItem.setItemTitle(getRoot().getResources().getString(R.string.settings_channels_filter));
            this.faceIdItem.setItemTitle(getRoot().getResources().getString(R.string.settings_face_id));
            this.faceIdItem.setSwitchModeEnabled(true);
            this.favouriteChannelsItem.setItemTitle(getRoot().getResources().getString(R.string.settings_favourites_channels));
            this.forumItem.setItemTitle(getRoot().getResources().getString(R.string.help));
            this.genresFilterItem.getRoot().setVisibility(((isGenresVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.genresFilterItem.setItemTitle(getRoot().getResources().getString(R.string.settings_genres_filter));
            this.languageItem.setItemTitle(getRoot().getResources().getString(R.string.language));
            this.licenseAgreementItem.getRoot().setVisibility(((isLicenseVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.licenseAgreementItem.setItemTitle(getRoot().getResources().getString(R.string.license_agreement));
            BindingAdaptersKt.elevationOverlayEnable(this.mboundView11, true);
            BindingAdaptersKt.elevationOverlayEnable(this.mboundView12, true);
            this.mboundView14.setVisibility(((isAboutUsViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView15.setVisibility(((isLicenseViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView16.setVisibility(((isPoweredByVmediaViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            BindingAdaptersKt.elevationOverlayEnable(this.mboundView6, true);
            BindingAdaptersKt.elevationOverlayEnable(this.mboundView8, true);
            this.mboundView9.setVisibility(((isGenresViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.pinUnlockTimeItem.setItemTitle(getRoot().getResources().getString(R.string.settings_pin_unlock_time));
            this.privacyPolicyItem.setItemTitle(getRoot().getResources().getString(R.string.settings_privacy_policy));
            BindingAdaptersKt.elevationOverlayEnable(this.promoPhone.getRoot(), true);
            this.promoPhone.setItemTitle(getRoot().getResources().getString(R.string.vmedia_promo_phone));
            BindingAdaptersKt.elevationOverlayEnable(this.promoSection, true);
            BindingAdaptersKt.elevationOverlayEnable(this.promoSecure.getRoot(), true);
            this.promoSecure.setItemTitle(getRoot().getResources().getString(R.string.vmedia_promo_security));
            this.restrictionsLevelItem.setItemTitle(getRoot().getResources().getString(R.string.settings_restriction_level));
            this.servicePoweredByVmediaItem.getRoot().setVisibility(((isPoweredByVmedia) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.servicePoweredByVmediaItem.setItemTitle(getRoot().getResources().getString(R.string.service_powered_by_vmedia));
            BindingAdaptersKt.elevationOverlayEnable(this.subscribeItem.getRoot(), true);
            this.subscribeItem.setItemTitle(getRoot().getResources().getString(R.string.settings_manage_subscription));
            this.versionItem.setItemTitle(getRoot().getResources().getString(R.string.settings_version));
            // mCallback18 is the only click listener this class attaches. Clicks on the version
            // row's root reach _internalCallbackOnClick and then the view model's settingsClick.
            this.versionItem.getRoot().setOnClickListener(mCallback18);
            this.versionItem.setVersionModeEnabled(true);
        }
        // The account title is written whenever isGuest, the login, the model or the full-rebind
        // bit is dirty. This is the same mask under which it was computed.
        if ((dirtyFlags & 0xd00800000L) != 0) {
            // api target 1

            this.accountItem.setItemTitle(accountTitle);
        }
        if ((dirtyFlags & 0xd00000000L) != 0) {
            // api target 1

            this.accountItem.setSubTitle(accountSubTitle);
            // The help row and the view at slot 17 take the two visibilities worked out together
            // from isHelpVisible and isHelpViewVisible.
            this.forumItem.getRoot().setVisibility(forumItemVisibility);
            this.mboundView17.setVisibility(forumDividerVisibility);
        }
        if ((dirtyFlags & 0xc02000000L) != 0) {
            // api target 1

            this.autoplayItem.setIsChoose(viewModelIsAutoplayEnable);
        }
        if ((dirtyFlags & 0xc00080000L) != 0) {
            // api target 1

            this.faceIdItem.setIsChoose(faceIdIsFaceIdeEnable);
        }
        if ((dirtyFlags & 0xc00002000L) != 0) {
            // api target 1

            this.guideSection.setVisibility(guideSectionVisibility);
        }
        // The language row's root and the view at slot 13 are written together, from the two
        // values derived in the language block.
        if ((dirtyFlags & 0xc00000008L) != 0) {
            // api target 1

            this.languageItem.getRoot().setVisibility(languageItemVisibility);
            this.mboundView13.setVisibility(languageDividerVisibility);
        }
        if ((dirtyFlags & 0xc00200000L) != 0) {
            // api target 1

            this.loadingScreen.setIsVisible(viewModelIsLoadingModeIsLoading);
        }
        if ((dirtyFlags & 0xc00000010L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(promoSectionVisibility);
        }
        if ((dirtyFlags & 0xc00000001L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(subscriptionItemVisibility);
            // The subscription row's root and the plain view at slot 4 share one visibility value,
            // so they are always shown or hidden together.
            this.subscribeItem.getRoot().setVisibility(subscriptionItemVisibility);
        }
        if ((dirtyFlags & 0xc40000000L) != 0) {
            // api target 1

            this.parentControlSection.setVisibility(parentControlSectionVisibility);
        }
        if ((dirtyFlags & 0xe00000000L) != 0) {
            // api target 1

            this.playerSection.setVisibility(playerSectionVisibility);
        }
        if ((dirtyFlags & 0xc00000400L) != 0) {
            // api target 1

            this.promoPhone.getRoot().setVisibility(promoPhoneVisibility);
        }
        if ((dirtyFlags & 0xc80000000L) != 0) {
            // api target 1

            this.promoSecure.getRoot().setVisibility(promoSecureVisibility);
        }
        // topBar receives the model only when bit 34 or 35 is set. Anything it derives from the
        // model is bound by its own executeBindings, which runs just below.
        if ((dirtyFlags & 0xc00000000L) != 0) {
            // api target 1

            this.topBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc08000000L) != 0) {
            // api target 1

            this.versionItem.setVersion(viewModelApplicationVersionVersion);
        }
        // Children run after this binding's writes, so the titles, modes, versions and choices set
        // on them in this pass are applied now instead of waiting for another frame. The order
        // matches invalidateAll.
        androidx.databinding.ViewDataBinding.executeBindingsOn(topBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(promoPhone);
        androidx.databinding.ViewDataBinding.executeBindingsOn(promoSecure);
        androidx.databinding.ViewDataBinding.executeBindingsOn(accountItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(subscribeItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(autoplayItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(favouriteChannelsItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(channelFilterItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(genresFilterItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(restrictionsLevelItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(pinUnlockTimeItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(faceIdItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(languageItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(privacyPolicyItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(aboutUsItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(licenseAgreementItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(servicePoweredByVmediaItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(forumItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(versionItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingScreen);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ca.pridadex.viewmodels.settings.SettingsViewModel viewModel = mViewModel;



        // sourceId is not checked, because mCallback18, created with id 1, is the only callback
        // here. The model is read once into a local, so the null check and the settingsClick call
        // see the same instance. With no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.settingsClick();
        }
    }
    // dirty flags: field and full-rebind bits, and the branch bits that do not fit in one long
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start at all ones, and the constructor's invalidateAll then reduces them to bit
     * 35 and to zero. Layout of the first word: bits 0 to 33 are the observed slots, 34 the view
     * model, 35 the full rebind, and 36 to 63 branch records. This second word holds the other
     * branch records. One of them, 0x40000, also decides whether the login LiveData is read.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
