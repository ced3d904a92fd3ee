package ca.pridadex.domain.usecases.favourite

import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * Row of what is on the favourite channels.
 */
interface ProvideFavouritePreviewChannelsUseCase : UseCaseWithoutParams<List<ProgramItemUIModel>>
