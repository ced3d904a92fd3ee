package com.mitanix.dimelosdk.utilities;

import android.graphics.Typeface;
import android.os.Binder;

/**
 * Hands a Typeface to another activity of the process through a Bundle.
 */
public class MitanixBinder extends Binder {
    /**
     * Held by reference, not serialized, so this only reaches activities in the same process.
     */
    private final Typeface mTypeface;

    public MitanixBinder(Typeface typeface) {
        mTypeface = typeface;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }
}
