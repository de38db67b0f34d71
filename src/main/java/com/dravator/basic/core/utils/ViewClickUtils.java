/*
 * Gives three ways to attach touch handling to a view. Each installs a touch listener whose fields
 * hold the state of one gesture from ACTION_DOWN on. bindLongPressListener tells a tap from a hold
 * by posting a delayed runnable on the given Handler. bindDraggable moves the view vertically with
 * View.layout() inside its parent's bounds. bindBottomMarginDrag moves the view by changing a
 * ConstraintLayout bottom margin. The two drag helpers return true from onTouch once the finger
 * has moved, so the view's own touch handling, and with it the click listener, misses the rest of
 * the gesture.
 */
package com.dravator.basic.core.utils;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DensityUtils;

public class ViewClickUtils {
    private static void dispatchClick(View.OnClickListener listener, final View view) {
        listener.onClick(view);
    }

    /**
     * 长按事件
     */
    public static void bindLongPressListener(Handler handler, final View targetView, long delayMillis, final View.OnLongClickListener longClickListener, final View.OnClickListener clickListener) {
        // The listener returns true for every event, so the view's own click and long-click
        // handling never runs. clickListener must be non-null, because ACTION_UP calls it with no
        // check.
        targetView.setOnTouchListener(new View.OnTouchListener() {
            // Measured in raw pixels on either axis, not scaled by density.
            private int touchSlop = 50;
            private int downX;
            private int downY;
            private boolean longPressTriggered = false;

            // Runs on the looper of the passed Handler. The flag is set only when a long-click
            // listener exists, so with none the release still counts as a click.
            private void performLongClick(View.OnLongClickListener listener, final View view) {
                if (listener != null) {
                    longPressTriggered = true;
                    listener.onLongClick(view);
                }
            }

            private Runnable longPressRunnable = () -> performLongClick(longClickListener, targetView);

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        handler.removeCallbacks(longPressRunnable); // 避免重复触发
                        // 记录按下坐标
                        downX = x;
                        downY = y;
                        // With delayMillis 500, a release at 300ms removes the runnable and fires
                        // the click. Holding to 600ms fires the long click at 500ms, and the
                        // release fires nothing.
                        handler.postDelayed(longPressRunnable, delayMillis); // 延迟触发长按
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(longPressRunnable); // 避免重复触发
                        if (!longPressTriggered) { // 如果长按没被触发才触发点击
                            clickListener.onClick(targetView);
                        }
                        longPressTriggered = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Leaving the slop only cancels the long press. The flag stays false, so
                        // the release still fires the click.
                        if (Math.abs(downX - x) > touchSlop || Math.abs(downY - y) > touchSlop) { // 手指移动的距离大于 touchSlop 时取消长按
                            handler.removeCallbacks(longPressRunnable);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(longPressRunnable);
                        longPressTriggered = false;
                        break;
                    default:
                        break;

                }
                return true;
            }
        });
    }

    /**
     * 可拖动（仅竖直方向移动位置）
     */
    public static void bindDraggable(final View targetView, View.OnClickListener listener) {
        // Screen size is read once, when the listener is created. screenHeight is replaced by the
        // parent's height on any move where that height is nonzero, and it keeps that value.
        targetView.setOnTouchListener(new View.OnTouchListener() {
            private int lastRawX;
            private int lastRawY;
            private boolean hasMoved = false;
            private boolean consumed = false;
            int screenWidth = DensityUtils.getScreenWidth(AppContextUtils.getContext());
            int screenHeight = DensityUtils.getScreenHeight(AppContextUtils.getContext());

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        consumed = false;
                        hasMoved = false;
                        lastRawX = (int) event.getRawX();
                        lastRawY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;

                        //判断一次执行ACTION_MOVE后，后续事件consumed=true。也就是hasMove表示有效以后，后续执行包括ACTION_UP事件，consumed=true,就不会执行点击时间clickListener
                        if (hasMoved) {
                            consumed = true;
                        } else {
                            //判断一次执行ACTION_MOVE
                            if (dx == 0 && dy == 0) {
                                // A tap with no movement returns false throughout, so the view's
                                // own handling performs the click set by setOnClickListener below.
                                consumed = false;
                                hasMoved = false;
                            } else {
                                consumed = true;
                                hasMoved = true;
                            }
                        }

                        // Left never changes, so the drag is vertical only. The horizontal clamps
                        // matter only when the view already sits past a screen edge.
                        int newLeft = view.getLeft();
                        int newTop = view.getTop() + dy;
                        int newRight = view.getWidth() + newLeft;
                        int newBottom = view.getHeight() + newTop;

                        // 限制拖动范围
                        if (newLeft < 0) {
                            newLeft = 0;
                            newRight = 0 + view.getWidth();
                        }
                        if (newRight > screenWidth) {
                            newRight = screenWidth;
                            newLeft = newRight - view.getWidth();
                        }
                        if (newTop < 0) {
                            newTop = 0;
                            newBottom = 0 + view.getHeight();
                        }

                        ViewParent parentv = targetView.getParent();
                        if (parentv != null) {
                            int height = ((ViewGroup) parentv).getHeight();
                            if (height != 0) {
                                screenHeight = height;
                            }
                        }
                        // For example, with view height 100, parent height 800, top 690 and dy 20,
                        // bottom becomes 810. It is clamped to bottom 800 and top 700.
                        if (newBottom > screenHeight) {
                            newBottom = screenHeight;
                            newTop = newBottom - view.getHeight();
                        }

                        // Positions the view directly without changing its layout params, so the
                        // parent's next layout pass places it again by those params.
                        view.layout(newLeft, newTop, newRight, newBottom);
                        lastRawX = rawX;
                        lastRawY = rawY;
                        break;
                    case MotionEvent.ACTION_UP:
                    default:
                        break;
                }
                return consumed;
            }
        });
        targetView.setOnClickListener(v -> dispatchClick(listener, v));
    }

    /**
     * 移动距离 底部距离
     */
    public static void bindBottomMarginDrag(final View targetView, View.OnClickListener listener) {

        // Unlike bindDraggable, the position is kept in the layout params, so it survives later
        // layout passes.
        targetView.setOnTouchListener(new View.OnTouchListener() {
            private int lastRawX;
            private int lastRawY;
            private boolean hasMoved = false;
            private boolean consumed = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getVisibility() == View.GONE) {
                    return false;
                }
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        consumed = false;
                        hasMoved = false;
                        lastRawX = (int) event.getRawX();
                        lastRawY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;

                        //判断一次执行ACTION_MOVE后，后续事件consumed=true。也就是hasMove表示有效以后，后续执行包括ACTION_UP事件，consumed=true,就不会执行点击时间clickListener
                        if (hasMoved) {
                            consumed = true;
                        } else {
                            //判断一次执行ACTION_MOVE
                            if (Math.abs(dx) < 5 && Math.abs(dy) < 5) {
                                // A drag starts only when the first move reaches 5px on some axis.
                                // Smaller steps still shift the margin and update the last
                                // position. A slow drag made of steps under 5px therefore moves
                                // the view yet returns false, and the click still fires on
                                // release.
                                consumed = false;
                                hasMoved = false;
                            } else {
                                consumed = true;
                                hasMoved = true;
                            }
                        }

                        ViewGroup.LayoutParams lp = targetView.getLayoutParams();
                        if (lp instanceof ConstraintLayout.LayoutParams) {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) lp;
                            // Dragging down gives a positive dy and lowers the view. Margin 200
                            // with dy -30 becomes 230, which moves the view up 30px.
                            params.bottomMargin -= dy;
                            // 限制拖动范围
                            ViewParent parentv = targetView.getParent();
                            if (parentv != null) {
                                int screenHeight = ((ViewGroup) parentv).getHeight();
                                // The margin is clamped from 0 up to parent height minus view
                                // height, e.g. 1000 - 150 = 850. When the parent height is zero,
                                // no clamp applies.
                                if (screenHeight != 0) {

                                    if (params.bottomMargin < 0) {
                                        params.bottomMargin = 0;
                                    }
                                    if (params.bottomMargin > screenHeight - targetView.getHeight()) {
                                        params.bottomMargin = screenHeight - targetView.getHeight();
                                    }
                                }
                            }
                        }

                        // Runs even when the params are not ConstraintLayout params, in which case
                        // they are unchanged.
                        targetView.setLayoutParams(lp);
                        lastRawX = rawX;
                        lastRawY = rawY;
                        break;
                    case MotionEvent.ACTION_UP:
                    default:
                        break;
                }
                return consumed;
            }


        });
        // The click fires only for gestures in which onTouch never returned true.
        targetView.setOnClickListener(listener);
    }

}
