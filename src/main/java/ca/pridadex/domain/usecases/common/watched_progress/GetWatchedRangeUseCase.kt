package ca.pridadex.domain.usecases.common.watched_progress

import ca.pridadex.domain.dto.RewindRange
import ca.pridadex.domain.usecases.base.UseCaseWithParams
import ca.pridadex.domain.usecases.params.WatchedRangeRequestParams

/**
 * Watched ranges of an item.
 */
interface GetWatchedRangeUseCase : UseCaseWithParams<WatchedRangeRequestParams, List<RewindRange>>
