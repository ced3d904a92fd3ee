package ca.pridadex.domain.usecases.ondemand

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.usecases.base.UseCaseWithParams
import ca.pridadex.domain.usecases.params.LoadOnDemandContentByGenreUseCaseParams

/**
 * One page of a genre's on-demand items.
 */
interface ProvideOnDemandContentByGenreUseCase : UseCaseWithParams<LoadOnDemandContentByGenreUseCaseParams, List<OnDemandItem>>
