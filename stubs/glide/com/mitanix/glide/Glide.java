// Stand-in for the Glide 3 copy under com.mitanix.glide that the chat library calls: only the
// members it uses, handing the loads on to Glide 4 (com.bumptech.glide).
package com.mitanix.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public class Glide {
    private static boolean sModulesEnabled = true;

    private Glide() {
    }

    public static boolean isSetup() {
        return com.bumptech.glide.Glide.isInitialized();
    }

    /**
     * With modules disabled, Glide is set up from a plain builder on first use instead of from
     * the host's modules.
     */
    public static void setModulesEnabled(boolean enabled) {
        sModulesEnabled = enabled;
    }

    public static RequestManager with(Context context) {
        if (!sModulesEnabled && !com.bumptech.glide.Glide.isInitialized()) {
            com.bumptech.glide.Glide.init(context.getApplicationContext(), new GlideBuilder());
        }
        return new RequestManager(com.bumptech.glide.Glide.with(context));
    }
}
