/*
 * Runs a server-side live TV search one page at a time and maps the found guide items to UI
 * models. The keyword goes to the server as given, with no trimming or blank check.
 */
package ca.pridadex.domain.usecases.search

import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.repository.SearchRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.utils.toProgramItems

/**
 * Programs of the guide matching a keyword, a page at a time (pages start at 1).
 */
abstract class SearchLiveTvProvider(
    private val searchRepository: SearchRepository,
    private val imageUrlRepository: ImageUrlRepository,
    private val parentControlRepository: ParentControlRepository,
    private val authRepository: AuthRepository,
    private val channelsRepository: ChannelsRepository,
) {
    /**
     * Null is passed as the properties repository, so no properties are fetched: isFavorite comes
     * from each item's bookmarked flag and isVcloud from its channel.
     */
    suspend fun search(keyWord: String, page: Int = 1): List<ProgramItemUIModel> =
        searchRepository.searchLiveTv(keyWord, page, PAGE_SIZE).toProgramItems(
            imageUrlRepository,
            null,
            channelsRepository,
            parentControlRepository,
            authRepository
        )

    companion object {
        // Page size sent with every live TV search request.
        const val PAGE_SIZE = 20
    }
}
