// Stand-in for Glide 3's DiskCacheStrategy (com.mitanix.glide copy): SOURCE keeps the fetched
// data, which Glide 4 calls DATA.
package com.mitanix.glide.load.engine;

public enum DiskCacheStrategy {
    /**
     * Glide 3 also has ALL, NONE and RESULT.
     */
    SOURCE(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);

    public final com.bumptech.glide.load.engine.DiskCacheStrategy strategy;

    DiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
