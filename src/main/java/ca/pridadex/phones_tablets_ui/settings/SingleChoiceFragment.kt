/*
 * Builds one radio button per choice in a SingleChoiceCallDto argument and checks the current one.
 * When a new one is checked, it saves that choice's id through the activity-scoped view model,
 * then pops back. Each choice's id travels in its button's tag, because the view ids are generated
 * and unrelated to the choices.
 */
package ca.pridadex.phones_tablets_ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ca.pridadex.dto.SingleChoiceCallDto
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentSingleChoiceBinding
import ca.pridadex.viewmodels.settings.SingleChoiceViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * One of the choices its argument lists; the one tapped is saved and the screen closes. Its view model is the
 * activity's, which acts on what it posts (the app's language, the cast device's parental control).
 */
class SingleChoiceFragment : Fragment() {

    private val viewModel: SingleChoiceViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val choice = requireArguments().getSerializable(ARG_CHOICE) as SingleChoiceCallDto
        // init receives the type before the binding is given the view model.
        viewModel.init(choice.type)
        val binding = FragmentSingleChoiceBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val group = binding.singleChoiceRadioGroup
        choice.items.forEach { (id, name) ->
            val button = RadioButton(requireContext()).apply {
                // RadioGroup checks buttons by view id, so each button needs a unique one.
                this.id = View.generateViewId()
                tag = id
                text = name
                setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            }
            group.addView(button)
            // The preselected button is checked before the listener below is set, so opening the
            // screen neither saves nor closes it.
            if (id == choice.selectedId) group.check(button.id)
        }
        group.setOnCheckedChangeListener { _, checkedId ->
            val id = group.findViewById<View>(checkedId)!!.tag as Int
            viewLifecycleOwner.lifecycleScope.launch {
                // join waits for the save job to end before closing. Because the coroutine runs in
                // the view's scope, a view destroyed first cancels it, and the pop does not
                // happen.
                viewModel.save(id).join()
                findNavController().popBackStack()
            }
        }
        return binding.root
    }

    companion object {
        /**
         * SettingsFragment puts the argument under this key.
         */
        const val ARG_CHOICE = "singleChoice"
    }
}
