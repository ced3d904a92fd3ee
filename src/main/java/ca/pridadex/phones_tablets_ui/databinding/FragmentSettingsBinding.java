/*
 * Holds typed handles to every view and included sub-binding of the settings screen, plus the
 * SettingsViewModel slot. It also provides factories that inflate or bind the fragment_settings
 * layout. A concrete subclass finds the views in the inflated tree and hands them to the
 * constructor in parameter order. Each settings row is its own included binding, so its content is
 * set through that binding, not through views held here. The model is stored by the subclass's
 * setViewModel and read back with getViewModel.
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
 * Binding for the fragment_settings layout: the toolbar, the sections of settings rows and the loading frame.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * Each SettingsItemBinding field is a separate included row binding, with its own views and its
   * own pending state.
   */
  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding aboutUsItem;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding accountItem;

  /**
   * The LinearLayout fields are containers; hiding one also hides whatever rows the layout places
   * inside it.
   */
  @NonNull
  public final android.widget.LinearLayout accountSection;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding autoplayItem;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding channelFilterItem;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding faceIdItem;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding favouriteChannelsItem;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding forumItem;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding genresFilterItem;

  @NonNull
  public final android.widget.LinearLayout guideSection;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding languageItem;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding licenseAgreementItem;

  /**
   * The loading frame is an included layout with its own binding, separate from the rows.
   */
  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding loadingScreen;

  @NonNull
  public final android.widget.LinearLayout parentControlSection;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding pinUnlockTimeItem;

  @NonNull
  public final android.widget.LinearLayout playerSection;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding privacyPolicyItem;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding promoPhone;

  @NonNull
  public final android.widget.LinearLayout promoSection;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding promoSecure;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding restrictionsLevelItem;

  /**
   * The scroll container for the content; rows are reached through the fields here, not through
   * it.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding servicePoweredByVmediaItem;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding subscribeItem;

  /**
   * The toolbar is an included layout with its own binding object, not a plain view.
   */
  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding topBar;

  @NonNull
  public final ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding versionItem;

  @Bindable
  protected ca.pridadex.viewmodels.settings.SettingsViewModel mViewModel;

  /**
   * The 26 view arguments are matched by position, in alphabetical field order. Adding or removing
   * a row means changing this list and the subclass's call together, or views land in the wrong
   * fields.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding aboutUsItem,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding accountItem,
      android.widget.LinearLayout accountSection,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding autoplayItem,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding channelFilterItem,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding faceIdItem,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding favouriteChannelsItem,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding forumItem,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding genresFilterItem,
      android.widget.LinearLayout guideSection,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding languageItem,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding licenseAgreementItem,
      ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBinding loadingScreen,
      android.widget.LinearLayout parentControlSection,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding pinUnlockTimeItem,
      android.widget.LinearLayout playerSection,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding privacyPolicyItem,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding promoPhone,
      android.widget.LinearLayout promoSection,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding promoSecure,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding restrictionsLevelItem,
      androidx.core.widget.NestedScrollView scrollView,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding servicePoweredByVmediaItem,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding subscribeItem,
      ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBinding topBar,
      ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding versionItem) {
    // _localFieldCount sizes the base class's table of fields that the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsItem = aboutUsItem;
    this.accountItem = accountItem;
    this.accountSection = accountSection;
    this.autoplayItem = autoplayItem;
    this.channelFilterItem = channelFilterItem;
    this.faceIdItem = faceIdItem;
    this.favouriteChannelsItem = favouriteChannelsItem;
    this.forumItem = forumItem;
    this.genresFilterItem = genresFilterItem;
    this.guideSection = guideSection;
    this.languageItem = languageItem;
    this.licenseAgreementItem = licenseAgreementItem;
    this.loadingScreen = loadingScreen;
    this.parentControlSection = parentControlSection;
    this.pinUnlockTimeItem = pinUnlockTimeItem;
    this.playerSection = playerSection;
    this.privacyPolicyItem = privacyPolicyItem;
    this.promoPhone = promoPhone;
    this.promoSection = promoSection;
    this.promoSecure = promoSecure;
    this.restrictionsLevelItem = restrictionsLevelItem;
    this.scrollView = scrollView;
    this.servicePoweredByVmediaItem = servicePoweredByVmediaItem;
    this.subscribeItem = subscribeItem;
    this.topBar = topBar;
    this.versionItem = versionItem;
  }

  /**
   * Implemented by the subclass; getViewModel returns the last value stored, or null before any
   * call.
   */
  public abstract void setViewModel(@Nullable ca.pridadex.viewmodels.settings.SettingsViewModel viewModel);

  @Nullable
  public ca.pridadex.viewmodels.settings.SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot set to true also adds the inflated tree to
    // root.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root gives the root view no parent layout params.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding class through the fragment_settings layout id, so view must be the root of
    // that layout.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
