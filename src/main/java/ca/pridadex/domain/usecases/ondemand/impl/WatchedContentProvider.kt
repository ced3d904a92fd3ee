/*
 * Supplies the first page of finished on-demand items to OnDemandContentProviderAbstract,
 * forwarding five repositories to it. It keeps only homeRepository, the source it queries itself.
 */
package ca.pridadex.domain.usecases.ondemand.impl

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.HomeRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.repository.ParentControlRepository

/**
 * On-demand items the user has finished (first page).
 */
class WatchedContentProvider(
    private val homeRepository: HomeRepository,
    imageRepository: ImageUrlRepository,
    contentPropertiesRepository: ContentPropertiesRepository,
    parentControlRepository: ParentControlRepository,
    authRepository: AuthRepository,
    onDemandGenresRepository: OnDemandGenresRepository,
) : OnDemandContentProviderAbstract(
    imageRepository,
    contentPropertiesRepository,
    parentControlRepository,
    authRepository,
    onDemandGenresRepository
) {
    /**
     * Page 1 of PAGE_SIZE (20) items with ShowType.NONE, the same call shape as the
     * continue-watching provider but aimed at provideWatchedVod.
     */
    override suspend fun provideOnDemandItems(): List<OnDemandItem> =
        homeRepository.provideWatchedVod(1, PAGE_SIZE, ShowType.NONE)

    companion object {
        const val PAGE_SIZE = 20
    }
}
