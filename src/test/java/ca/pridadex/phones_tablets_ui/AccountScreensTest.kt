/*
 * Drives MainActivity under Robolectric through its navigation graph against StubBackend, which
 * starts before the activity so the app's preferences point at it. The helpers click through
 * screens and use waitUntil to hold until a destination, dialog or view appears. The sign-up
 * helper reads the code the backend issued for the e-mail address and lets each test change it
 * before typing. The tests check the stored credentials through Koin and the backend's own records
 * of codes, messages and sessions. Koin and the backend are stopped after each test, so the next
 * test starts a new app.
 */
package ca.pridadex.phones_tablets_ui

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import ca.pridadex.api.ApiManager
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.interfaces.AppInfo
import ca.pridadex.interfaces.AppPreferences
import ca.pridadex.phones_tablets_ui.account.MessageApiDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import stubs.backend.WebSignInPage

/** The account screens from home's account icon, against the stand-in backend (stubs/backend) run in this process. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    /**
     * This fetches an instance of the reified type from the Koin context the app started.
     */
    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    private val email = "viewer@example.ca"
    /**
     * aServerMessageIsShownAndMarkedRead replaces this to start the app a second time.
     */
    private lateinit var app: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // The base URL must be set before the activity is built so that the app's first calls go
        // to the backend.
        koin<AppPreferences>().apiBaseUrl = StubBackend.start()
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        // setup creates, starts and resumes the activity. Home is reached only after startup
        // finishes, hence the wait.
        waitUntil { destination() == R.id.home_dest }
    }

    @After
    fun tearDown() {
        stopKoin()
        StubBackend.stop()
    }

    @Test
    fun signUpWithAnEmailAndTheIssuedCodeLandsSignedIn() {
        // This is the session from starting as a guest, kept to check that sign-up replaces it.
        val guestSession = koin<CredentialsPersistenceRepository>().loadSessionId()
        // The issued code is typed unchanged.
        enterCode { it }
        waitUntil { destination() == R.id.home_dest }
        assertEquals(email, koin<CredentialsPersistenceRepository>().loadLogin())
        assertNotEquals(guestSession, koin<CredentialsPersistenceRepository>().loadSessionId())
        // the account choices now name the account
        view<View>(R.id.account).performClick()
        waitUntil { destination() == R.id.welcome_dest }
        // The account dialog now names the signed-in address.
        assertEquals("Signed in as $email", latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aWrongCodeShowsTheServersErrorAndStays() {
        // A code different from the issued one is always typed: 1234 becomes 4321, and any other
        // code becomes 1234.
        enterCode { if (it == 1234) 4321 else 1234 }
        // The message includes the server's error name. The screen stays on code entry, and no
        // login is saved.
        assertEquals("The code was not accepted (USER_NOT_FOUND).", latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(R.id.pin_code_validate_dest, destination())
        assertEquals(null, koin<CredentialsPersistenceRepository>().loadLogin())
    }

    @Test
    fun anInvalidEmailKeepsContinueDisabled() {
        openSignUp()
        val continueButton = view<Button>(R.id.sign_in_button)
        // An address without a top-level domain leaves Continue disabled. idle runs the work the
        // text change posted before isEnabled is read.
        view<EditText>(R.id.email_edit_text).setText("viewer@example")
        idle()
        assertFalse(continueButton.isEnabled)
        view<EditText>(R.id.email_edit_text).setText(email)
        idle()
        assertTrue(continueButton.isEnabled)
    }

    @Test
    fun webSignInCompletesWhenThePageIsActivatedAtTheStandIn() {
        // the account was made on another device: the user knows its e-mail and password
        runBlocking {
            // The account is created through the API, outside the UI, by sending a code and
            // registering with the issued code. The app itself stays signed in as a guest.
            val api = koin<ApiManager>().authApi()
            api.sendCode(email)
            api.registerByEmail(email, StubBackend.dispatcher!!.issuedCode(email)!!)
        }
        val guestSession = koin<CredentialsPersistenceRepository>().loadSessionId()
        view<View>(R.id.account).performClick()
        waitUntil { destination() == R.id.welcome_dest }
        // The welcome dialog's neutral button opens web sign-in.
        latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitUntil { destination() == R.id.signIn_dest }
        // The WebView loads asynchronously, so the test waits until a URL has been loaded before
        // reading it.
        waitUntil { shadowOf(view<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl != null }
        val page = shadowOf(view<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl
        // The URL is the failure message. It must carry a code parameter, and WebSignInPage.signIn
        // completes that page's sign-in at the backend, which must answer 200.
        assertTrue(page, page.contains("code="))

        assertEquals(200, WebSignInPage.signIn(page, email))
        waitUntil { destination() == R.id.home_dest }
        assertEquals(email, koin<CredentialsPersistenceRepository>().loadLogin())
        assertNotEquals(guestSession, koin<CredentialsPersistenceRepository>().loadSessionId())
        // After web sign-in a web refresh token must be stored.
        assertTrue(koin<AuthRepository>().getWebRefreshTokenPair().first != null)
    }

    @Test
    fun aServerMessageIsShownAndMarkedRead() {
        val deviceId = koin<AppInfo>().deviceId()
        // The message is queued at the backend for this device's id.
        StubBackend.dispatcher!!.postMessage(deviceId, "Maintenance", "The service pauses tonight at two.")
        // the next start finds it
        app.pause().stop().destroy()
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { destination() == R.id.message_api_dest }
        // single fails the test unless exactly one message dialog fragment is present.
        val dialog = host().childFragmentManager.fragments.filterIsInstance<MessageApiDialogFragment>().single().requireView()
        assertEquals("Maintenance", dialog.findViewById<TextView>(R.id.error_dialog_title_text_view)!!.text.toString())
        assertEquals("The service pauses tonight at two.", dialog.findViewById<TextView>(R.id.error_dialog_message_text_view)!!.text.toString())
        // The close button is hidden, so the action button is the only way to leave.
        assertFalse(dialog.findViewById<View>(R.id.error_close_button)!!.isShown)

        dialog.findViewById<View>(R.id.error_dialog_action_button)!!.performClick()
        waitUntil { destination() == R.id.home_dest }
        // Leaving through the action button must mark the message read at the backend.
        assertTrue(StubBackend.dispatcher!!.messageRead(deviceId, "Maintenance"))
    }

    @Test
    fun aSessionEndedAtTheServerTakesTheUserToSignInWithTheSessionCleared() {
        enterCode { it }
        waitUntil { destination() == R.id.home_dest }
        StubBackend.dispatcher!!.endSession(koin<AppInfo>().deviceId())
        // the next call is refused, and so is the renewal of the session
        host().navController.navigate(R.id.my_tv_dest)
        waitUntil { destination() == R.id.signIn_dest }
        // The stored session must be cleared as well as the screen changed.
        assertEquals(null, koin<CredentialsPersistenceRepository>().loadSessionId())
    }

    /** Home's account icon, the sign-up choice, the e-mail, Continue: then the code [typed] makes of the one issued. */
    private fun enterCode(typed: (Int) -> Int) {
        openSignUp()
        view<EditText>(R.id.email_edit_text).setText(email)
        idle()
        view<View>(R.id.sign_in_button).performClick()
        waitUntil { destination() == R.id.pin_code_validate_dest }
        // The whole code goes into the first cell as text.
        view<EditText>(R.id.pin_code_first_cell).setText(typed(StubBackend.dispatcher!!.issuedCode(email)!!).toString())
        idle()
        view<View>(R.id.subscribe).performClick()
    }

    private fun openSignUp() {
        view<View>(R.id.account).performClick()
        waitUntil { destination() == R.id.welcome_dest }
        // The welcome dialog's positive button leads to sign-up by e-mail.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { destination() == R.id.sign_up_with_email_dest }
    }

    /** The dialog shown last, once it shows. */
    private fun latestAlert(): AlertDialog {
        // ShadowDialog tracks the last dialog created. The cast below fails the test if that
        // dialog is not an AlertDialog.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun host() = app.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * This is null until the nav controller has a current destination.
     */
    private fun destination() = host().navController.currentDestination?.id

    /** The current screen's view [id], once the screen shows it (its destination is set before its view is made). */
    private fun <T : View> view(id: Int): T {
        // primaryNavigationFragment is the current screen's fragment. Both !! hold once this wait
        // returns, unless the screen changes in between.
        waitUntil { host().childFragmentManager.primaryNavigationFragment?.view?.findViewById<T>(id) != null }
        return host().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)!!
    }

    /**
     * Runs the tasks that are due on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
