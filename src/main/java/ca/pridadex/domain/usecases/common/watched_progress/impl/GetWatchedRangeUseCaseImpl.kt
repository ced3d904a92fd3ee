/*
 * Fetches the watched ranges for a request by handing the params to the repository inside
 * runSafety, returning its list of RewindRange in a Result.
 */
package ca.pridadex.domain.usecases.common.watched_progress.impl

import ca.pridadex.domain.dto.RewindRange
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.ProgramCurrentProgressRepository
import ca.pridadex.domain.usecases.common.watched_progress.GetWatchedRangeUseCase
import ca.pridadex.domain.usecases.params.WatchedRangeRequestParams

class GetWatchedRangeUseCaseImpl(
    private val programCurrentProgressRepository: ProgramCurrentProgressRepository,
): GetWatchedRangeUseCase {
    /**
     * The list is not filtered or mapped here; it is whatever getWatchedRange returns.
     */
    override suspend fun invoke(params: WatchedRangeRequestParams): Result<List<RewindRange>> = runSafety {
        programCurrentProgressRepository.getWatchedRange(params)
    }
}
