package ca.pridadex.api.implementations.error

import ca.pridadex.domain.error.ApiExceptions
import java.net.HttpURLConnection
import retrofit2.HttpException
import retrofit2.Response

/**
 * The body of a successful response. An expired or unknown session (401) throws
 * NeedsReloginToResolveException, which runSafety answers with a new login; any other failure
 * throws HttpException, and a successful response without a body IllegalStateException.
 */
fun <T> Response<T>.getBodyOrThrow(): T {
    if (!isSuccessful) {
        // This is checked before the generic failure, so a 401 leads to a new login rather than a
        // plain error.
        if (code() == HttpURLConnection.HTTP_UNAUTHORIZED)
            throw ApiExceptions.NeedsReloginToResolveException(message(), HttpException(this))
        throw HttpException(this)
    }
    // A successful response can still have no body, as with 204. The message names the request
    // URL.
    return body() ?: throw IllegalStateException("Empty body: ${raw().request.url}")
}
