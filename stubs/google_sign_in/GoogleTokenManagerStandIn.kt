// Stand-in for Google sign-in (not a real service): there is no Google account service on this machine, so the
// app holds at most the one account signed in here and gives an ID token made for it; without one, none.
package stubs.google_sign_in

import ca.pridadex.domain.services.GoogleTokenManager
import java.util.Base64
import java.util.UUID

class GoogleTokenManagerStandIn : GoogleTokenManager {

    @Volatile
    private var account: String? = null

    fun signIn(email: String) {
        account = email
    }

    fun signOut() {
        account = null
    }

    override suspend fun getGoogleIdToken(): String? = account?.let { email ->
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // Unsigned, unlike Google's RS256-signed ID tokens.
        val header = encoder.encodeToString("""{"alg":"none"}""".toByteArray())
        val payload = encoder.encodeToString("""{"email":"$email","jti":"${UUID.randomUUID()}"}""".toByteArray())
        "$header.$payload."
    }
}
