package ca.pridadex.phones_tablets_ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.TrendingItem
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.ui_models.ShowAllUIModel
import ca.pridadex.dto.DetailPageContent
import ca.pridadex.phones_tablets_ui.account.MessageApiDialogFragment
import ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding
import ca.pridadex.phones_tablets_ui.databinding.FragmentHomeBinding
import ca.pridadex.phones_tablets_ui.show_all.toShowAll
import ca.pridadex.phones_tablets_ui.utils.askParentControlPin
import ca.pridadex.viewmodels.home.HomeViewModel
import ca.pridadex.viewmodels.purchase.ContinueRegistrationViewModel
import ca.pridadex.viewmodels.utils.mapToPlayerDto
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.tabs.TabLayoutMediator

/** The home screen: the trending pager, the rows of programs on TV and the on-demand rows. */
class HomeFragment : Fragment() {

    private val viewModel: HomeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Any account-dialog event sends the user to the welcome flow.
        viewModel.accountDialogEvent.observe(viewLifecycleOwner) { findNavController().navigate(HomeFragmentDirections.welcomeAction()) }
        // This runs on each view creation, e.g. on return from another screen.
        MessageApiDialogFragment.showUnread(this)

        viewModel.searchPageEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(HomeFragmentDirections.homeToSearch())
        }

        val glide = Glide.with(this)
        // Only on-demand trending items are paged; other trending kinds are dropped below.
        val trendingAdapter = OnDemandAdapter(glide, asPages = true, onClick = ::open)
        binding.trending.viewPager.adapter = trendingAdapter
        // The tabs are left unconfigured and act only as page dots. attach makes one tab per page
        // and follows the adapter's later changes.
        TabLayoutMediator(binding.trending.dotsIndicator, binding.trending.viewPager) { _, _ -> }.attach()
        viewModel.trendingVod.observe(viewLifecycleOwner) { items ->
            trendingAdapter.submitList(items.filterIsInstance<TrendingItem.OnDemand>().map { it.item })
        }

        // Recent channels is the only row in channel mode.
        showRow(binding.recentChannels, viewModel.recentChannels, isChannelMode = true)
        showRow(binding.specialEvents, viewModel.specialEventsOnTv)
        showRow(binding.movies, viewModel.moviesOnTv)
        showRow(binding.sports, viewModel.sportsOnTv)
        showRow(binding.kids, viewModel.tvForKids)
        showRow(binding.news, viewModel.newsOnTv)
        showRow(binding.watchingVod, viewModel.watchingVod, glide)
        showRow(binding.watchedVod, viewModel.watchedVod, glide)
        return binding.root
    }

    private fun showRow(
        row: ContainerWithTextAndRecyclerBinding,
        programs: LiveData<List<ProgramItemUIModel>>,
        isChannelMode: Boolean = false
    ) {
        // The title is read at tap time from the row's header, so it is whatever that header shows
        // then.
        val adapter = ProgramsAdapter(isChannelMode) { open(it, row.genreTitle.text.toString()) }
        row.recyclerView.adapter = adapter
        programs.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    /** A row of on-demand items; the binding gives these rows no visibility, so it is set here. */
    private fun showRow(row: ContainerWithTextAndRecyclerBinding, items: LiveData<List<OnDemandItem>>, glide: RequestManager) {
        val adapter = OnDemandAdapter(glide) { open(it, row.genreTitle.text.toString()) }
        row.recyclerView.adapter = adapter
        items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // On-demand rows with no items are hidden.
            row.root.isVisible = it.isNotEmpty()
        }
    }

    /**
     * A tapped program on air now plays (the no-subscription dialog when the client's tier does not include it), a
     * row's show-all item opens show all under the row's [title], any other program its details; a restricted one
     * once the parental-control PIN is given.
     */
    private fun open(item: ProgramItemUIModel, title: String? = null) = unlocked(item.isRestricted) {
        findNavController().navigate(
            when {
                // Show all is checked first, so the show-all tile is never taken for a live
                // program.
                item.programId == ProgramItemUIModel.SHOW_ALL_ITEM_ID ->
                    HomeFragmentDirections.actionToShowAll(ShowAllUIModel(title, item.contentType))
                // The tier check must come before the play branch, or a live program outside the
                // client's tier would start playing.
                item.isLive && !item.isTierSuccess -> ContinueRegistrationViewModel.open
                item.isLive -> HomeFragmentDirections.playerAction(item.mapToPlayerDto())
                else -> HomeFragmentDirections.detailsAction(DetailPageContent.of(item))
            }
        )
    }

    /**
     * A tapped on-demand item opens its details, a row's show-all item show all under the row's [title]; a restricted
     * one once the parental-control PIN is given.
     */
    private fun open(item: OnDemandItem, title: String? = null) = unlocked(item.restricted) {
        findNavController().navigate(
            if (item.id == -1) HomeFragmentDirections.actionToShowAll(item.toShowAll(title))
            else HomeFragmentDirections.detailsAction(DetailPageContent.of(item))
        )
    }

    /**
     * A restricted item opens only after the PIN is given; any other item opens at once.
     */
    private fun unlocked(restricted: Boolean, open: () -> Unit) = if (restricted) askParentControlPin(requireContext(), open) else open()
}
