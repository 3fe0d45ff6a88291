// Stands in for Glide's RequestManager: ties requests to the glide instance and a context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Has no load or asBitmap methods, unlike Glide's; requests are built with RequestBuilder
 * directly.
 */
public final class RequestManager {
    /** The option that decodes a request as a Bitmap. */
    public static final Class DECODE_TYPE_BITMAP = Bitmap.class;
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
