/*
 * Fetches credits for an item and filmography sections for a person straight from the
 * crew-and-cast API, with no caching.
 */
package ca.pridadex.repository

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.Credit
import ca.pridadex.domain.dto.MediographySection
import ca.pridadex.domain.repository.CrewAndCastRepository

class CrewAndCastRepositoryImpl(private val apiManager: ApiManager) : CrewAndCastRepository {

    override suspend fun provideRelatedCrewAndCast(itemId: Int): List<Credit> =
        apiManager.crewAndCastApi().getRelatedCrewAndCast(itemId)

    override suspend fun provideRelatedFilmography(personId: Int): List<MediographySection> =
        apiManager.crewAndCastApi().getRelatedFilmography(personId)
}
