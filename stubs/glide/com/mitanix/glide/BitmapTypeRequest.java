// Stand-in for Glide 3's BitmapTypeRequest (com.mitanix.glide copy).
package com.mitanix.glide;

import android.graphics.Bitmap;

public class BitmapTypeRequest extends BitmapRequestBuilder {
    BitmapTypeRequest(com.bumptech.glide.RequestBuilder<Bitmap> builder) {
        super(builder);
    }
}
