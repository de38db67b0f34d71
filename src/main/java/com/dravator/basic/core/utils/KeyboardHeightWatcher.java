/*
 * Detects the soft keyboard showing and hiding on each global layout pass by comparing the
 * window's visible frame height with the last accepted height, and reports the change to a
 * KeyboardListener. observe builds a watcher, whose constructor registers with the activity's view
 * tree, and then attaches the listener.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 描述: 软键盘监听
 */
public class KeyboardHeightWatcher {

    /**
     * Baseline visible height in pixels; 0 means nothing has been measured yet, so the first
     * layout only records it.
     */
    int lastHeight;
    private View decorView;
    private KeyboardListener listener;

    public KeyboardHeightWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            checkKeyboardHeight();
        });
    }

    private void checkKeyboardHeight() {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        System.out.println(height + "");
        if (lastHeight == 0) {
            lastHeight = height;
            return;
        }
        if (lastHeight == height) {
            return;
        }
        // Only jumps over 200 move the baseline; smaller shifts are ignored and later frames are
        // still compared with the old value. Example: baseline 1800 and frame 1000 give
        // onKeyboardShown(800) and a new baseline of 1000.
        if (lastHeight - height > 200) {//软键盘显示
            //计算软键盘的高度
            if (listener != null) {
                listener.onKeyboardShown(lastHeight - height);
            }
            lastHeight = height;
        } else if (height - lastHeight > 200) {//软键盘收起
            if (listener != null) {
                listener.onKeyboardHidden(height - lastHeight);
            }
            lastHeight = height;
        }
    }

    public static void observe(Activity activity, KeyboardListener listener) {
        new KeyboardHeightWatcher(activity).setListener(listener);
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
