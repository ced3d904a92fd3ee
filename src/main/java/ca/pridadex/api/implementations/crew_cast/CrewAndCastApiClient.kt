/*
 * Credits lookups in both directions through ContentApi. The same CreditsRequest carries either an
 * item id or a person id in its second argument, and the endpoint decides which one it means.
 */
package ca.pridadex.api.implementations.crew_cast

import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.domain.dto.Credit
import ca.pridadex.domain.dto.MediographySection
import ca.pridadex.generated.apis.ContentApi
import ca.pridadex.generated.models.CreditsRequest

class CrewAndCastApiClient(private val contentApi: ContentApi, private val sessionId: String) {

    /** The people credited on an item. */
    suspend fun getRelatedCrewAndCast(itemId: Int): List<Credit> =
        contentApi.apiContentCreditsPost(CreditsRequest(sessionId, itemId)).getBodyOrThrow().map { it.toAppDto() }

    /** The items a person is credited on, by role. */
    suspend fun getRelatedFilmography(personId: Int): List<MediographySection> =
        contentApi.apiContentMediographyPost(CreditsRequest(sessionId, personId)).getBodyOrThrow().map { it.toAppDto() }
}
