package ca.pridadex.domain.dto

/**
 * Settings of this device on the server.
 */
data class DeviceSettings(
    val settings: List<KeyValue>? = null,
    val ipAddress: String? = null,
    val languageCode: String? = null,
    val hasTrial: Boolean? = null,
)
