/*
 * Shows the expanded cast controller bound to the view lifecycle, and pops itself either when the
 * controller is collapsed or when the session manager's device name turns null.
 */
package ca.pridadex.phones_tablets_ui.cast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ca.pridadex.cast.util.CastSessionManager
import ca.pridadex.phones_tablets_ui.databinding.FragmentCastExpandedBinding
import org.koin.java.KoinJavaComponent

/** The expanded cast controller's screen (fragment_cast_expanded); it closes when the cast ends. */
class CastExpandedFragment : Fragment() {

    private lateinit var binding: FragmentCastExpandedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCastExpandedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.controller.onCollapse = { findNavController().popBackStack() }
        binding.controller.bind(viewLifecycleOwner)
        // A null device name means no cast device; LiveData hands a new observer its value if one
        // is already set, so opening with a null name closes at once.
        KoinJavaComponent.get<CastSessionManager>(CastSessionManager::class.java).deviceName.observe(viewLifecycleOwner) {
            if (it == null) findNavController().popBackStack()
        }
    }
}
