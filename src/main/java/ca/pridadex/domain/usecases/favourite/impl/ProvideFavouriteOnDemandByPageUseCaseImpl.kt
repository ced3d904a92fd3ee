/*
 * Loads one fixed-size page of favourite on-demand items and then enriches it in a set order.
 * First, loadAndSetContentProperties fills in content properties using the content, image, auth
 * and genre repositories. Then putRestrictedStates applies parental-control states using the auth
 * repository. The chain runs inside runSafety, so callers receive a Result.
 */
package ca.pridadex.domain.usecases.favourite.impl

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.usecases.favourite.ProvideFavouriteOnDemandByPageUseCase
import ca.pridadex.domain.utils.loadAndSetContentProperties
import ca.pridadex.domain.utils.putRestrictedStates

class ProvideFavouriteOnDemandByPageUseCaseImpl(
    private val channelsRepository: ChannelsRepository,
    private val imageRepository: ImageUrlRepository,
    private val contentPropertiesRepository: ContentPropertiesRepository,
    private val parentControlRepository: ParentControlRepository,
    private val authRepository: AuthRepository,
    private val onDemandGenresRepository: OnDemandGenresRepository
) : ProvideFavouriteOnDemandByPageUseCase {
    companion object {
        /**
         * Item count sent with every page request, whatever the value of nextPage.
         */
        const val PAGE_SIZE = 20
    }

    override suspend fun invoke(nextPage: Int): Result<List<OnDemandItem>> =
        runSafety {
            // putRestrictedStates works on the list returned by loadAndSetContentProperties, so it
            // sees the items after their content properties are set.
            channelsRepository.getFavouriteOnDemand(nextPage, PAGE_SIZE)
                .loadAndSetContentProperties(
                    contentPropertiesRepository,
                    imageRepository,
                    authRepository,
                    onDemandGenresRepository
                )
                .putRestrictedStates(parentControlRepository, authRepository)
        }
}
