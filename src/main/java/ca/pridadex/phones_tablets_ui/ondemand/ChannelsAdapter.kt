/*
 * Adapts on-demand channels to two view types from one list. A channel with a name and an id other
 * than -1 becomes a named button, and anything else becomes a logo card. The holder keeps the
 * general binding type, and onBindViewHolder casts it by its concrete class to fill in the name or
 * the model. Either way, clicks pass the channel to the caller. The list is diffed by id and by
 * equality.
 */
package ca.pridadex.phones_tablets_ui.ondemand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.ui_models.SimpleChannelUIModel
import ca.pridadex.phones_tablets_ui.databinding.CardviewGenreOndemandBinding
import ca.pridadex.phones_tablets_ui.databinding.SubChannelBinding

/** The on-demand channels: a named channel is a button with its name (sub_channel), the others a logo card (cardview_genre_ondemand), as is the show-all card. */
class ChannelsAdapter(private val onClick: (SimpleChannelUIModel) -> Unit) :
    ListAdapter<SimpleChannelUIModel, ChannelsAdapter.Holder>(Diff) {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * An id of -1 always gets the card, even when it has a name; a channel with no name also gets
     * the card.
     */
    override fun getItemViewType(position: Int) = if (getItem(position).let { it.id != -1 && it.name != null }) NAMED else CARD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            if (viewType == NAMED) SubChannelBinding.inflate(inflater, parent, false)
            else CardviewGenreOndemandBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val channel = getItem(position)
        when (val binding = holder.binding) {
            is SubChannelBinding -> binding.run {
                name = channel.name
                // On the named layout the click is on its button, not on the root view.
                button.setOnClickListener { onClick(channel) }
            }
            is CardviewGenreOndemandBinding -> binding.run {
                model = channel
                // The card layout is shared with a purchase page; here it is always shown in its
                // plain browsing form.
                isPurchasePage = false
                root.setOnClickListener { onClick(channel) }
            }
        }
        // The binding is flushed after either branch, so the new values are on screen before the
        // holder is shown.
        holder.binding.executePendingBindings()
    }

    private object Diff : DiffUtil.ItemCallback<SimpleChannelUIModel>() {
        override fun areItemsTheSame(oldItem: SimpleChannelUIModel, newItem: SimpleChannelUIModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SimpleChannelUIModel, newItem: SimpleChannelUIModel) = oldItem == newItem
    }

    private companion object {
        const val NAMED = 0
        const val CARD = 1
    }
}
