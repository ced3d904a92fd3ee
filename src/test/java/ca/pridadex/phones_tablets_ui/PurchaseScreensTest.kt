/*
 * Drives the purchase, parental-control and rating flows of the phones-and-tablets app under
 * Robolectric against StubBackend. Before each test the backend's address is written into
 * AppPreferences, and after it Koin and the backend are stopped. Each test starts MainActivity
 * through start or startHome and moves through the navigation graph, either through the
 * NavHostFragment's controller or by clicking views. It then calls waitUntil, which runs the main
 * looper until the destination, list or dialog it needs is there. The helpers read the current
 * destination and the primary navigation fragment's view from that host, so they work only once
 * setup has attached it.
 */
package ca.pridadex.phones_tablets_ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.repository.RateRepository
import ca.pridadex.domain.usecases.rate.CheckAppRateUseCase
import ca.pridadex.interfaces.AppPreferences
import ca.pridadex.phones_tablets_ui.databinding.CreditCardBinding
import ca.pridadex.phones_tablets_ui.databinding.CreditCardBindingSw600dpLandImpl
import ca.pridadex.phones_tablets_ui.home.ProgramsAdapter
import ca.pridadex.phones_tablets_ui.purchase.ContinueRegistrationDialogFragment
import ca.pridadex.phones_tablets_ui.show_all.OnDemandItemsAdapter
import com.squareup.moshi.Moshi
import java.io.File
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend

/**
 * Purchase with a card (declined by the billing stand-in), on a phone and on a tablet in landscape; the no-subscription
 * dialog that leads to it; the parental-control PIN on home; the rating prompt.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseScreensTest {

    /**
     * Resolves T from the global Koin context by its Java class; it only works while that context
     * is running, and tearDown stops it.
     */
    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    /**
     * Runs before any activity is built, so the base URL is already set when the app starts and
     * makes its first requests.
     */
    @Before
    fun setUp() {
        koin<AppPreferences>().apiBaseUrl = StubBackend.start()
    }

    @After
    fun tearDown() {
        // Koin's global context is stopped first, so the next test starts without the previous
        // one's context still registered; the backend server is stopped after it.
        stopKoin()
        StubBackend.stop()
    }

    /**
     * Send must enable only once every field is filled, including the postal code, and the number
     * passes its check; after the click, the decline dialog must show while the app stays on the
     * credit card destination.
     */
    @Test
    fun incompleteCardKeepsSendDisabledAndCompleteOneIsDeclined() {
        val app = startHome()
        val page = openCreditCard(app)
        val send = page.findViewById<Button>(R.id.start_stream_btn)!!
        // The price label is filled asynchronously, so the comparison waits for non-empty text.
        waitUntil { page.findViewById<TextView>(R.id.package_price)!!.text.isNotEmpty() }
        assertEquals("Basic: $9.99", page.findViewById<TextView>(R.id.package_price)!!.text.toString())
        // Local shorthand that binds the page, so each step below names only the field id and the
        // text.
        fun type(id: Int, text: String) = type(page, id, text)
        type(R.id.name_edit_text, "Jane Doe")
        type(R.id.card_number_edit_text, "4111 1111 1111 1111")
        // The expiry is December two years ahead in MM/YY form: the last two digits of the year
        // plus two, zero-padded by %02d (a result of 5 becomes 05), so it is in the future
        // whenever the test runs.
        type(R.id.expiry_date_edit_text, "12/%02d".format((YearMonth.now().year + 2) % 100))
        type(R.id.cvv2_edit_text, "123")
        // The postal code is still empty here, so the form is incomplete and send stays disabled.
        assertFalse(send.isEnabled)
        type(R.id.postal_edit_text, "K1A 0B1")
        assertTrue(send.isEnabled)
        // a card number that fails its check digit makes the card incomplete again
        type(R.id.card_number_edit_text, "4111 1111 1111 1112")
        assertFalse(send.isEnabled)
        // The valid number is typed back so the click below goes out with a complete card.
        type(R.id.card_number_edit_text, "4111 1111 1111 1111")

        send.performClick()
        // The decline comes back as an AlertDialog, so the test waits until it is showing before
        // it reads the message.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Your payment was declined.", message(ShadowDialog.getLatestDialog() as AlertDialog))
        // A declined payment leaves the user on the credit card page; there is no navigation away.
        assertEquals(R.id.credit_card_dest, destination(app))
    }

    /**
     * The qualifiers give a landscape tablet; the form must still enable send once all five fields
     * are filled.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun creditCardOnATabletInLandscapeTakesTheCardInItsOwnLayout() {
        val page = openCreditCard(startHome())
        // findBinding walks up from the name field to its layout root, so the binding found is the
        // one that inflated the whole form.
        val card = DataBindingUtil.findBinding<CreditCardBinding>(page.findViewById(R.id.name_edit_text)!!)
        // The sw600dp-land implementation proves the tablet-landscape variant of the layout was
        // inflated.
        assertTrue(card is CreditCardBindingSw600dpLandImpl)
        type(page, R.id.name_edit_text, "Jane Doe")
        type(page, R.id.card_number_edit_text, "4111 1111 1111 1111")
        type(page, R.id.expiry_date_edit_text, "12/%02d".format((YearMonth.now().year + 2) % 100))
        type(page, R.id.cvv2_edit_text, "123")
        type(page, R.id.postal_edit_text, "K1A 0B1")
        assertTrue(page.findViewById<Button>(R.id.start_stream_btn)!!.isEnabled)
    }

    /**
     * Search, open details, press play, then expect the continue-registration dialog, whose
     * Subscribe button must lead to the payment profiles destination.
     */
    @Test
    fun watchOutsideTheClientsTierOffersTheSubscriptionWhoseSubscribeOpensThePurchase() {
        val app = startHome()
        // Search is reached through the controller directly, not through any tab in the UI.
        host(app).navController.navigate(R.id.search_dest)
        waitUntil { view(app).findViewById<AutoCompleteTextView>(R.id.searchEditText) != null }
        view(app).findViewById<AutoCompleteTextView>(R.id.searchEditText)!!.setText("Northern")
        // Northern Lights is not free: the device's account is not entitled to it
        val found = view(app).findViewById<View>(R.id.search_on_demand)!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Waits until the results hold exactly that one title, so adapter position 0 below is
        // Northern Lights.
        waitUntil { (found.adapter as OnDemandItemsAdapter.Row).currentList.map { it.name } == listOf("Northern Lights") }
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { destination(app) == R.id.details_dest && view(app).findViewById<View>(R.id.btn_play_dt) != null }
        view(app).findViewById<View>(R.id.btn_play_dt)!!.performClick()

        // The continue-registration destination is a dialog fragment, so it is looked up among the
        // nav host's child fragments, not through view(app); singleOrNull gives null while it is
        // absent.
        fun dialog() = host(app).childFragmentManager.fragments.filterIsInstance<ContinueRegistrationDialogFragment>().singleOrNull()
        waitUntil { destination(app) == R.id.continue_registration_dest && dialog()?.view != null }
        val subscribe = dialog()!!.requireView().findViewById<Button>(R.id.error_dialog_subscribe_button)!!
        // The button can exist before it is visible; isShown is true only once it and all its
        // ancestors are visible.
        waitUntil { subscribe.isShown }
        assertEquals("Subscribe", subscribe.text)
        subscribe.performClick()
        waitUntil { destination(app) == R.id.payment_profiles_dest }
    }

    /**
     * The advisory is saved before the app starts, so home loads with it. A wrong PIN must keep
     * the prompt open with home still current. The adult PIN from data.json must close the prompt.
     */
    @Test
    fun restrictedItemNeedsTheRightPin() {
        // parental control allows up to G: the stand-in's PG movies are restricted
        runBlocking { koin<ParentControlRepository>().saveAdvisory(Advisory.G) }
        val app = startHome()
        val movies = view(app).findViewById<View>(R.id.movies)!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Home's movie row loads asynchronously, so the search for an index waits until the
        // adapter has items.
        waitUntil { (movies.adapter as ProgramsAdapter).currentList.isNotEmpty() }
        // the PG movie on air now, on a channel the device's account is not entitled to
        val restricted = (movies.adapter as ProgramsAdapter).currentList.indexOfFirst { it.isRestricted && it.isLive }
        assertTrue(restricted >= 0)
        // Scrolling only asks for the position; its view holder exists after a layout pass, hence
        // the wait below.
        movies.scrollToPosition(restricted)
        waitUntil { movies.findViewHolderForAdapterPosition(restricted) != null }
        movies.findViewHolderForAdapterPosition(restricted)!!.itemView.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // enter idles before typing so the dialog's views exist, and idles after clicking so the
        // result has been handled before the asserts.
        fun enter(pin: String) {
            idle()
            // The PIN field is found by walking the dialog window's views to the first EditText,
            // so the test needs no view id.
            editText(prompt.window!!.decorView)!!.setText(pin)
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        // A first attempt that must be rejected: the prompt stays up and the destination is still
        // home.
        enter("0000")
        assertTrue(prompt.isShowing)
        assertEquals(R.id.home_dest, destination(app))

        @Suppress("UNCHECKED_CAST")
        val data = Moshi.Builder().build().adapter(Map::class.java).fromJson(File("stubs/backend/data.json").readText()) as Map<String, Any?>
        enter(data["adultPin"] as String)
        assertFalse(prompt.isShowing)
        // unlocked, home's tap finds that the client's tier does not include the movie
        waitUntil { destination(app) == R.id.continue_registration_dest }
    }

    /**
     * After the negative button is pressed, invoking CheckAppRateUseCase must give a successful
     * false; a failed result would give null from getOrNull, and the assert would fail.
     */
    @Test
    fun ratingPromptRecordsItsAnswer() {
        // four earlier starts: this start is the one at which the app asks
        runBlocking { repeat(4) { koin<RateRepository>().checkAppRate() } }
        start()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you enjoy the app? Please rate it in the store.", message(dialog))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // answered: the app does not ask again
        assertEquals(false, runBlocking { koin<CheckAppRateUseCase>()() }.getOrNull())
    }

    /** The credit card page, reached as the settings screen opens the purchase (by its destination). */
    private fun openCreditCard(app: ActivityController<MainActivity>): View {
        host(app).navController.navigate(R.id.payment_profiles_dest)
        // Waits for the first row of the payment profiles list; the assert below expects that row
        // to be the new-card entry and to be a TextView itself.
        waitUntil { view(app).findViewById<RecyclerView>(R.id.profiles_recycler_view)?.findViewHolderForAdapterPosition(0) != null }
        val newCard = view(app).findViewById<RecyclerView>(R.id.profiles_recycler_view)!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Pay with a new credit card", (newCard as TextView).text)
        newCard.performClick()
        // Both conditions are needed, because the destination can change before the fragment's
        // view with the send button has been inflated.
        waitUntil { destination(app) == R.id.credit_card_dest && view(app).findViewById<View>(R.id.start_stream_btn) != null }
        return view(app)
    }

    /**
     * Sets the text, then idles the main looper so any work the change posts has run before the
     * caller reads the button's state.
     */
    private fun type(page: View, id: Int, text: String) {
        page.findViewById<EditText>(id)!!.setText(text)
        idle()
    }

    /**
     * Depth-first search that checks a view before its children, and children in index order;
     * returns the first EditText, or null when there is none.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    /**
     * android.R.id.message is the AlertDialog's message TextView; the !! fails the test when the
     * dialog has no message.
     */
    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * setup() takes the activity through create, start, resume and visible.
     */
    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Returns the controller only once the start destination has settled on home.
     */
    private fun startHome() = start().also { app -> waitUntil { destination(app) == R.id.home_dest } }

    private fun host(app: ActivityController<MainActivity>) =
        app.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * The view of the fragment the nav host shows now; it throws when no primary navigation
     * fragment is set or its view is gone.
     */
    private fun view(app: ActivityController<MainActivity>) = host(app).childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * Null while the graph has no current destination.
     */
    private fun destination(app: ActivityController<MainActivity>) = host(app).navController.currentDestination?.id

    /**
     * Runs every task on Robolectric's main looper that is due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
