/*
 * Gives the image loader one GlideRequests, built lazily and tied to the application context
 * rather than to any activity or fragment. Its lifecycle starts each listener as soon as the
 * listener is added and never stops it. Its tree node reports no descendant request managers.
 * Together these mean that requests made through it are neither paused nor cleared by screen
 * lifecycles.
 */
package com.dravator.xinhuasdk.imageloader.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;

/**
 * Entry to Glide for the image loader. Requests are made through one application-wide
 * GlideRequests, which lives as long as the app (like Glide.with(applicationContext)).
 */
public final class GlideHelper {
    private static volatile GlideRequests requests;

    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    public static GlideRequests with(@NonNull Context context) {
        // Double-checked locking: once the instance is built, the outer check skips the lock, and
        // the volatile field lets other threads see the finished object.
        if (requests == null) {
            synchronized (GlideHelper.class) {
                if (requests == null) {
                    Context app = context.getApplicationContext();
                    Lifecycle appLifecycle = new Lifecycle() {
                        @Override
                        public void addListener(@NonNull LifecycleListener listener) {
                            listener.onStart();
                        }

                        @Override
                        public void removeListener(@NonNull LifecycleListener listener) {
                        }
                    };
                    requests = new GlideRequests(Glide.get(app), appLifecycle,
                            Collections::<RequestManager>emptySet, app);
                }
            }
        }
        return requests;
    }

    private GlideHelper() {
    }
}
