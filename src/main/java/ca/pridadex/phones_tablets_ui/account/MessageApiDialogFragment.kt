/*
 * Shows a server message as a dialog that back presses and outside taps cannot dismiss. showUnread
 * fetches the unread message in the caller's view lifecycle scope and navigates here with its id,
 * subject, text and blocked flag as arguments for the view model. When the view model's closeEvent
 * fires, the dialog pops itself off the back stack and, if the event carries true, also finishes
 * the host activity.
 */
package ca.pridadex.phones_tablets_ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ca.pridadex.domain.repository.ClientSettingsRepository
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.MessageApiDialogBinding
import ca.pridadex.viewmodels.MessageApiDialogViewModel
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/** The server's message to the user (message_api_dest); it stays until acknowledged or, blocked, the app closes. */
class MessageApiDialogFragment : DialogFragment() {

    private val viewModel: MessageApiDialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With cancelling off, the dialog in this class leaves through closeEvent.
        isCancelable = false
        val binding = MessageApiDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        viewModel.closeEvent.observe(viewLifecycleOwner) { closeApp ->
            findNavController().popBackStack()
            if (closeApp) requireActivity().finish()
        }
        return binding.root
    }

    companion object {
        /** Shows the first unread message the server has for the user, if there is one, over [fragment]. */
        fun showUnread(fragment: Fragment) {
            // Tied to the caller's view lifecycle, so leaving that screen cancels the fetch and no
            // navigation follows from a destroyed view.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                val repository = KoinJavaComponent.get<ClientSettingsRepository>(ClientSettingsRepository::class.java)
                // A thrown failure counts as no message, as does a null result; either way the
                // screen stays as it is.
                val message = runCatching { repository.getUnreadMessage() }.getOrNull() ?: return@launch
                fragment.findNavController().navigate(R.id.message_api_dest, bundleOf(
                    MessageApiDialogViewModel.ID to message.id,
                    MessageApiDialogViewModel.SUBJECT to message.subject,
                    MessageApiDialogViewModel.MESSAGE to message.message,
                    MessageApiDialogViewModel.BLOCKED to message.isBlocked,
                ))
            }
        }
    }
}
