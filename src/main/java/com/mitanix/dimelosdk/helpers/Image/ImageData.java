package com.mitanix.dimelosdk.helpers.Image;

import android.graphics.Bitmap;

/**
 * A picture: the decoded bitmap and, when known, its encoded bytes.
 */
public class ImageData {
    public Bitmap bitmap;
    public byte[] raw;

    public ImageData(Bitmap bitmap, byte[] raw) {
        this.bitmap = bitmap;
        this.raw = raw;
    }

    public boolean hasData() {
        return raw != null && raw.length > 0;
    }
}
