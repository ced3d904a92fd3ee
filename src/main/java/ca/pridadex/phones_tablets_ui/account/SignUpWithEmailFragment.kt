/*
 * Collects the e-mail for sign-up; once the view model reports the code was sent, it opens the
 * code screen with that address as its argument, and a failure to send shows the reason in a
 * dialog while the screen stays.
 */
package ca.pridadex.phones_tablets_ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentSignUpWithEmailBinding
import ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel
import ca.pridadex.viewmodels.sign_up_with_email.SignUpWithEmailViewModel

/** Sign up with e-mail (sign_up_with_email_dest): the address, then the code screen once the code was sent. */
class SignUpWithEmailFragment : Fragment() {

    private val viewModel: SignUpWithEmailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSignUpWithEmailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        viewModel.codeSentEvent.observe(viewLifecycleOwner) { email ->
            findNavController().navigate(R.id.pin_code_validate_dest, bundleOf(PinCodeValidateViewModel.EMAIL_ARGUMENT to email))
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { showAccountError(getString(R.string.sign_up_with_email_code_not_sent, it)) }
        return binding.root
    }
}
