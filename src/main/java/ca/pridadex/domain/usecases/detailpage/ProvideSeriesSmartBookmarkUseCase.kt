package ca.pridadex.domain.usecases.detailpage

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * The episode of a series to watch next.
 */
interface ProvideSeriesSmartBookmarkUseCase : UseCaseWithParams<OnDemandItem, OnDemandItem>
