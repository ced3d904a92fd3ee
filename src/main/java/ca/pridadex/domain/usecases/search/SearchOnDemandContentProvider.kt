/*
 * Searches on-demand content on the server, then passes the page through two enrichment steps.
 * loadAndSetContentProperties runs with the properties, image, auth and genre repositories.
 * putRestrictedStates then runs on its result with the parental-control and auth repositories.
 */
package ca.pridadex.domain.usecases.search

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.repository.SearchRepository
import ca.pridadex.domain.utils.loadAndSetContentProperties
import ca.pridadex.domain.utils.putRestrictedStates

/**
 * On-demand items matching a keyword, with their properties and parental restriction.
 */
abstract class SearchOnDemandContentProvider(
    private val searchRepository: SearchRepository,
    private val imageUrlRepository: ImageUrlRepository,
    private val contentPropertiesRepository: ContentPropertiesRepository,
    private val parentControlRepository: ParentControlRepository,
    private val authRepository: AuthRepository,
    private val onDemandGenresRepository: OnDemandGenresRepository,
) {
    /**
     * The keyword, show type and page go to the server unchanged. Unlike the channel search, no
     * local paging or blank-keyword check is applied here.
     */
    suspend fun search(keyWord: String, showType: ShowType, page: Int): List<OnDemandItem> =
        searchRepository.searchOnDemand(keyWord, showType, page, PAGE_SIZE)
            .loadAndSetContentProperties(
                contentPropertiesRepository,
                imageUrlRepository,
                authRepository,
                onDemandGenresRepository
            )
            .putRestrictedStates(parentControlRepository, authRepository)

    companion object {
        // Page size sent with every on-demand search request.
        const val PAGE_SIZE = 20
    }
}
