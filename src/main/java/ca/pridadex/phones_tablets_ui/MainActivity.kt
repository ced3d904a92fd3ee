package ca.pridadex.phones_tablets_ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.os.LocaleListCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import ca.pridadex.cast.util.CastSessionManager
import ca.pridadex.domain.enums.LanguageMode
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.usecases.settings.AppLanguageUseCase
import ca.pridadex.phones_tablets_ui.utils.askAppRateIfDue
import ca.pridadex.phones_tablets_ui.cast.CastUi
import ca.pridadex.services.NetworkStateManagerImpl
import ca.pridadex.viewmodels.settings.SingleChoiceViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the navigation graph (res/navigation/nav_graph.xml); its start destination is the splash screen.
 * The bottom navigation reaches the top-level screens (its item ids are their destinations' ids) and is
 * hidden on the splash.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The layout's nav_host_fragment must be a NavHostFragment; anything else fails this cast.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val bottomNavigation = ActivityCompat.requireViewById<BottomNavigationView>(this, R.id.bottom_navigation)
        NavigationUI.setupWithNavController(bottomNavigation, navController)
        // Hidden only on the splash; every other destination, dialogs included, shows it.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigation.isVisible = destination.id != R.id.splash_dest
        }
        // Only on a fresh start: a recreation, such as a rotation or a language change, passes
        // saved state and does not ask again.
        if (savedInstanceState == null) askAppRateIfDue()
        // Runs after setContentView: CastUi adds its mini controller to the content view and
        // reaches the nav host by id.
        CastUi.install(this)
        observeSettings()
        signInWhenRenewalRefused(navController)
    }

    /**
     * The settings' single choice (its view model is this activity's): a chosen language becomes the app's (the one
     * AppInfo sends to the server), and a changed parental control goes to the cast device.
     */
    private fun observeSettings() {
        // Activity-scoped, so these observers see the activity's instance; a fragment-scoped one
        // would be a different object.
        val singleChoice: SingleChoiceViewModel by viewModel()
        singleChoice.languageIdUpdated.observe(this) { id ->
            // the system's choice follows the device again
            if (id == LanguageMode.SYSTEM.value) AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
            else lifecycleScope.launch {
                get<AppLanguageUseCase>()().onSuccess { AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(it)) }
            }
        }
        singleChoice.castState.observe(this) { state ->
            val parentControl = get<ParentControlRepository>()
            // Sent only when the state asks for it, with the advisory and unlock state read at
            // that moment.
            if (state.needToUpdate) get<CastSessionManager>().sendParentalControl(parentControl.getAdvisory(), parentControl.isPinUnlocked())
        }
    }

    /**
     * A session whose renewal the server refused (runSafety): the stored session is dropped, as the login flow drops
     * a refused one, and the user signs in again.
     */
    private fun signInWhenRenewalRefused(navController: NavController) = lifecycleScope.launch {
        // Collects only while started, so navigate() is not called on a stopped activity;
        // collection restarts on each start.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            get<NetworkStateManagerImpl>().invalidWebTokenEvents.collect {
                // Both tokens and the session id are cleared before navigating, so sign-in starts
                // with no session.
                get<AuthRepository>().setWebRefreshTokenPair(null, null)
                get<CredentialsPersistenceRepository>().saveSessionId(null)
                // Already on sign-in, the screen is not pushed a second time when several events
                // arrive.
                if (navController.currentDestination?.id != R.id.signIn_dest) navController.navigate(R.id.signIn_dest)
            }
        }
    }
}
