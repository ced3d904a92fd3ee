/*
 * Builds the live TV favourites preview. Favourite programs are read from the channels repository
 * and converted to UI items. Their schedule ids are registered with the content properties
 * repository. The converted list is then trimmed and given a show-all entry. The whole body runs
 * inside runSafety, which produces the Result.
 */
package ca.pridadex.domain.usecases.favourite.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.favourite.ProvideFavouritePreviewLiveTvUseCase
import ca.pridadex.domain.utils.subListIfPossibleAndAddShowAll
import ca.pridadex.domain.utils.toProgramItem
import ca.pridadex.domain.utils.toProgramItems

class ProvideFavouritePreviewLiveTvUseCaseImpl(
    private val contentPropertiesRepository: ContentPropertiesRepository,
    private val imageRepository: ImageUrlRepository,
    private val channelsRepository: ChannelsRepository,
    private val authRepository: AuthRepository,
    private val parentControlRepository: ParentControlRepository,
) : ProvideFavouritePreviewLiveTvUseCase {

    override suspend fun invoke(): Result<List<ProgramItemUIModel>> = runSafety {
        val list = channelsRepository.getFavouritePrograms()
        list.map { it.toProgramItem(imageRepository, contentPropertiesRepository, channelsRepository, parentControlRepository, authRepository) }
            .also { // update required content properties
                // Only the first item's content type is used, and it is applied to every schedule
                // id in the list. An empty list, or a null type on the first item, skips the
                // update.
                val r = it.firstOrNull()
                r?.contentType?.let { contentType ->
                    val contentIds = it.map { it.scheduleId }
                    contentPropertiesRepository.updateRequiredProperties(contentIds, contentType)
                }
            }
        // The returned items come from a second conversion of the same list, separate from the
        // mapping above, which serves only the property update.
        list.toProgramItems(
            imageRepository,
            contentPropertiesRepository,
            channelsRepository,
            parentControlRepository,
            authRepository,

            ).subListIfPossibleAndAddShowAll()
    }
}
