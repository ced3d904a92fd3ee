/*
 * Builds the preview list for a keyword search of on-demand movies.
 * SearchOnDemandContentProvider's search, using the six repositories from the constructor, returns
 * OnDemandItem entries. Those entries are reshaped by subListIfPossibleAndAddShowAll, and
 * runSafety wraps the outcome as a Result.
 */
package ca.pridadex.domain.usecases.search.impl

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.repository.SearchRepository
import ca.pridadex.domain.usecases.search.PreviewSearchOnDemandMovieUseCase
import ca.pridadex.domain.usecases.search.SearchOnDemandContentProvider
import ca.pridadex.domain.utils.subListIfPossibleAndAddShowAll

class PreviewSearchOnDemandMoveUseCaseImpl(
    searchRepository: SearchRepository,
    imageUrlRepository: ImageUrlRepository,
    contentPropertiesRepository: ContentPropertiesRepository,
    parentControlRepository: ParentControlRepository,
    authRepository: AuthRepository,
    onDemandGenresRepository: OnDemandGenresRepository
) : PreviewSearchOnDemandMovieUseCase, SearchOnDemandContentProvider(
    searchRepository,
    imageUrlRepository,
    contentPropertiesRepository,
    parentControlRepository,
    authRepository,
    onDemandGenresRepository
) {
    override suspend fun invoke(keyWord: String): Result<List<OnDemandItem>> = runSafety {
        // The search is limited to ShowType.MOVIE, with 1 as the third argument.
        search(
            keyWord,
            ShowType.MOVIE,
            1
        ).subListIfPossibleAndAddShowAll(
            dmdType = ContentType.SVOD.value,
            hits = null,
            qualifier = ShowType.MOVIE.name
        )
    }
}
