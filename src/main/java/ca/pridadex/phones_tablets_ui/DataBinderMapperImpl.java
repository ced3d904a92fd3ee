/*
 * Turns an inflated layout's root view into its data-binding class by looking up the tag on that
 * root. The public constructor first fills a reverse table from BR's field values to field names,
 * then registers each root tag with its layout resource id and a binding constructor reference.
 * getDataBinder builds a binding only when the tag's registered layout id equals the one the
 * caller asks for, so a known tag never yields a binding for a different layout. getLayoutId and
 * convertBrIdToString answer from the same tables, and collectDependencies adds the library's
 * base-adapters mapper.
 */
package ca.pridadex.phones_tablets_ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ca.pridadex.phones_tablets_ui.databinding.CardviewVodContentBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.ContainerWithViewpagerBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentHomeBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentSplashBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.GuideToolbarBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.ProgramItemBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.ToolbarWithSubTitleBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FrameLoadingBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.OndemandItemBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentShowAllBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentOnDemandBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.SubChannelBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.CardviewGenreOndemandBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.ContainerTypeButtonsBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextRecyclerGoingActionBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.ContentRecyclerRowBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentMyTvBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.SearchViewLayoutBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentPinCodeValidateBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentPinCodeValidateBindingSw600dpImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentPinCodeValidateBindingSw600dpLandImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentSignInBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentSignUpWithEmailBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.MessageApiDialogBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentSettingsBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.SettingsItemBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.OktaSettingsItemBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentSingleChoiceBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentMultipleChoiceBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.SettingsMultipleChoiceItemBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentDeveloperModeBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.CreditCardBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentCreditCardBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentPaymentProfilesBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentPurchaseFinishBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentPlayerBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.NpasAlertFrameBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentCastExpandedBindingImpl;
import ca.pridadex.cast.databinding.CastDeviceChooseDialogBindingImpl;
import ca.pridadex.cast.databinding.CastDeviceChooseDialogBindingSw600dpImpl;
import ca.pridadex.cast.databinding.CastDeviceItemBindingImpl;

/**
 * Maps a layout's root tag ("layout/name_0", "layout-sw600dp/name_0") to the binding class written for
 * it. Each binding's root carries that tag in the layout XML.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for a root view; every entry is a binding class's (DataBindingComponent,
   * View) constructor passed as a method reference.
   */
  protected interface Binder {
    ViewDataBinding bind(DataBindingComponent component, View root);
  }

  /**
   * Tag to binder, keyed by the exact root tag string including its folder prefix such as
   * layout-sw600dp.
   */
  private final Map<String, Binder> binders = new HashMap<>();
  /**
   * Tag to layout resource id; one id can appear under several tags, e.g. three tags map to
   * R.layout.fragment_pin_code_validate.
   */
  private final Map<String, Integer> layoutIds = new HashMap<>();
  /**
   * BR id to field name, filled once by the protected constructor and read only by
   * convertBrIdToString.
   */
  private final Map<Integer, String> brNames = new HashMap<>();

  /**
   * Takes the BR class so the name table covers whatever public fields it declares.
   */
  protected DataBinderMapperImpl(Class<?> br) {
    // getFields returns public fields only; BR's are all static ints, so getInt(null) reads each
    // without an instance.
    for (Field field : br.getFields()) {
      try {
        // A duplicate id would keep only the name put last; BR's ids are all distinct, so each
        // maps once.
        brNames.put(field.getInt(null), field.getName());
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public DataBinderMapperImpl() {
    // Fills the BR name table first; add touches only the two tag maps, so the order does not
    // affect them.
    this(BR.class);
    // Each tag is the layout's folder name, a slash, the file name and _0; the root view inflated
    // from that XML carries this exact string.
    add("layout/fragment_splash_0", R.layout.fragment_splash, FragmentSplashBindingImpl::new);
    add("layout/frame_loading_0", R.layout.frame_loading, FrameLoadingBindingImpl::new);
    add("layout/container_with_text_and_recycler_0", R.layout.container_with_text_and_recycler, ContainerWithTextAndRecyclerBindingImpl::new);
    add("layout/container_with_viewpager_0", R.layout.container_with_viewpager, ContainerWithViewpagerBindingImpl::new);
    add("layout/toolbar_with_sub_title_0", R.layout.toolbar_with_sub_title, ToolbarWithSubTitleBindingImpl::new);
    add("layout/program_item_0", R.layout.program_item, ProgramItemBindingImpl::new);
    add("layout/guide_toolbar_0", R.layout.guide_toolbar, GuideToolbarBindingImpl::new);
    add("layout/fragment_home_0", R.layout.fragment_home, FragmentHomeBindingImpl::new);
    add("layout/cardview_vod_content_0", R.layout.cardview_vod_content, CardviewVodContentBindingImpl::new);
    add("layout/ondemand_item_0", R.layout.ondemand_item, OndemandItemBindingImpl::new);
    add("layout/fragment_show_all_0", R.layout.fragment_show_all, FragmentShowAllBindingImpl::new);
    add("layout/fragment_on_demand_0", R.layout.fragment_on_demand, FragmentOnDemandBindingImpl::new);
    add("layout/sub_channel_0", R.layout.sub_channel, SubChannelBindingImpl::new);
    add("layout/cardview_genre_ondemand_0", R.layout.cardview_genre_ondemand, CardviewGenreOndemandBindingImpl::new);
    add("layout/container_type_buttons_0", R.layout.container_type_buttons, ContainerTypeButtonsBindingImpl::new);
    add("layout/container_with_text_recycler_going_action_0", R.layout.container_with_text_recycler_going_action, ContainerWithTextRecyclerGoingActionBindingImpl::new);
    add("layout/content_recycler_row_0", R.layout.content_recycler_row, ContentRecyclerRowBindingImpl::new);
    add("layout/fragment_my_tv_0", R.layout.fragment_my_tv, FragmentMyTvBindingImpl::new);
    add("layout/search_view_layout_0", R.layout.search_view_layout, SearchViewLayoutBindingImpl::new);
    // fragment_details has a default and an sw600dp variant: both share one layout id, but each
    // gets its own binding class, and the tag on the inflated root decides which is built.
    add("layout/fragment_details_0", R.layout.fragment_details, ca.pridadex.phones_tablets_ui.databinding.FragmentDetailsBindingImpl::new);
    add("layout-sw600dp/fragment_details_0", R.layout.fragment_details, ca.pridadex.phones_tablets_ui.databinding.FragmentDetailsBindingSw600dpImpl::new);
    add("layout/headline_content_details_0", R.layout.headline_content_details, ca.pridadex.phones_tablets_ui.databinding.HeadlineContentDetailsBindingImpl::new);
    add("layout/content_row_with_series_detail_0", R.layout.content_row_with_series_detail, ca.pridadex.phones_tablets_ui.databinding.ContentRowWithSeriesDetailBindingImpl::new);
    add("layout/related_ondemand_row_0", R.layout.related_ondemand_row, ca.pridadex.phones_tablets_ui.databinding.RelatedOndemandRowBindingImpl::new);
    add("layout/fragment_cast_crew_0", R.layout.fragment_cast_crew, ca.pridadex.phones_tablets_ui.databinding.FragmentCastCrewBindingImpl::new);
    add("layout/cast_crew_card_0", R.layout.cast_crew_card, ca.pridadex.phones_tablets_ui.databinding.CastCrewCardBindingImpl::new);
    add("layout/fragment_sign_up_with_email_0", R.layout.fragment_sign_up_with_email, FragmentSignUpWithEmailBindingImpl::new);
    // Three variants of fragment_pin_code_validate: whichever folder's XML the system inflated
    // supplies the root tag, so a root from the sw600dp-land folder gets the Sw600dpLand binding
    // and a default root the plain one.
    add("layout/fragment_pin_code_validate_0", R.layout.fragment_pin_code_validate, FragmentPinCodeValidateBindingImpl::new);
    add("layout-sw600dp/fragment_pin_code_validate_0", R.layout.fragment_pin_code_validate, FragmentPinCodeValidateBindingSw600dpImpl::new);
    add("layout-sw600dp-land/fragment_pin_code_validate_0", R.layout.fragment_pin_code_validate, FragmentPinCodeValidateBindingSw600dpLandImpl::new);
    add("layout/fragment_sign_in_0", R.layout.fragment_sign_in, FragmentSignInBindingImpl::new);
    add("layout/message_api_dialog_0", R.layout.message_api_dialog, MessageApiDialogBindingImpl::new);
    add("layout/fragment_settings_0", R.layout.fragment_settings, FragmentSettingsBindingImpl::new);
    add("layout/settings_item_0", R.layout.settings_item, SettingsItemBindingImpl::new);
    add("layout/okta_settings_item_0", R.layout.okta_settings_item, OktaSettingsItemBindingImpl::new);
    add("layout/fragment_single_choice_0", R.layout.fragment_single_choice, FragmentSingleChoiceBindingImpl::new);
    add("layout/fragment_multiple_choice_0", R.layout.fragment_multiple_choice, FragmentMultipleChoiceBindingImpl::new);
    add("layout/settings_multiple_choice_item_0", R.layout.settings_multiple_choice_item, SettingsMultipleChoiceItemBindingImpl::new);
    add("layout/fragment_developer_mode_0", R.layout.fragment_developer_mode, FragmentDeveloperModeBindingImpl::new);
    add("layout/fragment_payment_profiles_0", R.layout.fragment_payment_profiles, FragmentPaymentProfilesBindingImpl::new);
    add("layout/credit_card_0", R.layout.credit_card, CreditCardBindingImpl::new);
    // credit_card has one qualified variant besides the default; any other configuration inflates
    // the default layout and its tag.
    add("layout-sw600dp-land/credit_card_0", R.layout.credit_card, ca.pridadex.phones_tablets_ui.databinding.CreditCardBindingSw600dpLandImpl::new);
    add("layout/continue_registration_dialog_0", R.layout.continue_registration_dialog, ca.pridadex.phones_tablets_ui.databinding.ContinueRegistrationDialogBindingImpl::new);
    add("layout/fragment_credit_card_0", R.layout.fragment_credit_card, FragmentCreditCardBindingImpl::new);
    add("layout/fragment_purchase_finish_0", R.layout.fragment_purchase_finish, FragmentPurchaseFinishBindingImpl::new);
    add("layout/fragment_player_0", R.layout.fragment_player, FragmentPlayerBindingImpl::new);
    add("layout/npas_alert_frame_0", R.layout.npas_alert_frame, NpasAlertFrameBindingImpl::new);
    add("layout/fragment_cast_expanded_0", R.layout.fragment_cast_expanded, FragmentCastExpandedBindingImpl::new);
    // Bindings for the cast package's layouts are registered here as well, so this mapper resolves
    // them too.
    add("layout/cast_device_choose_dialog_0", R.layout.cast_device_choose_dialog, CastDeviceChooseDialogBindingImpl::new);
    add("layout-sw600dp/cast_device_choose_dialog_0", R.layout.cast_device_choose_dialog, CastDeviceChooseDialogBindingSw600dpImpl::new);
    add("layout/cast_device_item_0", R.layout.cast_device_item, CastDeviceItemBindingImpl::new);
  }

  /**
   * A second add with the same tag replaces both the binder and the layout id, keeping the two
   * maps in step.
   */
  protected void add(String tag, int layoutId, Binder binder) {
    binders.put(tag, binder);
    layoutIds.put(tag, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The maps are looked up with equals, so the tag must be the exact String registered by add.
    Object tag = view.getTag();
    // A root without a tag is treated as an error rather than answered with null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    Integer tagLayoutId = layoutIds.get(tag);
    // Example: a root tagged layout-sw600dp/fragment_details_0 asked for as
    // R.layout.fragment_details matches and binds; asked for as R.layout.fragment_home, or with a
    // tag never added, it returns null.
    if (tagLayoutId == null || tagLayoutId != layoutId) {
      return null;
    }
    // add fills binders and layoutIds together, so a tag found in layoutIds has a binder.
    return binders.get(tag).bind(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input gives null; otherwise only the first root's tag decides the binding.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unregistered tag gives 0, which is never a valid resource id.
    Integer layoutId = tag == null ? null : layoutIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for an id BR does not declare, e.g. 32; id 13 gives item.
    return brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>();
    // The base-adapters mapper is this mapper's one dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
