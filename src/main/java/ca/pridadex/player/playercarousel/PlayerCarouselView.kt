package ca.pridadex.player.playercarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ca.pridadex.player.databinding.PlayerCarouselViewBinding

/**
 * The carousel of programs under the player's controls.
 */
class PlayerCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding: PlayerCarouselViewBinding = PlayerCarouselViewBinding.inflate(LayoutInflater.from(context), this, true)
}
