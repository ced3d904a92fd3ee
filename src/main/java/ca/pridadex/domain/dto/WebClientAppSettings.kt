package ca.pridadex.domain.dto

/**
 * Sign-in data that arrives on the web sign-in socket.
 */
data class WebClientAppSettings(
    val username: String? = null,
    val webRefreshToken: String? = null,
    val variantID: String? = null,
)
