// Stands in for Glide's singleton: the loader thread, memory and disk caches.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    /** One daemon thread runs every load in order: a task submitted after a load ends after it. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static Glide instance;

    public final Context app;
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this);
    /**
     * A fixed eighth of the heap, where Glide sizes its memory cache from the screen and device
     * memory.
     */
    public final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override protected int sizeOf(String key, Bitmap value) { return value.getAllocationByteCount(); }
    };
    public final File diskDir;
    /** The url each view waits for, so a recycled row shows only its latest image. */
    final WeakHashMap<ImageView, String> targets = new WeakHashMap<>();

    private Glide(Context app) {
        this.app = app;
        // This disk folder has no size limit or eviction, unlike Glide's bounded disk cache.
        diskDir = new File(app.getCacheDir(), "image_cache");
    }

    public static synchronized Glide get(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the instance and its caches, where Glide keeps
        // one instance per process.
        if (instance == null || instance.app != app) instance = new Glide(app);
        return instance;
    }

    /** Memory, then disk, then the network; runs on the loader thread. Returns null on failure. */
    Bitmap load(String url, boolean toDisk) {
        Bitmap bitmap = memory.get(url);
        if (bitmap != null) return bitmap;
        try {
            File file = new File(diskDir, key(url));
            if (file.exists()) {
                byte[] data = Files.readAllBytes(file.toPath());
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            if (bitmap == null) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                byte[] data;
                try (InputStream in = connection.getInputStream()) {
                    data = in.readAllBytes();
                } finally {
                    connection.disconnect();
                }
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null && toDisk && (diskDir.isDirectory() || diskDir.mkdirs())) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        if (bitmap != null) memory.put(url, bitmap);
        return bitmap;
    }

    static String key(String url) throws Exception {
        StringBuilder name = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(url.getBytes("UTF-8"))) name.append(String.format("%02x", b));
        return name.toString();
    }
}
