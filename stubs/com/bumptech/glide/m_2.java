// Stands in for Glide's RequestManager: ties requests to the glide instance and a context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

public final class m_2 {
    /** The option that decodes a request as a Bitmap. */
    public static final Class p = Bitmap.class;
    public final b_2 f_2;
    public final Context g;

    public m_2(b_2 glide, Context context) {
        f_2 = glide;
        g = context;
    }
}
