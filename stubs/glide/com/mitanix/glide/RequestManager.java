// Stand-in for Glide 3's RequestManager (com.mitanix.glide copy): the loads the chat library
// makes, on top of Glide 4's RequestManager.
package com.mitanix.glide;

public class RequestManager {
    private final com.bumptech.glide.RequestManager mRequestManager;

    RequestManager(com.bumptech.glide.RequestManager requestManager) {
        mRequestManager = requestManager;
    }

    /**
     * Glide 3 also loads Uri, File and resource ids.
     */
    public DrawableTypeRequest load(String url) {
        return new DrawableTypeRequest(mRequestManager, url);
    }

    public DrawableTypeRequest load(byte[] bytes) {
        return new DrawableTypeRequest(mRequestManager, bytes);
    }
}
