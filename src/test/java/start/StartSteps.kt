package start

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * The start commands' steps (README: `-Dstart.steps`), separated by `;`: `tap:TEXT` clicks the shown view whose
 * text or content description is TEXT (its nearest clickable ancestor when it is not clickable itself; an edit field, found by its hint too, takes the focus), `type:TEXT` types into the focused or
 * first shown empty edit field, `swipe:TEXT` scrolls the list holding the shown TEXT to its end (a row's last card),
 * `back` presses back, `wait:SECONDS` lets the app run on. The app settles after each.
 */
object StartSteps {
    fun run(activity: Activity, steps: String? = System.getProperty("start.steps")) {
        steps?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach { step ->
            println("== step $step")
            val arg = step.substringAfter(':', "")
            when (step.substringBefore(':')) {
                "tap" -> {
                    val view = find {
                        it.isShown && (it is TextView && (it.text?.toString() == arg || it is EditText && it.hint?.toString() == arg) ||
                            it.contentDescription?.toString() == arg)
                    } ?: fail(step)
                    if (view is EditText) view.requestFocus()
                    else (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
                }
                "type" -> {
                    val field = roots().last().findFocus() as? EditText
                        ?: find { it.isShown && it is EditText && it.text.isEmpty() } as EditText? ?: fail(step)
                    field.requestFocus()
                    field.text.insert(field.selectionEnd.coerceAtLeast(0), arg)
                }
                "swipe" -> (generateSequence(find { it.isShown && it is TextView && it.text?.toString() == arg } ?: fail(step)) {
                    it.parent as? View
                }.firstNotNullOfOrNull { it as? RecyclerView } ?: fail(step)).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
                "back" -> roots().last().let { top ->
                    if (top === activity.window.decorView) activity.onBackPressed()
                    else {
                        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                    }
                }
                "wait" -> {}
                else -> fail(step)
            }
            settle(if (step.startsWith("wait:")) arg.toDouble() else 1.0)
        }
    }

    /** Lets the app run for the given seconds, idling the main looper as it goes. */
    fun settle(seconds: Double) {
        val until = System.currentTimeMillis() + (1000 * seconds).toLong()
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /** The visible texts of every shown window (the activity's, then dialogs and pop-ups above it). */
    fun visibleTexts(): List<String> = roots().flatMap { visibleTexts(it) }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The windows' root views, topmost last. */
    @Suppress("UNCHECKED_CAST")
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        return (views.get(global) as List<View>).filter { it.isShown }
    }

    /** The first view that matches, searching the topmost window first. */
    private fun find(match: (View) -> Boolean): View? = roots().asReversed().firstNotNullOfOrNull { find(it, match) }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun fail(step: String): Nothing =
        throw AssertionError("step '$step' found nothing; the screen showed:\n" + visibleTexts().joinToString("\n"))
}
