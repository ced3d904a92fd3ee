package ca.pridadex.domain.utils

import ca.pridadex.domain.dto.AppSettings
import ca.pridadex.domain.dto.ClientAppSettings
import ca.pridadex.domain.enums.LoginAttemptStatus

// Key of the adult PIN among the app settings
const val ADULT_PIN_KEY = "AdultPin"

// Key of the login outcome (LoginAttemptStatus.value) among the credentials' settings
const val LOGIN_ATTEMPT_STATUS_KEY = "LoginAttemptStatus"

/**
 * The first matching key wins. An empty value counts as no PIN.
 */
fun AppSettings.extractAdultPin(): String? =
    settings?.firstOrNull { it.key == ADULT_PIN_KEY }?.value?.takeIf { it.isNotEmpty() }

/**
 * The outcome the server put under LOGIN_ATTEMPT_STATUS_KEY; without it a session id means
 * SUCCESS and its absence UNKNOWN_ERROR.
 */
fun ClientAppSettings.extractLoginAttemptStatus(): LoginAttemptStatus {
    val sent = clientCredentials.settings?.firstOrNull { it.key == LOGIN_ATTEMPT_STATUS_KEY }?.value
    if (sent != null) {
        // A non-numeric or unknown value gives UNKNOWN_ERROR, even when a session id is present.
        return LoginAttemptStatus.getByInt(sent.toIntOrNull()) ?: LoginAttemptStatus.UNKNOWN_ERROR
    }
    // With no status sent, a non-empty session id alone means SUCCESS.
    return if (clientCredentials.sessionID.isNullOrEmpty()) LoginAttemptStatus.UNKNOWN_ERROR
    else LoginAttemptStatus.SUCCESS
}
