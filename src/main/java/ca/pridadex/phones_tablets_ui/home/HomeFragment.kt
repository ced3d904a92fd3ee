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
import ca.pridadex.dto.DetailPageContent
import ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding
import ca.pridadex.phones_tablets_ui.databinding.FragmentHomeBinding
import ca.pridadex.viewmodels.home.HomeViewModel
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

        val glide = Glide.with(this)
        val trendingAdapter = OnDemandAdapter(glide, asPages = true, onClick = ::open)
        binding.trending.viewPager.adapter = trendingAdapter
        TabLayoutMediator(binding.trending.dotsIndicator, binding.trending.viewPager) { _, _ -> }.attach()
        viewModel.trendingVod.observe(viewLifecycleOwner) { items ->
            trendingAdapter.submitList(items.filterIsInstance<TrendingItem.OnDemand>().map { it.item })
        }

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
        val adapter = ProgramsAdapter(isChannelMode, ::open)
        row.recyclerView.adapter = adapter
        programs.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    /** A row of on-demand items; the binding gives these rows no visibility, so it is set here. */
    private fun showRow(row: ContainerWithTextAndRecyclerBinding, items: LiveData<List<OnDemandItem>>, glide: RequestManager) {
        val adapter = OnDemandAdapter(glide, onClick = ::open)
        row.recyclerView.adapter = adapter
        items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            row.root.isVisible = it.isNotEmpty()
        }
    }

    /** A tapped program on air now plays; any other opens its details. */
    private fun open(item: ProgramItemUIModel) {
        if (item.isLive) findNavController().navigate(HomeFragmentDirections.playerAction(item.mapToPlayerDto()))
        else findNavController().navigate(HomeFragmentDirections.detailsAction(DetailPageContent.of(item)))
    }

    /** A tapped on-demand item opens its details. */
    private fun open(item: OnDemandItem) {
        findNavController().navigate(HomeFragmentDirections.detailsAction(DetailPageContent.of(item)))
    }
}
