package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.ClientSettings
import ca.pridadex.domain.ui_models.ClientMessageUI

interface ClientSettingsRepository {
    /**
     * Never null by its type, unlike getUnreadMessage below.
     */
    suspend fun getClientSettings(): ClientSettings

    /** The first of the server's unread messages for the client, or null. */
    suspend fun getUnreadMessage(): ClientMessageUI?

    suspend fun markMessageRead(messageId: Int)
}
