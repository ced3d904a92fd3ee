package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.RegistrationStatus

/**
 * Result of registering a device or an e-mail; session holds the login when it succeeded.
 */
data class RegisterTrialResponse(
    val registrationStatus: RegistrationStatus?,
    val clientAppSettings: ClientAppSettings? = null,
) {
    // Readers name the settings this way
    val session: ClientAppSettings? = clientAppSettings
}
