/*
 * Wraps an Activity's decor content so a drag from the left edge slides it to the right with
 * ViewDragHelper, revealing the previous page drawn underneath at half the offset. Touch events go
 * to the drag helper, which reports positions back through DragCallback. Those reports set
 * scrollPercent and the captured offset that onLayout reapplies, and they finish the Activity once
 * the content reaches full width. While a drag or settle runs, drawChild adds an edge shadow and a
 * dimming scrim that fade as scrollPercent grows. attachToActivity must run before the first draw,
 * because drawing asks helper for the stack.
 */
package com.dravator.xinhuasdk.base.parallaxbacklayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.dravator.xinhuasdk.R;

/**
 * 支持滑动返回并在滑动时显示前一个页面的布局
 */

public class ParallaxBackLayout extends FrameLayout {

    private static final float DEFAULT_SCROLL_THRESHOLD = 0.3f;

    /**
     * 最大透明度
     */
    private static final int MAX_ALPHA = 255;

    /**
     * 默认阴影颜色
     */
    private static final int DEFAULT_SCRIM_COLOR = 0x99000000;

    /**
     * Edge flag indicating that the left edge should be affected.
     */
    private static final int EDGE_LEFT = 1;

    private static final int EDGE_NONE = 0;

    private ParallaxBackHelper helper;
    /**
     * 手势关闭本库的页面返回的回调
     */
    public interface SideslipCloseCallback {
        void onFinish();
    }

    /**
     * 是否支持手势滑动返回
     */
    private boolean enableGesture;

    /**
     * 手势关闭本库的页面返回的回调
     */
    private SideslipCloseCallback callback;

    /**
     * Threshold of scroll, we will close the activity, when scrollPercent over
     * this value
     */
    private float scrollThreshold;

    /**
     * First edge touched by a down event.
     */
    private int edgeFlags;

    private Drawable shadowDrawable;

    private int scrimColor;

    private float scrollPercent;

    private View contentView;

    private ViewDragHelper dragHelper;

    /**
     * Set to 1 - scrollPercent in computeScroll. It scales the alpha of the shadow and scrim,
     * which are not drawn once it reaches 0.
     */
    private float scrimFactor;
    /**
     * Last captured left
     */
    private int capturedLeft;
    /**
     * Last captured top
     */
    private int capturedTop;
    /**
     * Prevent requestLayout
     */
    private boolean isLayouting;

    public ParallaxBackLayout(Context context) {
        this(context, null);
    }

    public ParallaxBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxBackLayout(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // 默认滑动返回的时候，底部阴影的灰色
        scrimColor = DEFAULT_SCRIM_COLOR;
        // 默认开启手势关闭
        enableGesture = true;
        // 默认手指拖动的距离达到手机 屏幕宽度的30% 就直接关掉当前activity
        scrollThreshold = DEFAULT_SCROLL_THRESHOLD;
        shadowDrawable = getResources().getDrawable(R.drawable.shadow_left);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // 判断当前绘制的是否为contentView
        boolean drawContent = child == contentView;
        // The previous page is drawn before the child itself, so the sliding content covers it.
        if (enableGesture && helper.canSwipeBack()) {
            // 栈中至少有两个页面时，绘制前一个页面
            drawPreviousActivity(canvas, child);
        }
        boolean ret = super.drawChild(canvas, child, drawingTime);
        // 拖动过程中（非静止状态）画出阴影和背景的颜色
        if (scrimFactor > 0 && drawContent && dragHelper.getViewDragState() != 0) {
            drawShadow(canvas, child);
            drawScrim(canvas, child);
        }
        return ret;
    }

    private void drawScrim(Canvas canvas, View child) {
        // Takes the alpha byte of scrimColor and scales it. With the default alpha 0x99 (153) and
        // scrimFactor 0.5, the scrim is drawn with alpha 76 and the same RGB.
        final int baseAlpha = (scrimColor & 0xFF000000) >>> 24;
        final int alpha = (int) (baseAlpha * scrimFactor);
        final int color = alpha << 24 | (scrimColor & 0xFFFFFF);

        if ((edgeFlags & EDGE_LEFT) != 0) {
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
        }

        canvas.drawColor(color);
    }

    private void drawShadow(Canvas canvas, View child) {
        // The shadow sits just outside the content's left edge, as wide as the drawable's
        // intrinsic width and as tall as the content.
        shadowDrawable.setBounds(child.getLeft() - shadowDrawable.getIntrinsicWidth(), child.getTop(),
                child.getLeft(), child.getBottom());
        shadowDrawable.setAlpha((int) (MAX_ALPHA * scrimFactor));
        shadowDrawable.draw(canvas);
    }

    private void drawPreviousActivity(Canvas canvas, View child) {
        if (child.getLeft() == 0) {
            return;
        }
        int save = canvas.save();
        // The previous page lags by half. On a 1080-wide layout with content left at 540, it is
        // shifted by (540 - 1080) / 2 = -270. It is then clipped, in shifted coordinates, to width
        // (540 + 1080) / 2 = 810, so its visible edge lines up with the content's left edge.
        canvas.translate((child.getLeft() - getWidth()) / 2, 0);
        canvas.clipRect(0, 0, (child.getLeft() + getWidth()) / 2, child.getBottom());
        // last activity
        ParallaxBackHelper previousHelper = helper.getPreviousHelper();
        if (previousHelper != null) {
            previousHelper.drawPreviousActivity(canvas);
        }
        canvas.restoreToCount(save);
    }


    /**
     * 将当前的Activity控件和ParallaxBackLayout的布局父控件绑定，设置关联
     * @param helper
     */
    public void attachToActivity(ParallaxBackHelper helper) {
        this.helper = helper;

        // Moves the decor's first child into this layout and puts this layout into the decor in
        // its place, so whatever the Activity set as content becomes contentView. The content must
        // already be set when this runs.
        ViewGroup decor = (ViewGroup) helper.getActivity().getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        setContentView(decorChild);
        decor.addView(this);
    }

    private void setContentView(View view) {
        contentView = view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return false;
        }
        try {
            // An ArrayIndexOutOfBoundsException from the drag helper is swallowed, and the event
            // is then not intercepted.
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
            // 忽略触摸事件处理中的越界异常
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        try {
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            // 忽略触摸事件处理中的异常
        }
        // Returns true whenever gestures are enabled, so the rest of the touch stream keeps coming
        // here.
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs each frame. While settling continues it posts another frame, which keeps
        // onViewPositionChanged firing until the content comes to rest.
        scrimFactor = 1 - scrollPercent;
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(ParallaxBackLayout.this);
        }
    }

    @SuppressWarnings("deprecation")
    private class DragCallback extends ViewDragHelper.Callback {


        @SuppressWarnings("unused")
        private boolean isCaptured;

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Captures only a touch that started at the left edge and has not yet passed the touch
            // slop in the vertical direction (2), so vertical scrolls still reach the child.
            boolean ret = dragHelper.isEdgeTouched(EDGE_LEFT, pointerId);
            if (ret) {
                edgeFlags = EDGE_LEFT;
                isCaptured = true;
            }
            ret &= !dragHelper.checkTouchSlop(2, pointerId);
            return ret;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int childWidth = releasedChild.getWidth();
            int left = 0, top = 0;
            if ((edgeFlags & EDGE_LEFT) != 0) {
                // 向右滑动的速度大于零，或速度为零且偏移比例超过阈值时，松手后关闭页面
                left = xvel > 0 || xvel == 0 && scrollPercent > scrollThreshold ? childWidth : 0;

            }
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            if ((edgeFlags & EDGE_LEFT) != 0) {
                scrollPercent = Math.abs((float) left / (contentView.getWidth()));
            }
            capturedLeft = left;
            capturedTop = top;
            invalidate();

            if (scrollPercent < scrollThreshold && !isCaptured) {
                isCaptured = true;
            }
            // Reaching full width finishes the Activity. The isFinishing check keeps later
            // position updates from calling the callback or finish again.
            if (scrollPercent >= 1) {
                if (!helper.getActivity().isFinishing()) {
                    if (callback!=null){
                        callback.onFinish();
                    }
                    helper.getActivity().finish();
                    helper.getActivity().overridePendingTransition(0, R.anim.mate10_fade_out);
                }
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
        }

        // 通过这三个方法，进行控制
        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the drag helper capture horizontal drags that start over
            // clickable children. The vertical range of 0 and the vertical clamp of 0 keep the
            // content from moving up or down.
            return 1;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int ret = 0;
            if ((edgeFlags & EDGE_LEFT) != 0) {
                // Keeps left between 0 and the child width, so the content only moves right and
                // never past fully off screen; without the left-edge flag it stays at 0.
                ret = Math.min(child.getWidth(), Math.max(left, 0));
            }
            return ret;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return 0;
        }
    }

    public void smoothScrollToFinish() {
        if (!enableGesture){
            // With gestures off the page closes at once. Otherwise the content is slid to its full
            // width, and onViewPositionChanged finishes the page when it gets there.
            helper.getActivity().finish();
        }else {
            int finalLeft = contentView.getWidth();
            edgeFlags = EDGE_LEFT;
            dragHelper.smoothSlideViewTo(contentView, finalLeft, 0);
            invalidate();
        }
    }

    @Override
    public void requestLayout() {
        if (!isLayouting) {
            super.requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isLayouting = true;
        if (contentView != null) {
            // Lays the content at the last dragged offset rather than at 0, so a relayout during a
            // drag does not snap it back.
            contentView.layout(capturedLeft, capturedTop, capturedLeft + contentView.getMeasuredWidth(), capturedTop
                    + contentView.getMeasuredHeight());
        }
        isLayouting = false;
    }

    /**
     * 设置手势关闭时的回调
     * @param callGestureSideslipClose
     */
    public void setCallGestureSideslipClose(SideslipCloseCallback callGestureSideslipClose) {
        this.callback = callGestureSideslipClose;
    }

    public SideslipCloseCallback getCallGestureSideslipClose() {
        return callback;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 设置手指滑动关闭的过程中，外围遮罩的颜色
     * @param scrimColor
     */
    public void setScrimColor(int scrimColor) {
        this.scrimColor = scrimColor;
        invalidate();
    }

    /**
     * 设置具体的滑动阈值（默认是屏幕宽度的0.3）
     * @param threshold
     */
    public void setScrollThresHold(float threshold) {
        // Only values strictly between 0 and 1 are accepted, so 0.3 passes while 0 or 1.0 throws.
        if (threshold >= 1.0f || threshold <= 0) {
            throw new IllegalArgumentException("Threshold value should be between 0 and 1.0");
        }
        scrollThreshold = threshold;
    }

    /**
     * @param enableGesture Enable or disable gesture to finish activity, default
     *            is true.
     */
    public void setEnableGesture(boolean enableGesture) {
        this.enableGesture = enableGesture;
    }
}
