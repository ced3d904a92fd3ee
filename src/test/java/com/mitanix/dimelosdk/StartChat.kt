package com.mitanix.dimelosdk

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import androidx.core.content.FileProvider
import com.mitanix.dimelosdk.main.Mitanix
import java.io.File
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartSteps
import stubs.chat.ChatServer

/**
 * Starts the chat library as a host app does (ChatExample) against the stand-in chat server (README:
 * `mvn -q test -Dtest=StartChat`; with -Dstart.threads=true the host turns threads on and the agent writes in two
 * threads; with -Dstart.link=URL the agent sends a card whose link opens URL in the chat's web view; with
 * -Dstart.push=TEXT the agent's TEXT comes first as a push, handed to the library before the chat opens, and the
 * notification's texts are printed), lets it run for -Dstart.seconds (default 5), takes -Dstart.steps (StartSteps; a
 * picked file is copied where the library's file provider serves it), prints the chat screen's visible texts and
 * writes a PNG of its windows in target/chat.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartChat {
    /**
     * The chat server is closed by use even when a step fails, so its port and threads never
     * outlive the test.
     */
    @Test
    fun start() {
        ChatServer().start().use { server ->
            val threads = System.getProperty("start.threads") == "true"
            // Each message carries its own thread id, so threads mode opens with two threads.
            if (threads) {
                server.agentSays("Your order has shipped", "order-1")
                server.agentSays("Your bill is ready", "bill-2")
            } else server.agentSays("Hello Jane, how can I help you?")
            System.getProperty("start.link")?.let { server.agentSaysLink("Our opening hours are on this page", "Opening hours", it) }
            val app = RuntimeEnvironment.getApplication()
            // the system's sticky broadcast that the device is online
            app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // The token must name the same user id as ChatExample, or the server and the library
            // would not agree on the user.
            val jwt = server.issueJwt(ChatExample.API_KEY, ChatExample.USER_ID, ChatExample.USER_NAME)
            // The push is consumed before the chat screen is started, so the library handles it
            // with no chat activity running.
            System.getProperty("start.push")?.let { text ->
                // the host started (ChatExample.setup) when the push service hands it the push of the agent's message
                ChatExample.setup(app, server.hostName, jwt, threads = threads)
                Mitanix.consumeReceivedRemoteNotification(app, server.pushOf(server.agentSays(text), ChatExample.USER_ID), null)
                println("== notification texts")
                // Title and text may be null; listOfNotNull skips them, and a notification without
                // actions prints none.
                shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach { notification ->
                    listOfNotNull(shadowOf(notification).contentTitle, shadowOf(notification).contentText).forEach { println(it) }
                    notification.actions.orEmpty().forEach { println(it.title) }
                }
            }
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            ChatExample.start(host, server.hostName, jwt, threads = threads)
            // Robolectric does not launch the started activity; the intent is caught here and
            // built by hand, and it must name a component.
            val started = shadowOf(host).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
            StartSteps.settle((System.getProperty("start.seconds") ?: "5").toDouble())
            // A file picked twice with the same name overwrites the earlier copy.
            StartSteps.run(activity) { picked ->
                val shared = File(app.cacheDir, "mitanix_shared/${picked.name}").apply { parentFile!!.mkdirs() }
                FileProvider.getUriForFile(app, "${app.packageName}.mitanix.fileprovider", picked.copyTo(shared, overwrite = true))
            }
            val root = activity.window.decorView
            println("== chat screen texts")
            StartSteps.visibleTexts().forEach { println(it) }
            // createBitmap throws on a zero width or height, which a decor view not yet laid out
            // has.
            val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            // Drawing every window, not only this root, puts dialogs and pop-ups in the picture.
            StartSteps.draw(Canvas(bmp))
            File("target").mkdirs()
            // PNG is lossless, so the quality of 100 is ignored.
            FileOutputStream("target/chat.png").use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot: target/chat.png")
        }
    }
}
