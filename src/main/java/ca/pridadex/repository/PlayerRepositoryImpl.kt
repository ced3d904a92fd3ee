package ca.pridadex.repository

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.MediaStream
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.dto.UserAlert
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.repository.PlayerRepository
import java.util.concurrent.ConcurrentHashMap

/** Streams from the API, kept per item for the session; the content asked for before it could play; the public alerts. */
class PlayerRepositoryImpl(private val apiManager: ApiManager) : PlayerRepository {

    /**
     * Kept until clearPlayerCache, keyed by item id and content type.
     */
    private val streams = ConcurrentHashMap<Pair<Int, ContentType>, MediaStream>()

    @Volatile
    private var requestedContent: PlayerDto? = null

    override fun clearPlayerCache() = streams.clear()

    /**
     * Two calls that miss at once both query, and the later answer is the one kept.
     */
    override suspend fun getMediaStream(id: Int, contentType: ContentType): MediaStream =
        streams[id to contentType] ?: apiManager.mediaApi().getStream(id, contentType).also { streams[id to contentType] = it }

    override fun getRequestedContent(): PlayerDto? = requestedContent

    override suspend fun getUserAlerts(): List<UserAlert> = apiManager.userAlertApi().getUserAlerts()
}
