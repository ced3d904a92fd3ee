/*
 * Caches the full genre list once and derives both views from it by parent id, each sorted by
 * orderNumber.
 */
package ca.pridadex.repository

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.ContentGenre
import ca.pridadex.domain.enums.ContentGenreType
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.usecases.ondemand.impl.CRAVE_TV_GENRE_ID
import ca.pridadex.utils.MemoryCacheManager

/** The on-demand genre tree, asked once: the channels under the on-demand root and the genres under CraveTV. */
class OnDemandGenresRepositoryImpl(private val apiManager: ApiManager) : OnDemandGenresRepository {

    private val genres = MemoryCacheManager(queryBlock = { apiManager.vodApi().getGenres() })

    override suspend fun getCraveTVGenres(): List<ContentGenre> =
        genres.provideData().filter { it.parentID == CRAVE_TV_GENRE_ID }.sortedBy { it.orderNumber }

    override suspend fun getVODParentChannels(): List<ContentGenre> {
        val all = genres.provideData()
        // Roots are genres with a null or zero parent and a non-null id. The imported genre id
        // constant is removed from them, so channels under that genre are left out.
        val roots = all.filter { it.parentID == null || it.parentID == 0 }.mapNotNull { it.id }.toSet() - CRAVE_TV_GENRE_ID
        return all.filter { it.genreType == ContentGenreType.CHANNEL && it.parentID in roots }.sortedBy { it.orderNumber }
    }
}
