package ca.pridadex.domain.usecases.common.favourite_state

import ca.pridadex.domain.usecases.base.UseCaseWithParams
import ca.pridadex.domain.usecases.params.FavoriteStateParams

/**
 * Adds an item to the user's favourites (My TV); true when it was added.
 */
interface AddToMyTvUseCase : UseCaseWithParams<FavoriteStateParams, Boolean>
