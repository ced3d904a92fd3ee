package ca.pridadex.phones_tablets_ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import ca.pridadex.interfaces.AppPreferences
import java.io.File
import java.io.FileOutputStream
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartSteps
import stubs.backend.StubBackend
import stubs.backend.WebSignInPage
import stubs.cast.CastDeviceStandIn

/**
 * Starts the app under Robolectric as a user would open it (README: `mvn test -Dtest=StartApp`), with the
 * stand-in backend (stubs/backend) running in this process, lets it run for -Dstart.seconds (default 8), takes
 * the user's -Dstart.steps (StartSteps) and writes what the screen shows: its visible texts on standard output and a PNG of the window with its dialogs (a tall one, so that
 * home's rows fit) in target/screen.png. -Dstart.qualifiers starts it on another device (Robolectric's qualifiers, e.g. a tablet in landscape).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1500dp")
class StartApp {
    @Test
    fun start() {
        // Qualifiers are set before the activity is built, so its resources are chosen for that
        // device.
        System.getProperty("start.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        KoinJavaComponent.get<AppPreferences>(AppPreferences::class.java).apiBaseUrl = StubBackend.start()
        val deviceId = KoinJavaComponent.get<AppPreferences>(AppPreferences::class.java).deviceId
        // -Dstart.message=SUBJECT|TEXT: a message the stand-in holds for this device before the app starts
        System.getProperty("start.message")?.let { StubBackend.dispatcher!!.postMessage(deviceId, it.substringBefore('|'), it.substringAfter('|')) }
        CastDeviceStandIn.publish(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The value is read as a Double, so values like 2.5 are accepted.
        StartSteps.settle((System.getProperty("start.seconds") ?: "8").toDouble())
        // two steps of the accounts' screens: `{code:EMAIL}` is the e-mail code the stand-in sent to EMAIL, and
        // `web:EMAIL` signs in as EMAIL on the web page the sign-in screen shows (stubs/backend/WebSignInPage.kt)
        // (and `end-session` ends this device's session at the stand-in, which refuses its renewal)
        System.getProperty("start.steps")?.split(';')?.forEach { step ->
            if (step.trim() == "end-session") return@forEach println("== step end-session").also { StubBackend.dispatcher!!.endSession(deviceId) }
            // Each {code:EMAIL} is replaced by the code issued to EMAIL. A null result, including
            // a null dispatcher, is typed as "null".
            val typed = step.replace(Regex("\\{code:([^}]*)}")) { StubBackend.dispatcher?.issuedCode(it.groupValues[1]).toString() }
            // `alert:TEXT` posts a public alert at the stand-in, as the alerting service would
            if (typed.trim().startsWith("alert:")) {
                println("== step $typed")
                StubBackend.dispatcher!!.postAlert(typed.substringAfter(':').trim())
                return@forEach StartSteps.settle(1.0)
            }
            // Any step that is not web: is handed to StartSteps as typed.
            if (!typed.trim().startsWith("web:")) return@forEach StartSteps.run(activity, typed)
            // The page is the URL last loaded in the first WebView found in the window,
            // depth-first.
            val page = shadowOf(webView(activity.window.decorView)).lastLoadedUrl
            println("== step $typed: the page answered ${WebSignInPage.signIn(page, typed.substringAfter(':').trim())}")
            StartSteps.settle(2.0)
        }
        val root = activity.window.decorView
        println("== screen texts")
        StartSteps.visibleTexts().forEach { println(it) }
        // createBitmap throws for a width or height of 0, as for a window not laid out, so each is
        // at least 1.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        StartSteps.draw(Canvas(bmp))
        File("target").mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        FileOutputStream("target/screen.png").use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: target/screen.png")
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @After
    fun tearDown() {
        // Koin is stopped so that another test in this process can start it again.
        stopKoin()
        StubBackend.stop()
    }
}
