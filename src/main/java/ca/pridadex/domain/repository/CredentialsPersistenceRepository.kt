/*
 * Saves and loads the stored sign-in token, login, password, session id and a refresh token; every
 * loader may return null.
 */
package ca.pridadex.domain.repository

interface CredentialsPersistenceRepository {
    fun loadSignInToken(): String?
    fun saveSignInToken(token: String?)
    fun loadLogin(): String?
    fun loadPassword(): String?
    fun loadSessionId(): String?
    fun saveSessionId(sessionId: String?)
    fun saveCredentials(userLogin: String, userPassword: String, sessionId: String)
    fun loadOktaRefreshToken(): String?
}
