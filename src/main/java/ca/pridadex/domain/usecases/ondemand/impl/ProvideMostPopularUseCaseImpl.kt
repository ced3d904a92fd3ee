/*
 * Fetches one page of most-popular on-demand items and loads content properties and restricted
 * states for a non-empty page. It can also reshape the page into a row. invoke takes a Pair: its
 * first value says whether a row is wanted, and its second carries show type, page number and page
 * size.
 */
package ca.pridadex.domain.usecases.ondemand.impl

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.repository.OnDemandRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.usecases.ondemand.ProvideMostPopularUseCase
import ca.pridadex.domain.usecases.params.LoadMostPopularContentCaseParams
import ca.pridadex.domain.utils.loadAndSetContentProperties
import ca.pridadex.domain.utils.putRestrictedStates
import ca.pridadex.domain.utils.subListIfPossibleAndAddShowAll

class ProvideMostPopularUseCaseImpl(
    val onDemandRepository: OnDemandRepository,
    val imageRepository: ImageUrlRepository,
    val contentPropertiesRepository: ContentPropertiesRepository,
    val parentControlRepository: ParentControlRepository,
    val authRepository: AuthRepository,
    val onDemandGenresRepository: OnDemandGenresRepository
) : ProvideMostPopularUseCase {
    override suspend fun invoke(params: Pair<Boolean, LoadMostPopularContentCaseParams>): Result<List<OnDemandItem>> =
        runSafety {
            val (asRow, contentParams) = params
            val pageSize = contentParams.pageSize
            // Show type, page number and page size go to the repository unchanged, so a page size
            // of 20 asks it for 20 items of that page.
            val list = onDemandRepository.provideMostPopular(
                contentParams.showType,
                contentParams.pageNumber,
                pageSize
            )
            // An empty page skips both loading steps, so no property or restriction lookups are
            // made and the empty list goes straight on to the row step.
            if (list.isEmpty().not()) {
                list.loadAndSetContentProperties(
                    repository = contentPropertiesRepository,
                    imageRepository = imageRepository,
                    authRepository = authRepository,
                    onDemandGenresRepository = onDemandGenresRepository
                ).putRestrictedStates(parentControlRepository, authRepository)
            }
            // With asRow true, the list passes through subListIfPossibleAndAddShowAll with the
            // SVOD type value and a null second argument. With Pair(false, params), the fetched
            // list is returned without that step.
            if (asRow) list.subListIfPossibleAndAddShowAll(ContentType.SVOD.value, null) else list
        }
}
