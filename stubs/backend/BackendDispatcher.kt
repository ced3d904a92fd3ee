// Stand-in backend (not a real service): answers every endpoint the app's API clients call, computed
// from the request, data.json and the accounts, sessions, favourites and progress it keeps in memory.
package stubs.backend

import com.squareup.moshi.Moshi
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

@Suppress("UNCHECKED_CAST")
class BackendDispatcher(val data: Map<String, Any?>, private val baseUrl: () -> String) : Dispatcher() {

    private class Account(
        val id: String,
        var email: String?,
        var password: String,
        val refreshToken: String = UUID.randomUUID().toString(),
        val systemId: String = UUID.randomUUID().toString(),
    ) {
        val devices = mutableSetOf<String>()
        val favourites = mutableSetOf<Pair<Int, Int>>() // contentType to id
        val progress = mutableMapOf<Pair<Int, Int>, Int>()
        val ranges = mutableMapOf<Pair<Int, Int>, MutableList<Pair<Int, Int>>>()
        val recentChannels = ArrayDeque<Int>()
        val recentOnDemand = ArrayDeque<Int>()
        val messages = mutableListOf<Message>()
    }

    private class WebCode(val code: String, val deviceId: String, val until: OffsetDateTime)

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val accounts = mutableListOf<Account>()
    private val sessions = ConcurrentHashMap<String, Account>()
    private val emailCodes = ConcurrentHashMap<String, Int>()
    private val webCodes = ConcurrentHashMap<String, WebCode>()
    private val sockets = ConcurrentHashMap<String, WebSocket>()
    private val oktaRefresh = ConcurrentHashMap<String, Account>()
    private val sessionDevices = ConcurrentHashMap<String, String>() // session id to the device it was issued to
    private val endedDevices = mutableSetOf<String>() // devices whose session was ended (endSession)

    private val channels get() = data["channels"] as List<Map<String, Any?>>
    private val programs get() = data["programs"] as List<Map<String, Any?>>
    private val onDemand get() = data["onDemand"] as List<Map<String, Any?>>
    // what plays on demand: the items and the trailers that items name (trailerVideoId)
    private val playable get() = onDemand + (data["trailers"] as List<Map<String, Any?>>?).orEmpty()
    private val genres get() = data["genres"] as List<Map<String, Any?>>
    private val people get() = data["people"] as List<Map<String, Any?>>
    private val packages get() = data["packages"] as List<Map<String, Any?>>

    /** The e-mail code last issued for [email], as a user reads it from the mail. */
    fun issuedCode(email: String): Int? = emailCodes[email.lowercase()]

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.url.encodedPath.trim('/').lowercase()
        val text = request.body?.utf8().orEmpty()
        val body = if (text.isBlank()) emptyMap() else json.fromJson(text) as? Map<String, Any?> ?: emptyMap()
        return try {
            synchronized(this) { route(path, body, request) }
        } catch (e: Unauthorized) {
            error(401, "session expired or unknown")
        } catch (e: RuntimeException) {
            error(400, e.toString())
        }
    }

    private class Unauthorized : RuntimeException()

    private fun route(path: String, b: Map<String, Any?>, request: RecordedRequest): MockResponse = when (path) {
        "api/client/login" -> ok(login(b))
        "api/client/loginokta" -> oktaLogin(b)
        "api/client/verificationcode/get" -> ok(webCode(b))
        "api/client/settings/externalsessionid" ->
            ok(mapOf("result" to "ext-" + account(request.url.queryParameter("sessionID")).id.take(8)))
        "api/client/settings/get" -> { account(b); ok(clientSettings(b)) }
        "api/client/settings/set" -> { account(b); ok(true) }
        "api/client/devicesettings" -> {
            account(b)
            ok(mapOf("settings" to emptyList<Any>(), "location" to mapOf("ipAddress" to "127.0.0.1", "countryCode" to "CA"),
                "languageCode" to "en", "hasTrial" to false))
        }
        "api/client/messages/unread" -> ok(account(b).messages.filter { !it.read }.map { it.toJson() })
        "api/client/messages/read" -> {
            account(b).messages.filter { it.id == int(b["messageId"]) }.forEach { it.read = true; println("stand-in backend: message '${it.subject}' read") }
            ok(true)
        }
        "api/river/register" -> ok(register(b))
        "api/river/sendcode" -> ok(sendCode(b))
        "api/river/signin" -> ok(riverSignIn(b))
        "api/river/packages", "api/river/packages/inapp" -> {
            account(b)
            ok(mapOf("packages" to packages.map { riverPackage(it) }, "result" to RIVER_OK, "message" to null))
        }
        "api/river/paymentprofiles" -> { account(b); ok(emptyList<Any>()) }
        // Billing stand-in: nothing is charged, every purchase is declined and nothing validates.
        "api/river/purchase" -> { account(b); ok(mapOf("status" to PAYMENT_DECLINED)) }
        "api/river/validate" -> {
            account(b)
            ok(mapOf("isValidTransaction" to false, "isSuccessSetPackage" to false, "message" to "No paid transaction",
                "result" to TRANSACTION_NOT_PAID, "isEmptyPurchase" to true))
        }
        "api/river/sendverificationcode" -> { account(b); ok(mapOf("result" to CODE_FAILED)) }
        "api/media/clientstream", "api/media/restartstream" -> stream(b, restart = path.endsWith("restartstream"))
        "api/content/streamprogress" -> {
            val a = account(b)
            val p = b["body"] as Map<String, Any?>
            a.progress[key(p["protoItem"])] = int(p["position"]) ?: 0
            ok(true)
        }
        "api/content/setwatchedrange" -> {
            val a = account(b)
            val r = b["range"] as Map<String, Any?>
            a.ranges.getOrPut(key(b["protoItem"])) { mutableListOf() }.add((int(r["start"]) ?: 0) to (int(r["end"]) ?: 0))
            ok(true)
        }
        "api/content/getwatchedrange" -> {
            val a = account(b)
            ok(mapOf("result" to a.ranges[key(b["body"])].orEmpty().map { mapOf("start" to it.first, "end" to it.second) }))
        }
        "api/content/popularmixeditems/client", "api/content/popularmixeditems" -> { account(b); ok(popular()) }
        "api/content/itemproperties" -> ok(itemProperties(b))
        "api/content/channels" -> {
            val a = account(b)
            val genre = int(b["genreId"])
            ok(mapOf("items" to channels.filter {
                (b["availableOnly"] != true || it["available"] == true) && (genre == null || genre in ints(it["genres"]))
            }.map { channel(it, a) }))
        }
        "api/content/relatedchannels" -> ok(relatedChannels(b))
        "api/content/recentchannels" -> ok(mapOf("channelIds" to account(b).recentChannels.toList()))
        "api/content/favorites/channels" -> ok(account(b).favourites.filter { it.first == LIVE_TV }.map { it.second })
        "api/content/favorites/programs" -> {
            val a = account(b)
            val ids = a.favourites.filter { it.first == LIVE_TV || it.first == DVR }.map { it.second }.toSet()
            ok(guide(programs.filter { int(it["id"]) in ids }, b, a))
        }
        "api/content/favorites/ondemand" -> {
            val a = account(b)
            val ids = a.favourites.filter { it.first != LIVE_TV && it.first != DVR }.map { it.second }.toSet()
            ok(onDemandPage(onDemand.filter { int(it["id"]) in ids }, b, a))
        }
        "api/content/favorites/add", "api/content/favorites/delete" -> {
            val a = account(b)
            val items = (b["body"] as List<Any?>).map { key(it) }
            if (path.endsWith("add")) a.favourites.addAll(items) else a.favourites.removeAll(items.toSet())
            ok(true)
        }
        "api/content/ondemand", "api/content/ondemand/related", "api/content/ondemand/episodes" -> ok(onDemandRequest(path, b))
        "api/content/guide" -> {
            val a = account(b)
            val category = (b["category"] as String?)?.lowercase()
            val word = ((b["filter"] as Map<String, Any?>?)?.get("keyWord") as String?)?.lowercase()
            ok(guide(programs.filter {
                (category == null || it["category"] == category) &&
                    (word == null || (it["name"] as String).lowercase().contains(word))
            }, b, a))
        }
        "api/content/genres" -> { account(b); ok(genres.map { genre(it) }) }
        "api/content/credits" -> { account(b); ok(credits(int(b["id"])!!)) }
        "api/content/mediography" -> { val a = account(b); ok(mediography(int(b["id"])!!, a)) }
        "api/content/popularwords" -> {
            account(b)
            val word = (b["keyWord"] as String?).orEmpty().lowercase()
            ok(mapOf("result" to (data["popularWords"] as List<String>).filter { it.contains(word) }))
        }
        "ws/verificationcode" -> signInSocket(request)
        "api/useralert" -> ok(alerts.map { it.toJson() })
        "activate" -> if (request.method == "GET") activationPage(request.url.queryParameter("code")) else activate(b)
        else -> if (path.startsWith("media/")) media(path) else error(404, "no endpoint $path")
    }

    // --- accounts and sessions

    private fun account(b: Map<String, Any?>): Account = account(b["sessionId"] as String?)

    private fun account(sessionId: String?): Account = sessionId?.let { sessions[it] } ?: throw Unauthorized()

    private fun newSession(a: Account, deviceId: String?): String =
        UUID.randomUUID().toString().also { sessions[it] = a; sessionDevices[it] = deviceId.orEmpty() }

    private fun deviceAccount(deviceId: String) = Account("device:$deviceId", null, UUID.randomUUID().toString())
        .apply { devices += deviceId }.also { accounts += it }

    /** Ends the sessions of [deviceId] and refuses their renewal (by token, password or device) until it signs in anew. */
    @Synchronized
    fun endSession(deviceId: String) {
        sessions.keys.removeAll(sessionDevices.filterValues { it == deviceId }.keys)
        endedDevices += deviceId
    }

    private fun settings(a: Account?, status: String, deviceId: String?): Map<String, Any?> = mapOf(
        "accessCredentials" to credentials(a, status, deviceId),
        "appSettings" to mapOf("appName" to "stand-in", "siteID" to 1, "settings" to listOf(kv("AdultPin", data["adultPin"] as String)))
    )

    private fun credentials(a: Account?, status: String, deviceId: String?) = mapOf(
        "sessionID" to a?.let { newSession(it, deviceId) },
        "stbMacAddress" to deviceId,
        "userLogin" to a?.email,
        "userPassword" to a?.password,
        "userSystemID" to a?.systemId,
        "settings" to listOf(kv(LOGIN_STATUS_KEY, LOGIN_STATUS.getValue(status).toString()))
    )

    private fun login(b: Map<String, Any?>): Map<String, Any?> {
        val c = (b["clientAppSettings"] as Map<String, Any?>)["accessCredentials"] as Map<String, Any?>
        val deviceId = c["deviceID"] as String?
        val user = (c["userName"] as String?)?.lowercase()
        val open = if (deviceId in endedDevices) emptyList() else accounts
        return when {
            c["webRefreshToken"] != null -> {
                val a = open.find {
                    it.email == user && it.refreshToken == c["webRefreshToken"] && it.systemId == c["userSystemId"]
                }
                a?.devices?.add(deviceId.orEmpty())
                settings(a, if (a == null) "INVALID_REFRESH_TOKEN" else "SUCCESS", deviceId)
            }
            user != null -> {
                val a = open.find { it.email == user && it.password == c["userPwd"] }
                a?.devices?.add(deviceId.orEmpty())
                settings(a, if (a == null) "WRONG_CREDENTIALS" else "SUCCESS", deviceId)
            }
            else -> {
                val a = open.find { deviceId != null && deviceId in it.devices }
                settings(a, if (a == null) "MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER" else "SUCCESS", deviceId)
            }
        }
    }

    /**
     * Any id_token is taken as it stands: it names an account, which is made the first time that
     * token is seen, and nothing about the token is checked. A real Okta sign-in differs, since
     * OpenID Connect requires the ID token's signature and claims to be validated.
     */
    private fun oktaLogin(b: Map<String, Any?>): MockResponse {
        val deviceId = ((b["clientAppSettings"] as Map<String, Any?>)["accessCredentials"] as Map<String, Any?>)["deviceID"] as String?
        val a = (b["id_token"] as String?)?.let { token ->
            accounts.find { it.id == "okta:$token" } ?: Account("okta:$token", null, UUID.randomUUID().toString()).also { accounts += it }
        } ?: (b["refreshID"] as String?)?.let { oktaRefresh.remove(it) } ?: return error(401, "unknown Okta token")
        a.devices.add(deviceId.orEmpty())
        val refresh = UUID.randomUUID().toString().also { oktaRefresh[it] = a }
        val s = settings(a, "SUCCESS", deviceId)
        return ok(mapOf("clientCredentials" to s["accessCredentials"], "appSettings" to s["appSettings"],
            "refreshToken" to refresh, "oktaId" to a.id))
    }

    private fun register(b: Map<String, Any?>): Map<String, Any?> {
        val deviceId = b["deviceId"] as String?
        println("stand-in backend: registration of device $deviceId, language ${b["deviceLang"]}")
        return when (int(b["registrationType"])) {
            BY_DEVICE -> {
                if (deviceId.isNullOrBlank()) return mapOf("registrationStatus" to REG_UNKNOWN)
                if (accounts.any { deviceId in it.devices }) return mapOf("registrationStatus" to REG_USER_EXIST)
                val a = deviceAccount(deviceId)
                mapOf("registrationStatus" to REG_SUCCESS, "session" to settings(a, "SUCCESS", deviceId))
            }
            BY_EMAIL -> {
                val email = (b["email"] as String?)?.lowercase() ?: return mapOf("registrationStatus" to REG_UNKNOWN)
                if (emailCodes[email] == null || emailCodes[email] != int(b["verificationCode"]))
                    return mapOf("registrationStatus" to REG_USER_NOT_FOUND)
                emailCodes.remove(email)
                val a = accounts.find { it.email == email }
                    ?: Account("email:$email", email, UUID.randomUUID().toString().take(12)).also { accounts += it }
                a.devices.add(deviceId.orEmpty())
                endedDevices.remove(deviceId)
                mapOf("registrationStatus" to REG_SUCCESS, "session" to settings(a, "SUCCESS", deviceId))
            }
            else -> mapOf("registrationStatus" to REG_UNKNOWN)
        }
    }

    private fun sendCode(b: Map<String, Any?>): Map<String, Any?> {
        val email = (b["emailAddress"] as String?)?.lowercase()
        if (email == null || !EMAIL.matches(email)) return mapOf("result" to CODE_FAILED)
        // the app's code screen has four cells
        val code = (1000..9999).random()
        emailCodes[email] = code
        println("stand-in backend: code $code sent to $email")
        return mapOf("result" to CODE_SENT)
    }

    private fun riverSignIn(b: Map<String, Any?>): Map<String, Any?> {
        // The Google sign-in stand-in's id token names the user; no token is checked against Google.
        val token = b["idToken"] as String? ?: return mapOf("registrationStatus" to REG_UNKNOWN, "messageError" to "no token")
        val deviceId = b["deviceId"] as String?
        var a = accounts.find { it.id == "google:$token" }
        if (a == null) {
            if (b["register"] != true) return mapOf("registrationStatus" to REG_USER_NOT_FOUND, "messageError" to "not registered")
            a = Account("google:$token", null, UUID.randomUUID().toString()).also { accounts += it }
        }
        a.devices.add(deviceId.orEmpty())
        return mapOf("registrationStatus" to REG_SUCCESS, "session" to settings(a, "SUCCESS", deviceId))
    }

    private fun webCode(b: Map<String, Any?>): Map<String, Any?> {
        val deviceId = b["clientIdentifier"] as String? ?: b["deviceId"] as String? ?: ""
        val code = (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")
        val until = OffsetDateTime.now(ZoneOffset.UTC).plusMinutes(10).truncatedTo(ChronoUnit.SECONDS)
        webCodes[code] = WebCode(code, deviceId, until)
        return mapOf("verificationCode" to code, "deviceId" to deviceId, "activeTillDate" to until.toString(),
            "activationUrl" to baseUrl() + "activate")
    }

    /** The web page's part: the user enters the code and signs in; the device's socket gets the result. */
    private fun activate(b: Map<String, Any?>): MockResponse {
        val code = webCodes[(b["code"] as String?)?.uppercase()]
        if (code == null || code.until.isBefore(OffsetDateTime.now(ZoneOffset.UTC))) return error(404, "unknown or expired code")
        val email = (b["email"] as String?)?.lowercase()
        val a = accounts.find { it.email == email && it.password == b["password"] } ?: return error(401, "wrong credentials")
        webCodes.remove(code.code)
        val socket = sockets[code.deviceId] ?: return error(409, "device is not listening")
        endedDevices.remove(code.deviceId)
        socket.send(json.toJson(mapOf("username" to a.email, "webRefreshToken" to a.refreshToken, "variantID" to a.systemId)))
        return ok(true)
    }

    private fun signInSocket(request: RecordedRequest): MockResponse {
        val deviceId = request.headers["DeviceId"] ?: return error(400, "DeviceId header missing")
        return MockResponse.Builder().webSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                sockets[deviceId] = webSocket
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                sockets.remove(deviceId, webSocket)
                webSocket.close(code, null)
            }
        }).build()
    }

    // --- accounts: the server's messages to a client, and the web sign-in page

    private class Message(val id: Int, val subject: String, val text: String, val type: Int) {
        var read = false
        fun toJson() = mapOf("id" to id, "subject" to subject, "message" to text, "messageType" to type)
    }

    /**
     * Leaves a message for the account that [deviceId] is signed in to (a device not registered yet is registered
     * first, as its first start would); type 2 blocks the app (ClientMessageType).
     */
    @Synchronized
    fun postMessage(deviceId: String, subject: String, text: String, type: Int = 0) {
        val account = accounts.firstOrNull { deviceId in it.devices } ?: deviceAccount(deviceId)
        account.messages += Message(accounts.sumOf { it.messages.size } + 1, subject, text, type)
    }

    /** Whether the account's message with [subject] was read. */
    @Synchronized
    fun messageRead(deviceId: String, subject: String): Boolean =
        accounts.first { deviceId in it.devices }.messages.first { it.subject == subject }.read

    /** The password of the account signed up with [email], as its user knows it. */
    @Synchronized
    fun password(email: String): String? = accounts.find { it.email == email.lowercase() }?.password

    /** The page the device shows for [code]: the user's e-mail and password, posted with the code to /activate. */
    private fun activationPage(code: String?) = MockResponse.Builder().code(200).addHeader("Content-Type", "text/html")
        .body("""<html><body><form onsubmit="fetch('activate', {method: 'POST', headers: {'Content-Type': 'application/json'},
            |body: JSON.stringify({code: '${code.orEmpty().filter { it.isLetterOrDigit() }}', email: this.email.value, password: this.password.value})})
            |.then(r => document.body.innerText = r.ok ? 'Signed in' : 'Not signed in'); return false">
            |<input name="email" type="email"><input name="password" type="password"><button>Sign in</button></form></body></html>"""
            .trimMargin()).build()

    // --- public alerts (NPAS): every alert posted, served to every device with its expiry

    private class Alert(val id: Int, val caption: String?, val text: String, val updated: OffsetDateTime, val expiration: OffsetDateTime) {
        fun toJson() = mapOf("id" to id, "infoId" to id, "caption" to caption, "text" to text,
            "updated" to updated.toString(), "expiration" to expiration.toString())
    }

    private val alerts = mutableListOf<Alert>()

    /** Posts a public alert, as the alerting service would: [text] under [caption], standing for [seconds]. */
    @Synchronized
    fun postAlert(text: String, caption: String? = null, seconds: Long = 600) {
        // each alert newer than the one before, however close the two posts
        val now = maxOf(OffsetDateTime.now(ZoneOffset.UTC), alerts.lastOrNull()?.updated?.plusNanos(1_000_000) ?: OffsetDateTime.MIN)
        alerts += Alert(alerts.size + 1, caption, text, now, now.plusSeconds(seconds))
    }

    // --- content

    private fun now() = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS)

    private fun images(id: Int, vararg types: Int) = types.map { mapOf("id" to id * 10 + it, "type" to it) }

    private fun channel(c: Map<String, Any?>, a: Account) = mapOf(
        "id" to int(c["id"]), "orderNum" to int(c["orderNum"]), "callSign" to c["callSign"], "accessNum" to int(c["accessNum"]),
        "isVcloud" to c["isVcloud"], "isRestartAvailable" to c["isRestartAvailable"], "images" to images(int(c["id"])!!, IMG_LOGO, IMG_LOGO_WHITE),
        "name" to c["name"], "advisory" to int(c["advisory"]), "description" to c["name"], "contentGenres" to ints(c["genres"]),
        "trickModeRestriction" to 0, "dvrWindow" to int(c["dvrWindow"]), "isDescriptiveAudio" to false,
        "readyForDvr" to (int(c["dvrWindow"])!! > 0), "bookmarked" to ((LIVE_TV to int(c["id"])!!) in a.favourites)
    )

    private fun program(p: Map<String, Any?>, a: Account?): Map<String, Any?> {
        val id = int(p["id"])!!
        val start = now().plusMinutes((int(p["start"]) ?: 0).toLong())
        val ended = start.plusMinutes((int(p["length"]) ?: 0).toLong()).isBefore(OffsetDateTime.now(ZoneOffset.UTC))
        val contentType = if (ended) DVR else LIVE_TV
        val available = channels.find { int(it["id"]) == int(p["channelId"]) }?.get("available") == true
        return mapOf(
            "id" to id, "programId" to id, "contentType" to contentType, "type" to 0, "name" to p["name"],
            "description" to p["description"], "length" to int(p["length"]), "advisory" to int(p["advisory"]),
            "showType" to p["showType"], "seriesName" to p["seriesName"], "seasonNumber" to int(p["seasonNumber"]),
            "episodeNum" to int(p["episodeNum"]), "status" to entitled(available), "accessOptions" to access(available),
            "isRestartAvailable" to true,
            "isLookbackAvailable" to ended, "images" to images(id, IMG_POSTER, IMG_BACKGROUND, IMG_TRENDING), "imageCount" to 3,
            "imageIds" to listOf(IMG_POSTER, IMG_BACKGROUND, IMG_TRENDING).map { id * 10 + it },
            "providerProgramId" to "P$id", "startOffset" to 0,
            "bookmarked" to (a != null && ((LIVE_TV to id) in a.favourites || (DVR to id) in a.favourites)),
            "recentAirTime" to mapOf("id" to id, "startTime" to start.toString(), "channelID" to int(p["channelId"]), "archived" to ended)
        )
    }

    private fun item(v: Map<String, Any?>, a: Account?): Map<String, Any?> {
        val id = int(v["id"])!!
        return mapOf(
            "id" to id, "contentType" to int(v["contentType"]), "vodType" to int(v["vodType"]), "name" to v["name"],
            "showType" to v["showType"], "description" to v["description"], "length" to int(v["length"]),
            "advisory" to int(v["advisory"]), "topGenreId" to int(v["topGenreId"]), "contentGenres" to ints(v["genres"]),
            "isContainer" to (v["isContainer"] ?: false), "containerID" to int(v["containerID"]),
            "episodesCount" to int(v["episodesCount"]), "seriesName" to v["seriesName"], "seasonNumber" to int(v["seasonNumber"]),
            "episodeNum" to int(v["episodeNum"]), "status" to entitled(v["free"] == true),
            "accessOptions" to access(v["free"] == true), "images" to images(id, IMG_POSTER, IMG_BACKGROUND, IMG_TRENDING),
            "bookmarked" to (a != null && (int(v["contentType"])!! to id) in a.favourites), "trailerVideoId" to v["trailerVideoId"]
        )
    }

    // Nothing is paid for: only free items and channels are entitled
    private fun entitled(free: Boolean) = if (free) STATUS_AVAILABLE else STATUS_NOT_ENTITLED

    private fun access(free: Boolean) = if (free) ACCESS_FREE else ACCESS_SUBSCRIPTION

    private fun paging(b: Map<String, Any?>, total: Int): Triple<Int, Int, Map<String, Any?>> {
        val p = b["paging"] as Map<String, Any?>?
        val size = (int(p?.get("itemsOnPage")) ?: 20).coerceAtLeast(1)
        val page = (int(p?.get("pageNumber")) ?: 1).coerceAtLeast(1)
        return Triple(page, size, mapOf("itemsOnPage" to size, "pageNumber" to page, "totalItems" to total,
            "totalPages" to (total + size - 1) / size))
    }

    private fun <T> page(list: List<T>, page: Int, size: Int) = list.drop((page - 1) * size).take(size)

    private fun guide(list: List<Map<String, Any?>>, b: Map<String, Any?>, a: Account): Map<String, Any?> {
        val (page, size, paging) = paging(b, list.size)
        return mapOf("items" to page(list, page, size).map { program(it, a) }, "filter" to b["filter"], "paging" to paging)
    }

    private fun onDemandPage(list: List<Map<String, Any?>>, b: Map<String, Any?>, a: Account): Map<String, Any?> {
        val (page, size, paging) = paging(b, list.size)
        return mapOf("items" to page(list, page, size).map { item(it, a) }, "requestType" to int(b["requestType"]),
            "type" to 0, "filter" to b["filter"], "paging" to paging)
    }

    private fun onDemandRequest(path: String, b: Map<String, Any?>): Map<String, Any?> {
        val a = account(b)
        val filter = b["filter"] as Map<String, Any?>?
        val word = (filter?.get("keyWord") as String?)?.lowercase()
        val genre = int((filter?.get("contentGenre") as Map<String, Any?>?)?.get("id"))
        val showType = int(filter?.get("showType"))
        val id = int(b["id"])
        val byId = onDemand.associateBy { int(it["id"]) }
        var list = when (if (path.endsWith("related") || path.endsWith("episodes")) path.substringAfterLast('/') else int(b["requestType"])) {
            REQ_RECENT -> a.recentOnDemand.mapNotNull { byId[it] }
            REQ_WATCHING -> a.progress.filter { (k, pos) -> k.second in byId && pos < (int(byId[k.second]!!["length"]) ?: 0) * 9 / 10 }
                .keys.mapNotNull { byId[it.second] }
            REQ_WATCHED -> a.progress.filter { (k, pos) -> k.second in byId && pos >= (int(byId[k.second]!!["length"]) ?: 0) * 9 / 10 }
                .keys.mapNotNull { byId[it.second] }
            "related" -> {
                val g = byId[id]?.let { ints(it["genres"]) }.orEmpty()
                onDemand.filter { int(it["id"]) != id && int(it["containerID"]) == null && ints(it["genres"]).any { x -> x in g } }
            }
            "episodes" -> onDemand.filter { int(it["containerID"]) == id }.sortedBy { int(it["episodeNum"]) }
            REQ_POPULAR -> onDemand.sortedByDescending { int(it["popularity"]) }
            else -> onDemand
        }
        if (word != null) list = list.filter { (it["name"] as String).lowercase().contains(word) }
        if (genre != null) list = list.filter { genre in ints(it["genres"]) || genre == int(it["topGenreId"]) }
        if (showType != null && showType != SHOW_ANY) list = list.filter { (it["showType"] == "Movie") == (showType == SHOW_MOVIE) }
        return onDemandPage(list, b, a)
    }

    private fun popular(): List<Map<String, Any?>> =
        programs.sortedBy { int(it["start"]) }.take(4).map { program(it, null) } +
            onDemand.sortedByDescending { int(it["popularity"]) }.take(4).map { item(it, null) }

    private fun itemProperties(b: Map<String, Any?>): List<Map<String, Any?>> {
        val a = account(b)
        val type = int(b["contentType"]) ?: 0
        val vcloud = channels.filter { it["isVcloud"] == true }.map { int(it["id"]) }.toSet()
        return ints(b["itemIds"]).map { id ->
            val channelId = programs.find { int(it["id"]) == id }?.let { int(it["channelId"]) } ?: id
            mapOf("id" to id, "properties" to mapOf(
                PROP_FAVORITE.toString() to ((type to id) in a.favourites).toString(),
                PROP_WATCHED_POSITION.toString() to (a.progress[type to id] ?: 0).toString(),
                PROP_VCLOUD.toString() to (channelId in vcloud).toString()
            ))
        }
    }

    private fun relatedChannels(b: Map<String, Any?>): Map<String, Any?> {
        val a = account(b)
        val r = b["body"] as Map<String, Any?>
        val program = programs.find { int(it["id"]) == int(r["id"]) }
        val show = program?.get("name")
        val ids = programs.filter { it["name"] == show }.map { int(it["channelId"]) }.toSet()
        return mapOf("items" to channels.filter {
            int(it["id"]) in ids && (r["availableOnly"] != true || it["available"] == true)
        }.map { channel(it, a) })
    }

    private fun stream(b: Map<String, Any?>, restart: Boolean): MockResponse {
        val a = account(b)
        val item = (b["request"] as Map<String, Any?>)["protoItem"] as Map<String, Any?>
        val (type, id) = key(item)
        val channelId = if (type == LIVE_TV || type == DVR) programs.find { int(it["id"]) == id }?.let { int(it["channelId"]) } ?: id else null
        val channel = channels.find { int(it["id"]) == channelId }
        if (channelId != null && channel == null || channelId == null && playable.none { int(it["id"]) == id }) return error(404, "no such item")
        if (restart && channel?.get("isRestartAvailable") != true) return error(409, "restart not available")
        if (channelId != null) a.recentChannels.apply { remove(channelId); addFirst(channelId) }
        else a.recentOnDemand.apply { remove(id); addFirst(id) }
        val restriction = int((channel ?: playable.find { int(it["id"]) == id })?.get("trickModeRestriction")) ?: 0
        return ok(mapOf("URL" to baseUrl() + "media/${if (restart) "restart" else "play"}/$type/$id.mp3", "trickModeRestriction" to restriction,
            "mediaFormatID" to 1, "requestType" to requestType(type, restart), "assetKey" to "$type-$id"))
    }

    // The stream of `media/(play|restart)/<type>/<id>.mp3`, as long as the program or on-demand item, and its seek previews (`.png`)
    private fun media(path: String): MockResponse {
        val (type, id) = path.substringBeforeLast('.').split('/').drop(2).map { it.toInt() }
        val seconds = if (type == LIVE_TV || type == DVR) programs.find { int(it["id"]) == id }?.let { (int(it["length"]) ?: 0) * 60 }
            else playable.find { int(it["id"]) == id }?.let { int(it["length"]) }
        return seconds?.let { if (path.endsWith(".png")) StandInMedia.seekPreviews(it) else StandInMedia.mp3(it) } ?: error(404, "no such stream")
    }

    // Live 0, restart 1, recording 2, on demand 3
    private fun requestType(contentType: Int, restart: Boolean) = when {
        restart -> 1
        contentType == LIVE_TV -> 0
        contentType == DVR -> 2
        else -> 3
    }

    private fun genre(g: Map<String, Any?>) = mapOf(
        "id" to int(g["id"]), "name" to g["name"], "parentID" to int(g["parentID"]), "orderNumber" to int(g["orderNumber"]),
        "genreType" to int(g["genreType"]), "childrenIDs" to genres.filter { int(it["parentID"]) == int(g["id"]) }.map { int(it["id"]) },
        "images" to images(int(g["id"])!!, IMG_GENRE, IMG_GENRE_WHITE)
    )

    private fun person(p: Map<String, Any?>) = mapOf(
        "id" to int(p["id"]), "name" to p["name"], "about" to p["about"], "birthDate" to p["birthDate"], "birthPlace" to p["birthPlace"]
    )

    private fun credits(itemId: Int) = people.flatMap { p ->
        (p["credits"] as List<Map<String, Any?>>).filter { int(it["itemId"]) == itemId }.map {
            mapOf("person" to person(p), "role" to mapOf("id" to roleId(it["role"]), "name" to it["role"]),
                "characterName" to it["characterName"], "images" to images(int(p["id"])!!, IMG_PERSON))
        }
    }

    private fun mediography(personId: Int, a: Account): List<Map<String, Any?>> {
        val p = people.find { int(it["id"]) == personId } ?: return emptyList()
        return (p["credits"] as List<Map<String, Any?>>).groupBy { it["role"] }.map { (role, cs) ->
            mapOf("category" to role, "items" to cs.mapNotNull { c -> onDemand.find { int(it["id"]) == int(c["itemId"]) } }.map { item(it, a) })
        }
    }

    private fun roleId(role: Any?) = if (role == "Director") 2 else 1

    private fun riverPackage(p: Map<String, Any?>) = mapOf(
        "id" to int(p["id"]), "name" to p["name"], "description" to p["description"], "price" to p["price"],
        "trialDaysCount" to int(p["trialDaysCount"]), "packageStoreId" to p["packageStoreId"],
        "channels" to channels.filter { int(it["id"]) in ints(p["channelIds"]) }.map {
            mapOf("id" to int(it["id"]), "name" to it["name"], "callSign" to it["callSign"])
        }
    )

    private fun clientSettings(b: Map<String, Any?>) = mapOf(
        "settings" to emptyList<Any>(), "language" to "en", "clientServices" to listOf(LIVE_TV, VOD, SVOD).map {
            mapOf("serviceContentType" to it, "serviceStatus" to if (it == LIVE_TV) 1 else 0)
        }, "streamPreference" to mapOf("shiftTimeZoneName" to "America/Toronto"), "levelSubscription" to -1, "paymentMethod" to 1
    )

    // --- helpers

    private fun key(item: Any?): Pair<Int, Int> {
        val m = item as Map<String, Any?>
        return (int(m["contentType"]) ?: 0) to int(m["id"])!!
    }

    private fun kv(key: String, value: String) = mapOf("key" to key, "value" to value)

    private fun int(v: Any?): Int? = when (v) {
        is Number -> v.toInt()
        is String -> v.toIntOrNull()
        else -> null
    }

    private fun ints(v: Any?): List<Int> = (v as List<Any?>?)?.mapNotNull { int(it) }.orEmpty()

    private fun ok(body: Any?) = MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
        .body(json.toJson(body)).build()

    private fun error(code: Int, message: String) = MockResponse.Builder().code(code)
        .addHeader("Content-Type", "application/json").body(json.toJson(mapOf("message" to message))).build()

    companion object {
        const val LIVE_TV = 0
        const val DVR = 1
        const val VOD = 2
        const val SVOD = 3
        const val LOGIN_STATUS_KEY = "LoginAttemptStatus"
        const val BY_EMAIL = 1
        const val BY_DEVICE = 2
        const val REG_SUCCESS = 0
        const val REG_USER_EXIST = 1
        const val REG_ATTACH_DEVICE = 2
        const val REG_USER_NOT_FOUND = 3
        const val REG_UNKNOWN = -100
        const val CODE_SENT = 0
        const val CODE_FAILED = 3
        const val RIVER_OK = 0
        const val PAYMENT_DECLINED = 1
        const val TRANSACTION_NOT_PAID = 1
        const val REQ_WATCHING = 3
        const val REQ_WATCHED = 4
        const val REQ_RECENT = 5
        const val REQ_POPULAR = 6
        const val STATUS_AVAILABLE = 1
        const val STATUS_NOT_ENTITLED = 2
        const val ACCESS_SUBSCRIPTION = 1
        const val ACCESS_FREE = 2
        const val IMG_POSTER = 1
        const val IMG_BACKGROUND = 2
        const val IMG_TRENDING = 4
        const val IMG_GENRE = 5
        const val IMG_GENRE_WHITE = 6
        const val IMG_LOGO = 7
        const val IMG_LOGO_WHITE = 8
        const val IMG_PERSON = 9
        const val SHOW_ANY = 0
        const val SHOW_MOVIE = 1
        const val PROP_FAVORITE = 0
        const val PROP_WATCHED_POSITION = 1
        const val PROP_VCLOUD = 2
        private val LOGIN_STATUS = mapOf(
            "SUCCESS" to 0, "WRONG_CREDENTIALS" to 1, "INVALID_REFRESH_TOKEN" to 2, "MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER" to 3
        )
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[a-z]+")
    }
}
