package ca.pridadex.phones_tablets_ui

import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.TrendingItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.usecases.common.watched_progress.GetWatchedRangeUseCase
import ca.pridadex.domain.usecases.params.WatchedRangeRequestParams
import ca.pridadex.dto.DetailPageContent
import ca.pridadex.interfaces.AppPreferences
import ca.pridadex.phones_tablets_ui.home.HomeFragment
import ca.pridadex.phones_tablets_ui.home.HomeFragmentDirections
import ca.pridadex.phones_tablets_ui.home.ProgramsAdapter
import ca.pridadex.viewmodels.home.HomeViewModel
import com.github.rubensousa.previewseekbar.PreviewSeekBar
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.backend.StandInMedia
import stubs.backend.StubBackend

/** The player against the stand-in backend (stubs/backend) and its generated streams. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {

    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    private lateinit var app: ActivityController<MainActivity>

    @Before
    fun startHome() {
        koin<AppPreferences>().apiBaseUrl = StubBackend.start()
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { host().navController.currentDestination?.id == R.id.home_dest }
        val viewModel: HomeViewModel by home().viewModels()
        waitUntil { viewModel.isLoadingMode.value == false }
    }

    @After
    fun tearDown() {
        stopKoin()
        StubBackend.stop()
    }

    @Test
    fun liveProgramTappedOnHomePlaysItsStreamWithTitleAndLiveControls() {
        val row = home().requireView().findViewById<View>(R.id.sports)!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        val programs = (row.adapter as ProgramsAdapter).currentList
        val live = programs.indexOfFirst { it.isLive }
        row.findViewHolderForAdapterPosition(live)!!.itemView.performClick()
        waitUntil { host().navController.currentDestination?.id == R.id.player_dest }

        val player = player()
        val screen = host().childFragmentManager.primaryNavigationFragment!!.requireView()
        assertTrue(player.currentMediaItem!!.playbackProperties!!.uri.toString().endsWith("media/play/0/${programs[live].scheduleId}.mp3"))
        assertEquals(programs[live].title, screen.findViewById<TextView>(R.id.title)!!.text)
        assertTrue(screen.findViewById<View>(R.id.seek_progress)!!.isShown)
        assertTrue(screen.findViewById<View>(R.id.floating_live_text)!!.isShown)
        // live: PlayerManagerImpl turns off forward, rewind and play/pause
        listOf(R.id.forward_button, R.id.rewind_button, R.id.play_pause_button).forEach {
            assertFalse(screen.findViewById<View>(it)!!.isVisible)
        }
    }

    @Test
    fun onDemandItemsTrickModeRestrictionDisablesForwardAndRewind() {
        play("Ice Road")
        val screen = host().childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("Ice Road", screen.findViewById<TextView>(R.id.title)!!.text)
        // the stand-in restricts fast forward and rewind of this item: shown, but not usable outside watched ranges
        listOf(R.id.forward_button, R.id.rewind_button).forEach {
            val button = screen.findViewById<View>(it)!!
            assertTrue(button.isShown)
            assertFalse(button.isEnabled)
        }
        assertTrue(screen.findViewById<View>(R.id.play_pause_button)!!.isEnabled)
        val position = player().currentPosition
        screen.findViewById<View>(R.id.forward_button)!!.performClick()
        assertTrue(player().currentPosition < position + 15_000)
    }

    @Test
    fun playersProgressReachesTheServer() {
        play("Ice Road")
        waitUntil { player().currentPosition >= 12_000 }
        // the flow saves every 10 seconds played: the position and, as seeking is restricted, the range watched
        waitUntil {
            runBlocking {
                koin<GetWatchedRangeUseCase>().invoke(WatchedRangeRequestParams(7001, ContentType.SVOD)).getOrThrow()
            }.any { it.start == 0 && it.end >= 10 }
        }
        val properties = runBlocking { koin<ContentPropertiesRepository>().provideFullProperties(listOf(7001), ContentType.SVOD) }
        assertTrue(properties.single().watchedPosition >= 10)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun scrubbingAnOnDemandItemShowsItsPreviewFrame() {
        play("Ice Road")
        val screen = host().childFragmentManager.primaryNavigationFragment!!.requireView()
        val seekBar = screen.findViewById<PreviewSeekBar>(R.id.seek_progress)!!
        val preview = screen.findViewById<ImageView>(R.id.thumbnail_image_view)!!
        waitUntil { seekBar.max == 6000 } // the stream's length in seconds
        // a scrub (the D-pad's right) shows the frame of the strip the player loaded from beside the stream
        waitUntil {
            seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
            preview.drawable is BitmapDrawable
        }
        val frame = seekBar.progress / StandInMedia.PREVIEW_SECONDS
        assertTrue(frame > 0)
        assertEquals(StandInMedia.PREVIEW_COLOURS[frame % 2], (preview.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
    }

    @Test
    fun theNewestUnexpiredPublicAlertShowsOverThePlayer() {
        StubBackend.dispatcher!!.postAlert("Boil water advisory", "Alert", seconds = 600)
        StubBackend.dispatcher!!.postAlert("Storm warning: stay off the roads", "Alert Ready", seconds = 10)
        host().navController.navigate(HomeFragmentDirections.playerAction(onDemandItem = trending("Ice Road")))
        val alert = { host().childFragmentManager.primaryNavigationFragment?.view?.findViewById<TextView>(R.id.npas_message) }
        waitUntil { alert()?.isShown == true && alert()!!.text == "Storm warning: stay off the roads" }
        val screen = host().childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("Alert Ready", screen.findViewById<TextView>(R.id.npas_title)!!.text)
        // once the newest expires, the older one still standing takes its place
        waitUntil { alert()!!.text == "Boil water advisory" }
        assertTrue(alert()!!.isShown)
    }

    @Test
    fun detailsTrailerButtonPlaysTheTrailerItem() {
        host().navController.navigate(HomeFragmentDirections.detailsAction(DetailPageContent.of(trending("Quiet Coast"))))
        waitUntil { host().childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.btn_trailer)?.isShown == true }
        host().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.btn_trailer)!!.performClick()
        waitUntil { host().navController.currentDestination?.id == R.id.player_dest }
        assertTrue(player().currentMediaItem!!.playbackProperties!!.uri.toString().endsWith("media/play/3/7101.mp3"))
    }

    @Test
    fun playPauseButtonShowsPauseWhilePlaying() {
        play("Ice Road")
        val button = host().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<ImageView>(R.id.play_pause_button)!!
        waitUntil { button.isSelected }
        val pauseShape = button.drawable.current
        assertEquals("Pause", button.contentDescription)
        button.performClick()
        waitUntil { !button.isSelected }
        assertEquals("Play", button.contentDescription)
        assertNotSame(pauseShape, button.drawable.current)
    }

    /** The on-demand item of home's trending pager with [name]. */
    private fun trending(name: String): OnDemandItem {
        val viewModel: HomeViewModel by home().viewModels()
        return viewModel.trendingVod.value!!.filterIsInstance<TrendingItem.OnDemand>().first { it.item.name == name }.item
    }

    /** Plays an item of home's trending pager, as details' watch button does. */
    private fun play(name: String) {
        host().navController.navigate(HomeFragmentDirections.playerAction(onDemandItem = trending(name)))
        waitUntil { host().navController.currentDestination?.id == R.id.player_dest }
        player()
    }

    /** ExoPlayer once it has prepared the stream. */
    private fun player(): Player {
        lateinit var player: Player
        waitUntil {
            val view = host().childFragmentManager.primaryNavigationFragment?.view?.findViewById<PlayerView>(R.id.player_view)
            view?.player?.takeIf { it.playbackState == Player.STATE_READY }?.also { player = it } != null
        }
        return player
    }

    private fun host() = app.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun home() = host().childFragmentManager.primaryNavigationFragment as HomeFragment

    /** Lets the app run (its clock too, in steps of 100 ms) until the condition holds. */
    private fun waitUntil(condition: () -> Boolean) = waitUntil(30, { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }, condition)
}
