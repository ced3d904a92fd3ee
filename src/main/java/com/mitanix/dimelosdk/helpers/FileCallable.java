package com.mitanix.dimelosdk.helpers;

import android.net.Uri;

/**
 * Told when a file has been written, with its content Uri.
 */
public interface FileCallable {
    void onCompleted(Uri fileUri);
}
