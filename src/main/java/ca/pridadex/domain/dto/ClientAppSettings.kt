package ca.pridadex.domain.dto

/**
 * Result of a login: the client's credentials and the app settings.
 */
data class ClientAppSettings(
    val accessCredentials: AccessCredentials,
    val appSettings: AppSettings? = null,
    val oktaRefreshToken: String? = null,
    val oktaLogin: String? = null,
    val OktaId: String? = null,
) {
    // Readers name the credentials this way
    val clientCredentials: AccessCredentials = accessCredentials
}
