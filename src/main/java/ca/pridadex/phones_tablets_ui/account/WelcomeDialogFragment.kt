/*
 * Builds an alert dialog naming the stored login, or a guest line when none is stored or it is
 * empty, with buttons that lead to e-mail sign-up and to sign-in.
 */
package ca.pridadex.phones_tablets_ui.account

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.home.HomeFragmentDirections
import org.koin.java.KoinJavaComponent

/** The account choices (welcome_dest) the toolbar's account icon opens: the account's e-mail, sign in, sign up. */
class WelcomeDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read once when the dialog is built; a login that changes while it shows is not
        // reflected.
        val login = KoinJavaComponent.get<CredentialsPersistenceRepository>(CredentialsPersistenceRepository::class.java).loadLogin()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.account_title)
            .setMessage(if (login.isNullOrEmpty()) getString(R.string.account_guest) else getString(R.string.account_signed_in_as, login))
            .setPositiveButton(R.string.account_sign_up_with_email) { _, _ -> open(HomeFragmentDirections.signUpWithEmailAction()) }
            .setNeutralButton(R.string.account_sign_in) { _, _ -> open(HomeFragmentDirections.actionHomeDestToSignInDest()) }
            .create()
    }

    /** The choices are home's actions: back to home, then on. */
    private fun open(directions: NavDirections) {
        val navController = findNavController()
        // The directions are home's actions, so the dialog is popped first to make home the
        // current destination; navigating from the dialog's own destination would not find those
        // actions.
        navController.popBackStack()
        navController.navigate(directions)
    }
}
