/*
 * Reads and writes the sign-in token, login, password and session id in one private
 * SharedPreferences file. AuthRepositoryImpl.setCurrentSessionId writes through saveSessionId.
 */
package ca.pridadex.repository

import android.content.Context
import androidx.core.content.edit
import ca.pridadex.domain.repository.CredentialsPersistenceRepository

/** The sign-in credentials and session kept in the app's SharedPreferences. */
class CredentialsPersistenceRepositoryImpl(context: Context) : CredentialsPersistenceRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Each load returns null when its key was never written or has been removed.
     */
    override fun loadSignInToken(): String? = preferences.getString(KEY_SIGN_IN_TOKEN, null)

    /**
     * A null token removes the key.
     */
    override fun saveSignInToken(token: String?) = preferences.edit { putString(KEY_SIGN_IN_TOKEN, token) }

    override fun loadLogin(): String? = preferences.getString(KEY_LOGIN, null)

    override fun loadPassword(): String? = preferences.getString(KEY_PASSWORD, null)

    override fun loadSessionId(): String? = preferences.getString(KEY_SESSION_ID, null)

    override fun saveSessionId(sessionId: String?) = preferences.edit { putString(KEY_SESSION_ID, sessionId) }

    /**
     * All three values go into a single edit, so they are applied together.
     */
    override fun saveCredentials(userLogin: String, userPassword: String, sessionId: String) = preferences.edit {
        putString(KEY_LOGIN, userLogin)
        putString(KEY_PASSWORD, userPassword)
        putString(KEY_SESSION_ID, sessionId)
    }

    override fun loadOktaRefreshToken(): String? = preferences.getString(KEY_OKTA_REFRESH_TOKEN, null)

    companion object {
        private const val PREFERENCES_NAME = "credentials"
        private const val KEY_SIGN_IN_TOKEN = "sign_in_token"
        private const val KEY_LOGIN = "login"
        private const val KEY_PASSWORD = "password"
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_OKTA_REFRESH_TOKEN = "okta_refresh_token"
    }
}
