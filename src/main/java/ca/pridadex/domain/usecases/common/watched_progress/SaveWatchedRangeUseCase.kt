package ca.pridadex.domain.usecases.common.watched_progress

import ca.pridadex.domain.usecases.base.UseCaseWithParams
import ca.pridadex.domain.usecases.params.WatchedRangeParams

/**
 * Stores a watched range of an item.
 */
interface SaveWatchedRangeUseCase : UseCaseWithParams<WatchedRangeParams, Unit>
