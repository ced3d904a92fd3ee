package ca.pridadex.phones_tablets_ui

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.mediarouter.media.MediaRouter
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.cast.model.CastItem
import ca.pridadex.cast.ui.CastDeviceChooseDialog
import ca.pridadex.cast.ui.CastExpandedControllerView
import ca.pridadex.cast.ui.CastMiniControllerView
import ca.pridadex.cast.util.CastSessionManager
import ca.pridadex.domain.dto.MediaStream
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.TrickModeRestriction
import ca.pridadex.domain.enums.VodType
import ca.pridadex.interfaces.AppPreferences
import java.time.ZonedDateTime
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import stubs.cast.CastDeviceStandIn

/** Casting from home's cast button to the stand-in Cast device (stubs/cast), with the items the player would cast. */
@RunWith(RobolectricTestRunner::class)
class CastScreensTest {

    private lateinit var app: ActivityController<MainActivity>
    private lateinit var device: CastDeviceStandIn

    private val iceRoad = PlayerDto.OnDemandPlayerDto(
        7001, ContentType.SVOD, "Movie", "Ice Road", null, 6000, 0L, false, VodType.SVOD, false, 10, null, null, null,
        null, null, null, null, null, true, "A trucker's last run of the winter."
    )

    @Before
    fun setUp() {
        KoinJavaComponent.get<AppPreferences>(AppPreferences::class.java).apiBaseUrl = StubBackend.start()
        device = CastDeviceStandIn.publish(org.robolectric.RuntimeEnvironment.getApplication())
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { host().navController.currentDestination?.id == R.id.home_dest }
    }

    @After
    fun tearDown() {
        stopKoin()
        StubBackend.stop()
        MediaRouter.resetGlobalRouter()
    }

    @Test
    fun chooserListsTheStandInDevice() {
        val devices = openChooser().findViewById<RecyclerView>(R.id.route_devices)!!
        val names = (0 until devices.childCount).map { devices.getChildAt(it).findViewById<TextView>(R.id.device_name)!!.text.toString() }
        assertEquals(listOf(CastDeviceStandIn.NAME), names)
    }

    @Test
    fun castingAnItemShowsItsTitleInTheExpandedControllerAndStoppingHandsItBack() {
        val session = koin<CastSessionManager>()
        session.playing = CastItem(iceRoad.copy(resumePositionInMs = 60_000), MediaStream(URL = "http://127.0.0.1/7001.m3u8"), "s1")
        val controller = castAndExpand()
        // the device got the item; the controller reads it back through the metadata message
        assertEquals("Ice Road", device.loaded!!.getJSONObject("metadata").getString("key_title"))
        assertEquals("Casting to ${CastDeviceStandIn.NAME}", controller.binding.deviceName.text.toString())
        assertEquals("1:40:00", controller.binding.endTimeTextView.text.toString())
        assertTrue(controller.binding.forwardBtn.isShown && controller.binding.rewindBtn.isShown)

        // stopping the cast (the media route button's controller dialog) hands the item back to the phone
        var back: PlayerDto? = null
        session.ended.observeForever { back = it }
        controller.binding.mediaRoute.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<Button>(android.R.id.button1)?.text == "Stop casting" }
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1)!!.performClick()
        waitUntil { back != null && host().navController.currentDestination?.id == R.id.home_dest }
        assertEquals("Ice Road", back!!.title)
        assertTrue(back!!.resumePositionInMs >= 60_000)
        assertEquals(null, device.loaded)
    }

    @Test
    fun restrictedItemsControllerHidesForwardAndRewind() {
        val now = ZonedDateTime.now()
        val news = PlayerDto.ProgramPlayerDto(
            101, 5001, ContentType.LIVE_TV, "Morning Report", now.minusMinutes(10), now.plusMinutes(50), 0L, false, true,
            false, null, null, true, null, "Maple News", true, 9001, null, false, null, null, null
        )
        koin<CastSessionManager>().playing =
            CastItem(news, MediaStream(URL = "http://127.0.0.1/101.m3u8", trickModeRestriction = TrickModeRestriction.FAST_FORWARD_AND_REWIND), "s1")
        val controller = castAndExpand("Morning Report")
        assertFalse(controller.binding.forwardBtn.isShown)
        assertFalse(controller.binding.rewindBtn.isShown)
        assertTrue(controller.binding.actionButton.isShown)
    }

    /** Chooses the stand-in device from home's cast button, then opens the expanded controller from the mini one. */
    private fun castAndExpand(title: String = "Ice Road"): CastExpandedControllerView {
        openChooser().findViewById<RecyclerView>(R.id.route_devices)!!.getChildAt(0).performClick()
        val mini = find(app.get().window.decorView) { it is CastMiniControllerView }!!
        waitUntil { mini.isShown && mini.findViewById<TextView>(R.id.title)!!.text.toString() == title }
        mini.performClick()
        waitUntil { host().navController.currentDestination?.id == R.id.cast_expanded_dest }
        waitUntil { find(app.get().window.decorView) { it is CastExpandedControllerView && it.isShown } != null }
        val controller = find(app.get().window.decorView) { it is CastExpandedControllerView } as CastExpandedControllerView
        waitUntil { controller.binding.title.text.toString() == title }
        assertFalse(mini.isShown)
        return controller
    }

    private fun openChooser(): CastDeviceChooseDialog {
        host().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.cast_btn)!!.performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? CastDeviceChooseDialog)?.findViewById<RecyclerView>(R.id.route_devices)?.childCount == 1 }
        return ShadowDialog.getLatestDialog() as CastDeviceChooseDialog
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    private fun host() = app.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun waitUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
