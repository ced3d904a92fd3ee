package ca.pridadex.domain.usecases.favourite

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * One page of the favourite on-demand items.
 */
interface ProvideFavouriteOnDemandByPageUseCase : UseCaseWithParams<Int, List<OnDemandItem>>
