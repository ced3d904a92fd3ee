/*
 * Casts from MainActivity to CastDeviceStandIn under Robolectric. StubBackend is started and the
 * device published before the activity is built, and home has finished loading before each test.
 * Tests open the player, pick the device in CastDeviceChooseDialog, and then check the expanded
 * and mini controllers. They also check what the device object recorded as loaded or sent. Views
 * are found by walking the window's view tree with find, and every wait runs through this file's
 * waitUntil, which moves the main looper on in 100 ms steps.
 */
package ca.pridadex.phones_tablets_ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.mediarouter.media.MediaRouter
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.cast.ui.CastDeviceChooseDialog
import ca.pridadex.cast.ui.CastExpandedControllerView
import ca.pridadex.cast.ui.CastMiniControllerView
import ca.pridadex.cast.util.CastMessageSender
import ca.pridadex.cast.util.CastSessionManager
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.interfaces.AppPreferences
import ca.pridadex.domain.dto.TrendingItem
import ca.pridadex.phones_tablets_ui.home.HomeFragment
import ca.pridadex.phones_tablets_ui.home.HomeFragmentDirections
import ca.pridadex.phones_tablets_ui.home.ProgramsAdapter
import ca.pridadex.viewmodels.home.HomeViewModel
import androidx.fragment.app.viewModels
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import stubs.cast.CastDeviceStandIn

/** Casting to the stand-in Cast device (stubs/cast): home's and the player's cast buttons, the controllers. */
@RunWith(RobolectricTestRunner::class)
class CastScreensTest {

    private lateinit var app: ActivityController<MainActivity>
    /**
     * Set in setUp; its loaded and parentalControl fields hold what the app sent it, and loaded is
     * null when nothing is cast.
     */
    private lateinit var device: CastDeviceStandIn

    @Before
    fun setUp() {
        // MediaRouter keeps one router for the whole JVM: drop the one an earlier test's app left behind (its system
        // router and receivers belong to that test's reset framework), so that this app starts its own
        MediaRouter::class.java.getDeclaredField("sGlobal").apply { isAccessible = true }.set(null, null)
        KoinJavaComponent.get<AppPreferences>(AppPreferences::class.java).apiBaseUrl = StubBackend.start()
        // Published before the activity is built, so that the device is already there when the
        // app's router starts.
        device = CastDeviceStandIn.publish(org.robolectric.RuntimeEnvironment.getApplication())
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { host().navController.currentDestination?.id == R.id.home_dest }
        val viewModel: HomeViewModel by home().viewModels()
        // Waits for home's rows, which the tests read right away.
        waitUntil { viewModel.isLoadingMode.value == false }
    }

    @After
    fun tearDown() {
        stopKoin()
        StubBackend.stop()
        // Drops the router this test's app created, so the next test starts clean.
        MediaRouter.resetGlobalRouter()
    }

    @Test
    fun chooserListsTheStandInDevice() {
        val devices = openChooser().findViewById<RecyclerView>(R.id.route_devices)!!
        // Reads each device row's name; childCount only counts rows that have been laid out.
        val names = (0 until devices.childCount).map { devices.getChildAt(it).findViewById<TextView>(R.id.device_name)!!.text.toString() }
        assertEquals(listOf(CastDeviceStandIn.NAME), names)
    }

    @Test
    fun castingWhatPlaysShowsItInTheControllersAndStoppingPlaysItOnThePhone() {
        val row = home().requireView().findViewById<View>(R.id.sports)!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        val programs = (row.adapter as ProgramsAdapter).currentList
        // Relies on the sports row holding a program that is live now; otherwise indexOfFirst
        // gives -1 and the lookups below throw.
        val live = programs.indexOfFirst { it.isLive }
        val title = programs[live].title
        // Tapping the live program is expected to open the player, which castFromThePlayer waits
        // for.
        row.findViewHolderForAdapterPosition(live)!!.itemView.performClick()
        val controller = castFromThePlayer(title)
        // the device got what played; the controllers read it back through the metadata message
        assertEquals(title, device.loaded!!.getJSONObject("metadata").getString("key_title"))
        assertEquals("Casting to ${CastDeviceStandIn.NAME}", controller.binding.deviceName.text.toString())
        // A 12-hour clock time such as 09:30 PM.
        val clock = Regex("\\d\\d:\\d\\d [AP]M")
        assertTrue(controller.binding.startTimeTextView.text.matches(clock) && controller.binding.endTimeTextView.text.matches(clock))

        // Collapsing leaves the expanded controller and shows the mini controller in the
        // activity's window.
        controller.binding.collapseIcon.performClick()
        val mini = find(app.get().window.decorView) { it is CastMiniControllerView }!!
        waitUntil { mini.isShown }
        assertEquals(title, mini.findViewById<TextView>(R.id.title)!!.text.toString())
        assertTrue(mini.findViewById<TextView>(R.id.subtitles)!!.text.matches(clock))

        // stopping the cast (the media route button's controller dialog) plays the item on the phone again
        mini.performClick()
        val expanded = expandedController(title)
        expanded.binding.mediaRoute.performClick()
        // button1 is the dialog's positive button; its label shows that the route controller
        // dialog is up.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<Button>(android.R.id.button1)?.text == "Stop casting" }
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1)!!.performClick()
        // Back on the player with CastSessionManager playing again, the item plays on the phone.
        waitUntil { host().navController.currentDestination?.id == R.id.player_dest && koin<CastSessionManager>().playing != null }
        assertEquals(title, screen().findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(null, device.loaded)
    }

    @Test
    fun restrictedItemsControllerHidesForwardAndRewind() {
        // the stand-in restricts fast forward and rewind of Ice Road
        val controller = castIceRoad()
        // The end time reads as h:mm:ss here, not as a clock time as it does for the live program.
        assertEquals("1:40:00", controller.binding.endTimeTextView.text.toString())
        assertFalse(controller.binding.forwardBtn.isShown)
        assertFalse(controller.binding.rewindBtn.isShown)
        // actionButton stays shown while forward and rewind are hidden.
        assertTrue(controller.binding.actionButton.isShown)
    }

    @Test
    fun expandedControllersFavouriteTogglesTheItemInMyTv() {
        val favourite = castIceRoad().binding.favoriteButton
        // Reads the first 20 favourite on-demand items from the repository, so the check sees what
        // was stored and not only the button's state.
        fun inMyTv() = runBlocking { koin<ChannelsRepository>().getFavouriteOnDemand(0, 20) }.any { it.name == "Ice Road" }
        // contentDescription tells the button's two states apart.
        assertEquals("Add to My TV", favourite.contentDescription)
        favourite.performClick()
        waitUntil { favourite.contentDescription == "Remove from My TV" }
        assertTrue(inMyTv())
        favourite.performClick()
        waitUntil { favourite.contentDescription == "Add to My TV" }
        assertFalse(inMyTv())
    }

    @Test
    fun anAdvisoryChosenWhileCastingGoesToTheDevice() {
        castIceRoad()
        // Navigates straight to settings while the cast session stays open.
        host().navController.navigate(R.id.settings_dest)
        // The label's parent is the row that gets tapped.
        shown("Restriction level").let { it.parent as View }.performClick()
        shown("G").performClick()
        // The new level reaches the device as a parental-control message whose advisory key holds
        // Advisory.G's value.
        waitUntil { device.parentalControl != null }
        assertEquals(Advisory.G.value, device.parentalControl!!.getInt(CastMessageSender.KEY_ADVISORY))
    }

    /** Ice Road played as details' watch button plays it, then cast from the player. */
    private fun castIceRoad(): CastExpandedControllerView {
        val viewModel: HomeViewModel by home().viewModels()
        // Requires Ice Road among home's trending on-demand items; first throws otherwise.
        val item = viewModel.trendingVod.value!!.filterIsInstance<TrendingItem.OnDemand>().first { it.item.name == "Ice Road" }.item
        // Opens the player directly with the item instead of going through a details screen.
        host().navController.navigate(HomeFragmentDirections.playerAction(onDemandItem = item))
        return castFromThePlayer("Ice Road")
    }

    /** Once the player plays, chooses the stand-in device with the player's cast button: the expanded controller shows. */
    private fun castFromThePlayer(title: String): CastExpandedControllerView {
        waitUntil { host().navController.currentDestination?.id == R.id.player_dest && koin<CastSessionManager>().playing != null }
        // media_route is the player's cast button; the chooser counts as ready once it lists
        // exactly one device row.
        screen().findViewById<View>(R.id.media_route)!!.performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? CastDeviceChooseDialog)?.findViewById<RecyclerView>(R.id.route_devices)?.childCount == 1 }
        // Tapping the single device row starts the cast.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.route_devices)!!.getChildAt(0).performClick()
        return expandedController(title)
    }

    private fun expandedController(title: String): CastExpandedControllerView {
        // Waits in three steps (the destination, then the view shown, then its title), since each
        // settles after the one before.
        waitUntil { host().navController.currentDestination?.id == R.id.cast_expanded_dest }
        waitUntil { find(app.get().window.decorView) { it is CastExpandedControllerView && it.isShown } != null }
        val controller = find(app.get().window.decorView) { it is CastExpandedControllerView } as CastExpandedControllerView
        waitUntil { controller.binding.title.text.toString() == title }
        // While the expanded controller shows, the mini controller must be hidden.
        assertFalse(find(app.get().window.decorView) { it is CastMiniControllerView }!!.isShown)
        return controller
    }

    private fun openChooser(): CastDeviceChooseDialog {
        home().requireView().findViewById<View>(R.id.cast_btn)!!.performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? CastDeviceChooseDialog)?.findViewById<RecyclerView>(R.id.route_devices)?.childCount == 1 }
        return ShadowDialog.getLatestDialog() as CastDeviceChooseDialog
    }

    /**
     * Pre-order, depth-first: the view itself, then each child's subtree in order; null when
     * nothing matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** The current screen's view showing [text], once it shows. */
    private fun shown(text: String): View {
        // Matches on exact text; the view is looked up again after the wait in case the screen
        // rebuilt its views.
        waitUntil { find(screen()) { it is TextView && it.text.toString() == text } != null }
        return find(screen()) { it is TextView && it.text.toString() == text }!!
    }

    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    private fun home() = host().childFragmentManager.primaryNavigationFragment as HomeFragment

    /**
     * Throws if no fragment is shown or its view has not been created.
     */
    private fun screen() = host().childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun host() = app.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Each round runs the main looper's work falling due within 100 ms of its clock before the
     * condition is checked again, so posted and delayed tasks move on.
     */
    private fun waitUntil(condition: () -> Boolean) = waitUntil(20, { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }, condition)
}
