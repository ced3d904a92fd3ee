/*
 * Lists the other airings of a program. The guide gives the show times for the schedule and
 * channel ids, toProgramItems turns them into UI models using the five repositories, and each
 * model is then flagged as a show time. Any failure along the chain comes back in the Result that
 * runSafety returns.
 */
package ca.pridadex.domain.usecases.common.show_times.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.GuideRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.common.show_times.ProvideShowTimesUseCase
import ca.pridadex.domain.usecases.params.ShowTimesProgramProviderParams
import ca.pridadex.domain.utils.toProgramItems

class ProvideShowTimesUseCaseImpl(
    private val guideRepository: GuideRepository,
    private val imageRepository: ImageUrlRepository,
    private val contentPropertiesRepository: ContentPropertiesRepository,
    private val channelsRepository: ChannelsRepository,
    private val parentControlRepository: ParentControlRepository,
    private val authRepository: AuthRepository,
) : ProvideShowTimesUseCase {
    /**
     * The flag is set with copy after the conversion, so whatever toProgramItems put in isShowTime
     * is replaced by true on every item. An empty guide answer gives an empty list.
     */
    override suspend fun invoke(params: ShowTimesProgramProviderParams): Result<List<ProgramItemUIModel>> = runSafety {
        guideRepository.getShowTimes(params.scheduleId, params.channelId)
            .toProgramItems(
                imageRepository,
                contentPropertiesRepository,
                channelsRepository,
                parentControlRepository,
                authRepository
            )
            .map { it.copy(isShowTime = true) }
    }
}
