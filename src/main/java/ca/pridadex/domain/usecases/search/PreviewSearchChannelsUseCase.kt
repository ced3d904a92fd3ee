package ca.pridadex.domain.usecases.search

import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * Row of channels matching a keyword.
 */
interface PreviewSearchChannelsUseCase : UseCaseWithParams<String, List<ProgramItemUIModel>>
