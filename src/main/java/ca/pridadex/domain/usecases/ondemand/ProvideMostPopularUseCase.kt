package ca.pridadex.domain.usecases.ondemand

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.usecases.base.UseCaseWithParams
import ca.pridadex.domain.usecases.params.LoadMostPopularContentCaseParams

/**
 * Most popular on-demand items; the flag asks for a row with a show-all item.
 */
interface ProvideMostPopularUseCase : UseCaseWithParams<Pair<Boolean, LoadMostPopularContentCaseParams>, List<OnDemandItem>>
