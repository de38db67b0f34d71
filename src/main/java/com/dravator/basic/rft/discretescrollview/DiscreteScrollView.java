/*
 * Extends RecyclerView with a horizontal DiscreteScrollLayoutManager and a snap helper, so
 * scrolling settles with one card centred. An OnScrollListener turns RecyclerView's callbacks into
 * listener events: onScrollStart when a scroll leaves idle, onScroll on every move with a
 * fractional offset, and onScrollEnd when it is idle again. currentPosition is the state these
 * share; it changes only at idle, or on the first onScrolled while unset, and getCurrentItem
 * returns it. The snap helper decides both where a fling stops and which child counts as the
 * centred one.
 */
package com.dravator.basic.rft.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal card list that settles on one item at a time and reports the start, progress and
 * end of each scroll to its ScrollStateChangeListeners.
 */
public class DiscreteScrollView extends RecyclerView {
    private final List<ScrollStateChangeListener> scrollStateListeners = new ArrayList<>();
    private SnapHelper snapHelper;
    /**
     * Stays NO_POSITION until the first onScrolled or idle state, so a start reported before that
     * carries NO_POSITION.
     */
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new DiscreteScrollLayoutManager(context));
        // Installs the first snap helper; until one exists centerPosition always gives
        // NO_POSITION.
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            private int lastState = SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the move away from idle counts as a start, so a drag that turns into
                // settling (DRAGGING to SETTLING) fires onScrollStart once.
                if (lastState == SCROLL_STATE_IDLE && newState != SCROLL_STATE_IDLE) {
                    ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
                    for (ScrollStateChangeListener l : scrollStateListeners) {
                        l.onScrollStart(holder, currentPosition);
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    // Once at rest, the snapped child becomes the current item; between idles
                    // currentPosition keeps the last settled card.
                    currentPosition = centerPosition();
                    ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
                    for (ScrollStateChangeListener l : scrollStateListeners) {
                        l.onScrollEnd(holder, currentPosition);
                    }
                }
                lastState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also calls onScrolled with zero deltas after a layout, so this
                // fills currentPosition as soon as cards are laid out.
                if (currentPosition == NO_POSITION) {
                    currentPosition = centerPosition();
                }
                int newPosition = centerPosition();
                ViewHolder current = findViewHolderForAdapterPosition(currentPosition);
                float offset = 0f;
                if (current != null && current.itemView.getWidth() != 0) {
                    float viewCenter = (current.itemView.getLeft() + current.itemView.getRight()) / 2f;
                    // Signed distance from the view's centre to the current card's centre, in card
                    // widths: a view 1000 wide and a card from 100 to 500 (width 400, centre 300)
                    // give (500 − 300) / 400 = 0.5, a centred card gives 0; it stays 0 when that
                    // card is off screen or unmeasured.
                    offset = (getWidth() / 2f - viewCenter) / current.itemView.getWidth();
                }
                ViewHolder next = findViewHolderForAdapterPosition(newPosition);
                for (ScrollStateChangeListener l : scrollStateListeners) {
                    l.onScroll(offset, currentPosition, newPosition, current, next);
                }
            }
        });
    }

    /** True lets a fling pass over several cards; false stops on the next one. */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            // A RecyclerView takes only one fling listener, so the old helper is detached before
            // the new one attaches; attaching a second would throw IllegalStateException.
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateListeners.add(listener);
    }

    public int getCurrentItem() {
        // The last settled position, not the card passing the centre in mid-scroll.
        return currentPosition;
    }

    private int centerPosition() {
        LayoutManager lm = getLayoutManager();
        View snap = (lm == null || snapHelper == null) ? null : snapHelper.findSnapView(lm);
        // The snap view is the child the helper would settle on; with no children, no layout
        // manager or no helper the result is NO_POSITION.
        return snap == null ? NO_POSITION : getChildAdapterPosition(snap);
    }

    /**
     * T should match the adapter's holder type, because the view keeps listeners untyped and hands
     * holders over without a check.
     */
    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        /**
         * scrollPosition is the offset computed in onScrolled; newPosition is the card now nearest
         * the centre and equals currentPosition until the snap target changes.
         */
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }
}
