/*
 * Runs MainActivity's player screen under Robolectric against StubBackend and the media streams it
 * generates. startHome starts the backend, points AppPreferences at it, and builds the activity
 * through an ActivityController so tests can drive its lifecycle. It then waits until home's
 * HomeViewModel has finished loading. Tests reach the player by tapping home rows, the carousel or
 * details, or by navigating with HomeFragmentDirections.playerAction. player() blocks until the
 * PlayerView's ExoPlayer is ready, and playing() reads the URI of the prepared stream, whose
 * ending the tests match against program or item ids.
 */
package ca.pridadex.phones_tablets_ui

import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.descendants
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.TrendingItem
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.DetailPageRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.usecases.common.watched_progress.GetWatchedRangeUseCase
import ca.pridadex.domain.usecases.params.WatchedRangeRequestParams
import ca.pridadex.dto.DetailPageContent
import ca.pridadex.interfaces.AppPreferences
import ca.pridadex.phones_tablets_ui.home.HomeFragment
import ca.pridadex.phones_tablets_ui.home.HomeFragmentDirections
import ca.pridadex.phones_tablets_ui.home.ProgramsAdapter
import ca.pridadex.phones_tablets_ui.player.PlayerCarouselAdapter
import ca.pridadex.player.playercarousel.PlayerCarouselView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.backend.StandInMedia
import stubs.backend.StubBackend

/** The player against the stand-in backend (stubs/backend) and its generated streams. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {

    /**
     * Resolves T by class from the global Koin context; valid only until tearDown stops it.
     */
    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    /**
     * The controller, not just the activity, is kept so that tests can pause, stop, start and
     * resume the activity.
     */
    private lateinit var app: ActivityController<MainActivity>

    @Before
    fun startHome() {
        koin<AppPreferences>().apiBaseUrl = StubBackend.start()
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        // home() casts the primary navigation fragment, so the test must wait until home is the
        // current destination first.
        waitUntil { host().navController.currentDestination?.id == R.id.home_dest }
        // The viewModels delegate returns the fragment's existing HomeViewModel, so isLoadingMode
        // reflects the load that home actually ran.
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
        // Needs a live program in the sports row: with none, the index is -1, no view holder is
        // found and the !! fails.
        val live = programs.indexOfFirst { it.isLive }
        row.findViewHolderForAdapterPosition(live)!!.itemView.performClick()
        waitUntil { host().navController.currentDestination?.id == R.id.player_dest }

        val player = player()
        val screen = host().childFragmentManager.primaryNavigationFragment!!.requireView()
        // A live tap must prepare the stream whose path ends with that program's scheduleId.
        assertTrue(player.currentMediaItem!!.playbackProperties!!.uri.toString().endsWith("media/play/0/${programs[live].scheduleId}.mp3"))
        assertEquals(programs[live].title, screen.findViewById<TextView>(R.id.title)!!.text)
        assertTrue(screen.findViewById<View>(R.id.seek_progress)!!.isShown)
        assertTrue(screen.findViewById<View>(R.id.floating_live_text)!!.isShown)
        // live: PlayerManagerImpl turns off forward, rewind and play/pause
        listOf(R.id.forward_button, R.id.rewind_button, R.id.play_pause_button).forEach {
            // isVisible checks each button's own visibility, so the buttons must be hidden
            // themselves and not merely inside a hidden parent.
            assertFalse(screen.findViewById<View>(it)!!.isVisible)
        }
    }

    @Test
    fun theCarouselShowsTheChannelsProgramsOnAirWithThePlayingOneMarkedAndATapPlaysOne() {
        playHockeyNight()
        val carousel = screen().findViewById<PlayerCarouselView>(R.id.player_carousel_view)!!
        waitUntil { carousel.isShown }
        val cards = carousel.binding.recyclerView
        fun card(i: Int) = cards.findViewHolderForAdapterPosition(i) as PlayerCarouselAdapter.Holder
        // the stand-in's channels in their order, each with a program on air; North Sports (Hockey Night) is the second
        assertEquals((StubBackend.dispatcher!!.data["channels"] as List<*>).size, cards.adapter!!.itemCount)
        // Only the card of the program that is playing, the second card, is marked selected.
        assertEquals(listOf(false, true), (0..1).map { card(it).itemView.isSelected })
        // The first card's program is captured before the tap so the stream and title can be
        // checked against it afterwards.
        val news = card(0).binding.model!!.programItemUIModel
        card(0).itemView.performClick()
        // The selection mark must move to the tapped card once its stream is prepared.
        waitUntil { playing().endsWith("media/play/0/${news.scheduleId}.mp3") && card(0).itemView.isSelected }
        assertEquals(news.title, screen().findViewById<TextView>(R.id.title)!!.text)
        assertFalse(card(1).itemView.isSelected)
    }

    @Test
    fun aRestrictedProgramTappedInTheCarouselAsksThePinThenTheClientsTier() {
        // parental control allows up to G: Cinema Lake's PG movie, fourth in the carousel, is restricted (and its
        // channel is not in the client's tier)
        runBlocking { koin<ParentControlRepository>().saveAdvisory(Advisory.G) }
        playHockeyNight()
        val cards = screen().findViewById<PlayerCarouselView>(R.id.player_carousel_view)!!.binding.recyclerView
        waitUntil { cards.isShown }
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // card 3 is scrolled into view first.
        cards.scrollToPosition(3)
        waitUntil { cards.findViewHolderForAdapterPosition(3) != null }
        cards.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // While the PIN prompt is open, the earlier program (5003) keeps playing; the restricted
        // one has not started.
        assertTrue(playing().endsWith("media/play/0/5003.mp3"))
        // Runs the pending main-looper work so the dialog's views exist before its single EditText
        // is looked up and filled.
        ShadowLooper.idleMainLooper()
        (prompt.window!!.decorView as ViewGroup).descendants.filterIsInstance<EditText>().single().setText("1234")
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // unlocked, the program is refused as home refuses it: the no-subscription dialog
        waitUntil { host().navController.currentDestination?.id == R.id.continue_registration_dest }
        // After the refusal, playback has not switched away from 5003.
        assertTrue(playing().endsWith("media/play/0/5003.mp3"))
    }

    @Test
    fun nextOnAnEpisodePlaysTheSeriesNextEpisode() {
        playEpisode(1)
        val previous = screen().findViewById<View>(R.id.previous_button)!!
        val next = screen().findViewById<View>(R.id.next_button)!!
        waitUntil { next.isShown }
        // The first episode offers no previous episode.
        assertFalse(previous.isShown)
        // an on-demand flow has no carousel
        assertFalse(screen().findViewById<View>(R.id.player_carousel_view)!!.isShown)
        next.performClick()
        // 7005 is the item that follows episode 1; once it plays, previous appears.
        waitUntil { playing().endsWith("media/play/3/7005.mp3") && previous.isShown }
        assertEquals("Prairie Hours: Harvest", screen().findViewById<TextView>(R.id.sub_title)!!.text)
        // On the following episode, next is hidden.
        assertFalse(next.isShown)
    }

    @Test
    fun aProgramsPreviousAndNextAreTheRecordedOnesOfItsChannelAndALiveChannelsTheCarouselsNeighbours() {
        playHockeyNight()
        val previous = screen().findViewById<View>(R.id.previous_button)!!
        val next = screen().findViewById<View>(R.id.next_button)!!
        waitUntil { previous.isShown && next.isShown }
        // live, the carousel's neighbours: Maple News (the first channel) before North Sports, North Sports after it
        previous.performClick()
        // The first channel has no neighbour before it, so previous hides and next appears.
        waitUntil { !playing().endsWith("media/play/0/5003.mp3") && next.isShown && !previous.isShown }
        assertEquals("Maple News", screen().findViewById<TextView>(R.id.sub_title)!!.text)
        next.performClick()
        waitUntil { playing().endsWith("media/play/0/5003.mp3") && previous.isShown }
        // restarted, Hockey Night follows Pregame Talk (a recording) and comes before Curling Finals (not begun)
        screen().findViewById<View>(R.id.restart_or_live_tv_button)!!.performClick()
        // Restarting keeps id 5003 but loads a different stream path; with no recorded program
        // after it, next is hidden.
        waitUntil { playing().endsWith("media/play/1/5003.mp3") && previous.isShown && !next.isShown }
        previous.performClick()
        // 5012 is Pregame Talk, the recording before Hockey Night; nothing recorded precedes it,
        // so previous hides.
        waitUntil { playing().endsWith("media/play/1/5012.mp3") && next.isShown }
        assertEquals("Pregame Talk", screen().findViewById<TextView>(R.id.title)!!.text)
        assertFalse(previous.isShown)
        // the next program is on air: it plays live
        next.performClick()
        // Going next from a recording whose successor is on air returns to the same live stream as
        // the start of the test.
        waitUntil { playing().endsWith("media/play/0/5003.mp3") }
    }

    @Test
    fun nearAnEpisodesEndTheNextEpisodeIsOfferedAndATapPlaysIt() {
        val player = playEpisode(1)
        val offer = screen().findViewById<View>(R.id.next_episode_button)!!
        waitUntil { screen().findViewById<View>(R.id.next_button)!!.isShown }
        assertFalse(offer.isShown)
        // Jumps to 20 s before the episode's end, the point by which the offer must show.
        player.seekTo(player.duration - 20_000)
        waitUntil { offer.isShown }
        offer.performClick()
        waitUntil { playing().endsWith("media/play/3/7005.mp3") && !offer.isShown }
    }

    /**
     * Finds Hockey Night by title in the sports row, taps it, and blocks in player() until its
     * stream is ready.
     */
    private fun playHockeyNight() {
        val row = home().requireView().findViewById<View>(R.id.sports)!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        row.findViewHolderForAdapterPosition((row.adapter as ProgramsAdapter).currentList.indexOfFirst { it.title == "Hockey Night" })!!
            .itemView.performClick()
        waitUntil { host().navController.currentDestination?.id == R.id.player_dest }
        player()
    }

    /** Plays an episode of the stand-in's series Prairie Hours as its details' Watch does. */
    private fun playEpisode(number: Int): Player {
        // Loads the episode list of series 7003 from the repository; first throws if no episode
        // has that number.
        val episode = runBlocking { koin<DetailPageRepository>().provideSeriesSmartBookmark(7003) }.first { it.episodeNum == number }
        // Navigates straight to the player with the episode, without going through details.
        host().navController.navigate(HomeFragmentDirections.playerAction(onDemandItem = episode))
        waitUntil { host().navController.currentDestination?.id == R.id.player_dest }
        return player()
    }

    /**
     * The player fragment's view; requireView throws if that view has not been created yet.
     */
    private fun screen() = host().childFragmentManager.primaryNavigationFragment!!.requireView()

    /** The address of the stream ExoPlayer has prepared. */
    private fun playing() = player().currentMediaItem!!.playbackProperties!!.uri.toString()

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
        // A click on the disabled forward button leaves the position short of a 15 s jump.
        assertTrue(player().currentPosition < position + 15_000)
    }

    @Test
    fun playersProgressReachesTheServer() {
        play("Ice Road")
        // Waiting past 12 s of playback makes sure the first 10 s save has been triggered.
        waitUntil { player().currentPosition >= 12_000 }
        // the flow saves every 10 seconds played: the position and, as seeking is restricted, the range watched
        waitUntil {
            runBlocking {
                // getOrThrow turns a failed request into an exception, which ends the wait and
                // fails the test instead of polling on.
                koin<GetWatchedRangeUseCase>().invoke(WatchedRangeRequestParams(7001, ContentType.SVOD)).getOrThrow()
            }.any { it.start == 0 && it.end >= 10 }
        }
        val properties = runBlocking { koin<ContentPropertiesRepository>().provideFullProperties(listOf(7001), ContentType.SVOD) }
        // The saved position is in seconds, so at least 10 matches the 10 s save.
        assertTrue(properties.single().watchedPosition >= 10)
    }

    @Test
    fun afterSeekingBackTheProgressIsSavedAgainTenSecondsOn() {
        play("Ice Road")
        // By 25 s, saves at 10 s and 20 s have happened, so the stored position is 20 or more.
        waitUntil { player().currentPosition >= 25_000 }
        player().seekTo(0)
        val watchedPosition = { runBlocking { koin<ContentPropertiesRepository>().provideFullProperties(listOf(7001), ContentType.SVOD) }.single().watchedPosition }
        // Only a save made after the seek, at about 10 s of replay, can bring the position back
        // into 10..19, which proves the smaller value replaced the larger one.
        waitUntil { watchedPosition() in 10..19 }
    }

    @Test
    fun theTimelineGoesOnWhenThePlayerComesBackToTheFront() {
        play("Ice Road")
        val seekBar = host().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<PreviewSeekBar>(R.id.seek_progress)!!
        // The seek bar's progress counts seconds, so the test waits for at least 2 s of play.
        waitUntil { seekBar.progress >= 2 }
        // Pause and stop send the activity to the background; the progress is read only after
        // that.
        app.pause().stop()
        val left = seekBar.progress
        app.start().resume()
        // After returning to the front, the timeline must advance at least 3 more seconds.
        waitUntil { seekBar.progress >= left + 3 }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun scrubbingAnOnDemandItemShowsItsPreviewFrame() {
        play("Ice Road")
        val screen = host().childFragmentManager.primaryNavigationFragment!!.requireView()
        val seekBar = screen.findViewById<PreviewSeekBar>(R.id.seek_progress)!!
        val preview = screen.findViewById<ImageView>(R.id.thumbnail_image_view)!!
        // 6000 s is 100 minutes, the same length details shows as "1 h 40 min".
        waitUntil { seekBar.max == 6000 } // the stream's length in seconds
        // a scrub (the D-pad's right) shows the frame of the strip the player loaded from beside the stream
        waitUntil {
            // The D-pad right key is pressed again on each step until a bitmap preview appears.
            seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
            preview.drawable is BitmapDrawable
        }
        // The frame index is the progress in seconds divided by PREVIEW_SECONDS; frame > 0 shows
        // the scrub left the first frame, and the frame's parity picks which of the two colours
        // its first pixel must have.
        val frame = seekBar.progress / StandInMedia.PREVIEW_SECONDS
        assertTrue(frame > 0)
        assertEquals(StandInMedia.PREVIEW_COLOURS[frame % 2], (preview.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
    }

    @Test
    fun theNewestUnexpiredPublicAlertShowsOverThePlayer() {
        // Two alerts: an older one that stands for 600 s and a newer one that expires after 15 s.
        StubBackend.dispatcher!!.postAlert("Boil water advisory", "Alert", seconds = 600)
        StubBackend.dispatcher!!.postAlert("Storm warning: stay off the roads", "Alert Ready", seconds = 15)
        host().navController.navigate(HomeFragmentDirections.playerAction(onDemandItem = trending("Ice Road")))
        val alert = { host().childFragmentManager.primaryNavigationFragment?.view?.findViewById<TextView>(R.id.npas_message) }
        // The newer alert is shown first, with its own text and title.
        waitUntil { alert()?.isShown == true && alert()!!.text == "Storm warning: stay off the roads" }
        val screen = host().childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("Alert Ready", screen.findViewById<TextView>(R.id.npas_title)!!.text)
        // once the newest expires, the older one still standing takes its place
        waitUntil { alert()!!.text == "Boil water advisory" }
        // The older alert stays shown after the switch, not only its text.
        assertTrue(alert()!!.isShown)
    }

    @Test
    fun detailsTrailerButtonPlaysTheTrailerItem() {
        // The details screen is opened directly with the trending item wrapped by
        // DetailPageContent.of.
        host().navController.navigate(HomeFragmentDirections.detailsAction(DetailPageContent.of(trending("Quiet Coast"))))
        waitUntil { host().childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.btn_trailer)?.isShown == true }
        host().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.btn_trailer)!!.performClick()
        waitUntil { host().navController.currentDestination?.id == R.id.player_dest }
        // The trailer plays as its own item, 7101, not as the item the details screen shows.
        assertTrue(player().currentMediaItem!!.playbackProperties!!.uri.toString().endsWith("media/play/3/7101.mp3"))
    }

    @Test
    fun playPauseButtonShowsPauseWhilePlaying() {
        play("Ice Road")
        val button = host().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<ImageView>(R.id.play_pause_button)!!
        // The button is selected while playback runs, and that state selects the pause shape.
        waitUntil { button.isSelected }
        // drawable.current is the drawable that the button's current state picks, kept to compare
        // after the tap.
        val pauseShape = button.drawable.current
        assertEquals("Pause", button.contentDescription)
        button.performClick()
        waitUntil { !button.isSelected }
        assertEquals("Play", button.contentDescription)
        // After pausing, the button shows a different drawable object from the one shown while
        // playing.
        assertNotSame(pauseShape, button.drawable.current)
    }

    /** The on-demand item of home's trending pager with [name]. */
    private fun trending(name: String): OnDemandItem {
        val viewModel: HomeViewModel by home().viewModels()
        // Requires the trending list to be loaded (value!!) and an on-demand entry with that name;
        // first throws otherwise.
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
        // Assigned inside the condition only when a ready player is found, so it is set by the
        // time the wait returns.
        lateinit var player: Player
        waitUntil {
            val view = host().childFragmentManager.primaryNavigationFragment?.view?.findViewById<PlayerView>(R.id.player_view)
            // The condition is true only once the PlayerView has a player in STATE_READY, which
            // also stores it.
            view?.player?.takeIf { it.playbackState == Player.STATE_READY }?.also { player = it } != null
        }
        return player
    }

    /**
     * Looked up on every call through app.get(), so it always uses the controller's current
     * activity.
     */
    private fun host() = app.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Valid only while home is the current destination; the cast fails on any other fragment.
     */
    private fun home() = host().childFragmentManager.primaryNavigationFragment as HomeFragment

    /** Lets the app run (its clock too, in steps of 100 ms) until the condition holds. */
    private fun waitUntil(condition: () -> Boolean) = waitUntil(30, { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }, condition)
}
