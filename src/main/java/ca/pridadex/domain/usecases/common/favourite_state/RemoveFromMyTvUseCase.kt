package ca.pridadex.domain.usecases.common.favourite_state

import ca.pridadex.domain.usecases.base.UseCaseWithParams
import ca.pridadex.domain.usecases.params.FavoriteStateParams

/**
 * Removes an item from the user's favourites (My TV); true when it was removed.
 */
interface RemoveFromMyTvUseCase : UseCaseWithParams<FavoriteStateParams, Boolean>
