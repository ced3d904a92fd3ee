package ca.pridadex.phones_tablets_ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.phones_tablets_ui.databinding.CardviewVodContentBinding
import com.bumptech.glide.RequestManager

/** On-demand items (cardview_vod_content): a home row's cards, or the trending pager's pages ([asPages]). */
class OnDemandAdapter(private val glide: RequestManager, private val asPages: Boolean = false) :
    ListAdapter<OnDemandItem, OnDemandAdapter.Holder>(Diff) {

    class Holder(val binding: CardviewVodContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = CardviewVodContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (asPages) {
            binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // a page is as high as the pager: the image takes what the title leaves
            binding.cardviewVodImageSection.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = null
                height = 0
                bottomToTop = binding.titleVodItem.id
            }
            binding.titleVodItem.updateLayoutParams<ConstraintLayout.LayoutParams> {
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
            progress = progressInPercent(item)
            isRestricted = item.restricted
            executePendingBindings()
        }
    }

    /** The watched position (seconds) against the length (minutes). */
    private fun progressInPercent(item: OnDemandItem): Int {
        val length = item.length ?: return 0
        val watched = item.progress ?: return 0
        return if (length <= 0) 0 else (watched * 100 / (length * 60)).coerceIn(0, 100)
    }

    private object Diff : DiffUtil.ItemCallback<OnDemandItem>() {
        override fun areItemsTheSame(oldItem: OnDemandItem, newItem: OnDemandItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: OnDemandItem, newItem: OnDemandItem) = oldItem == newItem
    }
}
