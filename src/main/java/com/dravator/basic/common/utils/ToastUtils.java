/*
 * Shows toasts through one application context set by init. Every public method funnels into
 * showInternal, either directly with text or through showRes, which first resolves a string
 * resource. Only showLong uses the long duration. Showing always happens on the main thread. The
 * static current toast is cancelled before the next one is made, so only the newest message stays
 * on screen.
 */
package com.dravator.basic.common.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short messages to the user. Callable from any thread; an empty text shows nothing. A new
 * message replaces the one still showing.
 */
public class ToastUtils {

    /**
     * Null until init, and until then every call shows nothing.
     */
    private static Application app;
    /**
     * Read and written only inside the show runnable, which always runs on the main thread, so no
     * locking is needed.
     */
    private static Toast current;
    /**
     * Bound to the main looper, so toasts asked for from background threads are shown on the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        app = application;
    }

    private static void showInternal(final CharSequence text, final int duration) {
        if (app == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                }
                current = Toast.makeText(app, text, duration);
                current.show();
            }
        };
        // On the main thread the toast is shown at once; from any other thread it is queued on the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    private static void showRes(int resId, int duration) {
        if (app != null) {
            // A resource whose string is empty shows nothing, because showInternal skips empty
            // text.
            showInternal(app.getString(resId), duration);
        }
    }

    public static void show(CharSequence text) {
        showInternal(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        showRes(resId, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showLong(CharSequence text) {
        showInternal(text, Toast.LENGTH_LONG);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showMessageRes(int resId) {
        show(resId);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showPrompt(CharSequence text) {
        show(text);
    }

    public static void showWarning(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showErrorToast(CharSequence text) {
        show(text);
    }

    public static void showSuccess(int resId) {
        show(resId);
    }

    public static void showResToast(int resId) {
        show(resId);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showToastText(CharSequence text) {
        show(text);
    }
}
