/*
 * Builds a preview list of favourite channels. It reads the favourite channel ids, passes them to
 * provideFavouriteChannelsPrograms from FavouriteChannelsProvider, and runs the resulting program
 * list through subListIfPossibleAndAddShowAll. Most constructor arguments go straight to the base
 * class. Only channelsRepository is also kept as a field, for the id lookup.
 */
package ca.pridadex.domain.usecases.favourite.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.GuideRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.favourite.FavouriteChannelsProvider
import ca.pridadex.domain.usecases.favourite.ProvideFavouritePreviewChannelsUseCase
import ca.pridadex.domain.utils.subListIfPossibleAndAddShowAll

class ProvideFavouritePreviewChannelsUseCaseImpl(
    imageRepository: ImageUrlRepository,
    contentPropertiesRepository: ContentPropertiesRepository,
    guideRepository: GuideRepository,
    private val channelsRepository: ChannelsRepository,
    parentControlRepository: ParentControlRepository,
    authRepository: AuthRepository,
) : FavouriteChannelsProvider(
    contentPropertiesRepository,
    imageRepository,
    guideRepository,
    channelsRepository,
    parentControlRepository,
    authRepository
),
    ProvideFavouritePreviewChannelsUseCase {
    override suspend fun invoke(): Result<List<ProgramItemUIModel>> =
        runSafety {
            // subListIfPossibleAndAddShowAll runs last, on the program list already built from
            // every favourite channel id.
            provideFavouriteChannelsPrograms(channelsRepository.getFavouriteChannelsIds()).subListIfPossibleAndAddShowAll()
        }
}
