package ca.pridadex.cast.util

import android.content.Intent
import android.os.Bundle
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import org.json.JSONObject

/**
 * The app's end of its cast receiver's message channel. Each message is a JSON text sent as a control request
 * (ACTION_MESSAGE in CATEGORY_RECEIVER) on the selected cast route of MediaRouter; the receiver's answer comes back
 * in the request's result. Answers to the metadata request are handed on through onMetaData
 * (CastMetaData.setMessage).
 */
class CastMessageSender(private val router: MediaRouter) {

    var onMetaData: ((JSONObject) -> Unit)? = null

    /**
     * With no answer, onMetaData is not called, so the last metadata stays.
     */
    fun sendMetaDataMessage() = send(message(TYPE_GET_METADATA)) { answer -> answer?.let { onMetaData?.invoke(it) } }

    /** Sends the message to the selected route's receiver; onAnswer gets its answer, or null when none came. */
    fun send(message: JSONObject, onAnswer: (JSONObject?) -> Unit = {}) {
        val intent = Intent(ACTION_MESSAGE).addCategory(CATEGORY_RECEIVER).putExtra(EXTRA_MESSAGE, message.toString())
        val route = router.selectedRoute
        // A route that can't take the message, such as the phone's own, gets null at once and
        // nothing is sent.
        if (!route.supportsControlRequest(intent)) return onAnswer(null)
        route.sendControlRequest(intent, object : MediaRouter.ControlRequestCallback() {
            // A result without the message extra also counts as no answer. Text that isn't a JSON
            // object throws JSONException here.
            override fun onResult(data: Bundle?) = onAnswer(data?.getString(EXTRA_MESSAGE)?.let(::JSONObject))
            override fun onError(error: String?, data: Bundle?) = onAnswer(null)
        })
    }

    companion object {
        /**
         * These names are shared with the receiver's side; the category, action and extra must
         * match it there.
         */
        const val CATEGORY_RECEIVER = "ca.pridadex.cast.CATEGORY_RECEIVER"
        const val ACTION_MESSAGE = "ca.pridadex.cast.ACTION_MESSAGE"
        const val EXTRA_MESSAGE = "ca.pridadex.cast.EXTRA_MESSAGE"
        const val KEY_TYPE = "type"
        const val TYPE_GET_METADATA = "GET_METADATA"
        const val TYPE_LOAD = "LOAD"
        const val TYPE_PLAY = "PLAY"
        const val TYPE_PAUSE = "PAUSE"
        const val TYPE_SEEK = "SEEK"
        const val TYPE_GET_STATUS = "GET_STATUS"
        const val TYPE_PARENTAL_CONTROL = "PARENTAL_CONTROL"
        const val TYPE_SET_FAVORITE = "SET_FAVORITE"
        const val KEY_METADATA = "metadata"
        const val KEY_URL = "url"
        const val KEY_POSITION = "position"
        const val KEY_PLAYING = "playing"
        const val KEY_ADVISORY = "advisory"
        const val KEY_PIN_UNLOCKED = "pin_unlocked"
        const val KEY_FAVORITE = "favorite"

        /** The routes of devices that run the app's receiver. */
        val SELECTOR: MediaRouteSelector = MediaRouteSelector.Builder().addControlCategory(CATEGORY_RECEIVER).build()

        /**
         * Every message is a JSON object with its type under "type"; callers add the other keys.
         */
        fun message(type: String): JSONObject = JSONObject().put(KEY_TYPE, type)
    }
}
