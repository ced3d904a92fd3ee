/*
 * Runs the e-mailed code screen: four cells move focus and extra digits onward as text changes,
 * signedInEvent opens home signed in, and errorEvent shows the refusal reason in a dialog.
 */
package ca.pridadex.phones_tablets_ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentPinCodeValidateBinding
import ca.pridadex.viewmodels.purchase.PinCodeValidateViewModel
import com.google.android.material.textfield.TextInputEditText

/** The code sent to the e-mail (pin_code_validate_dest): signed in, it goes home; a refused code shows why. */
class PinCodeValidateFragment : Fragment() {

    private val viewModel: PinCodeValidateViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPinCodeValidateBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        binding.emailMock.text = viewModel.email
        val cells = listOf(binding.pinCodeFirstCell, binding.pinCodeSecondCell, binding.pinCodeThirdCell, binding.pinCodeFourthCell)
        // Each cell's listener gets its successor by index; the last cell gets null, so it keeps
        // whatever is typed into it.
        cells.forEachIndexed { index, cell -> cell.doAfterTextChanged { onCellChanged(cell, cells.getOrNull(index + 1)) } }
        viewModel.signedInEvent.observe(viewLifecycleOwner) { openHomeSignedIn() }
        viewModel.errorEvent.observe(viewLifecycleOwner) { showAccountError(getString(R.string.pin_code_rejected, it)) }
        return binding.root
    }

    /** One digit a cell: a filled cell passes the focus, and any further digits typed or pasted, to the next. */
    private fun onCellChanged(cell: TextInputEditText, next: TextInputEditText?) {
        val text = cell.text?.toString().orEmpty()
        // Empty text, as after a deletion, moves no focus.
        if (text.isEmpty() || next == null) return
        if (text.length == 1) {
            next.requestFocus()
        } else {
            // Pasting 1234 into the first cell: it keeps 1 and hands 234 on; the second keeps 2
            // and hands 34 on, until the fourth holds 4. Pasting 12345 leaves 45 in the fourth
            // cell.
            cell.setText(text.take(1))
            next.setText(text.drop(1))
        }
    }
}
