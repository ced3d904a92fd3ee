/*
 * Builds a shortened SVOD channel list, wrapped in a Result. It fetches parent channels, maps them
 * to UI models with resolved images, and passes them to addCraveIfPossible with the app-info,
 * client-settings and auth repositories. Only then does it apply subListIfPossibleAndAddShowAll,
 * so any trimming sees the list after the optional extra entry.
 */
package ca.pridadex.domain.usecases.ondemand.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.ApplicationInfoRepository
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ClientSettingsRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.ui_models.SimpleChannelUIModel
import ca.pridadex.domain.ui_models.subListIfPossibleAndAddShowAll
import ca.pridadex.domain.usecases.ondemand.GetSvodChannelsWithShowAllUseCase

class GetSvodChannelsWithShowAllUseCaseImpl(
    val applicationInfoRepository: ApplicationInfoRepository,
    val clientSettingsRepository: ClientSettingsRepository,
    val onDemandGenresRepository: OnDemandGenresRepository,
    val imageRepository: ImageUrlRepository,
    val authRepository: AuthRepository,
) : GetSvodChannelsWithShowAllUseCase {
    /**
     * Retrieves a limited list of SVOD channels, adding CRAVE and "Show All" option.
     *
     * @return A [Result] containing a list of [SimpleChannelUIModel].
     */
    override suspend operator fun invoke(): Result<List<SimpleChannelUIModel>> =
        runSafety {
            val parentChannels = onDemandGenresRepository.getVODParentChannels()
            // The steps run in a fixed order: map, copy into a MutableList, call
            // addCraveIfPossible, and only then call subListIfPossibleAndAddShowAll on its result.
            parentChannels
                .map {
                    // The total is the untrimmed repository count, set before any entry is added
                    // or removed. For example, 12 parent channels give total 12 on each item, even
                    // if the returned list is shorter.
                    SimpleChannelUIModel(
                        id = it.id!!,
                        channelImage = imageRepository.getVodGenreImage(it.images),
                        name = it.name,
                        total = parentChannels.size,
                    )
                }.toMutableList()
                .addCraveIfPossible(
                    total = parentChannels.size,
                    applicationInfoRepository = applicationInfoRepository,
                    clientSettingsRepository = clientSettingsRepository,
                    authRepository = authRepository,
                ).subListIfPossibleAndAddShowAll()
        }
}
