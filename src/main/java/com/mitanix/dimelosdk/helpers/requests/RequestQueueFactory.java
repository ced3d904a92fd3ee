/*
 * Creates and starts a Volley queue that uses a disk cache in a subfolder of the app's cache
 * directory and an HttpURLConnection stack. Its add method is wrapped so a listener sees every
 * request first.
 */
package com.mitanix.dimelosdk.helpers.requests;

import android.content.Context;

import com.mitanix.volley.Request;
import com.mitanix.volley.RequestQueue;
import com.mitanix.volley.toolbox.BasicNetwork;
import com.mitanix.volley.toolbox.DiskBasedCache;
import com.mitanix.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Builds the started Volley queue of the chat; the listener sees every request before it is
 * queued.
 */
public class RequestQueueFactory {
    private static final String CACHE_DIR = "mitanix_volley";

    public interface OnPreAddRequestListener {
        void onPreAddRequest(Request<?> request);
    }

    private RequestQueueFactory() {
    }

    public static RequestQueue newRequestQueue(Context context, final OnPreAddRequestListener listener) {
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR);
        // Overriding add lets the caller change each request, for example by putting headers,
        // right before Volley takes it. A null listener just skips that step.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack())) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                if (listener != null) {
                    listener.onPreAddRequest(request);
                }
                return super.add(request);
            }
        };
        // The queue is returned running, so requests the caller adds are dispatched without a
        // further start call.
        queue.start();
        return queue;
    }
}
