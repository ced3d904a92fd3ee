package start

import android.app.Activity
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowActivity.PermissionsRequest
import org.robolectric.shadows.ShadowLooper

/**
 * The start commands' steps (README: `-Dstart.steps`), separated by `;`: `tap:TEXT` clicks the shown view whose
 * text or content description is TEXT (its nearest clickable ancestor when it is not clickable itself; an edit field, found by its hint too, takes the focus), `type:TEXT` types into the focused or
 * first shown empty edit field, `swipe:TEXT` scrolls the list holding the shown TEXT to its end (a row's last card),
 * `back` presses back, `wait:SECONDS` lets the app run on, `allow` answers the permission
 * prompt last raised as the user's Allow, `pick:FILE` answers the system picker with FILE (a path, handed to the app
 * as the Uri [serve] makes of it), `reply:TEXT` sends TEXT as the inline reply of the shown notification. The app
 * settles after each; an activity of the app started for a result is then started above, and its result goes back
 * to its caller when it finishes.
 */
object StartSteps {
    /** The activities the steps started above the given one, topmost last, with the request that started each. */
    private val opened = mutableListOf<Pair<ActivityController<out Activity>, IntentForResult>>()
    /**
     * lastRequestedPermission keeps returning the same request after it is answered, so without
     * this a second allow would answer one prompt twice.
     */
    private var answered: PermissionsRequest? = null

    fun run(activity: Activity, steps: String? = System.getProperty("start.steps"), serve: (File) -> Uri = { Uri.fromFile(it) }) {
        // Steps are trimmed and empty ones dropped, so a missing property, "" or ";;" runs
        // nothing.
        steps?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach { step ->
            println("== step $step")
            // A step without a colon, such as back, gets an empty argument.
            val arg = step.substringAfter(':', "")
            // Permission and picker steps act on the topmost activity the steps opened, not on the
            // chat activity beneath it.
            val front = opened.lastOrNull()?.first?.get() ?: activity
            when (step.substringBefore(':')) {
                "tap" -> {
                    val view = find {
                        // && binds tighter than ||: a hint matches only on edit fields, while a
                        // content description matches on any shown view.
                        it.isShown && (it is TextView && (it.text?.toString() == arg || it is EditText && it.hint?.toString() == arg) ||
                            it.contentDescription?.toString() == arg)
                    } ?: fail(step)
                    if (view is EditText) view.requestFocus()
                    else (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
                }
                "type" -> {
                    // The topmost window's focus comes first; failing that, fields are searched
                    // from the topmost window down.
                    val field = roots().last().findFocus() as? EditText
                        ?: find { it.isShown && it is EditText && it.text.isEmpty() } as EditText? ?: fail(step)
                    field.requestFocus()
                    // selectionEnd is -1 when the field has no cursor, so the text then goes in at
                    // the start.
                    field.text.insert(field.selectionEnd.coerceAtLeast(0), arg)
                }
                "swipe" -> (generateSequence(find { it.isShown && it is TextView && it.text?.toString() == arg } ?: fail(step)) {
                    it.parent as? View
                }.firstNotNullOfOrNull { it as? RecyclerView } ?: fail(step)).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
                "back" -> roots().last().let { top ->
                    if (top === front.window.decorView) front.onBackPressed()
                    else {
                        // A dialog starts tracking back on the down event and closes on the up
                        // event, so both are sent.
                        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                    }
                }
                "allow" -> {
                    val request = shadowOf(front).lastRequestedPermission?.takeIf { it !== answered } ?: fail(step)
                    answered = request
                    // Granting in the shadow application as well makes later permission checks
                    // report granted, not only this callback.
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
                    front.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                }
                "pick" -> {
                    // Only a request with no component counts as a system picker; the app's own
                    // activities are left to follow.
                    val picker = shadowOf(front).peekNextStartedActivityForResult()?.takeIf { it.intent.component == null } ?: fail(step)
                    // Taking the request off the queue keeps follow from seeing it again.
                    shadowOf(front).nextStartedActivityForResult
                    shadowOf(front).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(serve(File(arg))))
                }
                "reply" -> {
                    val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
                    val reply = notifications.flatMap { it.actions.orEmpty().asList() }.lastOrNull { !it.remoteInputs.isNullOrEmpty() } ?: fail(step)
                    val typed = Intent()
                    // Every remote input of the action gets the same TEXT.
                    RemoteInput.addResultsToIntent(reply.remoteInputs, typed,
                        Bundle().apply { reply.remoteInputs.forEach { putCharSequence(it.resultKey, arg) } })
                    // The results travel as the fill-in intent, so the receiver reads them back
                    // with RemoteInput.getResultsFromIntent.
                    reply.actionIntent.send(activity, 0, typed)
                }
                "wait" -> {}
                else -> fail(step)
            }
            // A wait argument that is not a number throws NumberFormatException.
            settle(if (step.startsWith("wait:")) arg.toDouble() else 1.0)
            follow(activity)
        }
    }

    /** Starts the app's activities that the front one started for a result, and hands back the results of those finished. */
    private fun follow(activity: Activity) {
        // Finished activities are popped first, each handing its result down; the loop ends when
        // the front one started nothing, or only an intent with no component.
        while (true) {
            val (controller, request) = opened.lastOrNull() ?: (null to null)
            val front = controller?.get() ?: activity
            if (controller != null && front.isFinishing) {
                opened.removeAt(opened.size - 1)
                // With nothing left above it, the chat activity itself receives the result.
                shadowOf(opened.lastOrNull()?.first?.get() ?: activity)
                    .receiveResult(request!!.intent, shadowOf(front).resultCode, shadowOf(front).resultIntent)
                controller.pause().stop().destroy()
                continue
            }
            val started = shadowOf(front).peekNextStartedActivityForResult() ?: return
            val name = started.intent.component?.className ?: return
            // The request is consumed before building, so the same activity is never started
            // twice.
            shadowOf(front).nextStartedActivityForResult
            @Suppress("UNCHECKED_CAST")
            opened.add(Robolectric.buildActivity(Class.forName(name) as Class<Activity>, started.intent).setup() to started)
        }
    }

    /** Lets the app run for the given seconds, idling the main looper as it goes. */
    fun settle(seconds: Double) {
        // Wall time is used because the server and the library's network calls run on real
        // threads.
        val until = System.currentTimeMillis() + (1000 * seconds).toLong()
        while (System.currentTimeMillis() < until) {
            // Each pass advances the looper by 100 ms but sleeps only 50 ms, so looper time runs
            // up to twice as fast as wall time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /** The visible texts of every shown window (the activity's, then dialogs and pop-ups above it). */
    fun visibleTexts(): List<String> = roots().flatMap { visibleTexts(it) }

    /**
     * A hidden group hides all its children; edit fields count as text views, so typed text is
     * listed but hints are not.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Draws every shown window at its place, topmost last, dimming what is below one that dims behind it. */
    fun draw(canvas: Canvas) = roots().forEach { root ->
        val params = root.layoutParams as? WindowManager.LayoutParams
        // The dim is painted before this window is drawn, so it darkens only the windows below it;
        // a dimAmount of 0.6 gives alpha 153.
        if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
            canvas.drawColor(Color.argb((255 * params.dimAmount).toInt(), 0, 0, 0))
        }
        val at = IntArray(2).also { root.getLocationOnScreen(it) }
        canvas.save()
        canvas.translate(at[0].toFloat(), at[1].toFloat())
        root.draw(canvas)
        canvas.restore()
    }

    /** The windows' root views, topmost last. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        // Only shown roots are kept, so windows of stopped or hidden activities drop out.
        return (views.get(global) as List<View>).filter { it.isShown }
    }

    /** The first view that matches, searching the topmost window first. */
    private fun find(match: (View) -> Boolean): View? = roots().asReversed().firstNotNullOfOrNull { find(it, match) }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        // The search is depth-first, and a parent is tried before its children.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun fail(step: String): Nothing =
        throw AssertionError("step '$step' found nothing; the screen showed:\n" + visibleTexts().joinToString("\n"))
}
