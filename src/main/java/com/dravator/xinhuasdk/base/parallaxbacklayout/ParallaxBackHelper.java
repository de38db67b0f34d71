/*
 * Ties one Activity to a ParallaxBackLayout and keeps every live helper on a static stack shared
 * by all pages, pushed in construction order. The layout asks this stack for the page below it, so
 * it can draw that page while the current one is swiped. Callers are expected to run
 * onActivityCreate, then onPostCreate after the content is set, and removeFromStack when the page
 * goes away, since entries otherwise stay on the stack.
 */
package com.dravator.xinhuasdk.base.parallaxbacklayout;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.Stack;

public class ParallaxBackHelper {
    private static final Stack<ParallaxBackHelper> stack = new Stack<>();
    private Activity activity;
    private ParallaxBackLayout layout;

    public ParallaxBackHelper(Activity activity) {
        this.activity = activity;
        this.layout = new ParallaxBackLayout(activity);
        stack.push(this);
    }

    /**
     * From the activity's onCreate: the window turns transparent, so the page below shows while
     * this one is swiped away.
     */
    public void onActivityCreate() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackground(null);
    }

    /** From the activity's onPostCreate, once its content is set: the swipe layout wraps it. */
    public void onPostCreate() {
        attach();
    }

    public void drawPreviousActivity(Canvas canvas) {
        // Draws this page's wrapped content onto a canvas supplied by the page above, which has
        // already translated and clipped it.
        getSwipeBackLayout().getContentView().draw(canvas);
    }

    public View findViewById(int id) {
        if (layout != null) {
            return layout.findViewById(id);
        }
        return null;
    }

    public Activity getActivity() {
        return activity;
    }

    public ParallaxBackLayout getSwipeBackLayout() {
        return layout;
    }

    public ParallaxBackLayout.SideslipCloseCallback getCallback(){
        if (layout!=null){
            return layout.getCallGestureSideslipClose();
        }
        return null;
    }

    /**
     * 获取栈中位于当前页面之前的页面对应的ParallaxBackHelper，用于滑动时显示出部分之前的界面
     *
     * @return 前一个Activity对应在栈中的ParallaxBackHelper
     */
    public ParallaxBackHelper getPreviousHelper() {
        // Stack.search returns the 1-based distance from the top, so for the top page (search 1)
        // in a stack of 3, index is 3 - 1 - 1 = 1, the helper just below it. A helper not on the
        // stack gets -1, so index becomes 3 and the method returns null.
        if (stack.size() >= 2) {
            // 根据当前对象在栈中的位置，找到前一个
            int i = stack.search(this);
            int index = stack.size() - i - 1;
            if (index >= 0 && index < stack.size()) {
                return stack.elementAt(index);
            }
        }
        return null;
    }

    /**
     * 栈中至少有两个页面时才可以滑动返回
     *
     * @return
     */
    public boolean canSwipeBack() {
        // Counts every helper on the stack, not only those below this one.
        return stack.size() >= 2;
    }

    public void removeFromStack() {
        stack.remove(this);
    }

    /**
     * 将当前的Activity控件和ParallaxBackLayout的布局父控件绑定，设置关联
     */
    public void attach() {
        layout.attachToActivity(this);
    }

    /**
     * 平滑滚动并关闭当前页面
     */
    public void scrollToFinish(){
        getSwipeBackLayout().smoothScrollToFinish();
    }

    public void setSwipeBackEnabled(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    public void setCallback(ParallaxBackLayout.SideslipCloseCallback callPop) {
        if (callPop!=null&&layout!=null){
            layout.setCallGestureSideslipClose(callPop);
        }
    }
}
