// Stands in for Glide's RequestBuilder: loads a URL into an ImageView, or only into the caches.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder {
    public final Glide glide;
    public final RequestManager manager;
    public final Context context;
    public Class type;
    public String model;
    public boolean toDisk = true;
    public boolean centerCrop;

    public RequestBuilder(Glide glide, RequestManager manager, Class type, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.type = type;
        this.context = context;
    }

    public RequestBuilder load(String url) {
        model = url;
        return this;
    }

    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        toDisk = strategy.disk;
        return this;
    }

    /** Crops the image to fill the view. */
    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    /** Decodes as the given class. */
    public RequestBuilder apply(Class decodeType) {
        type = decodeType;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        return options.diskCacheStrategy == null ? this : diskCacheStrategy(options.diskCacheStrategy);
    }

    /** Shows the image in the view: at once from memory, else once the loader thread has it. */
    public void into(ImageView view) {
        String url = model;
        // A null url leaves the view and any pending load for it untouched, where Glide clears the
        // view.
        if (url == null) return;
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap cached = glide.memory.get(url);
        if (cached != null) {
            glide.targets.remove(view);
            show(view, cached);
            return;
        }
        // The view keeps its previous image until the load arrives, and keeps it on failure, where
        // Glide first clears the view or shows a placeholder.
        glide.targets.put(view, url);
        Glide.executor.execute(() -> {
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
    public void preload() {
        String url = model;
        if (url != null) Glide.executor.execute(() -> glide.load(url, toDisk));
    }
}
