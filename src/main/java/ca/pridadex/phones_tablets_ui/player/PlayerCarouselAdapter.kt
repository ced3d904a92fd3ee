/*
 * Adapts a fixed list of carousel programs to carousel cards, always in channel mode. There is no
 * diffing: a new list needs a new adapter. Progress uses the same progressInPercent as the home
 * rows, and the playing item is marked through the root view's selected state.
 */
package ca.pridadex.phones_tablets_ui.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.ui_models.PlayerCarouselProgramUiModel
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.phones_tablets_ui.home.progressInPercent
import ca.pridadex.player.databinding.ProgramCarouselItemBinding

/** The player's carousel (program_carousel_item, channel mode): the channels' programs on air, the one playing framed. */
class PlayerCarouselAdapter(private val items: List<PlayerCarouselProgramUiModel>, private val onClick: (ProgramItemUIModel) -> Unit) :
    RecyclerView.Adapter<PlayerCarouselAdapter.Holder>() {

    class Holder(val binding: ProgramCarouselItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The list is fixed when the adapter is made, so its count never changes during the adapter's
     * life.
     */
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ProgramCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val program = item.programItemUIModel
        holder.binding.apply {
            model = item
            isChannelMode = true
            isRestricted = program.isRestricted
            isAvailableForPlay = program.isTierSuccess
            progress = progressInPercent(program)
            executePendingBindings()
            // The selected state is set after the binding is flushed, so the layout's selector
            // shows the frame for the playing item only.
            root.isSelected = item.isSelected
            root.setOnClickListener { onClick(program) }
        }
    }
}
