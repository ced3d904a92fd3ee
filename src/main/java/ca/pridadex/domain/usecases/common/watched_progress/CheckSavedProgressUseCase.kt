/*
 * Declares a use case that takes no parameters and yields a saved program progress, or null.
 */
package ca.pridadex.domain.usecases.common.watched_progress

import ca.pridadex.domain.dto.ProgramSavedProgress
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

interface CheckSavedProgressUseCase: UseCaseWithoutParams<ProgramSavedProgress?>
