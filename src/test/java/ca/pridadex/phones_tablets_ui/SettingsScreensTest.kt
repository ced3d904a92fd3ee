/*
 * Checks the settings screens. Each test starts at home with StubBackend as the API base URL,
 * opens settings and drives the rows by the text they show. tap, shown and find search the current
 * fragment's view for a visible TextView with exactly that text. So every step that changes
 * destination is followed by waitUntil on destination() and, where needed, on a text of the new
 * screen. Values chosen on screen are read back from Koin repositories or AppCompatDelegate.
 * tearDown clears the application locales, so a language chosen in one test does not carry into
 * the next.
 */
package ca.pridadex.phones_tablets_ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.ui_models.SettingsChannelUIModel
import ca.pridadex.interfaces.AppInfo
import ca.pridadex.interfaces.AppPreferences
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend

/** The settings screens against the stand-in backend, reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /**
     * Set in openSettings before each test; every helper below reads the nav host from it.
     */
    private lateinit var app: ActivityController<MainActivity>

    /**
     * Resolves T from the global Koin context by its Java class.
     */
    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    @Before
    fun openSettings() {
        // The base URL must be written before the activity is built, so the app's first requests
        // go to the backend.
        koin<AppPreferences>().apiBaseUrl = StubBackend.start()
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { destination() == R.id.home_dest }
        // the bottom navigation's settings item (made by the browse part) leads here
        host().navController.navigate(R.id.settings_dest)
        // The Version row's text appears once the settings fragment's view is inflated and
        // visible.
        waitUntil { shown("Version") != null }
    }

    @After
    fun tearDown() {
        // Without this, a later test could start with the French locale and fail to find the
        // English row titles.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        stopKoin()
        StubBackend.stop()
    }

    /**
     * Under All channels, the favourites list must hold every channel id from data.json; under My
     * channels, only those marked available. In both cases the order is the file's order.
     */
    @Test
    fun channelFilterChosenInSingleChoiceFiltersTheChannels() {
        @Suppress("UNCHECKED_CAST")
        val channels = Moshi.Builder().build().adapter(Map::class.java)
            .fromJson(File("stubs/backend/data.json").readText())!!["channels"] as List<Map<String, Any?>>
        // ids(null) keeps every channel, otherwise only those whose available flag equals the
        // argument; ids go through Number because Moshi's map adapter reads JSON numbers as
        // Double.
        fun ids(available: Boolean?) = channels.filter { available == null || it["available"] == available }
            .map { (it["id"] as Number).toInt() }

        assertEquals(ids(available = null), favouriteChoicesAfterFilter("All channels").map { it.id })
        assertEquals(ids(available = true), favouriteChoicesAfterFilter("My channels").map { it.id })
    }

    @Test
    fun multipleChoiceSavesOnlyAfterAChangeAndResets() {
        val choices = openFavourites()
        val save = fragmentView().findViewById<View>(R.id.save_button)!!
        assertFalse(save.isEnabled)
        tap("North Sports")
        assertTrue(save.isEnabled)
        assertTrue(choices.currentList.single { it.title == "North Sports" }.isChecked)

        tap("Reset")
        assertFalse(save.isEnabled)
        assertTrue(choices.currentList.none { it.isChecked })

        tap("Maple News")
        tap("Save")
        // Saving completes asynchronously; the button turning disabled again marks the point after
        // which the repository is read.
        waitUntil { !save.isEnabled }
        assertEquals(listOf(101), runBlocking { koin<ChannelsRepository>().loadFavoritesChannelsIds() })
    }

    @Test
    fun versionRowOpensDeveloperMode() {
        assertNotNull(shown("1.0 (1)"))
        tap("Version")
        waitUntil { destination() == R.id.developer_mode_dest }
        assertFalse(koin<AppSettingsRepository>().isOktaPreviewEnabled())
        tap("Okta preview")
        assertTrue(koin<AppSettingsRepository>().isOktaPreviewEnabled())
    }

    @Test
    fun advisorySavedInSingleChoiceIsWhatTheParentControlRepositoryReads() {
        tap("Restriction level")
        waitUntil { destination() == R.id.single_choice_dest }
        tap("PG")
        waitUntil { destination() == R.id.settings_dest }
        assertEquals(Advisory.PG, koin<ParentControlRepository>().getAdvisory())
    }

    @Test
    fun privacyPolicyRowShowsThePrivacyStatement() {
        tap("Privacy policy")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val statement = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(app.get().getString(R.string.purchase_privacy_statement_text), statement)
    }

    @Test
    fun chosenLanguageBecomesTheAppsAndWhatAppInfoSends() {
        tap("Language")
        waitUntil { destination() == R.id.single_choice_dest }
        tap("Français")
        // Waiting for the text fr shows that settings has been redrawn with the new choice before
        // the locale is checked.
        waitUntil { destination() == R.id.settings_dest && shown("fr") != null }
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("fr", koin<AppInfo>().appLanguage())
        // System: the app follows the device again
        tap("Language")
        waitUntil { destination() == R.id.single_choice_dest }
        tap("System")
        waitUntil { destination() == R.id.settings_dest }
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty)
    }

    /** Chooses [filter] as the channel filter, then opens the favourite channels and returns their choices. */
    private fun favouriteChoicesAfterFilter(filter: String): List<SettingsChannelUIModel> {
        // Each call starts from settings and ends back there, so it can be called twice in a row.
        tap("Channel filter")
        waitUntil { destination() == R.id.single_choice_dest }
        tap(filter)
        waitUntil { destination() == R.id.settings_dest && shown("Favourite channels") != null }
        // currentList is read before leaving the screen, while that adapter is still attached.
        val choices = openFavourites().currentList
        // Going back returns to settings; the wait on Channel filter confirms its view is back
        // before the next tap.
        app.get().onBackPressedDispatcher.onBackPressed()
        waitUntil { destination() == R.id.settings_dest && shown("Channel filter") != null }
        return choices
    }

    /**
     * Opens favourite channels and returns their list adapter once it holds items.
     */
    private fun openFavourites(): ListAdapter<SettingsChannelUIModel, *> {
        tap("Favourite channels")
        // the stand-in always has channels to list: the list is there once it is not empty
        waitUntil { destination() == R.id.multiple_choice_dest && choices()?.currentList.orEmpty().isNotEmpty() }
        return choices()!!
    }

    /**
     * Unchecked cast of the list's adapter; null when the current fragment's view has no channels
     * recycler view.
     */
    @Suppress("UNCHECKED_CAST")
    private fun choices(): ListAdapter<SettingsChannelUIModel, *>? =
        fragmentView().findViewById<RecyclerView>(R.id.channels_recyclerview)?.adapter as ListAdapter<SettingsChannelUIModel, *>?

    /** Clicks the shown text's view, or its clickable parent (a settings row, a channel row). */
    private fun tap(text: String) {
        // Fails at once, naming the text, when no visible view shows it.
        val view = shown(text) ?: error("'$text' is not shown")
        val parent = view.parent as View
        // Rows can put the click on the row rather than on the label: when the label itself is not
        // clickable but its direct parent is, the parent is clicked. No further ancestor is tried.
        if (!view.isClickable && parent.isClickable) parent.performClick() else view.performClick()
        // Runs the main looper's due work, so the click's effects have happened before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Whole, exact match on visible TextViews only; the first in depth-first order wins.
     */
    private fun shown(text: String): View? = find(fragmentView()) { it.isShown && it is TextView && it.text.toString() == text }

    /**
     * Pre-order search: the view itself, then each child in index order; null when nothing
     * matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * Throws when no primary navigation fragment is set or its view is gone.
     */
    private fun fragmentView(): View = (host().childFragmentManager.primaryNavigationFragment as Fragment).requireView()

    private fun host() = app.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun destination() = host().navController.currentDestination?.id
}
