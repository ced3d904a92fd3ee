/*
 * Builds the on-demand favourites preview. The first page of favourite on-demand items is loaded,
 * enriched with content properties and marked with restricted states. The list is then trimmed and
 * given a show-all entry tagged with the SVOD content type. These steps run in that order inside
 * runSafety, which wraps the outcome in a Result.
 */
package ca.pridadex.domain.usecases.favourite.impl

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.usecases.favourite.ProvideFavouritePreviewOnDemandUseCase
import ca.pridadex.domain.utils.loadAndSetContentProperties
import ca.pridadex.domain.utils.putRestrictedStates
import ca.pridadex.domain.utils.subListIfPossibleAndAddShowAll

class ProvideFavouritePreviewOnDemandUseCaseImpl(
    private val channelsRepository: ChannelsRepository,
    private val imageRepository: ImageUrlRepository,
    private val contentPropertiesRepository: ContentPropertiesRepository,
    private val parentControlRepository: ParentControlRepository,
    private val authRepository: AuthRepository,
    private val onDemandGenresRepository: OnDemandGenresRepository,

    ) : ProvideFavouritePreviewOnDemandUseCase {

    override suspend fun invoke(): Result<List<OnDemandItem>> = runSafety {
        // Requests a single page starting at offset 0 with PAGE_SIZE items, so favourites beyond
        // that page are not fetched here.
        val list = channelsRepository.getFavouriteOnDemand(0, PAGE_SIZE)
        list.loadAndSetContentProperties(
            contentPropertiesRepository,
            imageRepository,
            authRepository,
            onDemandGenresRepository
        ).putRestrictedStates(
            parentControlRepository, authRepository
        ).subListIfPossibleAndAddShowAll(ContentType.SVOD.value, null)
    }


    companion object {
        /**
         * Item count for the single page fetched in invoke.
         */
        const val PAGE_SIZE = 20
    }
}
