/*
 * Looks for progress saved on the device and, when there is some, sends it to the server and
 * clears the device copy; the progress, or null when none was stored, is returned in runSafety's
 * Result.
 */
package ca.pridadex.domain.usecases.common.watched_progress.impl

import ca.pridadex.domain.dto.ProgramSavedProgress
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.ProgramCurrentProgressRepository
import ca.pridadex.domain.usecases.common.watched_progress.CheckSavedProgressUseCase

internal class CheckSavedProgressUseCaseImpl(
    private val programCurrentProgressRepository: ProgramCurrentProgressRepository,

    ): CheckSavedProgressUseCase {
    override suspend fun invoke(): Result<ProgramSavedProgress?> = runSafety {
        val progress = programCurrentProgressRepository.loadProgress()
        if (progress != null) {
            // The server save runs before the clear, so if the save throws, the clear below is
            // skipped and the device copy stays.
            programCurrentProgressRepository.saveProgressOnServer(progress)
            programCurrentProgressRepository.clearLocalSavedProgramProgress()
        }
        progress
    }
}
