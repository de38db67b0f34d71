/*
 * Holds the state that the carousel subclasses share: the loop and auto-play flags, the play
 * interval, and the indicator RecyclerView with its image and colour settings. Auto-play runs on a
 * main-looper Handler. Its message scrolls one page and re-queues itself every playDuration ms for
 * as long as playing is true. Subclasses implement paging, margins and scrollToNext, and the
 * handle* hooks receive pager events. The attribute helpers let a subclass read a TypedArray that
 * may be null and fall back to defaults.
 */
package com.dravator.carousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the carousel views: reads attributes, runs the auto-play timer and keeps the
 * indicator strip in step with the selected page. Subclasses supply the pager.
 */
public abstract class BaseCarouselView<T> extends FrameLayout {
    /**
     * This is the only message code that the handler acts on.
     */
    protected static final int MSG_AUTO_PLAY = 1;

    protected final Context context;
    protected boolean loop = true;
    /** The play_auto attribute: start auto-play when pages are set. */
    protected boolean autoPlay;
    /** Set once auto-play was started; lifecycle callbacks resume play only then. */
    protected boolean autoPlayEnabled;
    protected boolean playing;
    /**
     * The value stays -1 until setPlayDuration sets it. Handler clamps a negative delay to 0.
     */
    protected long playDuration = -1;

    protected RecyclerView indicatorsView;
    protected DividerItemDecoration indicatorDecoration;
    protected GradientDrawable indicatorDrawable;
    protected int normalResId, selectedResId;
    protected int normalColor, selectedColor;

    /** Each auto-play step moves to the next page and queues the following step. */
    protected final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        // The playing check ends the chain. A message that arrives after playing was cleared
        // neither scrolls nor queues another, so the loop stops by itself.
        if (msg.what == MSG_AUTO_PLAY && playing) {
            scrollToNext();
            // The next step is queued only after scrollToNext returns, so each interval counts
            // from the end of a step. For example, a playDuration of 3000 gives one page about
            // every 3 s.
            BaseCarouselView.this.handler.sendEmptyMessageDelayed(MSG_AUTO_PLAY, playDuration);
        }
        // Returning true marks every message as handled, including messages with other codes, so
        // Handler.handleMessage is never reached for them.
        return true;
    });

    public BaseCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    protected abstract int getContentLayoutId();

    protected abstract void applyScrollOffset(float offset);

    protected abstract void applyScrollOffsetReverse(float offset);

    protected abstract void refreshAdapter();

    public abstract void setCarouselBottomMargin(int carouselMarginBottom);

    public abstract void setCarouselLeftMargin(int carouselMarginLeft);

    public abstract void setCarouselRightMargin(int carouselMarginRight);

    public abstract void setCarouselTopMargin(int carouselMarginTop);

    public abstract void setItemInterval(float itemInterval);

    public abstract void setRecyclerOverScrollMode(int overScrollMode);

    public abstract void setUserInputEnable(boolean enable);

    public abstract void scrollToNext();

    public void setOrientation(int orientation) {
    }

    protected void handleScrollState(int state) {
    }

    protected void handlePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /** Moves the indicator to the selected data index. */
    protected void handlePageSelected(int realPosition) {
        // Nothing happens until the indicator strip exists and holds an IndicatorAdapter; before
        // that the index is simply dropped.
        if (indicatorsView != null && indicatorsView.getAdapter() instanceof IndicatorAdapter) {
            ((IndicatorAdapter) indicatorsView.getAdapter()).setSelectedIndex(realPosition);
        }
    }

    /** Turns looping on or off and resets the pages. */
    public void setInfinite(boolean loop) {
        this.loop = loop;
        // refreshAdapter is abstract: the subclass rebuilds its pages so the new loop setting
        // takes effect.
        refreshAdapter();
    }

    public void setPlayDuration(int playDuration) {
        // The new value takes effect from the next queued step; a step that is already waiting
        // keeps its old delay.
        this.playDuration = playDuration;
    }

    public void setIndicatorImages(int normalResId, int selectedResId) {
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
        // The fields keep the values whether or not the adapter exists yet. Only an existing
        // IndicatorAdapter is updated at once.
        if (indicatorsView != null && indicatorsView.getAdapter() instanceof IndicatorAdapter) {
            ((IndicatorAdapter) indicatorsView.getAdapter()).setImageResources(normalResId, selectedResId);
        }
    }

    public void setIndicatorColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        if (indicatorsView != null && indicatorsView.getAdapter() instanceof IndicatorAdapter) {
            ((IndicatorAdapter) indicatorsView.getAdapter()).setColors(normalColor, selectedColor);
        }
    }

    public void setIndicatorsVisibility(int visibility) {
        // Unlike the setters above, this has no null check, so indicatorsView must already exist.
        indicatorsView.setVisibility(visibility);
    }

    /** The margin is in dp. */
    public void setIndicatorsBottomMargin(int marginBottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorsView.getLayoutParams();
        // The cast requires the strip to be a direct child of this FrameLayout. For example, 8 dp
        // becomes 24 px at density 3.
        params.bottomMargin = (int) toPixels(marginBottom);
        indicatorsView.setLayoutParams(params);
    }

    /** dp to px. */
    protected float toPixels(float dp) {
        // The result is a float and callers truncate it with (int). For example, 1.5 dp at density
        // 1.5 gives 2.25 px, which becomes 2.
        return dp * getResources().getDisplayMetrics().density;
    }

    protected int getIntAttr(TypedArray ta, int index, int defValue) {
        // Each helper returns defValue for a null TypedArray, so a view built without XML
        // attributes takes all the defaults.
        return ta == null ? defValue : ta.getInt(index, defValue);
    }

    protected float getFloatAttr(TypedArray ta, int index, float defValue) {
        return ta == null ? defValue : ta.getFloat(index, defValue);
    }

    protected float getDimensionFloatAttr(TypedArray ta, int index, float defValue) {
        // getDimension keeps the fractional pixel value, while getDimensionPixelSize below rounds
        // to whole pixels.
        return ta == null ? defValue : ta.getDimension(index, defValue);
    }

    protected int getDimensionAttr(TypedArray ta, int index, int defValue) {
        return ta == null ? defValue : ta.getDimensionPixelSize(index, defValue);
    }

    protected boolean getBooleanAttr(TypedArray ta, int index, boolean defValue) {
        return ta == null ? defValue : ta.getBoolean(index, defValue);
    }

    protected int getResourceAttr(TypedArray ta, int index, int defValue) {
        return ta == null ? defValue : ta.getResourceId(index, defValue);
    }

    protected int getColorAttr(TypedArray ta, int index, int defValue) {
        return ta == null ? defValue : ta.getColor(index, defValue);
    }
}
