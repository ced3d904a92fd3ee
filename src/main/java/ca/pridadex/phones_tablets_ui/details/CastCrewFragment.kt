/*
 * Shows a credited person: a birth line built from the credit's date and place of birth, and a
 * filmography list that the view model fills. The view model's credit and related LiveData feed
 * the text and the adapter, both observed with the view's lifecycle so updates stop once the view
 * is gone. Tapping an item in the filmography navigates to its details through openDetails.
 */
package ca.pridadex.phones_tablets_ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ca.pridadex.dto.DetailPageContent
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentCastCrewBinding
import ca.pridadex.viewmodels.CastCrewViewModel
import ca.pridadex.viewmodels.DetailsViewModel
import com.bumptech.glide.Glide
import java.time.format.DateTimeFormatter

/** Crew and cast: a person's photo, name, birth and filmography by role; an item opens its details. */
class CastCrewFragment : Fragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes while the view is rebuilt.
     */
    private val viewModel: CastCrewViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCastCrewBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // A null credit or person leaves both birth parts null, which clears the text rather than
        // keeping an older value.
        viewModel.credit.observe(viewLifecycleOwner) { credit ->
            val person = credit?.person
            // With a birth date and no place, the list has one element, e.g. "4 July 1970", and
            // the text becomes cast_crew_born filled with it; with both, they are joined with ",
            // "; with neither, takeIf yields null and the text is cleared.
            binding.actorBirthInfo.text = listOfNotNull(person?.birthDate?.format(birthFormat), person?.birthPlace)
                .takeIf { it.isNotEmpty() }?.let { getString(R.string.cast_crew_born, it.joinToString(", ")) }
        }

        // Glide.with(this) ties image loads to this fragment, so they pause and are cancelled with
        // it.
        val filmography = FilmographyAdapter(Glide.with(this)) { openDetails(DetailPageContent.of(it)) }
        binding.relatedRecyclerview.adapter = filmography
        // submitList diffs against the current list on a background thread and applies only the
        // changes.
        viewModel.related.observe(viewLifecycleOwner) { filmography.submitList(it) }
        return binding.root
    }

    companion object {
        /**
         * One formatter is shared, since DateTimeFormatter is immutable; month names follow the
         * default locale at class load, e.g. "d MMMM yyyy" gives "4 July 1970".
         */
        private val birthFormat = DateTimeFormatter.ofPattern("d MMMM yyyy")
    }
}
