/*
 * Shows the end of a purchase through data binding alone. The layout reads a fragment-scoped
 * PurchaseFinishViewModel, and no code here acts on its data.
 */
package ca.pridadex.phones_tablets_ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ca.pridadex.phones_tablets_ui.databinding.FragmentPurchaseFinishBinding
import ca.pridadex.viewmodels.purchase.PurchaseFinishViewModel

/** The end of a purchase: thanks for a valid transaction and the server's word on it. */
class PurchaseFinishFragment : Fragment() {

    private val viewModel: PurchaseFinishViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPurchaseFinishBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, the binding would not observe LiveData in the layout, and the
        // views would not update when the view model posts.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        return binding.root
    }
}
