/*
 * Two suspending Retrofit POSTs under api/Media. Both take the same ClientStreamUriRequest, answer
 * with a MediaStream, and differ only in path.
 */
package ca.pridadex.generated.apis

import ca.pridadex.generated.models.*
import retrofit2.Response
import retrofit2.http.*

interface MediaApi {

    @POST("api/Media/ClientStream")
    suspend fun apiMediaClientStreamPost(@Body body: ClientStreamUriRequest): Response<MediaStream>

    @POST("api/Media/RestartStream")
    suspend fun apiMediaRestartStreamPost(@Body body: ClientStreamUriRequest): Response<MediaStream>

}
