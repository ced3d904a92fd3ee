/*
 * Adapts program items to the program card layout for a home row, in plain or channel mode, and
 * computes the progress bar's percentage. Each bind sets the channel-mode flag, the restriction,
 * playability from the tier check, and progress from progressInPercent. That function is shared
 * with the player's carousel. Items are matched by schedule, channel and program id together.
 */
package ca.pridadex.phones_tablets_ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.phones_tablets_ui.databinding.ProgramItemBinding
import java.time.Duration
import java.time.ZonedDateTime

/** A home row of programs (program_item); in channel mode the channel's logo stands in the middle. */
class ProgramsAdapter(private val isChannelMode: Boolean, private val onClick: (ProgramItemUIModel) -> Unit = {}) :
    ListAdapter<ProgramItemUIModel, ProgramsAdapter.Holder>(Diff) {

    class Holder(val binding: ProgramItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ProgramItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            model = item
            isChannelMode = this@ProgramsAdapter.isChannelMode
            isRestricted = item.isRestricted
            isAvailableForPlay = item.isTierSuccess
            // Both flags come from the same tier check, so exactly one of the two is true for any
            // item.
            isNotAvailableProgram = !item.isTierSuccess
            progress = progressInPercent(item)
            executePendingBindings()
            root.setOnClickListener { onClick(item) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<ProgramItemUIModel>() {
        override fun areItemsTheSame(oldItem: ProgramItemUIModel, newItem: ProgramItemUIModel) =
            oldItem.scheduleId == newItem.scheduleId && oldItem.channelId == newItem.channelId &&
                oldItem.programId == newItem.programId

        override fun areContentsTheSame(oldItem: ProgramItemUIModel, newItem: ProgramItemUIModel) = oldItem == newItem
    }
}

/** A live program shows how much of it has aired; a recorded one how much was watched. */
fun progressInPercent(item: ProgramItemUIModel): Int {
    val start = item.startTime
    val length = item.length
    // The aired share is used only for a live item with a start and a positive length; any other
    // item falls back to the item's own progress.
    if (!item.isLive || start == null || length == null || length <= 0) return item.getProgressInPercent().toInt()
    // Elapsed seconds since the start; this is negative when the start is still ahead of the
    // current time.
    val elapsed = Duration.between(start, ZonedDateTime.now()).seconds
    // The length is in minutes. For example, a 60-minute program that started 30 minutes ago gives
    // 1800 * 100 / 3600 = 50; a start still ahead clamps to 0 and an overrun clamps to 100.
    return (elapsed * 100 / Duration.ofMinutes(length.toLong()).seconds).toInt().coerceIn(0, 100)
}
