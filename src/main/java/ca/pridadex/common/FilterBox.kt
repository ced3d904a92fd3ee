package ca.pridadex.common

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.Channel
import ca.pridadex.domain.dto.ContentGenre
import ca.pridadex.domain.repository.ChannelsRepository

/**
 * The channel filters chosen in the settings: all channels or only the client's own, and one genre or all.
 * The lists of channels the settings show are asked from the server through both.
 */
class FilterBox(
    private val channelsRepository: ChannelsRepository,
    private val apiManager: ApiManager,
) {
    /**
     * Read from the repository each time, so it follows saves made anywhere.
     */
    val channelFilterId: Int
        get() = channelsRepository.getChannelsFilterId()

    /**
     * Held only in this instance, starting at all genres; it is not saved in the repository.
     */
    var genresFilterId: Int = ALL_GENRES
        private set

    fun saveChannelFilter(id: Int) = channelsRepository.saveChannelsFilterId(id)

    fun saveGenresFilter(id: Int) {
        genresFilterId = id
    }

    /** The channels both filters let through, in channel order. */
    suspend fun filteredChannels(): List<Channel> = apiManager.channelApi()
        .getChannels(channelFilterId == MY_CHANNELS, genresFilterId.takeIf { it != ALL_GENRES })
        .items.orEmpty().sortedBy { it.orderNum }

    /** The genres some channel belongs to, to filter by. */
    suspend fun channelGenres(): List<ContentGenre> {
        // Asks for all channels, unfiltered, so any genre some channel has is offered. The set
        // drops duplicates.
        val used = apiManager.channelApi().getChannels(false, null).items.orEmpty().flatMap { it.contentGenres.orEmpty() }.toSet()
        // Genres no channel has are left out; the rest are ordered by their order number.
        return apiManager.vodApi().getGenres().filter { it.id in used }.sortedBy { it.orderNumber }
    }

    companion object {
        const val ALL_CHANNELS = 0
        const val MY_CHANNELS = 1
        /**
         * filteredChannels sends ALL_GENRES as null, meaning no genre filter.
         */
        const val ALL_GENRES = 0
    }
}
