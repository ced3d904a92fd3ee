package com.mitanix.dimelosdk.utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.util.LruCache;

import com.mitanix.dimelosdk.helpers.Image.ImageData;

/**
 * Memory cache of loaded pictures by URL, sized in kilobytes.
 */
public class LruImageCache extends LruCache<String, ImageData> {

    public LruImageCache(int maxSizeKb) {
        super(maxSizeKb);
    }

    /**
     * An eighth of the app's memory class, in kilobytes.
     */
    public static int getCacheSize(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClassMb = manager != null ? manager.getMemoryClass() : 16;
        // For example, a 256 MB memory class gives 256 * 1024 / 8 = 32768 KB.
        return memoryClassMb * 1024 / 8;
    }

    @Override
    protected int sizeOf(String key, ImageData value) {
        int bytes = value.bitmap != null ? value.bitmap.getByteCount() : 0;
        if (value.raw != null) {
            bytes += value.raw.length;
        }
        // Rounds down to whole kilobytes but never below 1, so even an entry with no bitmap and no
        // raw bytes counts toward the limit. For example, 1,500 raw bytes count as 1.
        return Math.max(1, bytes / 1024);
    }
}
