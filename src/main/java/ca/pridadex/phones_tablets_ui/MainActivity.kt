package ca.pridadex.phones_tablets_ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import ca.pridadex.phones_tablets_ui.utils.askAppRateIfDue
import ca.pridadex.phones_tablets_ui.cast.CastUi

/**
 * Hosts the navigation graph (res/navigation/nav_graph.xml); its start destination is the splash screen.
 * The bottom navigation reaches the top-level screens (its item ids are their destinations' ids) and is
 * hidden on the splash.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val bottomNavigation = ActivityCompat.requireViewById<BottomNavigationView>(this, R.id.bottom_navigation)
        NavigationUI.setupWithNavController(bottomNavigation, navController)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigation.isVisible = destination.id != R.id.splash_dest
        }
        if (savedInstanceState == null) askAppRateIfDue()
        CastUi.install(this)
    }
}
