package ca.pridadex.domain.usecases.crew_cast

import ca.pridadex.domain.dto.Credit
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * Crew and cast of an item, by item id.
 */
interface ProvideRelatedCrewAndCastUseCase : UseCaseWithParams<Int, List<Credit>>
