package com.mitanix.dimelosdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.mitanix.dimelosdk.main.Chat
import com.mitanix.dimelosdk.main.Mitanix

/**
 * The host app's part in starting the chat library (README: "Chat library"): set it up, give it the API key,
 * the chat server's host name, the user's identity (with the token its backend issued) and a listener, then open
 * the chat screen.
 */
object ChatExample {
    const val API_KEY = "example-api-key"
    const val USER_ID = "jane.doe@example.com"
    const val USER_NAME = "Jane Doe"

    fun start(host: Activity, hostName: String, jwt: String, listener: Mitanix.MitanixListener = Listener(), threads: Boolean = false) {
        // setup gets the application context, which outlives host; host is used only to start the
        // chat screen.
        setup(host.applicationContext, hostName, jwt, listener, threads).openRcActivity(host)
    }

    /** What the host does when the app starts (also before a push arrives). */
    fun setup(context: Context, hostName: String, jwt: String, listener: Mitanix.MitanixListener = Listener(), threads: Boolean = false): Mitanix {
        val mitanix = Mitanix.setup(context)
        // The API key and host name are given before the user's identity, token and threads
        // setting are set on the instance.
        mitanix.initializeWithApiKeyAndHostName(API_KEY, hostName, listener)
        mitanix.setUserIdentifier(USER_ID)
        mitanix.setUserName(USER_NAME)
        mitanix.setJwt(jwt)
        mitanix.setThreadsEnabled(threads)
        return mitanix
    }

    /** The host answers the location button with the place its picker returns (here the user's pick). */
    open class Listener : Mitanix.MitanixListener() {
        override fun onLocationButtonClick(chat: Chat) {
            // The place comes back as an Intent carrying rc_latitude, rc_longitude and rc_address
            // extras; here it is always the same place.
            val place = Intent().putExtra("rc_latitude", 45.5017).putExtra("rc_longitude", -73.5673)
                .putExtra("rc_address", "Place d'Armes, Montréal")
            Mitanix.getInstance().sendLocationMessage(place, chat)
        }
    }
}
