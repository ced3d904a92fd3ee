package ca.pridadex.domain.login

import ca.pridadex.domain.enums.LoginAttemptStatus

/**
 * Logs in again with the stored credentials; callers arriving together share one login.
 */
interface LoginFlow {
    /**
     * May return null besides any listed status, so callers check for it.
     */
    suspend fun login(): LoginAttemptStatus?
    fun clearState()
}
