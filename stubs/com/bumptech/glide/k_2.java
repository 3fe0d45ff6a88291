// Stands in for Glide's RequestBuilder: loads a URL into an ImageView, or only into the caches.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import Y0.l_2;
import parser.JsonParser;

public class k_2 {
    public final b_2 glide;
    public final m_2 manager;
    public final Context context;
    public Class type;
    public String model;
    public boolean toDisk = true;
    public boolean centerCrop;

    public k_2(b_2 glide, m_2 manager, Class type, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.type = type;
        this.context = context;
    }

    public k_2 v(String url) {
        model = url;
        return this;
    }

    public k_2 d(l_2 strategy) {
        toDisk = strategy.disk;
        return this;
    }

    /** Crops the image to fill the view. */
    public k_2 l() {
        centerCrop = true;
        return this;
    }

    /** Decodes as the given class. */
    public k_2 a(Class decodeType) {
        type = decodeType;
        return this;
    }

    public k_2 a(JsonParser options) {
        return options.strategy == null ? this : d(options.strategy);
    }

    /** Shows the image in the view: at once from memory, else once the loader thread has it. */
    public void t(ImageView view) {
        String url = model;
        if (url == null) return;
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap cached = glide.memory.get(url);
        if (cached != null) {
            glide.targets.remove(view);
            show(view, cached);
            return;
        }
        glide.targets.put(view, url);
        b_2.executor.execute(() -> {
            Bitmap bitmap = glide.load(url, toDisk);
            if (bitmap == null) return;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (url.equals(glide.targets.get(view))) {
                    glide.targets.remove(view);
                    show(view, bitmap);
                }
            });
        });
    }

    private void show(ImageView view, Bitmap bitmap) {
        if (type == Bitmap.class) view.setImageBitmap(bitmap);
        else view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
    }

    /** Fetches the image into the memory and disk caches only. */
    public void w() {
        String url = model;
        if (url != null) b_2.executor.execute(() -> glide.load(url, toDisk));
    }
}
