/*
 * Returns recent channel ids, wrapped by runSafety into a Result: tiered guest sessions get the
 * leading ids of the full channel list, every other session gets the home repository's list.
 */
package ca.pridadex.domain.usecases.home.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.HomeRepository
import ca.pridadex.domain.usecases.home.ProvideRecentChannelsIdsUseCase

class ProvideRecentChannelsIdsUseCaseImpl(
    private val homeRepository: HomeRepository,
    private val channelsRepository: ChannelsRepository,
    private val authRepository: AuthRepository
) : ProvideRecentChannelsIdsUseCase {

    override suspend fun invoke(): Result<List<Int>> = runSafety {
            when {
                // Null items give an empty list; with 50 channels only the first 20 ids, in
                // getAllChannels order, are kept, and fewer than 20 are all kept.
                authRepository.isGuestModeWithTier() ->
                    channelsRepository.getAllChannels().items?.map { it.id }?.take(RECENT_CHANNELS_COUNT_IN_GUEST_MODE) ?: emptyList()
                else -> homeRepository.provideRecentChannelsIds()
            }
        }

    companion object {
        // Number of channel ids taken from all channels in guest mode.
        const val RECENT_CHANNELS_COUNT_IN_GUEST_MODE = 20
    }
}
