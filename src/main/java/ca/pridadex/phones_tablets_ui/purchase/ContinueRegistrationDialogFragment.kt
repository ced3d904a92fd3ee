/*
 * Shows the no-subscription dialog and turns the view model's two events into navigation.
 * Subscribe closes the dialog and opens the payment profiles over the screen beneath it. Switch
 * account pops back to home, keeping home, and then takes home's welcome action.
 */
package ca.pridadex.phones_tablets_ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.ContinueRegistrationDialogBinding
import ca.pridadex.phones_tablets_ui.home.HomeFragmentDirections
import ca.pridadex.viewmodels.purchase.ContinueRegistrationViewModel

/**
 * The no-subscription dialog (continue_registration_dest): Subscribe opens the purchase over the screen below,
 * Switch account the account choices over home (they lead on by home's actions).
 */
class ContinueRegistrationDialogFragment : DialogFragment() {

    private val viewModel: ContinueRegistrationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without a parent, since the dialog provides the window it is
        // shown in.
        val binding = ContinueRegistrationDialogBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val navController = findNavController()
        viewModel.purchaseEvent.observe(viewLifecycleOwner) {
            // The dialog is popped first, so payment profiles open over the screen that showed the
            // dialog, not over the dialog.
            navController.popBackStack()
            navController.navigate(R.id.payment_profiles_dest)
        }
        viewModel.switchAccountEvent.observe(viewLifecycleOwner) {
            // Home is kept (not inclusive) because welcomeAction is one of home's own actions and
            // needs home as the current destination.
            navController.popBackStack(R.id.home_dest, false)
            navController.navigate(HomeFragmentDirections.welcomeAction())
        }
        return binding.root
    }
}
