// Stands in for the Mobile Ads SDK entry point: initialisation, completed on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class MobileAds {
    public static boolean initialized;
    static final ArrayList<Runnable> pending = new ArrayList<>();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onInitializationComplete();
            ArrayList<Runnable> ready = new ArrayList<>(pending);
            pending.clear();
            for (Runnable r : ready) r.run();
        });
    }

    // Runs the task now when initialised, else once initialisation completes.
    static void whenReady(Runnable task) {
        if (initialized) task.run();
        else pending.add(task);
    }
}
