/*
 * Hosts the credit-card page, bound to its view model through data binding. The terms-of-use and
 * privacy events each show a text page built from a title string and a text string. The view model
 * is also passed to observePurchase.
 */
package ca.pridadex.phones_tablets_ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentCreditCardBinding
import ca.pridadex.viewmodels.purchase.CreditCardPageViewModel

/** The credit card page: the card's fields, the package's price, the terms and Send (enabled once the card is complete). */
class CreditCardFragment : Fragment() {

    private val viewModel: CreditCardPageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCreditCardBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        viewModel.termsOfUseEvent.observe(viewLifecycleOwner) {
            showText(R.string.purchase_terms_of_use, R.string.purchase_terms_of_use_text)
        }
        viewModel.privacyStatementEvent.observe(viewLifecycleOwner) {
            showText(R.string.purchase_privacy_statement, R.string.purchase_privacy_statement_text)
        }
        // This is called while the view is created, alongside the other observers, so it is set up
        // again each time the view is recreated.
        observePurchase(viewModel)
        return binding.root
    }
}
