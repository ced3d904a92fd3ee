package ca.pridadex.domain.usecases.favourite

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * Row of the favourite on-demand items.
 */
interface ProvideFavouritePreviewOnDemandUseCase : UseCaseWithoutParams<List<OnDemandItem>>
