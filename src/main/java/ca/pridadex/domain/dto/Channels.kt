package ca.pridadex.domain.dto

/**
 * A list of channels.
 */
data class Channels(
    val items: List<Channel>?,
)
