/*
 * Splash screen. The layout binds to SplashViewModel, and two of its LiveData are observed:
 * navigateHome leads to home, and error shows a sign-in failure dialog. errorDialog holds at most
 * one dialog; the old one is dismissed before a new one shows and again when the view goes away.
 */
package ca.pridadex.phones_tablets_ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ca.pridadex.domain.enums.LoginAttemptStatus
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentSplashBinding
import ca.pridadex.viewmodels.SplashViewModel

class SplashFragment : Fragment() {

    private val viewModel: SplashViewModel by viewModels()
    private var errorDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSplashBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.splashViewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.navigateHome.observe(viewLifecycleOwner) { findNavController().navigate(R.id.splash_to_home) }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            errorDialog?.dismiss()
            errorDialog = error?.let {
                // With no status, the error's message is shown. The unregistered-device status
                // gets its own text, and any other status shows its name.
                val message = when (it.status) {
                    null -> getString(R.string.splash_sign_in_error, it.message)
                    LoginAttemptStatus.MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER -> getString(R.string.splash_device_not_registered)
                    else -> getString(R.string.splash_sign_in_error, it.status.name)
                }
                // The dialog cannot be cancelled, so only Retry closes it, and Retry calls signIn
                // again, which may post a new error.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.splash_sign_in_failed)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.splash_retry) { _, _ -> viewModel.signIn() }
                    .show()
            }
        }
    }

    override fun onDestroyView() {
        // The dialog is dismissed and dropped so it does not outlive the view it belongs to.
        errorDialog?.dismiss()
        errorDialog = null
        super.onDestroyView()
    }
}
