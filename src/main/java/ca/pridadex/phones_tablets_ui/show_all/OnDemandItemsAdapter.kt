/*
 * Provides two adapters over the same ondemand_item card. Row takes a whole list submitted at
 * once, and Paged takes PagingData. Both share the holder creation, the binding and the id-based
 * Diff. Binding accepts a null item, which PagingDataAdapter can return for an item not yet
 * loaded.
 */
package ca.pridadex.phones_tablets_ui.show_all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.utils.getProgressInPercent
import ca.pridadex.phones_tablets_ui.databinding.OndemandItemBinding

/** On-demand items as ondemand_item cards: a row's list ([Row], its show-all item last) or show all's pages ([Paged]). */
object OnDemandItemsAdapter {

    class Holder(val binding: OndemandItemBinding) : RecyclerView.ViewHolder(binding.root)

    class Row(private val onClick: (OnDemandItem) -> Unit) : ListAdapter<OnDemandItem, Holder>(Diff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = holder(parent)
        override fun onBindViewHolder(holder: Holder, position: Int) = bind(holder, getItem(position), onClick)
    }

    /**
     * By default a tap does nothing.
     */
    class Paged(private val onClick: (OnDemandItem) -> Unit = {}) : PagingDataAdapter<OnDemandItem, Holder>(Diff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = holder(parent)
        override fun onBindViewHolder(holder: Holder, position: Int) = bind(holder, getItem(position), onClick)
    }

    private fun holder(parent: ViewGroup) = Holder(OndemandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private fun bind(holder: Holder, item: OnDemandItem?, onClick: (OnDemandItem) -> Unit) = holder.binding.run {
        model = item
        // The progress is 0 when there is no item yet or it has no progress.
        progress = item?.getProgressInPercent()?.toInt() ?: 0
        executePendingBindings()
        // A tap on a row whose item is still null does nothing.
        root.setOnClickListener { item?.let(onClick) }
    }

    private object Diff : DiffUtil.ItemCallback<OnDemandItem>() {
        /**
         * The same id counts as the same item; equality then decides whether the card is rebound.
         */
        override fun areItemsTheSame(oldItem: OnDemandItem, newItem: OnDemandItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: OnDemandItem, newItem: OnDemandItem) = oldItem == newItem
    }
}
