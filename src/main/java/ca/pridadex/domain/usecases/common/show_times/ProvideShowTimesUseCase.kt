package ca.pridadex.domain.usecases.common.show_times

import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.base.UseCaseWithParams
import ca.pridadex.domain.usecases.params.ShowTimesProgramProviderParams

/**
 * The other airings of a program.
 */
interface ProvideShowTimesUseCase : UseCaseWithParams<ShowTimesProgramProviderParams, List<ProgramItemUIModel>>
