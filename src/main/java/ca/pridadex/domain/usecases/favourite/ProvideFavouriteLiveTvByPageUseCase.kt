package ca.pridadex.domain.usecases.favourite

import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * One page of the favourite programs.
 */
interface ProvideFavouriteLiveTvByPageUseCase : UseCaseWithParams<Int, List<ProgramItemUIModel>>
