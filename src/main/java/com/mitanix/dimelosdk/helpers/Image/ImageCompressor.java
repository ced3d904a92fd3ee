package com.mitanix.dimelosdk.helpers.Image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Encodes the bitmap of an ImageData into its bytes.
 */
public class ImageCompressor {
    private ImageCompressor() {
    }

    public static void compress(ImageData imageData, Bitmap.CompressFormat format, int quality) {
        if (imageData == null || imageData.bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        imageData.bitmap.compress(format, quality, out);
        imageData.raw = out.toByteArray();
    }
}
