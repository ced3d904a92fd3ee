package ca.pridadex.phones_tablets_ui.purchase

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import ca.pridadex.domain.enums.PaymentStatus
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.viewmodels.purchase.PurchaseViewModel

/**
 * What a purchase screen does with the payment's outcome: a payment that went through goes on to the purchase's
 * end (the purchase screens leave the back stack); a declined or failed one shows its error.
 */
fun Fragment.observePurchase(viewModel: PurchaseViewModel) {
    viewModel.purchaseDone.observe(viewLifecycleOwner) {
        findNavController().navigate(R.id.purchase_finish_dest, null, navOptions {
            // Everything up to and including the payment profiles screen leaves the back stack, so
            // back from the finish screen does not return to payment.
            popUpTo(R.id.payment_profiles_dest) { inclusive = true }
        })
    }
    viewModel.purchaseFailed.observe(viewLifecycleOwner) { status ->
        showText(R.string.purchase_error_title, if (status == PaymentStatus.DECLINED) R.string.purchase_declined else R.string.purchase_failed)
    }
}

/** The plainest dialog: a title, a text and OK. */
fun Fragment.showText(title: Int, text: Int) {
    AlertDialog.Builder(requireContext()).setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
}
