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
import ca.pridadex.phones_tablets_ui.databinding.FragmentCastExpandedBindingImpl;
import ca.pridadex.cast.databinding.CastDeviceChooseDialogBindingImpl;
import ca.pridadex.cast.databinding.CastDeviceChooseDialogBindingSw600dpImpl;
import ca.pridadex.cast.databinding.CastDeviceItemBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.FragmentPlayerBindingImpl;
import ca.pridadex.phones_tablets_ui.databinding.NpasAlertFrameBindingImpl;

/**
 * Maps a layout's root tag ("layout/name_0", "layout-sw600dp/name_0") to the binding class written for
 * it. Each binding's root carries that tag in the layout XML.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  protected interface Binder {
    ViewDataBinding bind(DataBindingComponent component, View root);
  }

  private final Map<String, Binder> binders = new HashMap<>();
  private final Map<String, Integer> layoutIds = new HashMap<>();
  private final Map<Integer, String> brNames = new HashMap<>();

  protected DataBinderMapperImpl(Class<?> br) {
    for (Field field : br.getFields()) {
      try {
        brNames.put(field.getInt(null), field.getName());
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public DataBinderMapperImpl() {
    this(BR.class);
    add("layout/fragment_splash_0", R.layout.fragment_splash, FragmentSplashBindingImpl::new);
    add("layout/frame_loading_0", R.layout.frame_loading, FrameLoadingBindingImpl::new);
    add("layout/container_with_text_and_recycler_0", R.layout.container_with_text_and_recycler, ContainerWithTextAndRecyclerBindingImpl::new);
    add("layout/container_with_viewpager_0", R.layout.container_with_viewpager, ContainerWithViewpagerBindingImpl::new);
    add("layout/toolbar_with_sub_title_0", R.layout.toolbar_with_sub_title, ToolbarWithSubTitleBindingImpl::new);
    add("layout/program_item_0", R.layout.program_item, ProgramItemBindingImpl::new);
    add("layout/guide_toolbar_0", R.layout.guide_toolbar, GuideToolbarBindingImpl::new);
    add("layout/fragment_home_0", R.layout.fragment_home, FragmentHomeBindingImpl::new);
    add("layout/cardview_vod_content_0", R.layout.cardview_vod_content, CardviewVodContentBindingImpl::new);
    add("layout/fragment_cast_expanded_0", R.layout.fragment_cast_expanded, FragmentCastExpandedBindingImpl::new);
    add("layout/cast_device_choose_dialog_0", R.layout.cast_device_choose_dialog, CastDeviceChooseDialogBindingImpl::new);
    add("layout-sw600dp/cast_device_choose_dialog_0", R.layout.cast_device_choose_dialog, CastDeviceChooseDialogBindingSw600dpImpl::new);
    add("layout/cast_device_item_0", R.layout.cast_device_item, CastDeviceItemBindingImpl::new);
    add("layout/fragment_player_0", R.layout.fragment_player, FragmentPlayerBindingImpl::new);
    add("layout/npas_alert_frame_0", R.layout.npas_alert_frame, NpasAlertFrameBindingImpl::new);
  }

  protected void add(String tag, int layoutId, Binder binder) {
    binders.put(tag, binder);
    layoutIds.put(tag, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    Integer tagLayoutId = layoutIds.get(tag);
    if (tagLayoutId == null || tagLayoutId != layoutId) {
      return null;
    }
    return binders.get(tag).bind(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : layoutIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>();
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
