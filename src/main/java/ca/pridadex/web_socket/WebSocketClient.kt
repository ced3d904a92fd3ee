package ca.pridadex.web_socket

import ca.pridadex.mapper.JsonMapper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * One web socket: listen opens it and gives each text message read as [T]; the flow ends when the
 * server closes the socket and fails when the socket does.
 */
class WebSocketClient(
    private val request: Request,
    private val mapper: JsonMapper,
    private val client: OkHttpClient = OkHttpClient()
) {
    /**
     * Written by listen inside the flow and read by close and release, possibly on other threads.
     */
    @Volatile
    private var webSocket: WebSocket? = null

    fun <T> listen(type: Class<T>): Flow<T> = callbackFlow {
        val socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // Text that does not map to the type is dropped. trySend does not block the socket
                // thread; a message is lost if the flow's buffer is full.
                mapper.fromJson(text, type)?.let { trySend(it) }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answers the server's close with the same code, then completes the flow normally.
                webSocket.close(code, null)
                channel.close()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                channel.close(t)
            }
        })
        // Kept so close and release can reach the socket from outside the flow.
        webSocket = socket
        // Stopping collection cancels the socket at once, without a close frame.
        awaitClose { socket.cancel() }
    }

    fun close(code: Int) {
        // A graceful close with a close frame, unlike release, which drops the socket. After
        // either one, later calls do nothing.
        webSocket?.close(code, null)
        webSocket = null
    }

    fun release() {
        webSocket?.cancel()
        webSocket = null
    }
}
