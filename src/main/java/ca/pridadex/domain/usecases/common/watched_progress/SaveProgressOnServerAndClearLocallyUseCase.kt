package ca.pridadex.domain.usecases.common.watched_progress

import ca.pridadex.domain.dto.ProgramSavedProgress
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * Sends a locally saved progress to the server and drops the local copy.
 */
interface SaveProgressOnServerAndClearLocallyUseCase : UseCaseWithParams<ProgramSavedProgress, Unit>
