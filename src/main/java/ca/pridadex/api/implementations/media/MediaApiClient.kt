/*
 * Adapts the generated media and content HTTP clients to the MediaApiAbstract contract. App-level
 * ids and ContentType values go in, generated request models go out, and responses are mapped back
 * to domain DTOs. Every request carries the sessionId given at construction. Stream requests go
 * through mediaApi, while progress, ranges, trending and item properties go through contentApi.
 * Most calls unwrap the response with getBodyOrThrow, whereas setWatchedRange returns only the
 * response's isSuccessful flag.
 */
package ca.pridadex.api.implementations.media

import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.api.implementations.utils.isFavorite
import ca.pridadex.api.implementations.utils.isVcloud
import ca.pridadex.api.implementations.utils.watchedPosition
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.api.implementations.utils.convertEnum
import ca.pridadex.domain.dto.ContentProperties
import ca.pridadex.domain.dto.ProgramGuideItem
import ca.pridadex.domain.dto.RewindRange
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.ProgramProperties
import ca.pridadex.generated.apis.ContentApi
import ca.pridadex.generated.apis.Media2Api
import ca.pridadex.generated.apis.MediaApi
import ca.pridadex.generated.models.ClientStreamUriRequest
import ca.pridadex.generated.models.ItemPropertiesRequest
import ca.pridadex.generated.models.MediaRequest
import ca.pridadex.generated.models.MediaStream
import ca.pridadex.generated.models.MixedPopularItemRequest
import ca.pridadex.generated.models.MixedPopularItemRequestSessionIdRequest
import ca.pridadex.generated.models.ProtoItemPosition
import ca.pridadex.generated.models.ProtoItemSessionIdRequest
import ca.pridadex.generated.models.Range
import ca.pridadex.generated.models.ShowTypes
import ca.pridadex.generated.models.StreamProgressRequest
import ca.pridadex.generated.models.WatchedRangeRequest
import java.io.IOException
import java.util.EnumSet
import org.json.JSONException
import ca.pridadex.domain.dto.MediaStream as MediaStreamDto

/**
 * Only sessionId is kept here for building requests; media2Api, siteId, appName and language are
 * just forwarded to the base class.
 */
internal class MediaApiClient(
    private val mediaApi: MediaApi,
    media2Api: Media2Api,
    private val contentApi: ContentApi,
    private val sessionId: String,
    siteId: Int,

    appName: String,
    language: String,
) : MediaApiAbstract(media2Api, siteId, appName, language) {

    /**
     * Wraps the request together with the session id in a ClientStreamUriRequest; the restart
     * variant below builds the same wrapper and differs only in the endpoint it posts to.
     */
    override suspend fun makeGetStreamRequestApi(request: MediaRequest): MediaStream =
        mediaApi.apiMediaClientStreamPost(ClientStreamUriRequest(sessionId, request)).getBodyOrThrow()

    override suspend fun makeGetRestartedStreamRequestApi(request: MediaRequest): MediaStream =
        mediaApi.apiMediaRestartStreamPost(
            ClientStreamUriRequest(sessionId, request)
        ).getBodyOrThrow()

    override suspend fun getRestartedStream(
        id: Int,
        contentType: ContentType
    ): MediaStreamDto {
        // Only the item and the last positional field (true) are set, and the four fields between
        // them are left null.
        val request = MediaRequest(protoItem(id, contentType), null, null, null, null, true)
        return makeGetRestartedStreamRequestApi(request).toAppDto()
    }


    override suspend fun setWatchedProgress(
        id: Int,
        contentType: ContentType,
        position: Int
    ): Boolean {
        // position is passed by name, so any other ProtoItemPosition parameters keep their
        // defaults.
        val progress =
            protoItem(id, contentType).let { ProtoItemPosition(it, position = position) }
        return contentApi.apiContentStreamprogressPost(
            StreamProgressRequest(progress, sessionId)
        ).getBodyOrThrow()
    }


    override suspend fun setWatchedRange(
        id: Int,
        contentType: ContentType,
        startRange: Int,
        endRange: Int
    ): Boolean {

        val range = Range(start = startRange, end = endRange)
        val request = WatchedRangeRequest(range, protoItem(id, contentType), sessionId)
        // The response body is never read, so the result depends only on the HTTP status: any
        // successful status yields true, whatever the body says.
        return contentApi.apiContentSetwatchedrangePost(request).isSuccessful
    }

    @Throws(IOException::class, JSONException::class)
    override suspend fun getTrending(): List<ProgramGuideItem> {
        // ShowTypes._0 is the only show-type value sent, wrapped together with the session id.
        val request = MixedPopularItemRequestSessionIdRequest(
            body = MixedPopularItemRequest(showTypes = ShowTypes._0),
            sessionId = sessionId
        )

        return contentApi.apiContentPopularMixedItemsClientPost(request)
            .getBodyOrThrow()
            .map { it.toAppDto() }
    }


    override suspend fun getWatchedRange(
        id: Int,
        contentType: ContentType
    ): List<RewindRange> {
        val request = ProtoItemSessionIdRequest(protoItem(id, contentType), sessionId)
        // A null result list yields an empty list. A missing start defaults to 0, so {start=null,
        // end=120} becomes RewindRange(0, 120), while end is passed through unchanged.
        return contentApi.apiContentGetwatchedrangePost(request)
            .getBodyOrThrow()
            .result
            ?.map { RewindRange(it.start ?: 0, it.end) }
            ?: emptyList()
    }

    override suspend fun getItemProperties(
        itemIds: List<Int>,
        contentType: ContentType,
        properties: EnumSet<ProgramProperties>
    ): List<ContentProperties?> {

        // Each ProgramProperties entry is sent as its value field, and contentType is converted
        // with convertEnum.
        return contentApi.apiContentItempropertiesPost(
            ItemPropertiesRequest(
                sessionId = sessionId,
                itemIds = itemIds,
                contentType = contentType.convertEnum(),
                properties = properties.map { it.value }
            )
        )
            .getBodyOrThrow()
            .filter { it.id != null && it.properties != null }
            .map {
                // Entries without an id or properties are dropped by the filter above, which is
                // what keeps these !! assertions from failing. As a result, the list can be
                // shorter than itemIds, and its order follows the response.
                ContentProperties(
                    it.id!!,
                    it.properties!!.isFavorite(),
                    it.properties!!.watchedPosition(),
                    it.properties!!.isVcloud()
                )
            }
            .toList()
    }

}
