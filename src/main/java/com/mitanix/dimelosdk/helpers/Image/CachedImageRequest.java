package com.mitanix.dimelosdk.helpers.Image;

import com.mitanix.dimelosdk.utilities.LruImageCache;
import com.mitanix.volley.RequestQueue;
import com.mitanix.volley.VolleyError;

/**
 * Loads pictures through the queue, answering from the memory cache when it can (the answer is
 * then "immediate").
 */
public class CachedImageRequest {
    public static class RequestConfiguration {
        public ImageRequest.BuilderListener builderListener;

        public RequestConfiguration() {
        }
    }

    public interface RequestListener {
        void onResponse(ImageData imageData, boolean isImmediate);

        void onErrorResponse(VolleyError error);
    }

    private final RequestConfiguration mConfiguration;
    private final RequestQueue mRequestQueue;
    private final LruImageCache mCache;

    public CachedImageRequest(RequestConfiguration configuration, RequestQueue requestQueue, LruImageCache cache) {
        mConfiguration = configuration;
        mRequestQueue = requestQueue;
        mCache = cache;
    }

    public void get(final String url, final RequestListener listener) {
        ImageData cached = mCache.get(url);
        if (cached != null) {
            listener.onResponse(cached, true);
            return;
        }
        ImageRequest request = new ImageRequest(url, mConfiguration.builderListener,
                response -> {
                    mCache.put(url, response);
                    listener.onResponse(response, false);
                },
                listener::onErrorResponse);
        request.setShouldCache(false);
        mRequestQueue.add(request);
    }
}
