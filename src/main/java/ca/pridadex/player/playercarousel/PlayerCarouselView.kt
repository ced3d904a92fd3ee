package ca.pridadex.player.playercarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.player.databinding.PlayerCarouselViewBinding

/**
 * The carousel of programs under the player's controls.
 */
class PlayerCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout is already a child of this view and needs
     * no addView.
     */
    val binding: PlayerCarouselViewBinding = PlayerCarouselViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** Shows the [adapter]'s cards; with none the carousel stays hidden. */
    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.recyclerView.adapter = adapter
        // The item count is read only here, so cards added to the adapter later do not unhide the
        // carousel.
        isVisible = adapter.itemCount > 0
    }
}
