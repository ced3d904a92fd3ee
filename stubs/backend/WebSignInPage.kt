// Stand-in for the user at the web sign-in page (not a real service): what the page's form does, a POST of the
// code the page was opened with and the user's e-mail and password to the stand-in backend's /activate.
package stubs.backend

import android.net.Uri
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object WebSignInPage {
    private val client = OkHttpClient()

    /**
     * Signs in on the page at [pageUrl] with the stand-in account of [email]; returns the HTTP status. While the
     * device's sign-in socket is not open yet (409) the page is sent again, for up to ten seconds.
     */
    fun signIn(pageUrl: String, email: String): Int {
        val body = JSONObject().put("code", Uri.parse(pageUrl).getQueryParameter("code")).put("email", email)
            .put("password", StubBackend.dispatcher?.password(email)).toString()
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            val request = Request.Builder().url(pageUrl.substringBefore('?'))
                .post(body.toRequestBody("application/json".toMediaType())).build()
            val code = client.newCall(request).execute().use { it.code }
            if (code != 409 || System.currentTimeMillis() > until) return code
            Thread.sleep(100)
        }
    }
}
