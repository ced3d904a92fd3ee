package ca.pridadex.domain.dto

/**
 * Settings of the app on the server, as key/value pairs.
 */
data class AppSettings(
    val appName: String? = null,
    val settings: List<KeyValue>? = null,
    val siteID: Int? = null,
)
