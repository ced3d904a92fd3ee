package ca.pridadex.phones_tablets_ui.account

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import ca.pridadex.phones_tablets_ui.R

/** Shows an account screen's error in a dialog; the screen stays. */
fun Fragment.showAccountError(message: String) {
    AlertDialog.Builder(requireContext())
        .setTitle(R.string.account_error_title)
        .setMessage(message)
        .setPositiveButton(R.string.account_ok, null)
        .show()
}

/** Signed in: home again, with the new account's rows. */
fun Fragment.openHomeSignedIn() {
    // Popping up to and including home clears the account screens above it and puts a fresh home
    // in its place.
    findNavController().navigate(R.id.home_dest, null, navOptions { popUpTo(R.id.home_dest) { inclusive = true } })
}
