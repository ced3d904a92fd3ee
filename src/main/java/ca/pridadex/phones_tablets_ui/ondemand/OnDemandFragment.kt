/*
 * Hosts the on-demand screen as a single list of heterogeneous rows. The view model publishes the
 * rows and the adapter renders them. Clicks flow back out to the view model for the type filter,
 * and to navigation helpers for channels, show-all lists and detail pages. Search requests from
 * the view model navigate to the search destination.
 */
package ca.pridadex.phones_tablets_ui.ondemand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ca.pridadex.dto.DetailPageContent
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentOnDemandBinding
import ca.pridadex.phones_tablets_ui.details.openDetails
import ca.pridadex.phones_tablets_ui.show_all.openChannel
import ca.pridadex.phones_tablets_ui.show_all.openShowAll
import ca.pridadex.viewmodels.ondemand.OnDemandViewModel

/** The on-demand screen: its rows (OnDemandRowsAdapter) in one list under the toolbar. */
class OnDemandFragment : Fragment() {

    private val viewModel: OnDemandViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The localized most-popular title is handed to the view model before the rows are
        // observed, since the view model holds no resources of its own.
        viewModel.mostPopularTitle = getString(R.string.browse_most_popular)
        val binding = FragmentOnDemandBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val adapter = OnDemandRowsAdapter(
            onType = viewModel::selectType,
            onChannel = ::openChannel,
            onShowAll = ::openShowAll,
            onItem = { openDetails(DetailPageContent.of(it)) }
        )
        binding.onDemandRecyclerview.adapter = adapter
        viewModel.rows.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.searchPageEvent.observe(viewLifecycleOwner) { findNavController().navigate(R.id.search_dest) }
        return binding.root
    }
}
