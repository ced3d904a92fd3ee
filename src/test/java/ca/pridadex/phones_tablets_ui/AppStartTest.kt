package ca.pridadex.phones_tablets_ui

import androidx.navigation.fragment.NavHostFragment
import ca.pridadex.phones_tablets_ui.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startShowsSplash() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splash_dest, host.navController.currentDestination?.id)
        val splash = host.childFragmentManager.primaryNavigationFragment as SplashFragment
        assertTrue(splash.requireView().findViewById<android.view.View>(R.id.splash_logo_image_view)!!.isShown)
    }
}
