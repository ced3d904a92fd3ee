/*
 * Wires each row of the settings screen. Some rows navigate directly: sign-in for guests, payment
 * profiles, favourite channels through the home directions action. Autoplay and the single-choice
 * lists go through the view model, and the privacy row shows a plain dialog. Single-choice rows
 * only ask the view model, which posts singleChoiceEvent carrying the argument for
 * SingleChoiceFragment; the view model's developerModeEvent leads to developer mode. load runs on
 * each resume, so values changed on the screens opened from here show on return.
 */
package ca.pridadex.phones_tablets_ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ca.pridadex.dto.MultipleChoiceCallDto
import ca.pridadex.dto.SingleChoiceType
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentSettingsBinding
import ca.pridadex.phones_tablets_ui.databinding.SettingsItemBinding
import ca.pridadex.phones_tablets_ui.home.HomeFragmentDirections
import ca.pridadex.phones_tablets_ui.purchase.showText
import ca.pridadex.viewmodels.settings.SettingsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The settings screen; each row opens its screen or switches its setting. */
class SettingsFragment : Fragment() {

    private val viewModel: SettingsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.accountItem.root.setOnClickListener {
            // Only a guest goes to sign-in; a null value, as before the first load, counts as not
            // a guest and the tap does nothing.
            if (viewModel.isGuest.value == true) findNavController().navigate(R.id.signIn_dest)
        }
        binding.subscribeItem.root.setOnClickListener { findNavController().navigate(R.id.payment_profiles_dest) }
        binding.autoplayItem.root.setOnClickListener { viewModel.switchAutoplay() }
        binding.favouriteChannelsItem.root.setOnClickListener {
            // Only the title is given; the DTO's other fields keep their defaults, and
            // MultipleChoiceFragment reads its useStar.
            val dto = MultipleChoiceCallDto(getString(R.string.settings_favourites_channels))
            findNavController().navigate(HomeFragmentDirections.mulipleChoiceAction(dto))
        }
        openOnClick(binding.channelFilterItem, SingleChoiceType.CHANNEL, R.string.settings_channels_filter)
        openOnClick(binding.genresFilterItem, SingleChoiceType.GENRES, R.string.settings_genres_filter)
        openOnClick(binding.restrictionsLevelItem, SingleChoiceType.ADVISORY, R.string.settings_restriction_level)
        openOnClick(binding.pinUnlockTimeItem, SingleChoiceType.PIN_UNLOCK_TIME, R.string.settings_pin_unlock_time)
        openOnClick(binding.languageItem, SingleChoiceType.LANGUAGE, R.string.language)
        binding.privacyPolicyItem.root.setOnClickListener {
            showText(R.string.purchase_privacy_statement, R.string.purchase_privacy_statement_text)
        }

        viewModel.appLanguage.observe(viewLifecycleOwner) { binding.languageItem.setSubTitle(it) }
        viewModel.singleChoiceEvent.observe(viewLifecycleOwner) {
            // The event's value is put under SingleChoiceFragment.ARG_CHOICE, the same key that
            // fragment reads.
            findNavController().navigate(R.id.single_choice_dest, bundleOf(SingleChoiceFragment.ARG_CHOICE to it))
        }
        viewModel.developerModeEvent.observe(viewLifecycleOwner) { findNavController().navigate(R.id.developer_mode_dest) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on the first showing and again on returning, for example after
        // SingleChoiceFragment saves and pops back.
        viewModel.load()
    }

    private fun openOnClick(row: SettingsItemBinding, type: SingleChoiceType, title: Int) {
        // The title is resolved when the row is tapped and is passed with the type to the view
        // model, which posts the event handled above.
        row.root.setOnClickListener { viewModel.openSingleChoice(type, getString(title)) }
    }
}
