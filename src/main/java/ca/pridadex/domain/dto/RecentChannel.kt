package ca.pridadex.domain.dto

/**
 * Ids of the channels watched lately.
 */
data class RecentChannel(
    val channelIds: List<Int>? = null,
)
