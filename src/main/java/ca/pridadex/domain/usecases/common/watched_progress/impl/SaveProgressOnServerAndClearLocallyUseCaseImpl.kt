/*
 * Sends one saved progress value to the server, clears the progress stored on the device, then
 * asks the content properties repository to update its cached stream progress for that program.
 * The three calls run in that order inside one runSafety block, so a step that throws stops the
 * steps after it.
 */
package ca.pridadex.domain.usecases.common.watched_progress.impl

import ca.pridadex.domain.dto.ProgramSavedProgress
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.ProgramCurrentProgressRepository
import ca.pridadex.domain.usecases.common.watched_progress.SaveProgressOnServerAndClearLocallyUseCase

/**
 * Сохранить локально пройденное время на севрере и удалить это время с локального.
 */
class SaveProgressOnServerAndClearLocallyUseCaseImpl(
    private val programCurrentProgressRepository: ProgramCurrentProgressRepository,
    private val contentPropertiesRepository: ContentPropertiesRepository,
): SaveProgressOnServerAndClearLocallyUseCase {
    override suspend fun invoke(programSavedProgress: ProgramSavedProgress): Result<Unit> = runSafety {
        programCurrentProgressRepository.saveProgressOnServer(programSavedProgress)
        programCurrentProgressRepository.clearLocalSavedProgramProgress()
        // The program id and seconds come from the value just sent to the server, so the cache is
        // given those same values.
        contentPropertiesRepository.tryUpdateCacheStreamProgress(
            programId = programSavedProgress.programId,
            progressInSeconds = programSavedProgress.progressInSeconds
        )
    }
}
