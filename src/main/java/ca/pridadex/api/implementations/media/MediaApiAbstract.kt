/*
 * Base for the media clients. It maps an item and its content type to a MediaRequest and leaves
 * the sending, and the remaining media calls, to a subclass bound to a session. getStream picks
 * the request type from the content type, builds the request and converts the generated stream to
 * the domain DTO.
 */
package ca.pridadex.api.implementations.media

import ca.pridadex.api.implementations.utils.convertEnum
import ca.pridadex.api.implementations.utils.convertEnumNotNull
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.domain.dto.ContentProperties
import ca.pridadex.domain.dto.ProgramGuideItem
import ca.pridadex.domain.dto.RewindRange
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.MediaRequestType
import ca.pridadex.domain.enums.ProgramProperties
import ca.pridadex.generated.apis.Media2Api
import ca.pridadex.generated.models.MediaRequest
import ca.pridadex.generated.models.MediaStream
import ca.pridadex.generated.models.ProtoItem
import java.util.EnumSet
import ca.pridadex.domain.dto.MediaStream as MediaStreamDto

/**
 * Media requests shared by the media clients; a subclass sends them for its session.
 */
internal abstract class MediaApiAbstract(
    protected val media2Api: Media2Api,
    protected val siteId: Int,
    protected val appName: String,
    protected val language: String,
) {

    /**
     * A subclass sends the request with its own session and returns the raw generated stream.
     */
    protected abstract suspend fun makeGetStreamRequestApi(request: MediaRequest): MediaStream

    /**
     * Same as above, but for the restarted stream.
     */
    protected abstract suspend fun makeGetRestartedStreamRequestApi(request: MediaRequest): MediaStream

    abstract suspend fun getRestartedStream(id: Int, contentType: ContentType): MediaStreamDto

    abstract suspend fun setWatchedProgress(id: Int, contentType: ContentType, position: Int): Boolean

    abstract suspend fun setWatchedRange(id: Int, contentType: ContentType, startRange: Int, endRange: Int): Boolean

    abstract suspend fun getTrending(): List<ProgramGuideItem>

    abstract suspend fun getWatchedRange(id: Int, contentType: ContentType): List<RewindRange>

    abstract suspend fun getItemProperties(
        itemIds: List<Int>,
        contentType: ContentType,
        properties: EnumSet<ProgramProperties>
    ): List<ContentProperties?>

    /** The stream of an item from its start (live: the live edge). */
    suspend fun getStream(id: Int, contentType: ContentType): MediaStreamDto {
        // LIVE_TV maps to LIVE and DVR maps to DVR; every other content type is requested as VOD.
        val requestType = when (contentType) {
            ContentType.LIVE_TV -> MediaRequestType.LIVE
            ContentType.DVR -> MediaRequestType.DVR
            else -> MediaRequestType.VOD
        }
        // Only the item and the request type are filled in. The other nullable fields stay null
        // and the final flag is false. If the request type has no generated match, it is sent as
        // null.
        val request = MediaRequest(protoItem(id, contentType), null, convertEnum(requestType), null, null, false)
        return makeGetStreamRequestApi(request).toAppDto()
    }

    /**
     * Throws IllegalArgumentException when the generated content type has no value equal to the
     * domain type's value, so the request is never sent.
     */
    protected fun protoItem(id: Int, contentType: ContentType): ProtoItem =
        ProtoItem(id = id, contentType = convertEnumNotNull(contentType))
}
