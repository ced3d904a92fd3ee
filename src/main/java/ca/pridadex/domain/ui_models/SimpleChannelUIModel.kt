package ca.pridadex.domain.ui_models

/**
 * An on-demand channel card. An id of -1 marks the "show all" card.
 */
data class SimpleChannelUIModel(
    val id: Int,
    val channelImage: String?,
    val name: String?,
    val total: Int,
) {
    // Names the card layout reads
    val logoImageUrl: String? = channelImage
    val totalItems: Int = total
}

private const val SHOW_ALL_COUNT = 20

/**
 * Keeps the first 20 channels and adds a "show all" card when there are more.
 */
fun List<SimpleChannelUIModel>.subListIfPossibleAndAddShowAll(): List<SimpleChannelUIModel> {
    // A list of 20 or fewer channels is returned unchanged, with no show-all card.
    if (size <= SHOW_ALL_COUNT) return this
    // For 25 channels: the first 20, plus a show-all card whose total is 25, the full count.
    return take(SHOW_ALL_COUNT) + SimpleChannelUIModel(
        id = ProgramItemUIModel.SHOW_ALL_ITEM_ID,
        channelImage = null,
        name = null,
        total = size,
    )
}
