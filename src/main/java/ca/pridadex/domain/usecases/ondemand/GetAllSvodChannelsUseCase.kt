package ca.pridadex.domain.usecases.ondemand

import ca.pridadex.domain.ui_models.SimpleChannelUIModel
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * All on-demand channels.
 */
interface GetAllSvodChannelsUseCase : UseCaseWithoutParams<List<SimpleChannelUIModel>>
