/*
 * Keeps one ContentProperties per (content type, id) pair in a concurrent map that load fills with
 * every property of a batch of ids. provideFullProperties requests only the missing keys, while
 * updateRequiredProperties always refetches. Progress and favourite changes patch cached entries
 * in place without a properties request.
 */
package ca.pridadex.repository

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.ContentProperties
import ca.pridadex.domain.dto.ProtoItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.ProgramProperties
import ca.pridadex.domain.repository.ContentPropertiesRepository
import java.util.EnumSet
import java.util.concurrent.ConcurrentHashMap

/** Per-user properties of items, asked from the server once and kept per content type and id. */
class ContentPropertiesRepositoryImpl(private val apiManager: ApiManager) : ContentPropertiesRepository {

    private val cache = ConcurrentHashMap<Pair<ContentType, Int>, ContentProperties>()

    /**
     * Example: for ids 1, 2 and 3 with 2 already cached, only 1 and 3 are requested. Ids the
     * server returns nothing for are left out, so the result can be shorter than the input, but it
     * keeps the input order.
     */
    override suspend fun provideFullProperties(itemList: List<Int>, contentType: ContentType): List<ContentProperties> {
        val missing = itemList.filter { !cache.containsKey(contentType to it) }
        if (missing.isNotEmpty()) load(missing, contentType)
        return itemList.mapNotNull { cache[contentType to it] }
    }

    override suspend fun updateRequiredProperties(itemList: List<Int>, contentType: ContentType) {
        if (itemList.isNotEmpty()) load(itemList, contentType)
    }

    /**
     * Patches that id under every content type it is cached with; ids not in the cache are left
     * alone.
     */
    override fun tryUpdateCacheStreamProgress(programId: Int, progressInSeconds: Int) {
        cache.keys.filter { it.second == programId }.forEach { key ->
            cache.computeIfPresent(key) { _, properties -> properties.copy(watchedPosition = progressInSeconds) }
        }
    }

    /**
     * Refreshes every cached DVR entry; with none cached, no request is made.
     */
    override suspend fun loadVCloudProgress() {
        updateRequiredProperties(cache.keys.filter { it.first == ContentType.DVR }.map { it.second }, ContentType.DVR)
    }

    override suspend fun setFavourite(id: Int, contentType: ContentType, isFavourite: Boolean): Boolean {
        val items = listOf(ProtoItem(id = id, contentType = contentType))
        val accepted = if (isFavourite) apiManager.favoritesApi().addToFavourites(items)
        else apiManager.favoritesApi().deleteFromFavourites(items)
        // The cache changes only when the server accepted the change and the item is already
        // cached.
        if (accepted) cache.computeIfPresent(contentType to id) { _, properties -> properties.copy(isFavorite = isFavourite) }
        return accepted
    }

    private suspend fun load(ids: List<Int>, contentType: ContentType) {
        // Null entries are dropped, and each result is stored under the id it carries, replacing
        // any older entry.
        apiManager.mediaApi().getItemProperties(ids, contentType, EnumSet.allOf(ProgramProperties::class.java))
            .filterNotNull()
            .forEach { cache[contentType to it.id] = it }
    }
}
