/*
 * Holds channel lists and favourite channel ids fetched through ApiManager, and passes favourite
 * programs, on-demand items and related channels straight through from the API. loadChannels fills
 * allChannels and channelsMap, which getChannel reads, so getChannel returns null for every id
 * until loadChannels has run. The favourite id list is loaded on first paging and updated by the
 * add and delete calls. clearChannelsCache empties the available and favourite caches and the
 * stored filter id, but keeps allChannels and channelsMap.
 */
package ca.pridadex.repository

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.Channel
import ca.pridadex.domain.dto.Channels
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.ProgramGuideItem
import ca.pridadex.domain.dto.ProtoItem
import ca.pridadex.domain.dto.RelatedChannelRequest
import ca.pridadex.domain.dto.toOnDemandItems
import ca.pridadex.domain.dto.toProgramGuideItems
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.RelatedChannelType
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.utils.channelIdsPaging
import ca.pridadex.interfaces.AppPreferences

class ChannelsRepositoryImpl(
    private val apiManager: ApiManager,
    private val appPreferences: AppPreferences
) : ChannelsRepository {
    private var allChannels: Channels = Channels(items = emptyList())
    private var availableChannels: Channels = Channels(items = emptyList())
    private var favoritesChannels: List<Int> = emptyList()

    /**
     * Only ever added to: a reload overwrites entries with the same id but keeps ids the new
     * response no longer contains.
     */
    private val channelsMap: MutableMap<Int, Channel> = mutableMapOf()

    override suspend fun loadChannels() {
        // Differs from loadAvailableChannels only in the first argument, false here; a null items
        // list leaves channelsMap unchanged.
        allChannels = apiManager.channelApi().getChannels(false, null)
        allChannels.items?.forEach {
            channelsMap[it.id] = it
        }
    }

    override fun clearChannelsCache() {
        availableChannels = Channels(items = emptyList())
        favoritesChannels = emptyList()
        appPreferences.removeChannelsFilterId()
    }

    override fun getAllChannels(): Channels = allChannels

    override suspend fun loadAvailableChannels() {
        availableChannels = apiManager.channelApi().getChannels(true, null)
    }

    override fun getAvailableChannels(): Channels = availableChannels

    override suspend fun loadFavoritesChannelsIds(): List<Int> {
        favoritesChannels = apiManager.favoritesApi().getFavouritesChannelsIds()
        return favoritesChannels
    }

    override fun getFavoritesChannelsIds(): List<Int> {
        return favoritesChannels
    }

    override suspend fun getFavouritePrograms(
        nextPage: Int,
        pageSize: Int
    ): List<ProgramGuideItem> {
        val result = apiManager.favoritesApi().getFavouritesPrograms(
            page = nextPage,
            size = pageSize
        )
        return result.toProgramGuideItems()
    }

    override suspend fun getFavouriteOnDemand(
        nextPage: Int,
        pageSize: Int
    ): List<OnDemandItem> {
        val result = apiManager.favoritesApi().getFavouritesOnDemand(
            page = nextPage,
            size = pageSize
        )
        return result.toOnDemandItems()
    }

    override suspend fun getFavouriteChannelsIds(
        nextPage: Int,
        pageSize: Int
    ): List<Int> {
        // An empty cache triggers a fetch, so when the user has no favourites every page request
        // calls the API again. A non-empty list is paged locally by channelIdsPaging.
        if (favoritesChannels.isEmpty())
            favoritesChannels = apiManager.favoritesApi().getFavouritesChannelsIds()
        return favoritesChannels.channelIdsPaging(
            currentPage = nextPage,
            size = pageSize
        )
    }

    override suspend fun saveFavouriteChannels(
        channelsIdsToAdd: Set<Int>,
        channelsIdsToDelete: Set<Int>
    ) {
        // Each also block runs only after its API call returns, so a call that throws leaves
        // favoritesChannels as it was and skips the delete step.
        if (channelsIdsToAdd.isNotEmpty()) { //Add
            apiManager.favoritesApi().addToFavourites(
                channelsIdsToAdd.map {
                    ProtoItem(
                        id = it,
                        contentType = ContentType.LIVE_TV
                    )
                }
            ).also {
                // An empty cache is left empty so the next getFavouriteChannelsIds fetches the
                // full list, new ids included. Going through a set drops duplicates: cache [3, 5]
                // plus {5, 7} gives [3, 5, 7].
                if (favoritesChannels.isNotEmpty()) {
                    favoritesChannels = favoritesChannels.toMutableSet().apply {
                        addAll(channelsIdsToAdd)
                    }.toList()
                }
            }
        }
        if (channelsIdsToDelete.isNotEmpty()) { //Delete
            apiManager.favoritesApi().deleteFromFavourites(
                channelsIdsToDelete.map {
                    ProtoItem(
                        id = it,
                        contentType = ContentType.LIVE_TV
                    )
                }
            ).also {
                // Runs even on an empty cache, which stays empty; cache [3, 5, 7] minus {5} gives
                // [3, 7].
                favoritesChannels = favoritesChannels.toMutableSet().apply {
                    removeAll(channelsIdsToDelete)
                }.toList()
            }
        }
    }

    /**
     * The result is not cached or added to channelsMap; each call goes to the API.
     */
    override suspend fun getRelatedChannel(programId: Int): Channels {
        return apiManager.channelApi()
            .getClientRelatedChannels(
                RelatedChannelRequest(
                    dateMode = RelatedChannelType.SHOW_TIMES,
                    programId = programId,
                    true
                )
            )
    }

    override fun getChannel(channelId: Int): Channel? = channelsMap[channelId]

    /**
     * Falls back to 1 when no id is stored, for example after clearChannelsCache removed it.
     */
    override fun getChannelsFilterId(): Int = appPreferences.loadChannelsFilterId() ?: 1

    override fun saveChannelsFilterId(id: Int) = appPreferences.saveChannelsFilterId(id)
}
