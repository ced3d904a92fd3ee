/*
 * Looks up a series' smart bookmark and, if there is one, loads its full content properties and
 * applies them with image and auth data before returning it. Otherwise the input item comes back
 * unchanged, all wrapped in a Result from runSafety.
 */
package ca.pridadex.domain.usecases.detailpage.impl

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.DetailPageRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.usecases.detailpage.ProvideSeriesSmartBookmarkUseCase
import ca.pridadex.domain.utils.setContentProperties

class ProvideSeriesSmartBookmarkUseCaseImpl(
    private val repository: DetailPageRepository,
    private val imageUrlRepository: ImageUrlRepository,
    private val itemPropertiesRepository: ContentPropertiesRepository,
    private val authRepository: AuthRepository
) : ProvideSeriesSmartBookmarkUseCase {
    override suspend fun invoke(onDemandItem: OnDemandItem): Result<OnDemandItem> = runSafety {
        val response = repository.provideSeriesSmartBookmark(id = onDemandItem.id)
        // Only the first bookmark in the response is used; an empty response falls back to the
        // original item.
        val smartBookmark = response.firstOrNull() ?: return@runSafety onDemandItem
        // Properties are requested for the bookmark's own id and content type, not for the series
        // item passed in.
        val properties = itemPropertiesRepository.provideFullProperties(
            listOf(smartBookmark.id),
            contentType = smartBookmark.contentType
        )
        smartBookmark.setContentProperties(
            properties,
            imageRepository = imageUrlRepository,
            authRepository = authRepository
        )
        // Once a bookmark is found, the bookmark item, not the input series item, is the result.
        smartBookmark
    }
}
