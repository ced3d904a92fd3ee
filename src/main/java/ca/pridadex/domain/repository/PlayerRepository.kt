package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.MediaStream
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.dto.UserAlert
import ca.pridadex.domain.enums.ContentType

interface PlayerRepository {
    fun clearPlayerCache()
    /**
     * Pass the ContentType the id belongs to; the id alone does not say its kind.
     */
    suspend fun getMediaStream(id: Int, contentType: ContentType): MediaStream
    // Content asked for before it could be played (e.g. before sign-in), null when there is none
    fun getRequestedContent(): PlayerDto?
    // The public alerts the server has now
    suspend fun getUserAlerts(): List<UserAlert>
}
