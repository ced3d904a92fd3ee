/*
 * Builds the details page from DetailsViewModel: crew and cast, related on-demand items, and a
 * series section whose list depends on the page's content type. Each list adapter is fed from a
 * LiveData observed with the view's lifecycle, and taps navigate either to crew and cast or to
 * another details page. The view model's navigation and watch events drive the rest of the
 * navigation, with restricted playback gated by the parental-control PIN, and each onStart asks it
 * to refresh the watched state.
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
import ca.pridadex.phones_tablets_ui.databinding.FragmentDetailsBinding
import ca.pridadex.phones_tablets_ui.home.OnDemandAdapter
import ca.pridadex.phones_tablets_ui.home.ProgramsAdapter
import ca.pridadex.phones_tablets_ui.utils.askParentControlPin
import ca.pridadex.viewmodels.CastCrewViewModel
import ca.pridadex.viewmodels.DetailsViewModel
import com.bumptech.glide.Glide

/** The details page of a program or an on-demand item; a credit opens crew and cast, a related item its own details. */
class DetailsFragment : Fragment() {

    /**
     * Scoped to this fragment; its pageContent must be available before onCreateView, as it is
     * read there.
     */
    private val viewModel: DetailsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDetailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // bundleOf accepts only types a Bundle can hold, so Credit must be Parcelable or
        // Serializable, or this throws IllegalArgumentException.
        val crew = CrewAndCastAdapter { credit ->
            findNavController().navigate(R.id.cast_crew_dest, bundleOf(CastCrewViewModel.CREDIT to credit))
        }
        binding.crewAndCast.recyclerView.adapter = crew
        viewModel.castAndCrew.observe(viewLifecycleOwner) { crew.submitList(it) }

        // One request manager serves both on-demand adapters.
        val glide = Glide.with(this)
        val related = OnDemandAdapter(glide) { open(DetailPageContent.of(it)) }
        binding.relatedMovies.recyclerView.adapter = related
        viewModel.relatedOnDemand.observe(viewLifecycleOwner) { related.submitList(it) }

        val series = binding.seriesSection.seriesRecycleView
        // The choice is made once per view: on-demand content lists its next episodes, any other
        // content its show times, and only the chosen LiveData is observed.
        if (viewModel.pageContent.isOnDemand) {
            val episodes = OnDemandAdapter(glide) { open(DetailPageContent.of(it)) }
            series.adapter = episodes
            viewModel.nextEpisode.observe(viewLifecycleOwner) { episodes.submitList(it) }
        } else {
            // false matches the non-channel rows of the home screen.
            val showTimes = ProgramsAdapter(false) { open(DetailPageContent.of(it)) }
            series.adapter = showTimes
            viewModel.showTimes.observe(viewLifecycleOwner) { showTimes.submitList(it) }
        }

        // The view model decides what a trailer tap does and reports it through navigation.
        binding.btnTrailer.setOnClickListener { viewModel.trailerClicked() }
        viewModel.navigation.observe(viewLifecycleOwner) { findNavController().navigate(it) }
        // Each watch event carries the directions and whether the content is restricted; a
        // restricted one navigates only from the PIN callback, so a wrong or cancelled PIN leaves
        // the page as it is.
        viewModel.watch.observe(viewLifecycleOwner) { (directions, restricted) ->
            if (restricted) askParentControlPin(requireContext()) { findNavController().navigate(directions) }
            else findNavController().navigate(directions)
        }
        return binding.root
    }

    /**
     * Runs on every return to this page, such as coming back from the player, so the watched state
     * is read again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.showWatchedState()
    }

    /**
     * Sends related items, episodes and show times to the same details destination as the other
     * screens.
     */
    private fun open(content: DetailPageContent) = openDetails(content)
}

/** Opens an item's details from any screen (by the destination's id, with the argument detailsAction gives). */
fun Fragment.openDetails(content: DetailPageContent) =
    findNavController().navigate(R.id.details_dest, bundleOf(DetailsViewModel.PAGE_CONTENT to content))
