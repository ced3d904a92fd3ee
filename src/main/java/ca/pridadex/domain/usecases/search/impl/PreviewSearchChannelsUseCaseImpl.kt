/*
 * Builds the preview list for a keyword channel search. The lookup itself is the
 * provideSearchChannelsPrograms method inherited from SearchChannelsProvider. Its list is then
 * passed through subListIfPossibleAndAddShowAll, and the result comes back wrapped by runSafety.
 */
package ca.pridadex.domain.usecases.search.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.GuideRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.search.PreviewSearchChannelsUseCase
import ca.pridadex.domain.usecases.search.SearchChannelsProvider
import ca.pridadex.domain.utils.subListIfPossibleAndAddShowAll

/**
 * The six repositories are not stored here but passed straight to SearchChannelsProvider. Because
 * they are passed by position, their order must follow the superclass's parameter order.
 */
class PreviewSearchChannelsUseCaseImpl(
    contentPropertiesRepository: ContentPropertiesRepository,
    imageRepository: ImageUrlRepository,
    channelsRepository: ChannelsRepository,
    guideRepository: GuideRepository,
    parentControlRepository: ParentControlRepository,
    authRepository: AuthRepository
) : PreviewSearchChannelsUseCase, SearchChannelsProvider(
    contentPropertiesRepository,
    imageRepository,
    channelsRepository,
    guideRepository,
    parentControlRepository,
    authRepository
) {
    override suspend fun invoke(keyWord: String): Result<List<ProgramItemUIModel>> = runSafety {
        // The keyword goes through unchanged, with 1 as the second argument, and the value of this
        // block becomes the Result from runSafety.
        provideSearchChannelsPrograms(keyWord, 1).subListIfPossibleAndAddShowAll()
    }
}
