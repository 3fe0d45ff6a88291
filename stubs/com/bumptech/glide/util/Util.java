// Stands in for Glide's Util bitmap size helpers.
package com.bumptech.glide.util;

import android.graphics.Bitmap;

public final class Util {
    public static int getBitmapByteSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap);
        return bitmap.getAllocationByteCount();
    }

    public static int getBytesPerPixel(Bitmap.Config config) {
        if (config == null) return 4;
        switch (config) {
            case ALPHA_8: return 1;
            case RGB_565: case ARGB_4444: return 2;
            case RGBA_F16: return 8;
            default: return 4;
        }
    }
}
