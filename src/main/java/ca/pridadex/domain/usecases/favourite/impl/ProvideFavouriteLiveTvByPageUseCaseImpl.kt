/*
 * Fetches one page of favourite programs from channelsRepository and passes it, together with five
 * repositories, to toProgramItems, which builds the ProgramItemUIModel list. The whole step runs
 * inside runSafety, so callers get a Result instead of a bare list.
 */
package ca.pridadex.domain.usecases.favourite.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.favourite.ProvideFavouriteLiveTvByPageUseCase
import ca.pridadex.domain.utils.toProgramItems

class ProvideFavouriteLiveTvByPageUseCaseImpl(
    private val contentPropertiesRepository: ContentPropertiesRepository,
    private val imageRepository: ImageUrlRepository,
    private val channelsRepository: ChannelsRepository,
    private val authRepository: AuthRepository,
    private val parentControlRepository: ParentControlRepository,
) : ProvideFavouriteLiveTvByPageUseCase {

    /**
     * nextPage goes unchanged to getFavouritePrograms. Unlike the on-demand use case, no page size
     * is sent here.
     */
    override suspend operator fun invoke(nextPage: Int): Result<List<ProgramItemUIModel>> =
        runSafety {
            toProgramItems(
                channelsRepository.getFavouritePrograms(nextPage),
                imageRepository,
                contentPropertiesRepository,
                channelsRepository,
                parentControlRepository,
                authRepository
            )
        }
}
