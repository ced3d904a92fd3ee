/*
 * Serves the client's settings through a MemoryCacheManager that runs the settings query.
 * clearCache swaps in a new manager, so the next read queries again. Both message methods skip the
 * cache and call the API directly.
 */
package ca.pridadex.repository

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.ClientSettings
import ca.pridadex.domain.repository.ClientSettingsRepository
import ca.pridadex.domain.ui_models.ClientMessageUI
import ca.pridadex.utils.MemoryCacheManager

/** The signed-in client's settings, asked once per session. */
class ClientSettingsRepositoryImpl(private val apiManager: ApiManager) : ClientSettingsRepository {

    /**
     * Volatile, so a replacement made by clearCache on one thread is seen by readers on other
     * threads.
     */
    @Volatile
    private var cache = newCache()

    private fun newCache() = MemoryCacheManager(queryBlock = { apiManager.settingsApi().getClientSettings() })

    override suspend fun getClientSettings(): ClientSettings = cache.provideData()

    /**
     * Only the first unread message is returned; the result is null when there are none.
     */
    override suspend fun getUnreadMessage(): ClientMessageUI? = apiManager.settingsApi().getUnreadMessages().firstOrNull()

    override suspend fun markMessageRead(messageId: Int) {
        apiManager.settingsApi().markMessageRead(messageId)
    }

    fun clearCache() {
        cache = newCache()
    }
}
