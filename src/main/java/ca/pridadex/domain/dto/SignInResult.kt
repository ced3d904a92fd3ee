package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.RegistrationStatus

/**
 * Result of a River sign-in or registration.
 */
data class SignInResult(
    val registrationStatus: RegistrationStatus?,
    val clientAppSettings: ClientAppSettings? = null,
    val messageError: String? = null,
) {
    // Readers name the settings this way
    val settings: ClientAppSettings? = clientAppSettings
}
