/*
 * Gives genre nodes: one catalogue's genres and the parent channels of on-demand items.
 */
package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.ContentGenre

interface OnDemandGenresRepository {
    suspend fun getCraveTVGenres(): List<ContentGenre>
    suspend fun getVODParentChannels(): List<ContentGenre>
}
