/*
 * STAND-IN, not a real device: a Cast device on the network and Google's Cast service that publishes it, which
 * cannot run here (no Google Play services under Robolectric). It publishes one device route through MediaRouter
 * (a MediaRouteProvider) that takes the app's receiver messages (CastMessageSender's control requests) and plays
 * what it is sent as a receiver would: it keeps the item it was sent, answers the metadata request with that item's
 * metadata and keeps the playback position (play, pause, seek) as time passes. It keeps the parental control it is
 * sent and pauses an item that this control now restricts, and keeps the item's My TV state in its metadata.
 */
package stubs.cast

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouter
import ca.pridadex.cast.util.CastMessageSender
import org.json.JSONObject

class CastDeviceStandIn(context: Context) : MediaRouteProvider(context) {

    /** What the device was sent to play (the LOAD message), null before that and after the cast stops. */
    var loaded: JSONObject? = null
        private set
    /** The parental control the app sent last (PARENTAL_CONTROL), null before that. */
    var parentalControl: JSONObject? = null
        private set
    private var positionMs = 0L
    private var playing = false
    private var since = 0L

    init {
        publish(MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED)
    }

    /** Publishes the device's route in the given connection state (connected while chosen). */
    private fun publish(connectionState: Int) {
        descriptor = MediaRouteProviderDescriptor.Builder().addRoute(
            MediaRouteDescriptor.Builder(ROUTE_ID, NAME)
                .setDescription("Stand-in Cast device")
                .addControlFilter(IntentFilter(CastMessageSender.ACTION_MESSAGE).apply { addCategory(CastMessageSender.CATEGORY_RECEIVER) })
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                .setEnabled(true)
                .setConnectionState(connectionState)
                .build()
        ).build()
    }

    override fun onCreateRouteController(routeId: String): RouteController = object : RouteController() {
        override fun onSelect() = publish(MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTED)

        override fun onUnselect(reason: Int) {
            loaded = null
            playing = false
            publish(MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED)
        }

        override fun onControlRequest(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            val message = intent.getStringExtra(CastMessageSender.EXTRA_MESSAGE)?.let(::JSONObject) ?: return false
            val answer = answer(message) ?: return false
            callback?.onResult(Bundle().apply { putString(CastMessageSender.EXTRA_MESSAGE, answer.toString()) })
            return true
        }
    }

    private fun answer(message: JSONObject): JSONObject? = when (message.getString(CastMessageSender.KEY_TYPE)) {
        CastMessageSender.TYPE_LOAD -> {
            loaded = message
            play(message.optLong(CastMessageSender.KEY_POSITION), true)
            metadata()
        }
        CastMessageSender.TYPE_GET_METADATA -> metadata()
        CastMessageSender.TYPE_PLAY -> status { play(position(), true) }
        CastMessageSender.TYPE_PAUSE -> status { play(position(), false) }
        CastMessageSender.TYPE_SEEK -> status { play(message.getLong(CastMessageSender.KEY_POSITION), playing) }
        CastMessageSender.TYPE_GET_STATUS -> status {}
        CastMessageSender.TYPE_PARENTAL_CONTROL -> status {
            parentalControl = message
            // restricted: rated above the allowed rating (-1: none) while the PIN does not unlock
            val allowed = message.getInt(CastMessageSender.KEY_ADVISORY)
            if (allowed >= 0 && metadata().optInt("advisory_type") > allowed && !message.getBoolean(CastMessageSender.KEY_PIN_UNLOCKED)) play(position(), false)
        }
        CastMessageSender.TYPE_SET_FAVORITE -> metadata().put("favorite_state", if (message.getBoolean(CastMessageSender.KEY_FAVORITE)) 1 else 0)
        else -> null
    }

    private fun metadata() = loaded?.getJSONObject(CastMessageSender.KEY_METADATA) ?: JSONObject()

    private fun play(fromMs: Long, play: Boolean) {
        positionMs = fromMs
        playing = play && loaded != null
        since = SystemClock.elapsedRealtime()
    }

    /**
     * Unlike a real player, this position never stops at the item's end: while playing it keeps
     * growing with elapsed time, past the item's length.
     */
    private fun position() = if (playing) positionMs + SystemClock.elapsedRealtime() - since else positionMs

    private fun status(change: () -> Unit): JSONObject {
        change()
        return JSONObject().put(CastMessageSender.KEY_POSITION, position()).put(CastMessageSender.KEY_PLAYING, playing)
    }

    companion object {
        const val ROUTE_ID = "living_room_tv"
        const val NAME = "Living Room TV"

        /** Puts the device on the network: MediaRouter lists its route from now on. */
        fun publish(context: Context): CastDeviceStandIn =
            CastDeviceStandIn(context.applicationContext).also { MediaRouter.getInstance(context).addProvider(it) }
    }
}
