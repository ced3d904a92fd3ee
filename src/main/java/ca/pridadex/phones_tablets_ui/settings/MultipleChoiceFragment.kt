/*
 * Shows channels from which several can be picked. The title and the star flag come from a
 * MultipleChoiceCallDto in the arguments, the rows come from the view model's channels LiveData,
 * and a tapped row's channel goes to the view model's toggle. Because the adapter diffs by id and
 * then by equality, a toggled channel rebinds only its own row.
 */
package ca.pridadex.phones_tablets_ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.ui_models.SettingsChannelUIModel
import ca.pridadex.domain.ui_models.ToolBarUIModel
import ca.pridadex.dto.MultipleChoiceCallDto
import ca.pridadex.phones_tablets_ui.databinding.FragmentMultipleChoiceBinding
import ca.pridadex.phones_tablets_ui.databinding.SettingsMultipleChoiceItemBinding
import ca.pridadex.viewmodels.settings.MultipleChoiceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Channels to choose several of (HomeFragmentDirections.mulipleChoiceAction); a tapped row changes its choice. */
class MultipleChoiceFragment : Fragment() {

    private val viewModel: MultipleChoiceViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val call = requireArguments().getSerializable("multipleChoiceDto") as MultipleChoiceCallDto
        // The toolbar title is set from the argument before the binding receives the view model.
        viewModel.appToolBarData = ToolBarUIModel(title = call.title)
        val binding = FragmentMultipleChoiceBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // toggle is passed as a bound reference, so the adapter never holds the view model itself.
        val adapter = ChoicesAdapter(call.useStar, viewModel::toggle)
        binding.channelsRecyclerview.adapter = adapter
        viewModel.channels.observe(viewLifecycleOwner) { adapter.submitList(it) }
        return binding.root
    }

    private class ChoicesAdapter(private val useStar: Boolean, private val onClick: (SettingsChannelUIModel) -> Unit) :
        ListAdapter<SettingsChannelUIModel, ChoicesAdapter.Holder>(Diff) {

        class Holder(val binding: SettingsMultipleChoiceItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(SettingsMultipleChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            holder.binding.item = item
            /**
             * Numbering starts at 1, so position 0 shows "1".
             */
            holder.binding.position = (position + 1).toString()
            holder.binding.useStar = useStar
            /**
             * Bindings are applied now rather than on the next frame, so a recycled row never
             * shows its previous channel for a moment.
             */
            holder.binding.executePendingBindings()
            /**
             * The click passes the channel bound here, and each bind replaces the listener.
             */
            holder.binding.root.setOnClickListener { onClick(item) }
        }

        private object Diff : DiffUtil.ItemCallback<SettingsChannelUIModel>() {
            /**
             * Rows with the same id are treated as the same channel, so a changed choice updates
             * that row in place instead of removing it and adding it again.
             */
            override fun areItemsTheSame(old: SettingsChannelUIModel, new: SettingsChannelUIModel) = old.id == new.id
            /**
             * Contents are compared with equals, so any change in the model rebinds the row.
             */
            override fun areContentsTheSame(old: SettingsChannelUIModel, new: SettingsChannelUIModel) = old == new
        }
    }
}
