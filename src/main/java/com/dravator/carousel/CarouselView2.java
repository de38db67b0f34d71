/*
 * Turns a CarouselItemBinder into an anonymous AbstractCarouselAdapter and hands it to the
 * inherited setPages(adapter). The item click listener is also kept in a field, so it reaches both
 * the adapter that exists now and any adapter built by a later setPages call. The three handle*
 * overrides first run the inherited behaviour and then pass the same values on to the page change
 * listener, if one is set.
 */
package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The ViewPager2 carousel of typed pages: each page is inflated and bound by a CarouselItemBinder,
 * and page changes and taps are reported with data indexes.
 */
public class CarouselView2<T> extends CarouselView3 {
    private OnPageChangeListener pageChangeListener;
    private OnItemClickListener<T> itemClickListener;

    public CarouselView2(@NonNull Context context) {
        super(context);
    }

    public CarouselView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouselView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPages(@NonNull CarouselItemBinder<T> binder, List<T> data) {
        AbstractCarouselAdapter<T> adapter = new AbstractCarouselAdapter<T>(binder.getLayoutId(), data) {
            @Override
            protected void onBindItem(@NonNull ItemViewHolder holder, T item) {
                // The binder receives only the root item view and the item, so it must look up its
                // own child views.
                binder.bindView(holder.itemView, item);
            }
        };
        // The listener is attached before setPages, so the new adapter has it from the start; a
        // listener set later is pushed in by setOnItemClickListener.
        adapter.setOnItemClickListener(itemClickListener);
        setPages(adapter);
    }

    /** Scale of the side pages. */
    public void setScale(float scale) {
        // The scale value is passed unchanged as the offset argument of applyScrollOffsetReverse.
        applyScrollOffsetReverse(scale);
    }

    @SuppressWarnings("unchecked")
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
        // Before the first setPages the pager may have no adapter. The instanceof check then fails
        // for null, and only the field is kept for the next setPages.
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter instanceof LoopRecyclerAdapter) {
            ((LoopRecyclerAdapter<T>) adapter).setOnItemClickListener(listener);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** The margin is in dp. */
    public void setIndicatorsRightMargin(int marginRight) {
        // This requires indicatorsView to sit directly inside this FrameLayout. For example, 10 dp
        // is 30 px at density 3.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorsView.getLayoutParams();
        params.rightMargin = (int) toPixels(marginRight);
        indicatorsView.setLayoutParams(params);
    }

    public void setIndicatorsGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorsView.getLayoutParams();
        params.gravity = gravity;
        indicatorsView.setLayoutParams(params);
    }

    @Override
    protected void handlePageSelected(int realPosition) {
        super.handlePageSelected(realPosition);
        // The listener is optional; without it only the inherited behaviour runs.
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(realPosition);
        }
    }

    @Override
    protected void handlePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.handlePageScrolled(position, positionOffset, positionOffsetPixels);
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    protected void handleScrollState(int state) {
        super.handleScrollState(state);
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
