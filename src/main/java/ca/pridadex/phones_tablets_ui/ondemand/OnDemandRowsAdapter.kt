/*
 * Renders the on-demand screen's rows, choosing a layout for each row from its model subclass.
 * Each layout's resource id doubles as the view type. Creation wires what stays fixed for a
 * holder: the channels row's inner adapter, the type buttons' clicks and the show-all label.
 * Binding fills in each row's data. Content rows get a new item adapter on every bind, while the
 * channels row reuses the adapter made at creation. Rows are matched by class, and content rows
 * also by title.
 */
package ca.pridadex.phones_tablets_ui.ondemand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.ui_models.OnDemandRowUIModel
import ca.pridadex.domain.ui_models.ShowAllUIModel
import ca.pridadex.domain.ui_models.SimpleChannelUIModel
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.ContainerTypeButtonsBinding
import ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding
import ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextRecyclerGoingActionBinding
import ca.pridadex.phones_tablets_ui.databinding.ContentRecyclerRowBinding
import ca.pridadex.phones_tablets_ui.show_all.OnDemandItemsAdapter

/**
 * The on-demand screen's rows: the channels (container_with_text_and_recycler), the type buttons
 * (container_type_buttons), the most popular row with its show-all action (container_with_text_recycler_going_action)
 * and the genres' rows (content_recycler_row).
 */
class OnDemandRowsAdapter(
    private val onType: (Int) -> Unit,
    private val onChannel: (SimpleChannelUIModel) -> Unit,
    private val onShowAll: (ShowAllUIModel) -> Unit,
    private val onItem: (OnDemandItem) -> Unit,
) : ListAdapter<OnDemandRowUIModel, OnDemandRowsAdapter.Holder>(Diff) {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A content row is a genre row or the most-popular row with a show-all action; the isGenre
     * flag decides which layout it gets.
     */
    override fun getItemViewType(position: Int) = when (val row = getItem(position)) {
        is OnDemandRowUIModel.ChannelsRowUIModel -> R.layout.container_with_text_and_recycler
        is OnDemandRowUIModel.TypeButtonsRowUIModel -> R.layout.container_type_buttons
        is OnDemandRowUIModel.ContentRowUIModel ->
            if (row.isGenre) R.layout.content_recycler_row else R.layout.container_with_text_recycler_going_action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            when (viewType) {
                R.layout.container_with_text_and_recycler -> ContainerWithTextAndRecyclerBinding.inflate(inflater, parent, false)
                    .apply { recyclerView.adapter = ChannelsAdapter(onChannel) }
                R.layout.container_type_buttons -> ContainerTypeButtonsBinding.inflate(inflater, parent, false).apply {
                    // Each button's index in this list is the state passed to onType, so
                    // reordering the list changes which type each button selects.
                    listOf(allButton, showsButton, moviesButton).forEachIndexed { state, button -> button.setOnClickListener { onType(state) } }
                }
                R.layout.content_recycler_row -> ContentRecyclerRowBinding.inflate(inflater, parent, false)
                else -> ContainerWithTextRecyclerGoingActionBinding.inflate(inflater, parent, false).apply {
                    actionTitle = parent.context.getString(R.string.home_show_all)
                }
            }
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val row = getItem(position)) {
            is OnDemandRowUIModel.ChannelsRowUIModel -> (holder.binding as ContainerWithTextAndRecyclerBinding).apply {
                model = root.context.getString(R.string.browse_channels)
                (recyclerView.adapter as ChannelsAdapter).submitList(row.channels)
            }
            is OnDemandRowUIModel.TypeButtonsRowUIModel -> (holder.binding as ContainerTypeButtonsBinding).model = row
            is OnDemandRowUIModel.ContentRowUIModel -> {
                val recycler = when (val binding = holder.binding) {
                    is ContentRecyclerRowBinding -> binding.run { titleRow = row.title; subGenres.recyclerView }
                    else -> (binding as ContainerWithTextRecyclerGoingActionBinding).run {
                        title = row.title
                        actionLayout.setOnClickListener { onShowAll(row.showAll) }
                        recyclerView
                    }
                }
                // The card with id -1 inside a row opens that row's show-all instead of an item's
                // details.
                recycler.adapter = OnDemandItemsAdapter.Row { if (it.id == -1) onShowAll(row.showAll) else onItem(it) }.apply { submitList(row.items) }
            }
        }
        holder.binding.executePendingBindings()
    }

    private object Diff : DiffUtil.ItemCallback<OnDemandRowUIModel>() {
        override fun areItemsTheSame(oldItem: OnDemandRowUIModel, newItem: OnDemandRowUIModel) =
            oldItem::class == newItem::class && (oldItem !is OnDemandRowUIModel.ContentRowUIModel ||
                oldItem.title == (newItem as OnDemandRowUIModel.ContentRowUIModel).title)

        override fun areContentsTheSame(oldItem: OnDemandRowUIModel, newItem: OnDemandRowUIModel) = oldItem == newItem
    }
}
