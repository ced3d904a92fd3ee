/*
 * Channel lists from ContentApi. Each request carries the session id fixed at construction, and
 * each response goes through getBodyOrThrow, so a 401 surfaces as the relogin exception before
 * being converted to domain DTOs.
 */
package ca.pridadex.api.implementations.channels

import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.api.implementations.utils.toJsonVersion
import ca.pridadex.domain.dto.Channels
import ca.pridadex.domain.dto.RecentChannel
import ca.pridadex.domain.dto.RelatedChannelRequest
import ca.pridadex.generated.apis.ContentApi
import ca.pridadex.generated.models.ChannelsRequest
import ca.pridadex.generated.models.RelatedChannelsRequestSessionIdRequest
import ca.pridadex.generated.models.SessionIdRequest

class ChannelApiClient(private val contentApi: ContentApi, private val sessionId: String) {

    /** All channels, or only those the client may watch; [genreId] narrows them to one genre. */
    suspend fun getChannels(availableOnly: Boolean, genreId: Int?): Channels =
        contentApi.apiContentChannelsPost(ChannelsRequest(sessionId, availableOnly, genreId)).getBodyOrThrow().toAppDto()

    /**
     * The domain request is turned into its generated JSON form and wrapped together with the
     * session id.
     */
    suspend fun getClientRelatedChannels(request: RelatedChannelRequest): Channels =
        contentApi.apiContentRelatedchannelsPost(
            RelatedChannelsRequestSessionIdRequest(request.toJsonVersion(), sessionId)
        ).getBodyOrThrow().toAppDto()

    /**
     * Asks the recent-channels endpoint with only the session id.
     */
    suspend fun getRecentChannels(): RecentChannel =
        contentApi.apiContentRecentchannelsPost(SessionIdRequest(sessionId)).getBodyOrThrow().toAppDto()
}
