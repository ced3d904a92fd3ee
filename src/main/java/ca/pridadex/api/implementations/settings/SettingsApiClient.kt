/*
 * Reads and writes client and device settings and handles unread messages through ClientApi with
 * the session id. Failures throw via getBodyOrThrow, and the write calls return the server's
 * Boolean.
 */
package ca.pridadex.api.implementations.settings

import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.api.implementations.utils.toJsonVersion
import ca.pridadex.api.overrides_generated_api.ClientApi
import ca.pridadex.domain.dto.ClientSettings
import ca.pridadex.domain.dto.DeviceSettings
import ca.pridadex.domain.ui_models.ClientMessageUI
import ca.pridadex.generated.models.ClientMessageReadRequest
import ca.pridadex.generated.models.ClientMessageType
import ca.pridadex.generated.models.ClientSettingsSessionIdRequest
import ca.pridadex.generated.models.SessionIdRequest

class SettingsApiClient(private val clientApi: ClientApi, private val sessionId: String) {

    suspend fun getClientSettings(): ClientSettings =
        clientApi.apiClientSettingsGetPost(SessionIdRequest(sessionId)).getBodyOrThrow().toAppDto()

    /**
     * The settings are converted to their JSON form and wrapped with the session id.
     */
    suspend fun setClientSettings(settings: ClientSettings): Boolean =
        clientApi.apiClientSettingsSetPost(ClientSettingsSessionIdRequest(settings.toJsonVersion(), sessionId)).getBodyOrThrow()

    suspend fun getDeviceSettings(): DeviceSettings =
        clientApi.apiClientDeviceSettingsPost(SessionIdRequest(sessionId)).getBodyOrThrow().toAppDto()

    suspend fun getUnreadMessages(): List<ClientMessageUI> =
        clientApi.apiClientMessagesUnreadPost(SessionIdRequest(sessionId)).getBodyOrThrow().map {
            // Arguments are positional: subject, then a flag that is true only when the type is
            // ClientMessageType._2, then the id and the message.
            ClientMessageUI(it.subject, it.messageType == ClientMessageType._2, it.id, it.message)
        }

    /**
     * Marks one message as read by its id.
     */
    suspend fun markMessageRead(messageId: Int): Boolean =
        clientApi.apiClientMessagesReadPost(ClientMessageReadRequest(messageId, sessionId)).getBodyOrThrow()
}
