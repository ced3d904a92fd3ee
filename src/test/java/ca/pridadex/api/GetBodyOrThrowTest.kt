/*
 * Checks how getBodyOrThrow treats error responses: a 401 must raise
 * NeedsReloginToResolveException, while a 500 must surface as Retrofit's HttpException. Both
 * bodies are an empty JSON object, so only the status code differs.
 */
package ca.pridadex.api

import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.domain.error.ApiExceptions
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class GetBodyOrThrowTest {
    @Test
    fun expiredSessionAsksForReloginOtherErrorsThrowHttpException() {
        assertThrows(ApiExceptions.NeedsReloginToResolveException::class.java) {
            Response.error<String>(401, "{}".toResponseBody()).getBodyOrThrow()
        }
        assertThrows(HttpException::class.java) {
            Response.error<String>(500, "{}".toResponseBody()).getBodyOrThrow()
        }
    }
}
