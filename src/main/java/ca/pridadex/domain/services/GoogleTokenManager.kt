package ca.pridadex.domain.services

/**
 * The only call here; a null result must be handled before any token sign-in.
 */
interface GoogleTokenManager {
    // The ID token of the signed-in Google account, null when there is none
    suspend fun getGoogleIdToken(): String?
}
