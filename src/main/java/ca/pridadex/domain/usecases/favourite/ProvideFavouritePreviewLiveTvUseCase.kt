package ca.pridadex.domain.usecases.favourite

import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * Row of the favourite programs.
 */
interface ProvideFavouritePreviewLiveTvUseCase : UseCaseWithoutParams<List<ProgramItemUIModel>>
