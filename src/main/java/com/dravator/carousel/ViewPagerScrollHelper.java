/*
 * Changes private state of carousel pagers through reflection. resetFirstLayout clears the
 * first-layout flag of a ViewPager or VerticalViewPager and re-applies the current item.
 * setScrollDuration puts a DurationScroller with the given duration and interpolator in place of a
 * pager's scroller. For ViewPager2, it instead wraps the internal layout manager in a
 * Carousel2ScrollLayoutManger and patches the private fields that referenced the old one.
 * Reflection failures are caught and printed, leaving whatever earlier steps already changed.
 */
package com.dravator.carousel;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

/**
 * 该类并非通用类部分，慎重使用，仅用于轮播控件。
 */
class ViewPagerScrollHelper {

    public static void resetFirstLayout(ViewPager v) {
        clearFirstLayout(v);
    }

    public static void resetFirstLayout(VerticalViewPager v) {
        clearFirstLayout(v);
    }


    private static void clearFirstLayout(View v) {
        Field firstLayout = null;
        try {
            if (v instanceof ViewPager) {
                // Reads ViewPager's private mFirstLayout by name; if the lookup fails, the catch
                // below prints the error and nothing is changed.
                firstLayout = ViewPager.class.getDeclaredField("mFirstLayout");
                firstLayout.setAccessible(true);
                firstLayout.set(v, false);
                final ViewPager vp = (ViewPager) v;
                // Re-applies the current item after the flag has been cleared, so the pager
                // repopulates.
                vp.setCurrentItem(vp.getCurrentItem());
            } else if (v instanceof VerticalViewPager) {
                // VerticalViewPager's flag is reached through its field named R.
                firstLayout = VerticalViewPager.class.getDeclaredField("R");
                firstLayout.setAccessible(true);
                firstLayout.set(v, false);
                final VerticalViewPager vp = (VerticalViewPager) v;
                vp.setCurrentItem(vp.getCurrentItem());
            }

            // Writes false once more to whichever field was used, after setCurrentItem has run.
            if (firstLayout != null) {
                firstLayout.setAccessible(true);
                firstLayout.set(v, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 用Carousel2ScrollLayoutManger替换ViewPager2内部RecyclerView的LayoutManager，
     * 并通过反射同步ViewPager2及其内部适配器持有的引用。
     */
    private static void replaceLayoutManager(ViewPager2 v, final int duration) {
        try {
            // Takes child 0 as the internal RecyclerView; this cast and the LinearLayoutManager
            // cast below depend on that layout.
            final RecyclerView childAt = (RecyclerView) v.getChildAt(0);
            // With no layout manager there is nothing to wrap, so the pager is left unchanged.
            if (childAt.getLayoutManager() == null) {
                return;
            }
            final Carousel2ScrollLayoutManger newLayoutManager = new Carousel2ScrollLayoutManger(v.getContext(), (LinearLayoutManager) childAt.getLayoutManager(), duration);
            childAt.setLayoutManager(newLayoutManager);
            // ViewPager2 and the two helper objects below each keep their own mLayoutManager
            // reference, and all three are pointed at the new manager the RecyclerView now uses.
            // If a later lookup fails, the replacements already made stay in place.
            final Field declaredField = ViewPager2.class.getDeclaredField("mLayoutManager");
            declaredField.setAccessible(true);
            declaredField.set(v, newLayoutManager);

            final Field mPageTransformerAdapter = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            mPageTransformerAdapter.setAccessible(true);
            final Object mPageTransformerAdapterObj = mPageTransformerAdapter.get(v);
            if (mPageTransformerAdapterObj != null) {
                Field field = mPageTransformerAdapterObj.getClass().getDeclaredField("mLayoutManager");
                field.setAccessible(true);
                field.set(mPageTransformerAdapterObj, newLayoutManager);
            }

            Field mScrollEventAdapter = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            mScrollEventAdapter.setAccessible(true);
            final Object mScrollEventAdapterObj = mScrollEventAdapter.get(v);
            if (mScrollEventAdapterObj != null) {
                Field field = mScrollEventAdapterObj.getClass().getDeclaredField("mLayoutManager");
                field.setAccessible(true);
                field.set(mScrollEventAdapterObj, newLayoutManager);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setScrollDuration(final ViewPager v, int duration, Interpolator interpolator) {
        applyScrollDuration(v, duration, interpolator);
    }

    /**
     * ViewPager2 takes no interpolator; only the duration reaches the new layout manager.
     */
    public static void setScrollDuration(final ViewPager2 v, int duration) {
        applyScrollDuration(v, duration, null);
    }

    public static void setScrollDuration(final VerticalViewPager v, int duration, Interpolator interpolator) {
        applyScrollDuration(v, duration, interpolator);
    }

    private static void applyScrollDuration(final View v, int duration, Interpolator interpolator) {
        // A zero or negative duration leaves the pager's scrolling as it was.
        if (duration <= 0) {
            return;
        }

        if (v instanceof ViewPager2) {
            replaceLayoutManager((ViewPager2) v, duration);
        } else {
            Field scrollerField = null;
            try {
                if (v instanceof ViewPager) {
                    scrollerField = ViewPager.class.getDeclaredField("mScroller");
                } else if (v instanceof VerticalViewPager) {
                    // VerticalViewPager's scroller is its field named j.
                    scrollerField = VerticalViewPager.class.getDeclaredField("j");
                }
                // A view that is neither pager type leaves scrollerField null, so nothing is
                // changed.
                if (scrollerField != null) {
                    scrollerField.setAccessible(true);
                    DurationScroller scroller = new DurationScroller(v.getContext(), interpolator);
                    scrollerField.set(v, scroller);

                    scroller.setDuration(duration);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
