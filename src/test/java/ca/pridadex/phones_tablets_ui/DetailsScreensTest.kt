/*
 * Runs MainActivity under Robolectric against StubBackend to check the details screen, the crew
 * and cast screen, favourites and the watched state. Each test starts the backend and points
 * AppPreferences at its base URL before building the activity. It then waits for home to show "Ice
 * Road". Tests act only through visible text: `tap` and `shown` search the window's view tree for
 * an exact TextView text, and `destination` reads the navigation controller's current destination
 * id.
 */
package ca.pridadex.phones_tablets_ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.dto.ProgramSavedProgress
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.usecases.common.watched_progress.SaveProgressOnServerAndClearLocallyUseCase
import ca.pridadex.interfaces.AppPreferences
import ca.pridadex.phones_tablets_ui.home.ProgramsAdapter
import com.google.android.exoplayer2.ui.PlayerView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.StubBackend

/**
 * Details and crew and cast, reached from home's trending item or search against the stand-in backend (stubs/backend):
 * watch and the watched state, credits, favourite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class DetailsScreensTest {

    /**
     * Resolves T by class from the global Koin context, so it works only while that context is
     * started; tearDown stops it after each test.
     */
    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // The base URL is set before the activity is built so that every request the app makes
        // goes to the backend just started.
        koin<AppPreferences>().apiBaseUrl = StubBackend.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Every test begins from home with its trending content rendered, and "Ice Road" appearing
        // is the sign of that.
        waitUntil { shown("Ice Road") }
    }

    @After
    fun tearDown() {
        // The Koin context is stopped so the next test does not resolve the previous activity's
        // instances, and then the backend is shut down.
        stopKoin()
        StubBackend.stop()
    }

    @Test
    fun detailsShowTheItemsTextsCastAndRelatedItemsAndToggleTheFavourite() {
        tap("Ice Road")
        // Both the cast ("Ada Brennan") and the related row ("Quiet Coast") must have rendered
        // before the text checks run.
        waitUntil { shown("Ada Brennan") && shown("Quiet Coast") }
        assertEquals(R.id.details_dest, destination())
        // Each text is also the assertion message, so a failure names the text that was not found.
        listOf("Genres: Movies", "1 h 40 min", "A trucker's last run of the winter.", "June", "Tom Okafor", "Director", "Watch")
            .forEach { assertTrue(it, shown(it)) }

        tap("Add to My TV")
        waitUntil { shown("Remove from My TV") }
        // Favourites are read back from the server rather than from the button label, which proves
        // the toggle reached the backend; 7001 is the id the other tests use for Ice Road.
        assertEquals(listOf(7001), favouriteIds())
        tap("Remove from My TV")
        waitUntil { shown("Add to My TV") }
        assertEquals(emptyList<Int>(), favouriteIds())
    }

    @Test
    fun aCreditOpensCrewAndCastWithThePersonsFilmography() {
        tap("Ice Road")
        waitUntil { shown("Ada Brennan") }
        tap("Ada Brennan")
        waitUntil { shown("Prairie Hours") }
        assertEquals(R.id.cast_crew_dest, destination())
        listOf("Ada Brennan", "Born 2 April 1978, Halifax", "Actor", "Ice Road").forEach { assertTrue(it, shown(it)) }
    }

    @Test
    fun aSavedProgressShowsAsTheWatchedStateOnDetails() {
        // Saves 3000 seconds for item 7001 through the use case before details opens; 3000 s is 50
        // min, which gives "Resume from 0:50:00".
        runBlocking { koin<SaveProgressOnServerAndClearLocallyUseCase>()(ProgramSavedProgress(7001, ContentType.SVOD, 3000)) }
        tap("Ice Road")
        waitUntil { shown("Resume from 0:50:00") }
    }

    @Test
    fun watchOnAProgramsDetailsPlaysItAsHomesTapDoes() {
        // a program found by search opens its details, as it does from My TV
        host().navController.navigate(R.id.search_dest)
        // The search field exists only after the search fragment's view is created, so the test
        // waits for it before typing.
        waitUntil { activity.findViewById<AutoCompleteTextView>(R.id.searchEditText) != null }
        activity.findViewById<AutoCompleteTextView>(R.id.searchEditText)!!.setText("Hockey")
        val found = activity.findViewById<View>(R.id.search_live_tv)!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Results arrive asynchronously, so the test waits on the adapter's list until it holds
        // exactly the one expected title.
        waitUntil { (found.adapter as ProgramsAdapter).currentList.map { it.title } == listOf("Hockey Night") }
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { destination() == R.id.details_dest && shown("Watch") }
        tap("Watch")
        waitUntil { destination() == R.id.player_dest }
        // The player destination's "playerDto" argument shows what was started without reading the
        // player itself.
        val playing = host().navController.currentBackStackEntry!!.arguments!!.getParcelable<PlayerDto>("playerDto")
        assertEquals(5003, (playing as PlayerDto.ProgramPlayerDto).scheduleId)
        assertTrue(playing.isLive)
    }

    @Test
    fun backFromThePlayerDetailsShowsWhereToResume() {
        tap("Ice Road")
        waitUntil { shown("Watch") }
        tap("Watch")
        // the player saves the position every 10 seconds played (its clock runs in steps of 100 ms)
        val clock = { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // The clock advances the main looper in 100 ms steps so playback time passes; 12 000 ms is
        // past the first 10 s save with some margin.
        waitUntil(30, clock) {
            val view = host().childFragmentManager.primaryNavigationFragment?.view?.findViewById<PlayerView>(R.id.player_view)
            (view?.player?.currentPosition ?: 0) >= 12_000
        }
        // Going back returns to details, which must now offer a resume text built from the
        // position the player saved.
        activity.onBackPressed()
        waitUntil(30, clock) { destination() == R.id.details_dest && texts(activity.window.decorView).any { it.startsWith("Resume from ") } }
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Collects the texts of all shown TextViews in depth-first order; a hidden view drops its
     * whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Reads the first page (1, 20) of on-demand favourites from the server; null items count as an
     * empty list.
     */
    private fun favouriteIds() = runBlocking { koin<ApiManager>().favoritesApi().getFavouritesOnDemand(1, 20) }.items.orEmpty().map { it.id }

    private fun destination() = host().navController.currentDestination?.id

    /**
     * Matches only exact, whole texts on shown views, so a partial text never counts as shown.
     */
    private fun shown(text: String) = find(activity.window.decorView) { it is TextView && it.text.toString() == text } != null

    /** Clicks the shown view with the text, or its clickable parent (a card's title). */
    private fun tap(text: String) {
        // Throws AssertionError instead of a null error, so the failure names the missing text.
        val view = find(activity.window.decorView) { it is TextView && it.text.toString() == text } ?: throw AssertionError("no $text")
        val parent = view.parent as View
        if (!view.isClickable && parent.isClickable) parent.performClick() else view.performClick()
    }

    /**
     * Walks the tree depth-first and checks a view before its children, returning the first match;
     * a view that is not shown hides everything under it.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        !view.isShown -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
