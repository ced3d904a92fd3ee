/*
 * Broadcast receiver that passes the current network availability to the Mitanix instance on each
 * broadcast it gets. It ignores broadcasts that arrive before an instance exists.
 */
package com.mitanix.dimelosdk.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitanix.dimelosdk.utilities.DMXUtils;

/**
 * Tells Mitanix when the device goes on or off line.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Mitanix.isInstantiated()) {
            return;
        }
        Mitanix.getInstance().setIsDeviceConnected(DMXUtils.isNetworkAvailable(context));
    }
}
