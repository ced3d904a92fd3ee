/*
 * Fetches the channels related to the given id from the channels repository and returns the call's
 * outcome as the Result produced by runSafety.
 */
package ca.pridadex.domain.usecases.detailpage.impl

import ca.pridadex.domain.dto.Channels
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.usecases.detailpage.ProvideRelatedChannelsUseCase

class ProvideRelatedChannelsUseCaseImpl(
    private val channelsRepository: ChannelsRepository
) : ProvideRelatedChannelsUseCase {
    override suspend fun invoke(id: Int): Result<Channels> = runSafety {
        return@runSafety channelsRepository.getRelatedChannel(id = id)
    }
}
