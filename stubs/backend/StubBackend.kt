// Stand-in backend (not a real service): starts BackendDispatcher on 127.0.0.1 with okhttp's MockWebServer.
package stubs.backend

import com.squareup.moshi.Moshi
import java.io.File
import java.net.InetAddress
import mockwebserver3.MockWebServer

object StubBackend {
    private var server: MockWebServer? = null

    var dispatcher: BackendDispatcher? = null
        private set

    /** Starts the stand-in (once) on [port] (0: any free one) and returns its base URL. */
    @Synchronized
    fun start(port: Int = 0, dataFile: File = File(System.getProperty("stub.data", "stubs/backend/data.json"))): String {
        server?.let { return baseUrl(it) }
        @Suppress("UNCHECKED_CAST")
        val data = Moshi.Builder().build().adapter(Any::class.java).fromJson(dataFile.readText()) as Map<String, Any?>
        val webServer = MockWebServer()
        val backend = BackendDispatcher(data) { baseUrl(webServer) }
        webServer.dispatcher = backend
        webServer.start(InetAddress.getByName("127.0.0.1"), port)
        server = webServer
        dispatcher = backend
        return baseUrl(webServer)
    }

    private fun baseUrl(server: MockWebServer) = "http://127.0.0.1:${server.port}/"

    @Synchronized
    fun stop() {
        server?.close()
        server = null
        dispatcher = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        // 8080 is the port of the app's default api_base_url
        val url = start(args.firstOrNull()?.toInt() ?: 8080)
        println("stand-in backend at $url (web socket ${url.replaceFirst("http", "ws")}ws/); Ctrl-C stops it")
        Thread.currentThread().join()
    }
}
