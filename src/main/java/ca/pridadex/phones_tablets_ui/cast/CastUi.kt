package ca.pridadex.phones_tablets_ui.cast

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.mediarouter.app.MediaRouteButton
import androidx.navigation.fragment.NavHostFragment
import ca.pridadex.cast.ui.CastMiniControllerView
import ca.pridadex.cast.ui.setUpCast
import ca.pridadex.cast.util.CastSessionManager
import ca.pridadex.phones_tablets_ui.R
import org.koin.java.KoinJavaComponent

/**
 * Casting in the app's screens: each screen's media route buttons choose among the cast devices, the mini
 * controller sits at the bottom of the window while an item is cast (not over the expanded controller), and a cast
 * that stops goes on playing on the phone.
 */
object CastUi {
    fun install(activity: AppCompatActivity) {
        val mini = CastMiniControllerView(activity)
        // The mini controller is added over the screen at the bottom of the content frame, on top
        // of the other views instead of taking their space.
        activity.findViewById<ViewGroup>(android.R.id.content)!!
            .addView(mini, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        mini.bind(activity)
        // A lambda, so the nav controller is fetched when an event fires, from the nav host
        // present at that time.
        val navController = { (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController }
        mini.onOpen = { navController().navigate(R.id.cast_expanded_dest) }
        // a cast that stops hands its item back to the phone: the player plays it on from the device's position
        KoinJavaComponent.get<CastSessionManager>(CastSessionManager::class.java).ended.observe(activity) { playerDto ->
            navController().navigate(R.id.player_dest, bundleOf("playerDto" to playerDto))
        }
        // true takes in nested fragments too, so buttons in child fragments' views are set up as
        // well.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                setUpButtons(v)
                // The mini controller hides while the expanded controller's view exists and shows
                // again once that view is destroyed.
                if (f is CastExpandedFragment) mini.hiddenHere = true
            }

            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is CastExpandedFragment) mini.hiddenHere = false
            }
        }, true)
    }

    /**
     * Walks the whole view tree once, when the view is created; buttons added to it later are not
     * set up.
     */
    private fun setUpButtons(view: View) {
        if (view is MediaRouteButton) view.setUpCast()
        else if (view is ViewGroup) (0 until view.childCount).forEach { setUpButtons(view.getChildAt(it)) }
    }
}
