/*
 * Lists Credit items as cast_crew_card rows; each row's binding gets its credit and a click
 * listener that passes that credit to the onClick given by the owner.
 */
package ca.pridadex.phones_tablets_ui.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.dto.Credit
import ca.pridadex.phones_tablets_ui.databinding.CastCrewCardBinding

/** The details page's crew and cast cards (cast_crew_card); a tapped card opens its person. */
class CrewAndCastAdapter(private val onClick: (Credit) -> Unit) : ListAdapter<Credit, CrewAndCastAdapter.Holder>(Diff) {

    class Holder(val binding: CastCrewCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CastCrewCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val credit = getItem(position)
        /**
         * executePendingBindings applies the new credit at once, so a recycled card never shows
         * the previous person for a frame.
         */
        holder.binding.model = credit
        holder.binding.executePendingBindings()
        /**
         * The lambda captures this credit; rebinding the holder replaces it, so a click always
         * reports the credit currently shown.
         */
        holder.binding.root.setOnClickListener { onClick(credit) }
    }

    /**
     * Both checks use equals, so a credit that changes in any field counts as a different item and
     * is removed and inserted rather than updated in place.
     */
    private object Diff : DiffUtil.ItemCallback<Credit>() {
        override fun areItemsTheSame(oldItem: Credit, newItem: Credit) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Credit, newItem: Credit) = oldItem == newItem
    }
}
