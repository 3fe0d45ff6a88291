// Stands in for Glide's DiskCacheStrategy: whether a fetched image is kept on disk.
package com.bumptech.glide.load.engine;

/**
 * Only ALL is predefined, while Glide also offers NONE, DATA, RESOURCE and AUTOMATIC.
 */
public final class DiskCacheStrategy {
    /** Keeps fetched images on disk. */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(true);
    public final boolean disk;

    public DiskCacheStrategy(boolean disk) {
        this.disk = disk;
    }
}
