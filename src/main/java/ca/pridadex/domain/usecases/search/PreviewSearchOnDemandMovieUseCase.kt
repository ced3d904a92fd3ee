package ca.pridadex.domain.usecases.search

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * Row of movies matching a keyword.
 */
interface PreviewSearchOnDemandMovieUseCase : UseCaseWithParams<String, List<OnDemandItem>>
