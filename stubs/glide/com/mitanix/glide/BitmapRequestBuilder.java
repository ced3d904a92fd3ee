// Stand-in for Glide 3's BitmapRequestBuilder (com.mitanix.glide copy): the options the chat
// library sets, applied to a Glide 4 bitmap request.
package com.mitanix.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.mitanix.glide.load.engine.DiskCacheStrategy;

public class BitmapRequestBuilder {
    private com.bumptech.glide.RequestBuilder<Bitmap> mBuilder;

    BitmapRequestBuilder(com.bumptech.glide.RequestBuilder<Bitmap> builder) {
        mBuilder = builder;
    }

    public BitmapRequestBuilder override(int width, int height) {
        mBuilder = mBuilder.override(width, height);
        return this;
    }

    public BitmapRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        mBuilder = mBuilder.diskCacheStrategy(strategy.strategy);
        return this;
    }

    public BitmapRequestBuilder centerCrop() {
        mBuilder = mBuilder.centerCrop();
        return this;
    }

    /**
     * Returns nothing, where Glide 3 returns the Target.
     */
    public void into(ImageView view) {
        mBuilder.into(view);
    }
}
