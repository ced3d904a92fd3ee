/*
 * Gives the credits of an item by its id, and a person's filmography grouped into sections.
 */
package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.Credit
import ca.pridadex.domain.dto.MediographySection

interface CrewAndCastRepository {
    suspend fun provideRelatedCrewAndCast(itemId: Int): List<Credit>
    suspend fun provideRelatedFilmography(personId: Int): List<MediographySection>
}
