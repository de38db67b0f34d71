/*
 * Runs gift banners with a list of shown entries, a queue, and one delayed hide task per entry on
 * the main-thread handler. addGift merges a gift into the shown entry with the same key. Otherwise
 * it shows the gift when fewer than maxShowCount are shown, evicts the oldest when
 * thanQueueClearFirstAndNotAddQueue is set, or queues it. Each show or merge restarts the entry's
 * hide timer; when the timer fires, the banner may play hideAnim first, and its removal pulls the
 * next queued entry into view. addGift ignores gifts until the callback is set.
 */
package com.dravator.basic.core.widget.gift.anim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import giftmodel.GiftUser;

/**
 * Stands in for the missing gift banner layout of a live room: shows at most maxShowCount gifts,
 * each for showDuration ms. A gift whose key equals a shown one adds its count to that banner and
 * restarts its time; others wait in a queue (or, with thanQueueClearFirstAndNotAddQueue, push out
 * the oldest banner). The callback builds the banners and hears when one has left.
 */
public class GiftAnimLayout extends LinearLayout {

    /** Builds the key under which gifts are merged. */
    public interface KeyGenerationRuleHolder {
        String getKey(GiftInfo gift, GiftUser user);
    }

    /**
     * One gift banner. hide is kept so a merge can cancel the pending removal before scheduling a
     * new one.
     */
    private static class Entry {
        String key;
        GiftUser user;
        GiftInfo gift;
        View view;
        Runnable hide;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in order of appearance, so index 0 is the oldest banner.
     */
    private final List<Entry> shown = new ArrayList<>();
    private final LinkedList<Entry> queue = new LinkedList<>();
    private GiftAnimCallback callback;
    private KeyGenerationRuleHolder keyRule;
    private int maxShowCount = 2;
    private boolean mustAnimHide;
    private boolean thanMaxShowClearZero;
    private boolean thanQueueClearFirstAndNotAddQueue;
    private boolean allowAcrossAnimBug;
    /**
     * With allowAcrossAnimBug false, this default of Integer.MAX_VALUE means only int overflow
     * caps a merged count.
     */
    private int acrossDValue = Integer.MAX_VALUE;
    private int hideAnim;
    private long showDuration = 3000;

    public GiftAnimLayout(Context context) {
        this(context, null);
    }

    public GiftAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapterAndCallBack(GiftAnimCallback callback) {
        this.callback = callback;
    }

    public void setKeyGenerationRuleHolder(KeyGenerationRuleHolder keyRule) {
        this.keyRule = keyRule;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public void setMustAnimHide(boolean mustAnimHide) {
        this.mustAnimHide = mustAnimHide;
    }

    /** When true, a merged count that would pass acrossDValue starts again from the new gift's count; else it stops there. */
    public void setThanMaxShowClearZero(boolean thanMaxShowClearZero) {
        this.thanMaxShowClearZero = thanMaxShowClearZero;
    }

    public void setThanQueueClearFirstAndNotAddQueue(boolean thanQueueClearFirstAndNotAddQueue) {
        this.thanQueueClearFirstAndNotAddQueue = thanQueueClearFirstAndNotAddQueue;
    }

    /** When false, counts are not merged past acrossDValue. */
    public void setAllowAcrossAnimBug(boolean allowAcrossAnimBug) {
        this.allowAcrossAnimBug = allowAcrossAnimBug;
    }

    public void setAcrossDValue(int acrossDValue) {
        this.acrossDValue = acrossDValue;
    }

    public void setHidenAnim(int hideAnim) {
        this.hideAnim = hideAnim;
    }

    public void setShowDuration(long showDuration) {
        this.showDuration = showDuration;
    }

    public void addGift(Context context, GiftUser user, GiftInfo gift) {
        if (callback == null || gift == null) {
            return;
        }
        // Without a key rule, gifts merge by id alone, whoever sent them.
        String key = keyRule != null ? keyRule.getKey(gift, user) : gift.getId();
        // Only shown entries are checked, so a gift that matches only a queued entry is queued as
        // a separate banner.
        for (Entry e : shown) {
            if (e.key.equals(key)) {
                // A negative sum catches int overflow. Example: with acrossDValue 99, a shown
                // count of 90 and a new count of 20 give 110, which becomes 20 with
                // thanMaxShowClearZero or 99 without it.
                int sum = e.gift.getCount() + gift.getCount();
                if (!allowAcrossAnimBug && (sum > acrossDValue || sum < 0)) {
                    sum = thanMaxShowClearZero ? gift.getCount() : acrossDValue;
                }
                // The count is stored on the gift object of the first banner, which is updated in
                // place.
                e.gift.setCount(sum);
                callback.updateCount(e.view, e.gift);
                schedule(e);
                return;
            }
        }
        Entry e = new Entry();
        e.key = key;
        e.user = user;
        e.gift = gift;
        if (shown.size() < maxShowCount) {
            show(context, e);
        } else if (thanQueueClearFirstAndNotAddQueue) {
            // Removes the oldest banner without pulling from the queue, so the freed slot goes to
            // this gift.
            remove(shown.get(0), false);
            show(context, e);
        } else {
            queue.add(e);
        }
    }

    private void show(Context context, Entry e) {
        e.view = callback.createView(context, e.user, e.gift);
        shown.add(e);
        addView(e.view);
        schedule(e);
    }

    private void schedule(Entry e) {
        if (e.hide != null) {
            handler.removeCallbacks(e.hide);
        }
        // A fresh Runnable each time, so the removeCallbacks above cancels exactly this entry's
        // earlier timer.
        e.hide = () -> hide(e);
        handler.postDelayed(e.hide, showDuration);
    }

    private void hide(Entry e) {
        // Animates only when both are set; otherwise the banner goes at once.
        if (mustAnimHide && hideAnim != 0) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), hideAnim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal is posted to the handler, so it runs after the animation callback
                    // has returned.
                    handler.post(() -> remove(e, true));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            e.view.startAnimation(anim);
        } else {
            remove(e, true);
        }
    }

    private void remove(Entry e, boolean showNext) {
        // Returns early for an entry already removed, such as one evicted while its hide animation
        // was running, so the callback and the queue are not run twice.
        if (!shown.remove(e)) {
            return;
        }
        handler.removeCallbacks(e.hide);
        removeView(e.view);
        callback.onGiftHidden(e.user, e.gift);
        if (showNext && !queue.isEmpty()) {
            // Queued entries are shown with the layout's own context, not the one passed to
            // addGift.
            show(getContext(), queue.poll());
        }
    }
}
