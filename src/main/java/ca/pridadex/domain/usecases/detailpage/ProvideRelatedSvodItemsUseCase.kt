package ca.pridadex.domain.usecases.detailpage

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.usecases.base.UseCaseWithParams
import ca.pridadex.domain.usecases.params.ProvideRelatedSvodItemsUseCaseParams

/**
 * Items related to an on-demand item.
 */
interface ProvideRelatedSvodItemsUseCase : UseCaseWithParams<ProvideRelatedSvodItemsUseCaseParams, List<OnDemandItem>>
