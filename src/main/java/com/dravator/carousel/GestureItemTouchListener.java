/*
 * Turns raw touch events on a RecyclerView into item click, double-click and long-click callbacks.
 * The RecyclerView offers each event to onInterceptTouchEvent, which feeds it to a
 * GestureDetectorCompat. The detector's callbacks find the child view under the touch point, take
 * its layout position, and look the item up through the LoopRecyclerAdapter the RecyclerView
 * holds. Each constructor installs one listener and the package-private setters add the others;
 * any listener left null is skipped.
 */
package com.dravator.carousel;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通过手势检测鉴别RecyclerView中item的单击、双击和长按事件。
 */
class GestureItemTouchListener<E> implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener<E> clickListener;
    private OnItemDoubleClickListener<E> doubleClickListener;
    private OnItemLongClickListener<E> longClickListener;
    private GestureDetectorCompat gestureDetector;

    GestureItemTouchListener(OnItemClickListener<E> onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    public OnItemClickListener getClickListener() {
        return clickListener;
    }

    public OnItemDoubleClickListener getDoubleClickListener() {
        return doubleClickListener;
    }

    public OnItemLongClickListener getLongClickListener() {
        return longClickListener;
    }

    void setClickListener(OnItemClickListener<E> clickListener) {
        this.clickListener = clickListener;
    }

    void setDoubleClickListener(OnItemDoubleClickListener<E> doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    void setLongClickListener(OnItemLongClickListener<E> longClickListener) {
        this.longClickListener = longClickListener;
    }

    GestureItemTouchListener(OnItemDoubleClickListener<E> onItemDoubleClickListener) {
        this.doubleClickListener = onItemDoubleClickListener;
    }

    GestureItemTouchListener(OnItemLongClickListener<E> onItemLongClickListener) {
        this.longClickListener = onItemLongClickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent event) {

        // The detector is built once, on the first intercepted event, because it needs the
        // RecyclerView's context. Its callbacks read the listener fields at the time of each
        // gesture, so setters called later still take effect.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {

                    // onDoubleTapEvent is called for the down, move and up events of the second
                    // tap; acting only on ACTION_UP fires the callback once per double tap.
                    if (e.getAction() == MotionEvent.ACTION_UP) {
                        final View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                        if (doubleClickListener != null && childView != null) {
                            int childPosition = recyclerView.getChildLayoutPosition(childView);
                            // The item is looked up only when the child has a layout position and
                            // the RecyclerView's adapter is a LoopRecyclerAdapter; otherwise the
                            // gesture is ignored.
                            if (childPosition != RecyclerView.NO_POSITION && recyclerView.getAdapter()
                                    instanceof LoopRecyclerAdapter) {
                                LoopRecyclerAdapter<E> loopRecyclerAdapter = (LoopRecyclerAdapter<E>) recyclerView.getAdapter();
                                doubleClickListener.onItemDoubleClick(loopRecyclerAdapter.getItem(childPosition), childPosition);
                            }
                        }
                    }
                    return super.onDoubleTapEvent(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Called after the long-press timeout while the finger is still down, using
                    // the point where the press began.
                    final View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (longClickListener != null && childView != null) {
                        int childPosition = recyclerView.getChildLayoutPosition(childView);
                        if (childPosition != RecyclerView.NO_POSITION && recyclerView.getAdapter()
                                instanceof LoopRecyclerAdapter) {
                            LoopRecyclerAdapter<E> loopRecyclerAdapter = (LoopRecyclerAdapter<E>) recyclerView.getAdapter();
                            longClickListener.onItemLongClick(loopRecyclerAdapter.getItem(childPosition), childPosition);
                        }
                    }
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {

                    // Because SimpleOnGestureListener also implements the double-tap interface,
                    // the detector confirms a single tap only after the double-tap timeout passes
                    // with no second tap, so a double tap does not also report clicks.
                    final View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (clickListener != null && childView != null) {
                        int childPosition = recyclerView.getChildLayoutPosition(childView);
                        if (childPosition != RecyclerView.NO_POSITION && recyclerView.getAdapter()
                                instanceof LoopRecyclerAdapter) {
                            LoopRecyclerAdapter<E> loopRecyclerAdapter = (LoopRecyclerAdapter<E>) recyclerView.getAdapter();
                            clickListener.onItemClick(loopRecyclerAdapter.getItem(childPosition), childPosition);
                            // Returning true reports the tap as handled to the detector.
                            return true;
                        }
                    }
                    return super.onSingleTapConfirmed(e);
                }

            });
        }

        // The detector's handled flag becomes the intercept result; when it is true, the
        // RecyclerView hands the rest of the gesture to onTouchEvent below instead of to its
        // children.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Left empty: all detection happens in onInterceptTouchEvent.
     */
    @Override
    public void onTouchEvent( RecyclerView rv,  MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
