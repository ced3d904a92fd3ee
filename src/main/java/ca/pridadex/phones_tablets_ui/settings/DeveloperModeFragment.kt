/*
 * Developer mode screen. The layout binds to a DeveloperModeViewModel, and tapping the preview API
 * row or the Okta preview row flips that setting through the view model.
 */
package ca.pridadex.phones_tablets_ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ca.pridadex.phones_tablets_ui.databinding.FragmentDeveloperModeBinding
import ca.pridadex.viewmodels.settings.DeveloperModeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Developer mode: a tap on a row switches it. */
class DeveloperModeFragment : Fragment() {

    /**
     * This is Koin's viewModel(), so the instance comes from Koin's definitions rather than the
     * default factory.
     */
    private val viewModel: DeveloperModeViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDeveloperModeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.previewApiItem.root.setOnClickListener { viewModel.switchPreviewApi() }
        binding.oktaApiItem.oktaApiItem.root.setOnClickListener { viewModel.switchOktaPreview() }
        return binding.root
    }
}
