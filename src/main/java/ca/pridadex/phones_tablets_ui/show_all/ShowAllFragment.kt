package ca.pridadex.phones_tablets_ui.show_all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.OnDemandRequestType
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.ui_models.ShowAllUIModel
import ca.pridadex.domain.ui_models.SimpleChannelUIModel
import ca.pridadex.dto.DetailPageContent
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentShowAllBinding
import ca.pridadex.phones_tablets_ui.details.openDetails
import ca.pridadex.phones_tablets_ui.home.ProgramsAdapter
import ca.pridadex.phones_tablets_ui.ondemand.ChannelsAdapter
import ca.pridadex.viewmodels.show_all.ShowAllViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Show all: every item of a row, page by page (ondemand_item cards in a grid; programs and channels as in their rows). */
class ShowAllFragment : Fragment() {

    private val viewModel: ShowAllViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentShowAllBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Programs and channels come as whole lists; only on-demand items are paged.
        if (viewModel.isPrograms) return binding.list(
            ProgramsAdapter(viewModel.isChannelMode) { openDetails(DetailPageContent.of(it)) }, R.dimen.home_program_width, viewModel.programs
        )
        if (viewModel.isChannels) return binding.list(ChannelsAdapter(::openChannel), R.dimen.browse_channel_width, viewModel.channels)
        val adapter = OnDemandItemsAdapter.Paged { openDetails(DetailPageContent.of(it)) }
        binding.recyclerShowAll.adapter = adapter
        adapter.addLoadStateListener {
            // "No content" shows only when the first load has finished, there is nothing more to
            // append and no item came; while loading, or after an error, it stays hidden.
            viewModel.showNoContent(it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && adapter.itemCount == 0)
        }
        // A new PagingData cancels the submission of the one before it; collecting stops with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.items.collectLatest(adapter::submitData) }
        return binding.root
    }

    /** A whole list in as many columns as its cards of [cardWidth] (and a margin) fit across the screen. */
    private fun <T> FragmentShowAllBinding.list(adapter: ListAdapter<T, *>, cardWidth: Int, items: LiveData<List<T>>): View {
        recyclerShowAll.adapter = adapter
        (recyclerShowAll.layoutManager as GridLayoutManager).spanCount = (resources.displayMetrics.widthPixels /
            (resources.getDimensionPixelSize(cardWidth) + resources.getDimensionPixelSize(R.dimen.side_margins))).coerceAtLeast(1)
        items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        return root
    }
}

/** The show-all screen's argument for a row's show-all item, under the row's [title]. */
fun OnDemandItem.toShowAll(title: String?) = ShowAllUIModel(title, contentType, genreId, showType, requestType)

/** Opens show all from any screen (by its destination id, as the argument HomeFragmentDirections gives it). */
fun Fragment.openShowAll(data: ShowAllUIModel) =
    findNavController().navigate(R.id.show_all_dest, bundleOf(ShowAllViewModel.ARGUMENT to data))

/** The show-all model of My TV's or search's row of programs of [type] (an OnDemandRequestType value), on channels in channel mode. */
fun programsShowAllOf(title: String?, type: OnDemandRequestType, isChannelMode: Boolean) =
    ShowAllUIModel(title, ContentType.LIVE_TV, requestType = type.value, isChannelMode = isChannelMode)

/** A tapped program of a row opens its details, the row's show-all card show all of the row ([showAll]). */
fun Fragment.openPrograms(item: ProgramItemUIModel, showAll: ShowAllUIModel) =
    if (item.programId == ProgramItemUIModel.SHOW_ALL_ITEM_ID) openShowAll(showAll) else openDetails(DetailPageContent.of(item))

/** An on-demand channel opens show all of its items, the channels' show-all card all the channels. */
fun Fragment.openChannel(channel: SimpleChannelUIModel) = openShowAll(
    if (channel.id == ProgramItemUIModel.SHOW_ALL_ITEM_ID) ShowAllUIModel(getString(R.string.browse_channels), ContentType.SVOD, isChannelMode = true)
    else showAllOf(channel.name, OnDemandRequestType.GENRE.value, channel.id)
)

/** The show-all model of a row of on-demand items of [type] (an OnDemandRequestType value). */
fun showAllOf(title: String?, type: Int, genreId: Int? = null, showType: String? = null) =
    ShowAllUIModel(title, ContentType.SVOD, genreId, showType, type)
