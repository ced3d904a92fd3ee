/*
 * Loads all channels, available channels and favourite ids through suspending calls, and reads
 * them back through plain getters of the same names; favourite lists are paged.
 */
package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.Channel
import ca.pridadex.domain.dto.Channels
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.ProgramGuideItem

interface ChannelsRepository {
    suspend fun loadChannels()
    fun clearChannelsCache()
    fun getAllChannels(): Channels
    suspend fun loadAvailableChannels()
    fun getAvailableChannels(): Channels
    suspend fun loadFavoritesChannelsIds(): List<Int>
    fun getFavoritesChannelsIds(): List<Int>

    // Pages start at 1
    suspend fun getFavouritePrograms(nextPage: Int = 1, pageSize: Int = PAGE_SIZE): List<ProgramGuideItem>
    suspend fun getFavouriteOnDemand(nextPage: Int, pageSize: Int): List<OnDemandItem>
    suspend fun getFavouriteChannelsIds(nextPage: Int = 1, pageSize: Int = PAGE_SIZE): List<Int>
    /**
     * Adds and removes favourite channels in one call; both sets hold channel ids.
     */
    suspend fun saveFavouriteChannels(channelsIdsToAdd: Set<Int>, channelsIdsToDelete: Set<Int>)

    suspend fun getRelatedChannel(id: Int): Channels
    /**
     * The result is nullable, so callers must handle an id with no channel.
     */
    fun getChannel(channelId: Int): Channel?
    fun getChannelsFilterId(): Int
    fun saveChannelsFilterId(id: Int)

    companion object {
        // Default page size of the favourite programs and favourite channel ids calls;
        // getFavouriteOnDemand has no defaults and needs both values.
        const val PAGE_SIZE = 20
    }
}
