package ca.pridadex.domain.dto

/**
 * A setting.
 */
data class KeyValue(
    val key: String? = null,
    val value: String? = null,
    val description: String? = null,
)
