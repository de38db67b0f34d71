/*
 * Link-handling movement method for TextViews that drops drag moves while the static scrollAllowed
 * flag is false, so dragging does not scroll the text; taps and other actions still go to
 * LinkMovementMethod.
 */
package com.dravator.basic.core.widget;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 带有滑动的TextView，防止触摸滑动，避免与父布局滑动冲突
 */
public class ScrollControlledMovementMethod extends LinkMovementMethod {
    private static ScrollControlledMovementMethod instance;
    private static Object noCopyMarker = new NoCopySpan.Concrete();
    /**
     * Static, so one setting applies to every TextView using this method.
     */
    public static boolean scrollAllowed = false;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new ScrollControlledMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Returning true marks the move as handled without passing it to the parent class.
        if (event.getAction() == MotionEvent.ACTION_MOVE && !scrollAllowed) {
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
