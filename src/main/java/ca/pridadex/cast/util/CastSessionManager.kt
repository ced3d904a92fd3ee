package ca.pridadex.cast.util

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.mediarouter.media.MediaRouter
import ca.pridadex.cast.model.CastItem
import ca.pridadex.cast.util.CastMessageSender.Companion.KEY_METADATA
import ca.pridadex.cast.util.CastMessageSender.Companion.KEY_PLAYING
import ca.pridadex.cast.util.CastMessageSender.Companion.KEY_POSITION
import ca.pridadex.cast.util.CastMessageSender.Companion.KEY_URL
import ca.pridadex.cast.util.CastMessageSender.Companion.SELECTOR
import ca.pridadex.cast.util.CastMessageSender.Companion.message
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The cast session: a route of the app's receiver chosen in MediaRouter. Choosing one while an item plays
 * ([playing]) sends that item (CastMetaData.mapToMetadata); once the receiver has it, [loaded] turns true and the
 * controllers read it back through the metadata message. Leaving the route puts the item, read back from the
 * metadata with the receiver's last position, in [ended], for the phone to play on.
 */
class CastSessionManager(
    router: MediaRouter,
    private val sender: CastMessageSender,
    private val metaData: CastMetaData,
) {
    /** The chosen device's name while a route of the receiver is selected, else null. */
    val deviceName = MutableLiveData<String?>(router.selectedRoute.takeIf { it.matchesSelector(SELECTOR) }?.name)
    /**
     * Turns true only when a LOAD is answered, and false only when the receiver's route is left.
     */
    val loaded = MutableLiveData(false)
    /**
     * Null until the first LOAD or status answer.
     */
    val status = MutableLiveData<Status?>(null)
    val ended = MutableSingleLiveEvent<PlayerDto>()

    /** What the player plays now (set by the player), sent when a device is chosen. */
    var playing: CastItem? = null

    /** The receiver's playback position at [at] (elapsed realtime). */
    data class Status(val positionMs: Long, val playing: Boolean, val at: Long = SystemClock.elapsedRealtime()) {
        /**
         * While playing, the position runs on from the last report: 60,000 ms reported 2,500 ms
         * ago reads 62,500. While paused, it stays put.
         */
        fun position() = if (playing) positionMs + SystemClock.elapsedRealtime() - at else positionMs
    }

    init {
        router.addCallback(SELECTOR, object : MediaRouter.Callback() {
            override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
                // Other routes, such as the phone's own, are ignored.
                if (!route.matchesSelector(SELECTOR)) return
                deviceName.value = route.name
                // Nothing is sent when no item plays.
                playing?.let { load(it) }
            }

            override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
                if (!route.matchesSelector(SELECTOR)) return
                deviceName.value = null
                // If no item was loaded, there is nothing to hand back to the phone.
                if (loaded.value != true) return
                loaded.value = false
                // Taken before the launch, while status still holds the receiver's last report.
                val position = status.value?.position()
                // the metadata is the receiver's last answer, kept by CastMetaData: reading it sends nothing
                MainScope().launch {
                    // Without a position, the dto keeps its own resume position.
                    metaData.getPlayerDto()?.let { dto -> position?.let { dto.resumePositionInMs = it }; ended.value = dto }
                }
            }
        })
    }

    /** Sends the item to the receiver; its answer is the metadata it now plays. */
    fun load(item: CastItem) {
        val metadata = metaData.mapToMetadata(
            item.playerDto, item.mediaStream, item.sessionId, item.isSubtitlesEnabled, item.isRestarted, item.channelInfo
        )
        // The item starts at its own resume position, and the status assumes playback from there
        // until the receiver reports.
        val position = item.playerDto.resumePositionInMs
        val load = message(CastMessageSender.TYPE_LOAD).put(KEY_METADATA, metadata)
            .put(KEY_URL, item.mediaStream?.url).put(KEY_POSITION, position)
        sender.send(load) { answer ->
            if (answer == null) return@send
            metaData.setMessage(answer)
            status.value = Status(position, true)
            loaded.value = true
        }
    }

    fun togglePlay() =
        sender.send(message(if (status.value?.playing != false) CastMessageSender.TYPE_PAUSE else CastMessageSender.TYPE_PLAY), ::onStatus)

    /**
     * Seeks from the extrapolated position. seekTo turns a negative target into 0.
     */
    fun seekBy(ms: Long) = seekTo((status.value?.position() ?: 0L) + ms)

    fun seekTo(ms: Long) = sender.send(message(CastMessageSender.TYPE_SEEK).put(KEY_POSITION, ms.coerceAtLeast(0L)), ::onStatus)

    fun refreshStatus() = sender.send(message(CastMessageSender.TYPE_GET_STATUS), ::onStatus)

    /**
     * While an item is cast, sends the settings' changed parental control: the rating allowed without the PIN (-1:
     * none) and whether the PIN unlocks restricted items now. The receiver answers with its playback status.
     */
    fun sendParentalControl(advisory: Advisory?, pinUnlocked: Boolean) {
        // Nothing is sent unless an item is loaded on the receiver.
        if (loaded.value != true) return
        sender.send(message(CastMessageSender.TYPE_PARENTAL_CONTROL).put(CastMessageSender.KEY_ADVISORY, advisory?.value ?: -1)
            .put(CastMessageSender.KEY_PIN_UNLOCKED, pinUnlocked), ::onStatus)
    }

    /** Tells the receiver the item's new My TV state; it answers with the metadata that now holds it. */
    fun sendFavorite(favorite: Boolean) =
        sender.send(message(CastMessageSender.TYPE_SET_FAVORITE).put(CastMessageSender.KEY_FAVORITE, favorite)) { answer ->
            answer?.let { metaData.setMessage(it) }
        }

    private fun onStatus(answer: JSONObject?) {
        answer ?: return
        // Both keys must be in the answer, or getLong/getBoolean throw JSONException. The new
        // status is stamped with the current time.
        status.value = Status(answer.getLong(KEY_POSITION), answer.getBoolean(KEY_PLAYING))
    }
}
