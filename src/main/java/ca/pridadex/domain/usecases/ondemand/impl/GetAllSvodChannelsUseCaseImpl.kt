/*
 * Builds the complete list of SVOD parent channels as UI models, wrapped in a Result by runSafety.
 * Channels come from the genres repository, and each channel's image is resolved through the image
 * repository. The mutable list then goes to addCraveIfPossible along with the app-info,
 * client-settings and auth repositories.
 */
package ca.pridadex.domain.usecases.ondemand.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.ApplicationInfoRepository
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ClientSettingsRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.ui_models.SimpleChannelUIModel
import ca.pridadex.domain.usecases.ondemand.GetAllSvodChannelsUseCase

class GetAllSvodChannelsUseCaseImpl(
    val applicationInfoRepository: ApplicationInfoRepository,
    val clientSettingsRepository: ClientSettingsRepository,
    val onDemandGenresRepository: OnDemandGenresRepository,
    val imageRepository: ImageUrlRepository,
    val authRepository: AuthRepository,
) : GetAllSvodChannelsUseCase {
    /**
     * Retrieves all SVOD channels, adding CRAVE channel if possible.
     *
     * @return A [Result] containing a list of [SimpleChannelUIModel].
     */
    override suspend operator fun invoke(): Result<List<SimpleChannelUIModel>> =
        runSafety {
            // The fetched list is used twice, for mapping and for its size, so the repository is
            // queried once per invocation.
            val allChannels = onDemandGenresRepository.getVODParentChannels()
            allChannels
                .map {
                    // Every model's total is the repository count taken before addCraveIfPossible
                    // runs. For example, 5 channels give total 5 on each item, and that same 5 is
                    // passed on. A null id fails the !! and aborts the whole mapping.
                    SimpleChannelUIModel(
                        id = it.id!!,
                        channelImage = imageRepository.getVodGenreImage(it.images),
                        name = it.name,
                        total = allChannels.size,
                    )
                }.toMutableList()
                .addCraveIfPossible(
                    total = allChannels.size,
                    applicationInfoRepository = applicationInfoRepository,
                    clientSettingsRepository = clientSettingsRepository,
                    authRepository = authRepository,
                )
        }
}
