/*
 * Two thin use cases that set or clear an item's favourite flag through
 * ContentPropertiesRepository.setFavourite, each inside runSafety so that failures come back in
 * the Result.
 */
package ca.pridadex.domain.usecases.common.favourite_state.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.usecases.common.favourite_state.AddToMyTvUseCase
import ca.pridadex.domain.usecases.common.favourite_state.RemoveFromMyTvUseCase
import ca.pridadex.domain.usecases.params.FavoriteStateParams

class AddToMyTvUseCaseImpl(
    private val contentPropertiesRepository: ContentPropertiesRepository,
) : AddToMyTvUseCase {
    /**
     * Passes true to mark the item as a favourite; the Boolean that setFavourite returns becomes
     * the success value.
     */
    override suspend fun invoke(params: FavoriteStateParams): Result<Boolean> = runSafety {
        contentPropertiesRepository.setFavourite(params.id, params.contentType, true)
    }
}

class RemoveFromMyTvUseCaseImpl(
    private val contentPropertiesRepository: ContentPropertiesRepository,
) : RemoveFromMyTvUseCase {
    /**
     * Same call with false, which clears the flag.
     */
    override suspend fun invoke(params: FavoriteStateParams): Result<Boolean> = runSafety {
        contentPropertiesRepository.setFavourite(params.id, params.contentType, false)
    }
}
