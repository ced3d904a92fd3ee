/*
 * Drives the expanded cast controller from CastSessionManager and CastMetaData, both taken from
 * Koin on first use. The buttons and the seek bar send commands through the session. Nothing is
 * observed until bind is called with a lifecycle owner. From then on, each time loaded turns true
 * the metadata is read into info and shown, each status change moves the position, and while the
 * owner is started the status is asked for every second. A favourite tap changes My TV on the
 * server first, and the receiver and the button change only when that succeeds.
 */
package ca.pridadex.cast.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ca.pridadex.cast.R
import ca.pridadex.cast.databinding.CastExpandedControllerBinding
import ca.pridadex.cast.model.CastExpandedControllerInfoUIModel
import ca.pridadex.cast.util.CastMetaData
import ca.pridadex.cast.util.CastSessionManager
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.usecases.common.favourite_state.AddToMyTvUseCase
import ca.pridadex.domain.usecases.common.favourite_state.RemoveFromMyTvUseCase
import ca.pridadex.domain.usecases.params.FavoriteStateParams
import ca.pridadex.domain.utils.getOrDefault
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The expanded cast controller (cast_expanded_controller): the cast item's title, channel, times and position read
 * back from the receiver, and its buttons, which obey the item's trick-mode restriction. The favourite button shows
 * whether the item is in My TV, and a tap adds it or takes it out, as the player's bookmark does.
 */
class CastExpandedControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Public, so the host can reach the views directly.
     */
    val binding = CastExpandedControllerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The host sets this; until then a tap on collapse does nothing.
     */
    var onCollapse: () -> Unit = {}
    /**
     * Resolved on first use, not when the view is inflated.
     */
    private val session by lazy { KoinJavaComponent.get<CastSessionManager>(CastSessionManager::class.java) }
    private val metaData by lazy { KoinJavaComponent.get<CastMetaData>(CastMetaData::class.java) }
    /**
     * Null until the first metadata arrives, and showPosition does nothing while it is null.
     */
    private var info: CastExpandedControllerInfoUIModel? = null

    init {
        binding.mediaRoute.setUpCast()
        binding.collapseIcon.setOnClickListener { onCollapse() }
        binding.actionButton.setOnClickListener { session.togglePlay() }
        // seekBy adds to the session's estimated position. seekTo clamps below at 0, so a rewind
        // at 10 s sends 0 rather than -20000.
        binding.forwardBtn.setOnClickListener { session.seekBy(SKIP_MS) }
        binding.rewindBtn.setOnClickListener { session.seekBy(-SKIP_MS) }
        // 0 is the start of the receiver's timeline for the item.
        binding.restartButton.setOnClickListener { session.seekTo(0) }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Progress is in seconds, so it is multiplied into milliseconds. Only the release
            // seeks, so one drag sends one message.
            override fun onStopTrackingTouch(seekBar: SeekBar) = session.seekTo(seekBar.progress * 1000L)
        })
    }

    /** Follows the session while the owner lives: the metadata of each item loaded, the position each second. */
    fun bind(owner: LifecycleOwner) {
        // A null name, meaning no route selected, clears the text.
        session.deviceName.observe(owner) { name -> binding.deviceName.text = name?.let { context.getString(R.string.cast_casting_to, it) } }
        // A failed metadata read is swallowed and leaves the last shown info in place.
        session.loaded.observe(owner) { loaded ->
            if (loaded) owner.lifecycleScope.launch { runCatching { metaData.getExpandedControllerInfo() }.getOrNull()?.let(::show) }
        }
        // Every new status, whether from a command's answer or the one-second poll, redraws the
        // position.
        session.status.observe(owner) { showPosition() }
        // The listener is set here because the use-case calls need the owner's scope; before bind,
        // a tap does nothing.
        binding.favoriteButton.setOnClickListener { owner.lifecycleScope.launch { toggleFavorite() } }
        owner.lifecycleScope.launch {
            // The loop is cancelled when the owner stops and starts again when it is started. Each
            // answer lands in session.status and so in showPosition.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    session.refreshStatus()
                    delay(1000)
                }
            }
        }
    }

    /**
     * Stores info for showPosition, then fits the times, seek range and buttons to this item.
     */
    private fun show(info: CastExpandedControllerInfoUIModel) {
        this.info = info
        // An on-demand item has no start time, so its timeline starts at 0.
        val start = info.startTime ?: 0L
        binding.title.text = info.title
        // Passing start decides the format. A program, with start not 0, shows clock times. An
        // on-demand item, with start 0, shows a length: an endTime of 5400 reads 1:30:00.
        binding.startTimeTextView.text = info.startTime?.let { castTime(it, start) }
        binding.endTimeTextView.text = info.endTime?.let { castTime(it, start) }
        // The seek bar's range in seconds. A program running from S to S+3600 gets a max of 3600.
        // A null endTime gives 0, and a negative span is clamped to 0.
        binding.seekBar.setMax(((info.endTime ?: start) - start).toInt().coerceAtLeast(0))
        val restriction = info.trickModeRestriction
        binding.forwardBtn.isVisible = restriction.allowsForward
        binding.rewindBtn.isVisible = restriction.allowsRewind
        binding.actionButton.isVisible = restriction.allowsPause
        // Restart needs both the item's restartAvailable flag and rewind allowed, since it seeks
        // back to 0.
        binding.restartButton.isVisible = info.restartAvailable && restriction.allowsRewind
        // A drag can go either way, so seeking needs both forward and rewind allowed.
        binding.seekBar.isEnabled = restriction.allowsForward && restriction.allowsRewind
        showFavorite(info.isFavorite)
        binding.channelLogo.loadCastImage(info.channelLogo)
        // With no image URL, the background keeps whatever it showed before, while a null logo
        // falls back to the placeholder.
        info.imageUrl?.let { binding.backgroundImage.loadCastImage(it) }
        // Draws the position at once instead of waiting for the next status.
        showPosition()
    }

    private suspend fun toggleFavorite() {
        // With no metadata read yet, the tap does nothing.
        val item = metaData.getPlayerDto() ?: return
        // My TV keeps a program by its airing, as the player's bookmark does
        val id = when (item) { is PlayerDto.ProgramPlayerDto -> item.scheduleId; is PlayerDto.OnDemandPlayerDto -> item.id }
        val params = FavoriteStateParams(item.contentType, id)
        // The new state is the opposite of the receiver's last metadata, not of the button's icon.
        val favorite = !metaData.isFavorite()
        // getOrDefault yields false when the call fails, which counts as no change.
        val changed = if (favorite) KoinJavaComponent.get<AddToMyTvUseCase>(AddToMyTvUseCase::class.java).getOrDefault(params, false)
        else KoinJavaComponent.get<RemoveFromMyTvUseCase>(RemoveFromMyTvUseCase::class.java).getOrDefault(params, false)
        // On failure, both the button and the receiver stay as they were.
        if (!changed) return
        // The receiver's answer replaces CastMetaData's message, so the next isFavorite reads the
        // new state.
        session.sendFavorite(favorite)
        // The button changes at once, without waiting for the receiver's answer.
        showFavorite(favorite)
    }

    private fun showFavorite(favorite: Boolean) {
        binding.favoriteButton.setImageResource(if (favorite) R.drawable.details_favourite_on else R.drawable.details_favourite_off)
        // The description follows the icon, so the button announces the action a tap would take.
        binding.favoriteButton.contentDescription =
            context.getString(if (favorite) R.string.player_remove_bookmark else R.string.player_add_bookmark)
    }

    private fun showPosition() {
        val info = info ?: return
        val start = info.startTime ?: 0L
        // The position is estimated by Status from the last answer and the time elapsed since, in
        // ms, and then cut to whole seconds.
        val seconds = (session.status.value?.position() ?: 0L) / 1000
        // A position of 754000 ms gives progress 754. For a program it is shown as the clock time
        // S+754; for an on-demand item it is shown as 0:12:34.
        binding.seekBar.progress = seconds.toInt()
        binding.floatingCurrTime.text = castTime(start + seconds, start)
    }

    private companion object {
        /**
         * 30 seconds in milliseconds, the step for both forward and rewind.
         */
        const val SKIP_MS = 30_000L
    }
}
