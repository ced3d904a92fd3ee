/*
 * Paged program guide from ContentApi. Each public method only picks a category string and
 * forwards to guide(), so all of them share one request shape and one error path.
 */
package ca.pridadex.api.implementations.guide

import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.domain.dto.ProgramGuide
import ca.pridadex.generated.apis.ContentApi
import ca.pridadex.generated.models.ItemPaging
import ca.pridadex.generated.models.ProgramGuideRequest

class GuideApiClient(private val contentApi: ContentApi, private val sessionId: String) {

    suspend fun getTvForKids(page: Int, pageSize: Int): ProgramGuide = guide(KIDS, page, pageSize)

    suspend fun getMoviesOnTv(pageNumber: Int, pageSize: Int): ProgramGuide = guide(MOVIES, pageNumber, pageSize)

    suspend fun getSportsOnTv(page: Int, pageSize: Int): ProgramGuide = guide(SPORTS, page, pageSize)

    suspend fun getNewsOnTv(page: Int, pageSize: Int): ProgramGuide = guide(NEWS, page, pageSize)

    suspend fun getSpecialEvents(pageNumber: Int, pageSize: Int): ProgramGuide = guide(SPECIAL_EVENTS, pageNumber, pageSize)

    /** The whole guide, every category. */
    suspend fun getGuide(pageNumber: Int, pageSize: Int): ProgramGuide = guide(null, pageNumber, pageSize)

    /**
     * A null category sends no category, which the server answers with the whole guide. Page
     * number and size map to pageNumber and itemsOnPage.
     */
    private suspend fun guide(category: String?, pageNumber: Int, pageSize: Int): ProgramGuide =
        contentApi.apiContentGuidePost(
            ProgramGuideRequest(sessionId, category, paging = ItemPaging(itemsOnPage = pageSize, pageNumber = pageNumber))
        ).getBodyOrThrow().toAppDto()

    /**
     * These strings are sent exactly as written, including the space in "special events".
     */
    companion object {
        private const val KIDS = "kids"
        private const val MOVIES = "movies"
        private const val SPORTS = "sports"
        private const val NEWS = "news"
        private const val SPECIAL_EVENTS = "special events"
    }
}
