package ca.pridadex.domain.usecases.player

import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * Whether the next program plays by itself.
 */
interface IsAutoplayEnableUseCase : UseCaseWithoutParams<Boolean>
