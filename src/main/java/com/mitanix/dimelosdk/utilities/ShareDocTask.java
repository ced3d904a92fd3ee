/*
 * Downloads a URL on a one-off background thread into a subfolder of the activity's cache
 * directory. On success it posts a FileProvider content Uri for the file to the callback on the
 * main looper. execute picks the file name and download does the I/O and looks up the Uri. A
 * failure is logged and leads to no callback at all. The authority comes from CameraIntentHelper,
 * so the folder must be one that provider's paths include.
 */
package com.mitanix.dimelosdk.utilities;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.mitanix.dimelosdk.helpers.DimeLog;
import com.mitanix.dimelosdk.helpers.FileCallable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a document (url, file name) into the cache, under the file name's last part (else
 * "document"), and hands its FileProvider Uri to the callback on the main thread, so it can be
 * shared with another app.
 */
public class ShareDocTask {
    private final Activity mActivity;
    private final FileCallable mCallback;

    public ShareDocTask(Activity activity, FileCallable callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public void execute(String... params) {
        final String url = params[0];
        // A non-null second parameter wins. Otherwise the name is the URL's last path segment,
        // which can itself be null.
        final String fileName = params.length > 1 && params[1] != null ? params[1] : Uri.parse(url).getLastPathSegment();
        // Each call makes a new single-thread executor. Calling shutdown right after submitting
        // still lets the queued download finish, after which the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Uri uri = download(url, fileName);
            if (uri != null) {
                // Only a non-null Uri reaches the callback, and it does so on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> mCallback.onCompleted(uri));
            }
        });
        executor.shutdown();
    }

    private Uri download(String url, String fileName) {
        File dir = new File(mActivity.getCacheDir(), "mitanix_shared");
        // If the folder is missing and mkdirs fails, nothing is downloaded and no Uri results.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // getName keeps only the last part of the name, so "a/b.pdf" is written as "b.pdf"
        // directly in the folder. A null name becomes "document", and an existing file with the
        // same name is overwritten.
        File file = new File(dir, fileName != null ? new File(fileName).getName() : "document");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths. That exception is caught below along with the I/O
            // errors.
            return FileProvider.getUriForFile(mActivity, CameraIntentHelper.getAuthority(mActivity), file);
        } catch (IOException | IllegalArgumentException e) {
            DimeLog.d("Cannot download " + url + ": " + e.getMessage());
            return null;
        } finally {
            // The connection is released whether the copy succeeded or threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
