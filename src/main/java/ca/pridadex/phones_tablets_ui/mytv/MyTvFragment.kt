/*
 * Shows three favourite rows: live TV, on demand and channels. Each row is fed by its own
 * view-model LiveData into its own adapter. Clicking a program opens the programs show-all with
 * that program, scoped to favourite live TV or favourite channels. An on-demand card opens its
 * details, and the card with id -1 opens the favourites' show-all instead. The view model is
 * reloaded every time the fragment starts. The channel chooser builds a dialog of check boxes and
 * saves only the choices the user changed.
 */
package ca.pridadex.phones_tablets_ui.mytv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ca.pridadex.domain.enums.OnDemandRequestType
import ca.pridadex.dto.DetailPageContent
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentMyTvBinding
import ca.pridadex.phones_tablets_ui.details.openDetails
import ca.pridadex.phones_tablets_ui.home.ProgramsAdapter
import ca.pridadex.phones_tablets_ui.show_all.OnDemandItemsAdapter
import ca.pridadex.phones_tablets_ui.show_all.openPrograms
import ca.pridadex.phones_tablets_ui.show_all.openShowAll
import ca.pridadex.phones_tablets_ui.show_all.programsShowAllOf
import ca.pridadex.phones_tablets_ui.show_all.showAllOf
import ca.pridadex.viewmodels.MyTvViewModel
import kotlinx.coroutines.launch

/**
 * My TV: the favourite live TV, on demand and channels. The live TV and on-demand buttons open show all of the
 * favourites, the channels button the choice of favourite channels.
 */
class MyTvFragment : Fragment() {

    private val viewModel: MyTvViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMyTvBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Both program rows share one adapter class; they differ only in channel mode and in which
        // favourites list their clicks open.
        val liveTv = ProgramsAdapter(isChannelMode = false) { openPrograms(it, favourites(false)) }
        val channels = ProgramsAdapter(isChannelMode = true) { openPrograms(it, favourites(true)) }
        val onDemand = OnDemandItemsAdapter.Row {
            // An item id of -1 marks the row's show-all card, which opens the whole favourites
            // list instead of a detail page.
            if (it.id == -1) openFavouritesOnDemand() else openDetails(DetailPageContent.of(it))
        }
        binding.favouriteLiveTvRecyclerview.adapter = liveTv
        binding.favouriteOnDemandRecyclerview.adapter = onDemand
        binding.favouriteChannelsRecyclerview.adapter = channels
        // Observers are tied to the view's lifecycle, so they stop with the view and are
        // registered again when the view is recreated.
        viewModel.favouriteLiveTv.observe(viewLifecycleOwner) { liveTv.submitList(it) }
        viewModel.favouriteOnDemand.observe(viewLifecycleOwner) { onDemand.submitList(it) }
        viewModel.favouriteChannels.observe(viewLifecycleOwner) { channels.submitList(it) }
        binding.favouriteMyTvButton.setOnClickListener { openShowAll(favourites(false)) }
        binding.favouriteOnDemandButton.setOnClickListener { openFavouritesOnDemand() }
        binding.favouriteChannelsButton.setOnClickListener { chooseFavouriteChannels() }
        viewModel.searchPageEvent.observe(viewLifecycleOwner) { findNavController().navigate(R.id.search_dest) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Loading happens in onStart and not once in onCreateView, so returning to this screen
        // refetches favourites that may have changed elsewhere.
        viewModel.load()
    }

    /**
     * Builds the programs show-all for favourites; the flag chooses both the title string and
     * whether the list is of channels.
     */
    private fun favourites(channels: Boolean) = programsShowAllOf(
        getString(if (channels) R.string.browse_favourite_channels else R.string.browse_favourite_live_tv), OnDemandRequestType.FAVOURITES, channels
    )

    private fun openFavouritesOnDemand() =
        openShowAll(showAllOf(getString(R.string.browse_favourite_on_demand), OnDemandRequestType.FAVOURITES.value))

    /** Every channel with a check box, checked for the favourites; saving adds and removes the changed ones. */
    private fun chooseFavouriteChannels() = viewLifecycleOwner.lifecycleScope.launch {
        // Each choice pairs a channel with whether it is a favourite now. The check boxes are
        // built in the same order, which the zip at save time relies on.
        val choices = viewModel.channelChoices()
        val context = requireContext()
        val boxes = choices.map { (channel, favourite) ->
            CheckBox(context).apply { text = channel.name; isChecked = favourite }
        }
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            boxes.forEach(::addView)
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.browse_edit_favourite_channels)
            .setView(ScrollView(context).apply { addView(list) })
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val changed = choices.zip(boxes).filter { (choice, box) -> choice.second != box.isChecked }
                viewModel.saveFavouriteChannels(
                    changed.filter { it.second.isChecked }.map { it.first.first.id }.toSet(),
                    changed.filter { !it.second.isChecked }.map { it.first.first.id }.toSet()
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
