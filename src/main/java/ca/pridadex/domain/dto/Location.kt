package ca.pridadex.domain.dto

/**
 * Where the client is, sent with logins.
 */
data class Location(
    val countryCode: String? = null,
    val regionCode: String? = null,
    val postalCode: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
