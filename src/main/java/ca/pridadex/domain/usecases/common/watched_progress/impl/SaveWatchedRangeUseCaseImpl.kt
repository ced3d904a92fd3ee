/*
 * Records a watched range by passing the params unchanged to the repository's setWatchedRange
 * inside runSafety, reporting the outcome as Result<Unit>.
 */
package ca.pridadex.domain.usecases.common.watched_progress.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.ProgramCurrentProgressRepository
import ca.pridadex.domain.usecases.common.watched_progress.SaveWatchedRangeUseCase
import ca.pridadex.domain.usecases.params.WatchedRangeParams

class SaveWatchedRangeUseCaseImpl(
    private val programCurrentProgressRepository: ProgramCurrentProgressRepository,
): SaveWatchedRangeUseCase {
    /**
     * Nothing is checked or changed here; the params go straight to the repository.
     */
    override suspend fun invoke(params: WatchedRangeParams): Result<Unit> = runSafety {
        programCurrentProgressRepository.setWatchedRange(params)
    }
}
