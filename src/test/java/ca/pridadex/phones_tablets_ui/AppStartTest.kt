/*
 * Drives MainActivity under Robolectric against StubBackend, which each test starts itself and
 * points AppPreferences.apiBaseUrl at before building the activity. Each test reads the app's
 * singletons from Koin and waits for the nav host to reach a destination. It then checks one of
 * three things: stored credentials, home's rows against stubs/backend/data.json, or the sign-in
 * error dialog. tearDown stops Koin and the backend after every test, so each test gets fresh
 * singletons and a fresh backend. Home's rows are compared with what data.json schedules around
 * the current UTC hour, so that test depends on the wall clock.
 */
package ca.pridadex.phones_tablets_ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.dto.TrendingItem
import ca.pridadex.domain.dto.ProgramSavedProgress
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.LoginAttemptStatus
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.domain.repository.ProgramCurrentProgressRepository
import ca.pridadex.domain.services.LocationManager
import ca.pridadex.domain.utils.extractLoginAttemptStatus
import ca.pridadex.interfaces.AppPreferences
import ca.pridadex.phones_tablets_ui.home.HomeFragment
import ca.pridadex.phones_tablets_ui.home.OnDemandAdapter
import ca.pridadex.phones_tablets_ui.home.ProgramsAdapter
import ca.pridadex.viewmodels.home.HomeViewModel
import androidx.fragment.app.viewModels
import com.squareup.moshi.Moshi
import java.io.File
import java.net.ServerSocket
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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

/** The app's start against the stand-in backend (stubs/backend), run in this process. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Resolves T from the global Koin context by its class, so the test reads the same instances
     * the app under test uses.
     */
    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    @After
    fun tearDown() {
        // Koin keeps its context in a JVM-wide global; stopping it after each test keeps one
        // test's singletons out of the next.
        stopKoin()
        // Each test calls StubBackend.start() again, so the backend is stopped after every one.
        StubBackend.stop()
    }

    @Test
    fun firstStartRegistersAndSignsInByDeviceAndLandsHome() {
        // Set before start() so the app's very first requests already go to the URL that
        // StubBackend.start() returns.
        koin<AppPreferences>().apiBaseUrl = StubBackend.start()
        val app = start()
        // Reaching home_dest means registration and device sign-in went through; a failed sign-in
        // leaves the app on splash_dest, as failedSignInShowsItsError checks.
        waitUntil { destination(app) == R.id.home_dest }
        assertNotNull(koin<CredentialsPersistenceRepository>().loadSessionId())
        // the stand-in now knows this device: signing in by device no longer needs a registration
        val location = runBlocking { koin<LocationManager>().provideLocation() }!!
        // Runs the suspend call on the test thread; extractLoginAttemptStatus turns the response
        // into the status compared below.
        val status = runBlocking { koin<AuthRepository>().loginByMacAddress(location) }.extractLoginAttemptStatus()
        assertEquals(LoginAttemptStatus.SUCCESS, status)
    }

    @Test
    fun secondStartWithStoredSessionGoesStraightHome() {
        koin<AppPreferences>().apiBaseUrl = StubBackend.start()
        val first = start()
        waitUntil { destination(first) == R.id.home_dest }
        val session = koin<CredentialsPersistenceRepository>().loadSessionId()
        // Destroying the first activity before building the second acts as a relaunch; Koin's
        // singletons and the stored session survive, since tearDown has not run yet.
        first.pause().stop().destroy()

        val second = start()
        waitUntil { destination(second) == R.id.home_dest }
        // every sign-in gets a new session from the stand-in, so the stored one shows that none took place
        assertEquals(session, koin<CredentialsPersistenceRepository>().loadSessionId())
    }

    @Test
    fun homeShowsEachRowWithTheStandInsPrograms() {
        @Suppress("UNCHECKED_CAST")
        val data = Moshi.Builder().build().adapter(Map::class.java).fromJson(File("stubs/backend/data.json").readText()) as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val programs = data["programs"] as List<Map<String, Any?>>
        // the rows change when a program starts or ends: run clear of those moments (seconds into the hour)
        val boundaries = programs.flatMap { val s = (it["start"] as Number).toLong(); listOf(s, s + (it["length"] as Number).toLong()) }
            .map { Math.floorMod(it, 60L) * 60 }
        val second = OffsetDateTime.now(ZoneOffset.UTC).let { it.minute * 60L + it.second }
        // floorMod(boundary - now, 3600) is the wait in seconds until each boundary comes round.
        // If any wait is under 20, the test sleeps until 2 s past the furthest of them. For
        // example, at 290 s past the hour a boundary at 300 s gives a wait of 10 and a sleep of 12
        // s.
        boundaries.map { Math.floorMod(it - second, 3600L) }.filter { it < 20 }.maxOrNull()?.let { Thread.sleep((it + 2) * 1000) }

        koin<AppPreferences>().apiBaseUrl = StubBackend.start()
        val app = start()
        waitUntil { destination(app) == R.id.home_dest }
        // The nav host's primary navigation fragment is the screen it shows, here home.
        val home = host(app).childFragmentManager.primaryNavigationFragment as HomeFragment
        // viewModels() on the fragment gives the view model stored for that fragment, so its
        // LiveData matches what home shows.
        val viewModel: HomeViewModel by home.viewModels()
        // Rows are only checked once the view model reports that loading has ended.
        waitUntil { viewModel.isLoadingMode.value == false }

        // the stand-in airs its programs around the current hour
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        val hour = now.truncatedTo(ChronoUnit.HOURS)
        // This local start takes a program, so it does not clash with the member start() called
        // earlier. It places the program at its start minute from this hour: start 50 with length
        // 15 ends at 01:05 past this hour.
        fun start(p: Map<String, Any?>) = hour.plusMinutes((p["start"] as Number).toLong())
        fun end(p: Map<String, Any?>) = start(p).plusMinutes((p["length"] as Number).toLong())
        // Names of the category's programs that have not ended, including those yet to start, in
        // data.json's order.
        fun notEnded(category: String) = programs.filter { it["category"] == category && end(it).isAfter(now) }.map { it["name"] }

        // Maps each row's view id to its expected title and program names. For recent_channels,
        // the names are of programs airing now on any of data.json's first 20 channels, ordered by
        // channelId.
        val rows = mapOf(
            R.id.special_events to ("Special events on TV" to notEnded("special events")),
            R.id.movies to ("Movies on TV" to notEnded("movies")),
            R.id.sports to ("Sports on TV" to notEnded("sports")),
            R.id.kids to ("TV for kids" to notEnded("kids")),
            R.id.news to ("News on TV" to notEnded("news")),
            // a device's account has no subscription: its recent channels are the first 20 channels, with what is on now
            R.id.recent_channels to ("Recent channels" to programs.filter { !start(it).isAfter(now) && end(it).isAfter(now) }
                .filter { p -> p["channelId"] in (data["channels"] as List<Map<String, Any?>>).take(20).map { it["id"] } }
                .sortedBy { (it["channelId"] as Number).toInt() }.map { it["name"] }),
        )
        val root = home.requireView()
        rows.forEach { (id, expected) ->
            val row = root.findViewById<View>(id)!!
            // isShown also requires every ancestor to be visible; a hidden row fails with its
            // title as the message.
            assertTrue(expected.first, row.isShown)
            assertEquals(expected.first, row.findViewById<TextView>(R.id.genre_title)!!.text)
            val adapter = row.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as ProgramsAdapter
            // The row's ProgramsAdapter items must match data.json's names by shortTitle, in
            // order, with the row's title as the failure message.
            assertEquals(expected.first, expected.second, adapter.currentList.map { it.shortTitle })
        }
        @Suppress("UNCHECKED_CAST")
        val onDemand = (data["onDemand"] as List<Map<String, Any?>>).map { it["name"] }
        val trending = viewModel.trendingVod.value.orEmpty().filterIsInstance<TrendingItem.OnDemand>()
        // isNotEmpty keeps all() from passing on an empty list.
        assertTrue(trending.isNotEmpty() && trending.all { it.item.name in onDemand })
        assertTrue(root.findViewById<View>(R.id.trending)!!.isShown)

        // the on-demand rows show once something was watched: part of one item, nearly all of another
        assertTrue(!root.findViewById<View>(R.id.watching_vod)!!.isShown)
        // Progress is saved on the server directly so that the next load() sees it. The checks
        // below expect 7001 in watching_vod and 7002 in watched_vod, so the saved progress value
        // decides the row.
        runBlocking {
            val progress = koin<ProgramCurrentProgressRepository>()
            progress.saveProgressOnServer(ProgramSavedProgress(7001, ContentType.SVOD, 600))
            progress.saveProgressOnServer(ProgramSavedProgress(7002, ContentType.SVOD, 5300))
        }
        // load() fetches home again so the new progress reaches the on-demand rows.
        viewModel.load()
        waitUntil { viewModel.isLoadingMode.value == false }
        mapOf(R.id.watching_vod to listOf("Ice Road"), R.id.watched_vod to listOf("Quiet Coast")).forEach { (id, expected) ->
            val row = root.findViewById<View>(id)!!
            assertTrue(row.isShown)
            val adapter = row.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as OnDemandAdapter
            assertEquals(expected, adapter.currentList.map { it.name })
        }
    }

    @Test
    fun failedSignInShowsItsError() {
        // a port of this machine that nothing listens on
        val port = ServerSocket(0).use { it.localPort }
        koin<AppPreferences>().apiBaseUrl = "http://127.0.0.1:$port/"
        val app = start()
        // The sign-in error surfaces as a dialog; its showing ends the wait.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // android.R.id.message is AlertDialog's standard message view.
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.startsWith("Could not sign in:"))
        // After the failure the app stays on splash_dest instead of moving on.
        assertEquals(R.id.splash_dest, destination(app))
    }

    /**
     * setup() drives the activity through create, start, postCreate, resume and visible, so its
     * nav host exists on return.
     */
    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun host(app: ActivityController<MainActivity>) =
        app.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Null while the nav controller has no current destination.
     */
    private fun destination(app: ActivityController<MainActivity>) = host(app).navController.currentDestination?.id
}
