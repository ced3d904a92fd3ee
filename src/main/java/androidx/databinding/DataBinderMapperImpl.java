package androidx.databinding;

/** The app's mapper, found by DataBindingUtil: it merges the mappers of each package with layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * A package's layouts get no binding class from DataBindingUtil unless its mapper is added here.
   */
  DataBinderMapperImpl() {
    addMapper(new ca.pridadex.phones_tablets_ui.DataBinderMapperImpl());
    addMapper(new ca.pridadex.player.DataBinderMapperImpl());
  }
}
