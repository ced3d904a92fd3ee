/*
 * Tests the chat library end to end under Robolectric. Each test sets it up through ChatExample
 * against a ChatServer started in setUp, then opens the activity the example launches. It checks
 * both what the screen shows and what the server recorded in messages, registrations and requests.
 * The library's singleton and FileProvider's folder cache live in static fields that survive
 * between tests, so setUp clears both by reflection before starting the server and sending the
 * connectivity broadcast. Reads of server.messages are synchronized on the server, and this
 * class's waitUntil advances the main looper in 100 ms steps so delayed work on it also runs.
 */
package com.mitanix.dimelosdk

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.app.RemoteInput
import androidx.core.content.FileProvider
import com.mitanix.dimelosdk.main.AttachmentActivity
import com.mitanix.dimelosdk.main.StartAndValidateAttachmentProvider
import org.json.JSONObject
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitanix.dimelosdk.main.Mitanix
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.chat.ChatServer

/** The chat library's jobs, started as ChatExample does, against the stand-in chat server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server.
     */
    private val server = ChatServer()
    /**
     * A token for ChatExample's fixed user, issued by the server for the same API key the example
     * registers with.
     */
    private fun jwt() = server.issueJwt(ChatExample.API_KEY, ChatExample.USER_ID, ChatExample.USER_NAME)
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: Activity

    @Before
    fun setUp() {
        // Robolectric keeps static fields between tests: the library's singleton starts anew
        Mitanix::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // and the file provider's cached folders, which are under each test's own data folder
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Started only after the static state is cleared, so the new singleton is the one that
        // talks to this server.
        server.start()
        // the system's sticky broadcast that the device is online
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * Closes the server after each test.
     */
    @After
    fun tearDown() = server.close()

    /** A host activity runs the example, and the chat (or threads) activity it opens is started. */
    private fun open(threads: Boolean = false) {
        // A plain Activity plays the host app; ChatExample only needs it to start the chat.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatExample.start(host, server.hostName, jwt(), threads = threads)
        // Robolectric records the started intent instead of launching it, so the test builds the
        // named class itself from that intent, extras included.
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Checks after each looper step, gives up after 10 seconds, and names what it was waiting for
     * in the failure.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            // Moves the main looper's clock 100 ms ahead and runs what falls due, so delayed posts
            // run too.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting: $what")
    }

    /**
     * Texts of visible TextViews under the view, in depth-first order; a hidden view drops its
     * whole subtree.
     */
    private fun texts(view: View = screen.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Only the messages the server recorded as sent by the user, filtered under the server's lock.
     */
    private fun userMessages() = synchronized(server) { server.messages.filter { it.getString("sender") == "user" } }

    /**
     * Fills the field and clicks send without idling; callers wait afterwards.
     */
    private fun type(text: String) {
        screen.findViewById<EditText>(R.id.mitanix_message_field)!!.setText(text)
        screen.findViewById<View>(R.id.mitanix_send_button)!!.performClick()
    }

    @Test
    fun chatOpensAndShowsTheServersMessages() {
        server.agentSays("Hello Jane, how can I help you?")
        open()
        waitUntil("the agent's message on screen") { "Hello Jane, how can I help you?" in texts() }
    }

    @Test
    fun aDateShowsBetweenMessagesFarApart() {
        server.agentSays("Good morning").put("date", System.currentTimeMillis() / 1000 - 3600)
        server.agentSays("An hour later")
        server.agentSays("A second later")
        open()
        waitUntil("the three on screen") { texts().containsAll(listOf("Good morning", "An hour later", "A second later")) }
        val list = screen.findViewById<RecyclerView>(R.id.message_list)!!
        // Finds the laid-out row containing the text and reports whether its date container is
        // shown; first throws when no such row is on screen.
        val dateShown = { text: String -> (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }.findViewById<View>(R.id.date_container)!!.isShown }
        assertTrue(dateShown("An hour later"))
        assertFalse(dateShown("A second later"))
    }

    @Test
    fun sentTextIsDelivered() {
        open()
        // Waits for the library's registration with the server before typing, so the send does not
        // come before the session exists.
        waitUntil("registered") { server.registrations.isNotEmpty() }
        type("Where is my order?")
        waitUntil("the server has the text") { userMessages().any { it.optString("text") == "Where is my order?" } }
        val list = screen.findViewById<RecyclerView>(R.id.message_list)!!
        // Delivered means both the spinner and the error icon of the row are gone; while the row
        // is not laid out yet, the check returns false and retries.
        waitUntil("the row shows it delivered") {
            val row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { "Where is my order?" in texts(it) } ?: return@waitUntil false
            row.findViewById<View>(R.id.mitanix_user_row_spinner)!!.visibility == View.GONE &&
                row.findViewById<View>(R.id.mitanix_user_text_message_error_icon)!!.visibility == View.GONE
        }
        // The field must be cleared after a send.
        assertEquals("", screen.findViewById<EditText>(R.id.mitanix_message_field)!!.text.toString())
    }

    @Test
    fun emptyMessageIsNotSent() {
        open()
        waitUntil("registered") { server.registrations.isNotEmpty() }
        type(" \n ")
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertTrue(userMessages().isEmpty())
        assertFalse(server.requests.any { it.startsWith("POST /api/1.0/messages") })
    }

    @Test
    fun olderMessagesLoadOnScroll() {
        (1..25).forEach { server.agentSays("Message $it") }
        open()
        val list = screen.findViewById<RecyclerView>(R.id.message_list)!!
        waitUntil("the newest page") { list.adapter!!.itemCount >= 20 }
        list.scrollToPosition(0)
        waitUntil("the older messages") { list.adapter!!.itemCount == 25 }
        assertTrue(server.requests.any { it.startsWith("GET /api/1.0/messages?until=") })
        // Scrolled again, because the list grew above the previous top.
        list.scrollToPosition(0)
        waitUntil("the oldest on screen") { "Message 1" in texts() }
    }

    @Test
    fun messagesAreMarkedReadAndTheUnreadCountFollows() {
        server.agentSays("First")
        server.agentSays("Second")
        val counts = mutableListOf<Int>()
        Mitanix.setup(app).setUnreadCountChangedListener { counts.add(it) }
        open()
        waitUntil("all read on the server") { synchronized(server) { server.messages.all { it.getBoolean("read") } } }
        waitUntil("the count back to 0") { Mitanix.getInstance().unreadCount == 0 && counts.lastOrNull() == 0 }
        assertEquals(2, counts.first())
    }

    @Test
    fun threadsListAndOpeningAThread() {
        server.agentSays("Your order has shipped", "order-1")
        server.agentSays("Your bill is ready", "bill-2")
        open(threads = true)
        waitUntil("both threads listed") { texts().containsAll(listOf("Your order has shipped", "Your bill is ready")) }
        val list = screen.findViewById<RecyclerView>(R.id.threads_list)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Your bill is ready" in texts(it) }.performClick()
        // Only the message list's texts, empty until that list exists, so the threads list's own
        // texts cannot satisfy the wait.
        val chat = { screen.findViewById<View>(R.id.message_list)?.let { texts(it) }.orEmpty() }
        waitUntil("the thread's chat") { "Your bill is ready" in chat() }
        assertTrue(server.requests.any { it.startsWith("GET /api/1.0/messages?threadUuid=bill-2") })
        assertFalse("Your order has shipped" in chat())
    }

    @Test
    fun locationIsSentThroughTheListener() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        open()
        waitUntil("registered") { server.registrations.isNotEmpty() }
        screen.findViewById<View>(R.id.mitanix_attachment_image_view)!!.performClick()
        screen.findViewById<View>(R.id.my_location_image_view)!!.performClick()
        waitUntil("the server has the place") { userMessages().any { it.optJSONObject("location")?.optString("address") == "Place d'Armes, Montréal" } }
        // 1e-6 is the tolerance for comparing the latitude as a double.
        assertEquals(45.5017, userMessages().single().getJSONObject("location").getDouble("lat"), 1e-6)
    }

    @Test
    fun openWebViewShowsThePageDialog() {
        open()
        waitUntil("registered") { server.registrations.isNotEmpty() }
        Mitanix.getInstance().openWebView(java.net.URL("https://${server.hostName}/help"), Mitanix.RC_WEB_VIEW_SIZE.TALL_MODE)
        waitUntil("the page dialog") {
            val dialog = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("rc_web_view_dialog")
            dialog?.view?.findViewById<ViewGroup>(R.id.webView_container)?.getChildAt(0)?.let {
                shadowOf(it as android.webkit.WebView).lastLoadedUrl == "https://127.0.0.1/help"
            } == true
        }
    }

    @Test
    fun pushShowsANotificationAndItsInlineReplyIsSent() {
        ChatExample.setup(app, server.hostName, jwt())
        // appdata travels as a JSON string inside the payload map and names the same user as
        // ChatExample.
        val appData = JSONObject().put("mitanix", "1.0").put("uid", ChatExample.USER_ID).put("n", 1).put("m_uuid", "m-1")
        val payload = mapOf("appdata" to appData.toString(), "message" to "Your parcel is at the door", "category" to "interactive")
        assertTrue(Mitanix.consumeReceivedRemoteNotification(app, payload, null))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your parcel is at the door", shadowOf(notification).contentText)
        val reply = notification.actions.single()
        val typed = Intent()
        // Puts the typed reply under the library's inline-reply key, as the system does when the
        // user replies from the notification.
        RemoteInput.addResultsToIntent(reply.remoteInputs, typed,
            Bundle().apply { putCharSequence(Mitanix.BasicNotificationDisplayer.KEY_INLINE_REPLY, "Thanks, coming!") })
        // Sending the action's PendingIntent with this intent merges the reply into the intent it
        // carries.
        reply.actionIntent.send(app, 0, typed)
        waitUntil("the reply on the server") { userMessages().any { it.optString("text") == "Thanks, coming!" } }
    }

    @Test
    fun imageFromTheGalleryAndADocumentAreSent() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        open()
        waitUntil("registered") { server.registrations.isNotEmpty() }
        pick(R.id.gallery_image_view, file("photo.png") { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) })
        waitUntil("the image on the server") { userMessages().any { it.optJSONArray("attachments")?.optJSONObject(0)?.optString("contentType")?.startsWith("image/") == true } }
        pick(R.id.my_document_image_view, file("invoice.pdf") { it.write("%PDF-1.4 invoice".toByteArray()) })
        waitUntil("the document on the server") { userMessages().size == 2 }
        val document = userMessages()[1].getJSONArray("attachments").getJSONObject(0)
        assertTrue(document.getString("fileName").endsWith(".pdf"))
    }

    /**
     * The viewer opens a URL served by a separate MockWebServer whose path carries no file name;
     * sharing it must expose a content URI that reads back the served bytes.
     */
    @Test
    fun anAttachmentWithoutANameIsSharedFromTheViewer() {
        ChatExample.setup(app, server.hostName, jwt())
        val files = mockwebserver3.MockWebServer().apply {
            dispatcher = object : mockwebserver3.Dispatcher() {
                override fun dispatch(request: mockwebserver3.RecordedRequest) = mockwebserver3.MockResponse.Builder().body("%PDF-1.4 invoice").build()
            }
            start()
        }
        val viewer = Robolectric.buildActivity(AttachmentActivity::class.java,
            Intent(app, AttachmentActivity::class.java).putExtra("dataURL", files.url("/").toString())).setup().get()
        shadowOf(viewer).clickMenuItem(R.id.share_button)
        waitUntil("the share chooser") { shadowOf(viewer).peekNextStartedActivity() != null }
        // The share goes through a chooser, so the real share intent is the chooser's EXTRA_INTENT
        // and the file is that intent's EXTRA_STREAM.
        val shared = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("%PDF-1.4 invoice", app.contentResolver.openInputStream(shared)!!.reader().readText())
        files.close()
    }

    /**
     * Writes a file under the cache's mitanix_shared folder and returns its content URI from the
     * library's FileProvider authority; getUriForFile throws when the folder is not one of the
     * provider's paths.
     */
    private fun file(name: String, write: (java.io.OutputStream) -> Unit): Uri {
        val file = java.io.File(app.cacheDir, "mitanix_shared/$name").apply { parentFile!!.mkdirs() }
        file.outputStream().use(write)
        return FileProvider.getUriForFile(app, "${app.packageName}.mitanix.fileprovider", file)
    }

    /** The user opens the attachment bar, taps a source and picks the file in the system's picker. */
    private fun pick(source: Int, uri: Uri) {
        // The chat screen starts StartAndValidateAttachmentProvider for a result, and that
        // activity starts the system picker for a result. The test plays both hops by hand.
        screen.findViewById<View>(R.id.mitanix_attachment_image_view)!!.performClick()
        screen.findViewById<View>(source)!!.performClick()
        val toProvider = shadowOf(screen).nextStartedActivityForResult
        val provider = Robolectric.buildActivity(StartAndValidateAttachmentProvider::class.java, toProvider.intent).setup().get()
        val toPicker = shadowOf(provider).nextStartedActivityForResult
        // The picker's answer is the picked URI as the result intent's data.
        shadowOf(provider).receiveResult(toPicker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The provider finishes once it has handled the picker's answer; its result is read only
        // after that.
        waitUntil("the picker's answer") { provider.isFinishing }
        // Hands the provider's result code and intent back to the chat screen as the answer to its
        // own request.
        shadowOf(screen).receiveResult(toProvider.intent, shadowOf(provider).resultCode, shadowOf(provider).resultIntent)
    }
}
