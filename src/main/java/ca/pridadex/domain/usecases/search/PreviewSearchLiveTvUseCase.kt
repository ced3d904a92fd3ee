package ca.pridadex.domain.usecases.search

import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * Row of programs matching a keyword.
 */
interface PreviewSearchLiveTvUseCase : UseCaseWithParams<String, List<ProgramItemUIModel>>
