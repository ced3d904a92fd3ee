package ca.pridadex.cast.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ca.pridadex.cast.R
import ca.pridadex.cast.util.CastMetaData
import ca.pridadex.cast.util.CastSessionManager
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The mini cast controller (cast_mini_bar): while an item is cast, its title, its time (a program's start,
 * an episode's season and number) and channel, read back from the receiver, and play/pause unless the item's
 * trick-mode restriction forbids pausing. A tap opens the expanded controller (onOpen).
 */
class CastMiniControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var onOpen: () -> Unit = {}
    /** Hidden where the expanded controller shows. */
    var hiddenHere = false
        set(value) {
            field = value
            // Takes effect at once, not only at the next load change.
            refreshVisibility()
        }
    private val session by lazy { KoinJavaComponent.get<CastSessionManager>(CastSessionManager::class.java) }
    private val metaData by lazy { KoinJavaComponent.get<CastMetaData>(CastMetaData::class.java) }
    private val title: TextView
    private val subtitle: TextView
    private val channelLogo: ImageView
    private val actionButton: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.cast_mini_bar, this, true)
        // The layout must hold these ids; a missing one throws here at inflation.
        title = findViewById<TextView>(R.id.title)!!
        subtitle = findViewById<TextView>(R.id.subtitles)!!
        channelLogo = findViewById<ImageView>(R.id.channel_logo)!!
        actionButton = findViewById<ImageView>(R.id.action_button)!!
        actionButton.setOnClickListener { session.togglePlay() }
        setOnClickListener { onOpen() }
        // Stays hidden until the session reports an item loaded.
        isVisible = false
    }

    fun bind(owner: LifecycleOwner) {
        session.loaded.observe(owner) { loaded ->
            refreshVisibility()
            if (loaded) owner.lifecycleScope.launch {
                // A failed read leaves the previous title, subtitle and logo shown.
                val info = runCatching { metaData.getMiniControllerInfo() }.getOrNull() ?: return@launch
                title.text = info.title
                subtitle.text = info.subtitle
                actionButton.isVisible = info.trickModeRestriction.allowsPause
                channelLogo.loadCastImage(info.channelLogo)
            }
        }
    }

    private fun refreshVisibility() {
        // Shown only while an item is loaded on the receiver and this screen hasn't hidden it.
        isVisible = session.loaded.value == true && !hiddenHere
    }
}
