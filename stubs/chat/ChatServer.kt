// Stand-in for the chat library's messaging server (README: "Chat library"), for tests and the example only.
// It serves the endpoints the library calls (/api/1.0/register, status, messages GET and multipart POST,
// messages/<uuid> DELETE, mark_messages, threads, and files/<uuid> for what was uploaded) on this machine with
// mockwebserver3, keeps what it is sent in memory and answers from that; an agent message
// is posted with agentSays() (a card with a link with agentSaysLink()), and pushOf() gives the push sent for one.
// The library's scheme is https and its host name takes no port, so the stand-in listens on 127.0.0.1:443
// with a certificate made at start, which this JVM is told to trust.
package stubs.chat

import com.mitanix.dimelosdk.utilities.DMXJWT
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.MultipartReader
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject

class ChatServer : AutoCloseable {
    /** "METHOD /path?query" of every request, in order. */
    val requests = CopyOnWriteArrayList<String>()
    val registrations = CopyOnWriteArrayList<JSONObject>()
    /** Every message, oldest first, as the library reads them (read them in synchronized(server)). */
    val messages = mutableListOf<JSONObject>()
    val closedThreads = mutableSetOf<String>()
    private val files = mutableMapOf<String, Pair<String, ByteArray>>()
    private var lastDate = 0L
    private val server = MockWebServer()
    private val secret = UUID.randomUUID().toString().toByteArray()

    /** The host name to give the library; the port is the one of the library's scheme. */
    val hostName = "127.0.0.1"

    fun start(port: Int = 443): ChatServer {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName(hostName).build()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory())
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@ChatServer) {
                try { answer(request) } catch (e: Exception) {
                    e.printStackTrace()
                    MockResponse.Builder().code(500).body(JSONObject().put("error", e.toString()).toString()).build()
                }
            }
        }
        server.start(InetAddress.getByName(hostName), port)
        return this
    }

    override fun close() = server.close()

    /** The user's token, as the host's backend issues it for an API-key integration (signed with the source's secret). */
    fun issueJwt(apiKey: String, userId: String, userName: String): String = DMXJWT()
        .initWithPayload(JSONObject().put("apiKey", apiKey).put("userId", userId).put("userName", userName))
        .signedTokenWithSecret(secret, 3600L)

    /** An agent writes in the conversation (in a thread when threadUuid is given). */
    @Synchronized
    fun agentSays(text: String, threadUuid: String? = null): JSONObject = store(JSONObject()
        .put("uuid", UUID.randomUUID().toString()).put("sender", "agent").put("userName", "Agent")
        .put("text", text).put("read", false).putOpt("threadUuid", threadUuid))

    /** An agent's card (a structured template) whose one item is a link that opens url in the chat's web view. */
    @Synchronized
    fun agentSaysLink(text: String, item: String, url: String): JSONObject = agentSays(text).put("structured_content", JSONObject()
        .put("type", "template").put("title", text)
        .put("items", JSONArray().put(JSONObject().put("type", "url").put("title", item).put("url", url).put("target", "webview"))))

    /** The push this server has sent to userId's device for an agent's message, as the push service hands it to the app. */
    @Synchronized
    fun pushOf(message: JSONObject, userId: String): Map<String, String> = mapOf("message" to message.getString("text"),
        "category" to "interactive", "appdata" to JSONObject().put("mitanix", "1.0").put("uid", userId).put("n", unreadIn(null))
            .put("m_uuid", message.getString("uuid")).put("d", message.getLong("date")).put("a_name", message.getString("userName")).toString())

    private fun store(message: JSONObject): JSONObject {
        lastDate = maxOf(System.currentTimeMillis() / 1000, lastDate + 1)
        messages.add(message.put("date", lastDate))
        return message
    }

    private fun answer(request: RecordedRequest): MockResponse {
        requests.add("${request.method} ${request.target}")
        val path = request.url.encodedPath.removePrefix("/api/1.0")
        val body = request.body?.utf8().orEmpty()
        val json = when {
            path == "/register" && request.method == "POST" -> {
                registrations.add(JSONObject(body))
                unread(JSONObject().put("active", true).put("maxParallelOpenThreads", 2)
                    .put("sourceInfo", JSONObject().put("enableRemoteDeletion", true)))
            }
            path == "/status" -> unread(JSONObject())
            path == "/messages" && request.method == "GET" -> page(request)
            path == "/messages" && request.method == "POST" -> {
                receive(request)
                unread(JSONObject().put("active", true))
            }
            path.startsWith("/messages/") && request.method == "DELETE" -> {
                val message = find(path.substringAfterLast('/')) ?: return notFound()
                message.put("deleted", true).remove("text")
                JSONObject().put("message", message)
            }
            path == "/mark_messages" -> {
                val uuids = JSONObject(body).getJSONArray("readMessageUUIDs")
                for (i in 0 until uuids.length()) find(uuids.getString(i))?.put("read", true)
                unread(JSONObject())
            }
            path == "/threads" -> JSONObject().put("threads", JSONArray(threads()))
            path.startsWith("/files/") -> {
                val (type, bytes) = files[path.substringAfterLast('/')] ?: return notFound()
                return MockResponse.Builder().setHeader("Content-Type", type).body(Buffer().write(bytes)).build()
            }
            else -> return notFound()
        }
        return MockResponse.Builder().setHeader("Content-Type", "application/json").body(json.toString()).build()
    }

    private fun notFound() = MockResponse.Builder().code(404).body("""{"error":"Not found","localizedError":"Not found"}""").build()

    private fun find(uuid: String) = messages.firstOrNull { it.optString("uuid") == uuid }

    private fun unreadIn(threadUuid: String?) = messages.count {
        it.optString("sender") != "user" && !it.optBoolean("read") && (threadUuid == null || it.optString("threadUuid") == threadUuid)
    }

    private fun unread(json: JSONObject) = json.put("n", unreadIn(null))

    /** GET /messages?threadUuid&since&until&limit: newest first, as many as the limit. */
    private fun page(request: RecordedRequest): JSONObject {
        val url = request.url
        val thread = url.queryParameter("threadUuid")
        val since = url.queryParameter("since")?.toLong() ?: 0
        val until = url.queryParameter("until")?.toLong() ?: Long.MAX_VALUE
        val limit = url.queryParameter("limit")?.toInt() ?: 20
        val matching = messages.filter {
            (thread == null || it.optString("threadUuid") == thread) && it.getLong("date") > since && it.getLong("date") < until
        }.reversed()
        return unread(JSONObject().put("messages", JSONArray(matching.take(limit)))
            .put("moreMessages", matching.size > limit).put("threadClosed", thread in closedThreads))
    }

    /** POST /messages: the multipart body of the "message" JSON, an optional "threadUuid" and the files. */
    private fun receive(request: RecordedRequest) {
        val boundary = request.headers["Content-Type"]!!.substringAfter("boundary=").substringBefore(";")
        var message = JSONObject()
        val parts = mutableMapOf<String, Triple<String, String, ByteArray>>()
        MultipartReader(Buffer().write(request.body!!).writeUtf8("\r\n"), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"]!!
                val name = disposition.substringAfter("name=\"").substringBefore('"')
                val bytes = part.body.readByteArray()
                when (name) {
                    "message" -> message = JSONObject(String(bytes))
                    "threadUuid" -> message.put("threadUuid", String(bytes))
                    else -> parts[name] = Triple(part.headers["Content-Type"] ?: "application/octet-stream",
                        disposition.substringAfter("filename=\"", "").substringBefore('"'), bytes)
                }
            }
        }
        val attachments = message.optJSONArray("attachments") ?: JSONArray()
        for (i in 0 until attachments.length()) {
            val uuid = (attachments.get(i) as? JSONObject)?.getString("uuid") ?: attachments.getString(i)
            val (type, fileName, bytes) = parts[uuid] ?: continue
            files[uuid] = type to bytes
            val url = request.url.resolve("/api/1.0/files/$uuid").toString()
            attachments.put(i, JSONObject().put("uuid", uuid).put("contentType", type).put("fileName", fileName)
                .put("type", fileName.substringAfterLast('.')).put("dataURL", url).put("previewURL", url))
        }
        find(message.getString("uuid"))?.let { messages.remove(it) }
        store(message.put("sender", "user").put("read", true))
    }

    /** One entry per thread with its last message, derived from the messages. */
    private fun threads() = messages.filter { it.has("threadUuid") }.groupBy { it.getString("threadUuid") }.map { (uuid, list) ->
        val last = list.last()
        JSONObject().put("uuid", uuid).put("text", last.optString("text")).put("date", last.getLong("date"))
            .put("sender", last.optString("sender")).put("userName", last.optString("userName"))
            .put("unreadCount", unreadIn(uuid)).put("closed", uuid in closedThreads)
    }.sortedByDescending { it.getLong("date") }
}
