/*
 * Manages one app-wide floating overlay window held in static state. Builder collects the view and
 * its placement, build removes any earlier window and stores the new one in instance, and show
 * adds the view to the WindowManager. showing tracks whether the window is on screen, separately
 * from instance, so hideFloat can take the view off while keeping the window for a later show;
 * dismiss and its aliases also drop instance. An optional touch listener lets the user drag the
 * window by rewriting its layout position.
 */
package com.dravator.basic.core.widget.floatUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * The one small floating window of the app (the mini player that keeps playing after its page is
 * left). with(context)...build() makes it, replacing any window before it; get().show() puts it on
 * screen; dismiss() and the other closing calls take it away.
 */
public class FloatWindowUtils {

    /**
     * This move type turns dragging off whatever setDraggable says. The Builder's default type is
     * 2, so windows drag unless told otherwise.
     */
    public static final int MOVE_FIXED = 0;

    private static FloatWindowUtils instance;
    /**
     * Can be set true by show or setShowing while instance is null; isShowing then still answers
     * false.
     */
    private static boolean showing;

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final View view;
    private final boolean draggable;

    private FloatWindowUtils(Builder builder) {
        windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
        view = builder.view;
        // Fixed at construction: show adds the touch listener only when this is true.
        draggable = builder.draggable && builder.moveType != MOVE_FIXED;
        params = new WindowManager.LayoutParams();
        // From Android O on, overlay windows need TYPE_APPLICATION_OVERLAY; earlier releases take
        // TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the app beneath. No layout limits lets x and y
        // put the window partly off screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // A gravity of 0 falls back to top-start, so x and y count from the top left corner.
        params.gravity = builder.gravity == 0 ? Gravity.TOP | Gravity.START : builder.gravity;
        params.width = builder.width;
        params.height = builder.height;
        params.x = builder.x;
        params.y = builder.y;
    }

    public static Builder with(Context context) {
        // Prefers the application context so that neither the window nor the WindowManager holds
        // on to an activity.
        return new Builder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The window last built, or null. */
    public static FloatWindowUtils get() {
        return instance;
    }

    public static FloatWindowUtils getInstance() {
        return instance;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void show() {
        // A view that is already attached is only marked showing, so calling show twice never adds
        // it twice; a null view marks nothing as shown.
        if (view == null || view.getParent() != null) {
            showing = view != null;
            return;
        }
        if (draggable) {
            view.setOnTouchListener(new DragListener());
        }
        // addView throws when the overlay cannot be added, for example without overlay permission,
        // and that failure is recorded as not showing.
        try {
            windowManager.addView(view, params);
            showing = true;
        } catch (RuntimeException e) {
            // No overlay permission: the window stays hidden.
            showing = false;
        }
    }

    /**
     * Removes the view only while it is attached; if the WindowManager refuses, the view is
     * detached from its parent directly.
     */
    private void remove() {
        if (view != null && view.getParent() != null) {
            try {
                windowManager.removeViewImmediate(view);
            } catch (RuntimeException ignored) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
        }
    }

    public static boolean isShowing() {
        return showing && instance != null;
    }

    public static boolean isFloatWindowShowing() {
        return isShowing();
    }

    public static boolean isFloatShowing() {
        return isShowing();
    }

    public static boolean isFloatWindowShown() {
        return isShowing();
    }

    public static boolean hasFloatWindow() {
        return isShowing();
    }

    /** Marks the window as no longer showing (the player inside it has taken its video back). */
    public static void setShowing(boolean isShowing) {
        showing = isShowing;
    }

    /** Takes the window off screen; get().show() puts it back. */
    public static void hideFloat() {
        if (instance != null) {
            instance.remove();
        }
        showing = false;
    }

    /** Takes the window away and forgets it. */
    public static void dismiss() {
        // hideFloat must run while instance still refers to the window; otherwise its view would
        // stay on screen.
        hideFloat();
        instance = null;
    }

    public static void close() {
        dismiss();
    }

    public static void destroy() {
        dismiss();
    }

    public static void clearFloatWindow() {
        dismiss();
    }

    private class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private int startX;
        private int startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are screen-based, so they do not shift as the window moves
                    // under the finger.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) (event.getRawX() - downX);
                    int dy = (int) (event.getRawY() - downY);
                    // With right or bottom gravity, x and y are distances from that edge, so the
                    // drag is mirrored. A finger moving 50 px right gives dx = -50, which lowers x
                    // and moves the window right.
                    int g = params.gravity;
                    if ((g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                        dx = -dx;
                    }
                    if ((g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                        dy = -dy;
                    }
                    params.x = startX + dx;
                    params.y = startY + dy;
                    // Updates only while the view is attached, since updateViewLayout needs a view
                    // added to the window manager.
                    if (v.getParent() != null) {
                        windowManager.updateViewLayout(v, params);
                    }
                    break;
                default:
                    break;
            }
            // Taps still reach the view's own click handling.
            return false;
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        private int gravity;
        /**
         * 2 is not MOVE_FIXED, so dragging is on by default.
         */
        private int moveType = 2;
        private boolean draggable = true;
        private boolean desktopShow;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** 0 keeps the window where it is put; any other type lets it be dragged. */
        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        /** False: the window belongs to the app, not the home screen. */
        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        /** Makes the window (not yet shown), replacing the one before it. */
        public FloatWindowUtils build() {
            // Removes the earlier window first, so instance never holds more than one.
            dismiss();
            instance = new FloatWindowUtils(this);
            return instance;
        }

        public void show() {
            build().show();
        }
    }
}
