package com.mitanix.dimelosdk.helpers;

import android.graphics.Bitmap;

import com.mitanix.dimelosdk.helpers.Image.ImageCompressor;
import com.mitanix.dimelosdk.helpers.Image.ImageData;

/**
 * The content of a file to send: a document's bytes, or a picture (encoded as JPEG when it has no
 * bytes yet).
 */
public class AttachmentData {
    public byte[] data;
    public boolean isImage;
    public ImageData imageData;

    public AttachmentData(byte[] data) {
        this.data = data;
    }

    public AttachmentData(ImageData imageData) {
        this.imageData = imageData;
        this.isImage = true;
        if (imageData != null && !imageData.hasData()) {
            ImageCompressor.compress(imageData, Bitmap.CompressFormat.JPEG, 90);
        }
        this.data = imageData != null ? imageData.raw : null;
    }
}
