package ca.pridadex.player;

/** The player's layouts; their bindings are added here as the player comes into the build. */
public class DataBinderMapperImpl extends ca.pridadex.phones_tablets_ui.DataBinderMapperImpl {
  public DataBinderMapperImpl() {
    super(BR.class);
    // Each key must match the tag data binding writes on that layout's root. It maps the layout to
    // its binding's constructor.
    add("layout/player_carousel_view_0", R.layout.player_carousel_view, ca.pridadex.player.databinding.PlayerCarouselViewBindingImpl::new);
    add("layout/program_carousel_item_0", R.layout.program_carousel_item, ca.pridadex.player.databinding.ProgramCarouselItemBindingImpl::new);
  }
}
