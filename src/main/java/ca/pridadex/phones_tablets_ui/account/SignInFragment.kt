/*
 * Loads the sign-in page into a JavaScript-enabled web view whenever the view model publishes a
 * URL; signedInEvent sends the user home signed in and errorEvent shows the failure in a dialog.
 */
package ca.pridadex.phones_tablets_ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentSignInBinding
import ca.pridadex.viewmodels.sign_in.SignInViewModel

/** Web sign-in (signIn_dest): the activation page in the web view; signed in there, the app goes home. */
class SignInFragment : Fragment() {

    private val viewModel: SignInViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSignInBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // A plain WebViewClient keeps links and redirects loading in this web view instead of an
        // external browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        viewModel.pageUrl.observe(viewLifecycleOwner) { binding.webView.loadUrl(it) }
        viewModel.signedInEvent.observe(viewLifecycleOwner) { openHomeSignedIn() }
        viewModel.errorEvent.observe(viewLifecycleOwner) { showAccountError(getString(R.string.sign_in_failed, it)) }
        return binding.root
    }
}
