package com.mitanix.dimelosdk

import android.app.Activity
import android.app.Application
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
    private val server = ChatServer()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: Activity

    @Before
    fun setUp() {
        // Robolectric keeps static fields between tests: the library's singleton starts anew
        Mitanix::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        server.start()
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    @After
    fun tearDown() = server.close()

    private fun open(threads: Boolean = false, listener: Mitanix.MitanixListener = ChatExample.Listener()) {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatExample.start(host, server.hostName, listener, threads)
        screen = start(shadowOf(host).nextStartedActivity)
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting: $what")
    }

    private fun texts(view: View = screen.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun userMessages() = synchronized(server) { server.messages.filter { it.getString("sender") == "user" } }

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
    fun sentTextIsDelivered() {
        open()
        waitUntil("registered") { server.registrations.isNotEmpty() }
        type("Where is my order?")
        waitUntil("the server has the text") { userMessages().any { it.optString("text") == "Where is my order?" } }
        val list = screen.findViewById<RecyclerView>(R.id.message_list)!!
        waitUntil("the row shows it delivered") {
            val row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { "Where is my order?" in texts(it) } ?: return@waitUntil false
            row.findViewById<View>(R.id.mitanix_user_row_spinner)!!.visibility == View.GONE &&
                row.findViewById<View>(R.id.mitanix_user_text_message_error_icon)!!.visibility == View.GONE
        }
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
}
