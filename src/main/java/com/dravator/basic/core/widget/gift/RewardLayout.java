package com.dravator.basic.core.widget.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.gift.bean.BaseGiftBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The gift banners of a live room, one row each, at most MAX_ROWS at a time. A gift that the
 * adapter finds the same as a shown one is merged into its row, which then stays again for the
 * gift's stay time; other gifts wait in a queue for a free row. Rows leave with the exit animation.
 */
public class RewardLayout extends LinearLayout {

    private static final int MAX_ROWS = 2;
    private static final long CHECK_INTERVAL = 300L;

    /**
     * Binds, merges and animates the banners of gifts of type T.
     */
    public interface GiftAdapter<T extends BaseGiftBean> {
        View bindView(View view, T model);

        View mergeView(View view, T toBeMerged, T newMerge);

        AnimationSet createExitAnim();

        boolean isSameGift(T toBeMerged, T newGift);

        T cloneGift(T gift);

        void startEnterAnim(View view);

        void onGiftRemoved(T model);

        void onGiftShown(T model);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<BaseGiftBean> queue = new LinkedList<>();
    private final List<View> rows = new ArrayList<>();
    private GiftAdapter adapter;
    private final Runnable checker = this::removeExpired;

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapter(GiftAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows the gift, merges it into the row of the same gift, or queues it while all rows are
     * taken.
     */
    @SuppressWarnings("unchecked")
    public void addGift(BaseGiftBean gift) {
        if (adapter == null || gift == null) {
            return;
        }
        for (View row : rows) {
            BaseGiftBean shown = (BaseGiftBean) row.getTag();
            if (adapter.isSameGift(shown, gift)) {
                adapter.mergeView(row, shown, gift);
                shown.setShowTime(SystemClock.uptimeMillis());
                return;
            }
        }
        if (rows.size() < MAX_ROWS) {
            showRow(gift);
        } else {
            queue.add(gift);
        }
    }

    @SuppressWarnings("unchecked")
    private void showRow(BaseGiftBean gift) {
        BaseGiftBean model = adapter.cloneGift(gift);
        if (model == null) {
            return;
        }
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_reward_gift, this, false);
        adapter.bindView(row, model);
        model.setShowTime(SystemClock.uptimeMillis());
        row.setTag(model);
        rows.add(row);
        addView(row);
        adapter.startEnterAnim(row);
        adapter.onGiftShown(model);
        handler.removeCallbacks(checker);
        handler.postDelayed(checker, CHECK_INTERVAL);
    }

    private void removeExpired() {
        long now = SystemClock.uptimeMillis();
        for (View row : new ArrayList<>(rows)) {
            BaseGiftBean model = (BaseGiftBean) row.getTag();
            if (now - model.getShowTime() >= model.getGiftStayTime()) {
                removeRow(row, model);
            }
        }
        if (!rows.isEmpty()) {
            handler.postDelayed(checker, CHECK_INTERVAL);
        }
    }

    @SuppressWarnings("unchecked")
    private void removeRow(View row, BaseGiftBean model) {
        rows.remove(row);
        AnimationSet exit = adapter.createExitAnim();
        if (exit != null) {
            exit.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    post(() -> removeView(row));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            row.startAnimation(exit);
        } else {
            removeView(row);
        }
        adapter.onGiftRemoved(model);
        if (!queue.isEmpty()) {
            addGift(queue.removeFirst());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(checker);
    }
}
