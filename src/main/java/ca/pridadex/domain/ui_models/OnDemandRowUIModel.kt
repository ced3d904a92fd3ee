package ca.pridadex.domain.ui_models

import ca.pridadex.domain.dto.OnDemandItem

/**
 * One row of the on-demand screen.
 */
sealed class OnDemandRowUIModel {
    // The row of content-type buttons; selectedState is the index of the chosen button
    data class TypeButtonsRowUIModel(val selectedState: Int) : OnDemandRowUIModel()

    // The on-demand channels, the show-all card last when there are more
    data class ChannelsRowUIModel(val channels: List<SimpleChannelUIModel>) : OnDemandRowUIModel()

    // A row of items ending in its show-all item; showAll is what that item (or the row's action) opens.
    // A genre's row is titled with the genre's name, the others carry an action.
    data class ContentRowUIModel(
        val title: String?,
        val items: List<OnDemandItem>,
        val showAll: ShowAllUIModel,
        val isGenre: Boolean,
    ) : OnDemandRowUIModel()
}
