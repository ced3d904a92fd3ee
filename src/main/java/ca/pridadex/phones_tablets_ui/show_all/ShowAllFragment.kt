package ca.pridadex.phones_tablets_ui.show_all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.ui_models.ShowAllUIModel
import ca.pridadex.dto.DetailPageContent
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentShowAllBinding
import ca.pridadex.phones_tablets_ui.details.openDetails
import ca.pridadex.viewmodels.show_all.ShowAllViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Show all: every item of a row, page by page (ondemand_item cards in a grid). */
class ShowAllFragment : Fragment() {

    private val viewModel: ShowAllViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentShowAllBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val adapter = OnDemandItemsAdapter.Paged { openDetails(DetailPageContent.of(it)) }
        binding.recyclerShowAll.adapter = adapter
        adapter.addLoadStateListener {
            viewModel.showNoContent(it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && adapter.itemCount == 0)
        }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.items.collectLatest(adapter::submitData) }
        return binding.root
    }
}

/** The show-all screen's argument for a row's show-all item, under the row's [title]. */
fun OnDemandItem.toShowAll(title: String?) = ShowAllUIModel(title, contentType, genreId, showType, requestType)

/** Opens show all from any screen (by its destination id, as the argument HomeFragmentDirections gives it). */
fun Fragment.openShowAll(data: ShowAllUIModel) =
    findNavController().navigate(R.id.show_all_dest, bundleOf(ShowAllViewModel.ARGUMENT to data))

/** The show-all model of a row of on-demand items of [type] (an OnDemandRequestType value). */
fun showAllOf(title: String?, type: Int, genreId: Int? = null, showType: String? = null) =
    ShowAllUIModel(title, ContentType.SVOD, genreId, showType, type)
