package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Typed carousel: the ViewPager2 carousel of {@link CarouselView3}, fed with a binder and a data
 * list, with item-click and page-selected callbacks in data indexes.
 */
public class CarouselView2<T> extends CarouselView3 {
    private OnItemClickListener<T> itemClickListener;
    private OnPageChangeListener pageChangeListener;

    public CarouselView2(@NonNull Context context) {
        this(context, null);
    }

    public CarouselView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /** Builds the pages from the binder's layout, one per item. */
    public void setPages(@NonNull CarouselItemBinder<T> binder, List<T> data) {
        AbstractCarouselAdapter<T> adapter = new AbstractCarouselAdapter<T>(binder.getLayoutId(), data) {
            @Override
            protected void onBindItem(@NonNull ItemViewHolder holder, T item) {
                binder.bindView(holder.itemView, item);
            }
        };
        adapter.setOnItemClickListener(itemClickListener);
        setPages(adapter);
    }

    /** Scale of the side pages. */
    public void setScale(float scale) {
        applyScrollOffsetReverse(scale);
    }

    @SuppressWarnings("unchecked")
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
        if (viewPager.getAdapter() instanceof LoopRecyclerAdapter) {
            ((LoopRecyclerAdapter<T>) viewPager.getAdapter()).setOnItemClickListener(listener);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    @Override
    protected void handlePageSelected(int realPosition) {
        super.handlePageSelected(realPosition);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(realPosition);
        }
    }

    /** The margin is in dp. */
    public void setIndicatorsRightMargin(int marginRight) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorsView.getLayoutParams();
        params.rightMargin = (int) toPixels(marginRight);
        indicatorsView.setLayoutParams(params);
    }

    public void setIndicatorsGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorsView.getLayoutParams();
        params.gravity = gravity;
        indicatorsView.setLayoutParams(params);
    }
}
