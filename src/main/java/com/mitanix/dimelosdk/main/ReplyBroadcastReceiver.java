package com.mitanix.dimelosdk.main;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

/**
 * Sends the text typed in a notification's inline reply, with the Mitanix setup carried in the
 * intent's extras.
 */
public class ReplyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle results = RemoteInput.getResultsFromIntent(intent);
        if (results == null) {
            return;
        }
        CharSequence reply = results.getCharSequence(Mitanix.BasicNotificationDisplayer.KEY_INLINE_REPLY);
        if (reply == null) {
            return;
        }
        Mitanix mitanix = Mitanix.getInstancePrivate(context);
        String hostName = intent.getStringExtra("mitanix_host_name");
        String jwt = intent.getStringExtra("mitanix_jwt");
        String secret = intent.getStringExtra("mitanix_api_secret");
        // The setup comes from the extras only when this process has none yet (app restarted).
        if (mitanix.getJwt() == null && hostName != null && (jwt != null || (secret != null && !secret.isEmpty()))) {
            mitanix.fillMitanixWithParameters(intent.getStringExtra("mitanix_device_token"),
                    intent.getStringExtra("mitanix_api_key"), intent.getBooleanExtra("mitanix_debug", false),
                    secret, intent.getStringExtra("mitanix_domain_name"), hostName,
                    intent.getStringExtra("mitanix_messageContext_info"), intent.getStringExtra("mitanix_authentication_info"),
                    intent.getStringExtra("mitanix_user_identifier"), intent.getStringExtra("mitanix_user_name"), jwt,
                    intent.getStringExtra("rc_threadUuid"), intent.getBooleanExtra("rc_threadEnabled", false));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mitanix.sendReplyMessage(reply.toString(), mitanix.addMessageViewUpdaterCallback(manager));
    }
}
