// Stand-in for Glide 3's DrawableTypeRequest (com.mitanix.glide copy): holds the model until
// asBitmap() turns it into a bitmap request on Glide 4.
package com.mitanix.glide;

public class DrawableTypeRequest {
    private final com.bumptech.glide.RequestManager mRequestManager;
    private final Object mModel;

    DrawableTypeRequest(com.bumptech.glide.RequestManager requestManager, Object model) {
        mRequestManager = requestManager;
        mModel = model;
    }

    public BitmapTypeRequest asBitmap() {
        // Glide 3 also offers asGif.
        return new BitmapTypeRequest(mRequestManager.asBitmap().load(mModel));
    }
}
