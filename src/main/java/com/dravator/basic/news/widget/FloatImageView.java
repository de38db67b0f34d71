/*
 * An image view the user can drag up and down inside the screen, or tap. onMeasure stores the
 * view's own size and the screen height minus the status bar. During ACTION_MOVE, onTouchEvent
 * uses these values to keep the view between the top and that height, and moves it by rewriting
 * its RelativeLayout params in placeView. On ACTION_UP, the total travel from the down point
 * decides whether the gesture was a drag or a tap. A tap sets the clicked flag and calls the
 * OnFloatClickListener.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.dravator.basic.common.utils.Logger;

public class FloatImageView extends AppCompatImageView {
    /**
     * The last raw pointer position, reset after each move so that dy is the step since the
     * previous event.
     */
    private float lastRawX;
    private float lastRawY;
    /**
     * The usable height in pixels, equal to the display height minus the status bar, refreshed on
     * every measure pass.
     */
    private int screenHeight;
    private int screenWidth;
    private int height;
    private int width;

    private boolean clicked = false;
    /**
     * The raw position where the finger went down. It is kept for the whole gesture so that
     * ACTION_UP can measure the total travel.
     */
    private float downRawX;
    private float downRawY;
    private Context context;
    public OnFloatClickListener clickListener;

    public FloatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /*得到屏幕的高度 */
    public static int getScreenHeight(Context mContext) {
        WindowManager windowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /*得到屏幕的宽度 */
    public static int getScreenWidth(Context mContext) {
        WindowManager windowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Pins the view by margins while it is aligned to both the parent's top and bottom. The top
     * margin is top, and the bottom margin is the parent height minus bottom. For example, with a
     * parent 2000 px tall and bottom = 1500, the bottom margin is 500. The cast requires a View
     * parent.
     */
    private void placeView(View view, int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(right - left, bottom - top);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.setMargins(left, top, 0, ((View)view.getParent()).getHeight() - bottom);
        view.setLayoutParams(layoutParams);
    }

    public boolean isClicked() {
        return clicked;
    }

    //得到虚拟按键的高度
    public int getNavigationBarHeight() {
        // Returns 0 when the system flag config_showNavigationBar is missing or false. Otherwise
        // it returns the system navigation_bar_height dimension.
        int showId = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (showId != 0 && getResources().getBoolean(showId)) {
            int resourceId =
                    context.getResources()
                            .getIdentifier("navigation_bar_height", "dimen", "android");
            //获取NavigationBar的高度
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resId);
        return statusBarHeight;
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        screenWidth = getScreenWidth(context);
        // The status bar is subtracted so that clamping while dragging stays inside the area below
        // it.
        screenHeight = getScreenHeight(context) - getStatusBarHeight();
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // When enabled, the method returns true, which consumes the gesture so that the view keeps
        // receiving MOVE and UP events.
        super.onTouchEvent(event);
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clicked = false;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // The dragged view is drawn above its siblings from the moment the finger goes
                // down.
                bringToFront();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int)(event.getRawX() - lastRawX);
                int dy = (int)(event.getRawY() - lastRawY);
                Logger.error("-X-" + dx + "-Y-" + dy);
                // Only the vertical position changes; the horizontal bounds are taken unchanged
                // from getLeft and getRight.
                int left = getLeft();
                int right = getRight();
                int bottom = getBottom() + dy;
                int top = getTop() + dy;
                // Example with height 200 and screenHeight 1800: a top of 1700 gives a bottom of
                // 1900. That is past 1800, so bottom becomes 1800 and top becomes 1600. A negative
                // top becomes 0 with bottom 200.
                if (top < 0) {
                    top = 0;
                    bottom = top + height;
                } else if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - height;
                }
                placeView(this, getLeft(), top, getRight(), bottom);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            case MotionEvent.ACTION_UP:
                // Travel is measured from the down point, not from the last move, so many small
                // steps that add up to 10 px or more still count as a drag. For example, dx 4 and
                // dy 12 is a drag.
                dx = (int)(event.getRawX() - downRawX);
                dy = (int)(event.getRawY() - downRawY);
                // 任一方向移动超过 10 像素即视为拖动，否则算点击
                if (Math.abs(dx) >= 10 || Math.abs(dy) >= 10) {
                    clicked = false;
                } else {
                    clicked = true;
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                }

                break;
            default:
                break;
        }
        return true;
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type. The listener is
     * called only for taps that move less than 10 px in both directions.
     */
    public void setOnClickListener(OnFloatClickListener listener) {
        clickListener = listener;
    }

    public interface OnFloatClickListener {
        void onClick();
    }
}
