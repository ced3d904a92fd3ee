package com.mitanix.dimelosdk

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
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
 * threads), lets it run for -Dstart.seconds (default 5), takes -Dstart.steps (StartSteps), prints the chat screen's
 * visible texts and writes a PNG of the window in target/chat.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartChat {
    @Test
    fun start() {
        ChatServer().start().use { server ->
            val threads = System.getProperty("start.threads") == "true"
            if (threads) {
                server.agentSays("Your order has shipped", "order-1")
                server.agentSays("Your bill is ready", "bill-2")
            } else server.agentSays("Hello Jane, how can I help you?")
            // the system's sticky broadcast that the device is online
            RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            ChatExample.start(host, server.hostName, server.issueJwt(ChatExample.API_KEY, ChatExample.USER_ID, ChatExample.USER_NAME), threads = threads)
            val started = shadowOf(host).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
            StartSteps.settle((System.getProperty("start.seconds") ?: "5").toDouble())
            StartSteps.run(activity)
            val root = activity.window.decorView
            println("== chat screen texts")
            StartSteps.visibleTexts().forEach { println(it) }
            val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            File("target").mkdirs()
            FileOutputStream("target/chat.png").use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot: target/chat.png")
        }
    }
}
