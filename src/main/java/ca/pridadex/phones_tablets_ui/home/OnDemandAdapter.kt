/*
 * Adapts on-demand items to one card layout, used either as a row of cards or, with asPages set,
 * as full-size pages of a pager. The list is diffed by DiffUtil: items with the same id are
 * matched, and an item is redrawn only when it no longer equals its old value. Page mode changes
 * only the inflated layout's constraints, once per holder. Binding is the same in both modes.
 */
package ca.pridadex.phones_tablets_ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.utils.getProgressInPercent
import ca.pridadex.phones_tablets_ui.databinding.CardviewVodContentBinding
import com.bumptech.glide.RequestManager

/** On-demand items (cardview_vod_content): a home row's cards, or the trending pager's pages ([asPages]). */
class OnDemandAdapter(
    private val glide: RequestManager,
    private val asPages: Boolean = false,
    private val onClick: (OnDemandItem) -> Unit = {},
) :
    ListAdapter<OnDemandItem, OnDemandAdapter.Holder>(Diff) {

    class Holder(val binding: CardviewVodContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * The binding is inflated with the parent for its layout params but not attached, because
         * RecyclerView attaches the view itself.
         */
        val binding = CardviewVodContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (asPages) {
            // A page fills the pager in both directions, so the card's size comes from the pager
            // and not from the layout's own size.
            binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // a page is as high as the pager: the image takes what the title leaves
            binding.cardviewVodImageSection.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // With the ratio cleared and the height set to 0 (match constraint), the image
                // stretches between its top and the title's top, taking whatever height the title
                // leaves.
                dimensionRatio = null
                height = 0
                bottomToTop = binding.titleVodItem.id
            }
            binding.titleVodItem.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The title drops its link below the image and is pinned to the card's bottom, so
                // the image-to-title chain doesn't become circular.
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            onDemandItem = item
            glideRequestManager = glide
            // The progress is truncated to a whole percent, so 42.9 shows as 42.
            progress = item.getProgressInPercent().toInt()
            isRestricted = item.restricted
            // The binding is flushed right away, so a recycled card doesn't show the previous
            // item's data for a frame.
            executePendingBindings()
            // The listener is set again on each bind, so it captures the item now at this position
            // and not the one the holder showed before.
            root.setOnClickListener { onClick(item) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<OnDemandItem>() {
        override fun areItemsTheSame(oldItem: OnDemandItem, newItem: OnDemandItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: OnDemandItem, newItem: OnDemandItem) = oldItem == newItem
    }
}
