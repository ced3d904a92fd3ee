/*
 * Loads one page of on-demand items related to a detail-page item and, for a non-empty page, fills
 * in content properties, images and genres, then marks parental-control restrictions. Both steps
 * are extension helpers fed by the injected repositories. The property step runs before the
 * restriction step, which works on its output. The whole sequence runs inside runSafety, yielding
 * a Result of the item list.
 */
package ca.pridadex.domain.usecases.detailpage.impl

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.DetailPageRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.usecases.detailpage.ProvideRelatedSvodItemsUseCase
import ca.pridadex.domain.usecases.params.ProvideRelatedSvodItemsUseCaseParams
import ca.pridadex.domain.utils.loadAndSetContentProperties
import ca.pridadex.domain.utils.putRestrictedStates

class ProvideRelatedSvodItemsUseCaseImpl(
    private val detailPageRepository: DetailPageRepository,
    private val imageUrlRepository: ImageUrlRepository,
    private val itemPropertiesRepository: ContentPropertiesRepository,
    private val parentControlRepository: ParentControlRepository,
    private val authRepository: AuthRepository,
    private val onDemandGenresRepository: OnDemandGenresRepository
) : ProvideRelatedSvodItemsUseCase {

    override suspend fun invoke(params: ProvideRelatedSvodItemsUseCaseParams): Result<List<OnDemandItem>> = runSafety {

        // The id, paging values, vod type and show type all come straight from params, unchanged.
        val relatedCollectionOnDemand = detailPageRepository.provideRelatedSvodItems(
            id = params.itemId,
            pageSize = params.pageSize,
            pageNumber = params.pageNumber,
            type = params.vodType,
            showType = params.showType
        )

        // An empty page skips every property, image, genre and restriction lookup, so an empty
        // list is returned as is.
        if (relatedCollectionOnDemand.isNotEmpty()) {

            val filteredCollectionResponse = relatedCollectionOnDemand.loadAndSetContentProperties(
                repository = itemPropertiesRepository,
                imageRepository = imageUrlRepository,
                authRepository = authRepository,
                onDemandGenresRepository = onDemandGenresRepository
            )

            // Restriction states are applied to the list produced by the property step, using
            // parental-control and auth data.
            filteredCollectionResponse.putRestrictedStates(
                parentControlRepository = parentControlRepository,
                authRepository = authRepository
            )

        }

        return@runSafety relatedCollectionOnDemand

    }

}
