package ca.pridadex.domain.dto

/**
 * Stream preferences of the client.
 */
data class StreamSettings(
    val shiftTimeZoneName: String? = null,
)
