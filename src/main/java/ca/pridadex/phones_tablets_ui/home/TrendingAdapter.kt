package ca.pridadex.phones_tablets_ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.dto.TrendingItem
import ca.pridadex.phones_tablets_ui.databinding.CardviewVodContentBinding
import com.bumptech.glide.RequestManager

/** The on-demand pages of the trending pager (cardview_vod_content, each filling the pager). */
class TrendingAdapter(private val glide: RequestManager) : ListAdapter<TrendingItem.OnDemand, TrendingAdapter.Holder>(Diff) {

    class Holder(val binding: CardviewVodContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = CardviewVodContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position).item
        holder.binding.apply {
            onDemandItem = item
            glideRequestManager = glide
            progress = item.progress ?: 0
            isRestricted = item.restricted
            executePendingBindings()
        }
    }

    private object Diff : DiffUtil.ItemCallback<TrendingItem.OnDemand>() {
        override fun areItemsTheSame(oldItem: TrendingItem.OnDemand, newItem: TrendingItem.OnDemand) = oldItem.item.id == newItem.item.id
        override fun areContentsTheSame(oldItem: TrendingItem.OnDemand, newItem: TrendingItem.OnDemand) = oldItem == newItem
    }
}
