/*
 * Builds the preview list for a keyword live-TV search. SearchLiveTvProvider's search runs the
 * query using the five repositories passed up from the constructor. Its list is then reshaped by
 * subListIfPossibleAndAddShowAll before runSafety wraps it as a Result.
 */
package ca.pridadex.domain.usecases.search.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.repository.SearchRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.search.PreviewSearchLiveTvUseCase
import ca.pridadex.domain.usecases.search.SearchLiveTvProvider
import ca.pridadex.domain.utils.subListIfPossibleAndAddShowAll

class PreviewSearchLiveTvUseCaseImpl(
    searchRepository: SearchRepository,
    imageUrlRepository: ImageUrlRepository,
    parentControlRepository: ParentControlRepository,
    authRepository: AuthRepository,
    channelsRepository: ChannelsRepository
) : PreviewSearchLiveTvUseCase, SearchLiveTvProvider(
    searchRepository,
    imageUrlRepository,
    parentControlRepository,
    authRepository,
    channelsRepository
) {
    override suspend fun invoke(keyWord: String): Result<List<ProgramItemUIModel>> = runSafety {
        // Unlike the channel preview, search here takes only the keyword and no numeric second
        // argument.
        search(keyWord).subListIfPossibleAndAddShowAll()
    }
}
