/*
 * Shows a person's filmography as rows, each with a title and a horizontal list of on-demand
 * items. Every row holder owns an inner OnDemandAdapter created with the holder and reused on each
 * bind, and all of them share the request manager and click handler passed in.
 */
package ca.pridadex.phones_tablets_ui.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.dto.CrewAndCastRelatedDto
import ca.pridadex.phones_tablets_ui.databinding.RelatedOndemandRowBinding
import ca.pridadex.phones_tablets_ui.home.OnDemandAdapter
import com.bumptech.glide.RequestManager

/** A person's filmography: a titled row (related_ondemand_row) of items per role. */
class FilmographyAdapter(
    private val glide: RequestManager,
    private val onClick: (OnDemandItem) -> Unit,
) : ListAdapter<CrewAndCastRelatedDto, FilmographyAdapter.Holder>(Diff) {

    /**
     * Keeping the inner adapter on the holder means a recycled row swaps its list instead of
     * building a new adapter.
     */
    class Holder(val binding: RelatedOndemandRowBinding, val items: OnDemandAdapter) : RecyclerView.ViewHolder(binding.root)

    /**
     * The inner adapter is attached once, here, so onBindViewHolder only needs to submit items.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = RelatedOndemandRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val items = OnDemandAdapter(glide, onClick = onClick)
        binding.recyclerRow.adapter = items
        return Holder(binding, items)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = getItem(position)
        // executePendingBindings shows the new title at once, before the items arrive.
        holder.binding.setTitleRow(row.title)
        holder.binding.executePendingBindings()
        // For a recycled holder the previous list belongs to another row, so the diff mostly turns
        // into removals and insertions.
        holder.items.submitList(row.items)
    }

    private object Diff : DiffUtil.ItemCallback<CrewAndCastRelatedDto>() {
        /**
         * Rows are matched by title, so two roles with the same title count as one item, and only
         * equals decides whether its content changed.
         */
        override fun areItemsTheSame(oldItem: CrewAndCastRelatedDto, newItem: CrewAndCastRelatedDto) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: CrewAndCastRelatedDto, newItem: CrewAndCastRelatedDto) = oldItem == newItem
    }
}
