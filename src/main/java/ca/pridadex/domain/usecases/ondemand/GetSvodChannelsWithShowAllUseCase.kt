package ca.pridadex.domain.usecases.ondemand

import ca.pridadex.domain.ui_models.SimpleChannelUIModel
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * Row of on-demand channels with a show-all card.
 */
interface GetSvodChannelsWithShowAllUseCase : UseCaseWithoutParams<List<SimpleChannelUIModel>>
