/*
 * Builds a carousel on a ViewPager2 found in an inflated layout, with a second RecyclerView of
 * page indicators laid over it. The constructor reads every XML attribute, sizes and pads the
 * pager, installs a scale-then-spacing page transformer and registers a callback that forwards
 * ViewPager2 events to the base-class handlers. In loop mode a LoopRecyclerAdapter widens the item
 * range; adapter positions are mapped back to data positions on selection, and the pager is
 * snapped back from either outer edge once scrolling goes idle. Auto-play is paused and resumed
 * around drags, window attach and detach, visibility changes and adapter swaps. Another view can
 * also drive the pager through fake drags. setPages must be called after construction, because it
 * sets the adapter that the loop, indicator and auto-play logic read.
 */
package com.dravator.carousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.LayoutDirection;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public class CarouselView3 extends BaseCarouselView<Object> {
    /**
     * Stays -1 until the attributes or setScrollDuration set it. It is capped to playDuration
     * whenever playDuration is positive.
     */
    private int scrollDuration = -1;
    /**
     * Read once from the default locale at construction, so a later locale change is not picked
     * up.
     */
    private final boolean isRtl;
    protected ViewPager2 viewPager;
    protected int orientation;
    protected boolean userInputEnabled;
    protected int interpolator;
    protected ScaleTransformer scaleTransformer;
    protected SpacingTransformer spacingTransformer;
    protected ScalePageTransformer callbackHolder;

    /**
     * Forwards scroll-state, scroll and selection events to the base-class handlers. Selection
     * positions are first converted from adapter positions to data positions.
     */
    private class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            handleScrollState(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            handlePageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // In loop mode the adapter has more positions than there are data items, so handlers
            // must receive the real index rather than the pager's index.
            final int realPos = toRealPosition(position);
            handlePageSelected(realPos);
        }
    }

    public CarouselView3(@NonNull Context context) {
        this(context, null);
    }

    public CarouselView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL;

        initAttributes(attrs);
    }

    /**
     * Holds the coordinate of the previous event, so that each ACTION_MOVE drags by the delta
     * since the last event rather than by the distance from the touch-down point.
     */
    private float lastTouchPos = 0;

    /**
     * Uses Y for vertical pagers and X for horizontal ones, with X negated under RTL.
     */
    private float getTouchPosition(MotionEvent ev) {
        if (orientation == RecyclerView.VERTICAL) {
            return ev.getY();
        } else {
            return mirrorIfRtl(ev.getX());
        }
    }

    /**
     * Carries out ViewPager2's fake-drag sequence: begin on DOWN, fakeDragBy on each MOVE, end on
     * UP or CANCEL. It always returns true so the source view keeps receiving the rest of the
     * gesture. Auto-play stops on touch-down and restarts on release only if autoPlayEnabled is
     * set.
     */
    private boolean onFakeDragTouch(MotionEvent ev) {
        final float touchPos;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchPos = getTouchPosition(ev);
                viewPager.beginFakeDrag();
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_MOVE:
                touchPos = getTouchPosition(ev);
                // Example with a horizontal left-to-right pager: the last position is 100 and the
                // finger moves to 130, so the pager is fake-dragged by 30 pixels.
                final float diff = touchPos - lastTouchPos;
                if (orientation == RecyclerView.VERTICAL) {
                    viewPager.fakeDragBy(diff);
                } else {
                    viewPager.fakeDragBy(mirrorIfRtl(diff));
                }
                lastTouchPos = touchPos;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                viewPager.endFakeDrag();
                if (autoPlayEnabled) {
                    startAutoPlay();
                }
                break;
        }
        return true;
    }

    /**
     * ta stays null when no attributes are given. Every read below passes it, together with a
     * default, to the base-class getters.
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray ta = null;
        if (attrs != null) {
            ta = context.obtainStyledAttributes(attrs, R.styleable.CarouselView3);
        }

        this.orientation = getIntAttr(ta, R.styleable.CarouselView3_mj_carousel_orientation, 0);
        float sideScale = getFloatAttr(ta, R.styleable.CarouselView3_mj_carousel_scale, 0.8f);
        float sideAlpha = getFloatAttr(ta, R.styleable.CarouselView3_mj_carousel_alpha_side, 1f);
        float itemInterval = getDimensionFloatAttr(ta, R.styleable.CarouselView3_mj_carousel_item_interval, 0);
        int maxVisibleCount = getIntAttr(ta, R.styleable.CarouselView3_mj_carousel_max_visible_count, 3);
        int marginToParentStart = getDimensionAttr(ta, R.styleable.CarouselView3_mj_carousel_margin_start_parent, 0);
        int marginToParentEnd = getDimensionAttr(ta, R.styleable.CarouselView3_mj_carousel_margin_end_parent, 0);
        this.loop = getBooleanAttr(ta, R.styleable.CarouselView3_mj_carousel_infinite, true);
        this.userInputEnabled = getBooleanAttr(ta, R.styleable.CarouselView3_mj_carousel_user_input_enable, true);
        this.interpolator = getIntAttr(ta, R.styleable.CarouselView3_mj_carousel_interpolator, -1);
        int carouselMarginLeft = getDimensionAttr(ta, R.styleable.CarouselView3_mj_carousel_margin_left, 0);
        int carouselMarginTop = getDimensionAttr(ta, R.styleable.CarouselView3_mj_carousel_margin_top, 0);
        int carouselMarginRight = getDimensionAttr(ta, R.styleable.CarouselView3_mj_carousel_margin_right, 0);
        int carouselMarginBottom = getDimensionAttr(ta, R.styleable.CarouselView3_mj_carousel_margin_bottom, 0);
        this.scrollDuration = getIntAttr(ta, R.styleable.CarouselView3_mj_carousel_scroll_duration, -1);

        int indicatorsVisible = getIntAttr(ta, R.styleable.CarouselView3_mj_indicator_visibility, View.GONE);
        int indicatorSrcUnSelect = getResourceAttr(ta, R.styleable.CarouselView3_mj_indicator_src_unSelect, R.drawable.ic_carousel_indicator_unselect);
        int indicatorSrcSelected = getResourceAttr(ta, R.styleable.CarouselView3_mj_indicator_src_selected, R.drawable.ic_carousel_indicator_selected);
        int indicatorColorUnSelect = getColorAttr(ta, R.styleable.CarouselView3_mj_indicator_color_unSelect, Color.TRANSPARENT);
        int indicatorColorSelected = getColorAttr(ta, R.styleable.CarouselView3_mj_indicator_color_selected, Color.TRANSPARENT);
        int indicatorDividerSpace = getDimensionAttr(ta, R.styleable.CarouselView3_mj_indicator_divider_space, 0);
        int indicatorGravity = getIntAttr(ta, R.styleable.CarouselView3_mj_indicator_gravity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int indicatorMarginLeft = getDimensionAttr(ta, R.styleable.CarouselView3_mj_indicator_margin_left, 0);
        int indicatorMarginTop = getDimensionAttr(ta, R.styleable.CarouselView3_mj_indicator_margin_top, 0);
        int indicatorMarginRight = getDimensionAttr(ta, R.styleable.CarouselView3_mj_indicator_margin_right, 0);
        int indicatorMarginBottom = getDimensionAttr(ta, R.styleable.CarouselView3_mj_indicator_margin_bottom, 0);
        this.playDuration = getIntAttr(ta, R.styleable.CarouselView3_mj_play_duration, -1);
        this.autoPlay = getBooleanAttr(ta, R.styleable.CarouselView3_mj_play_auto, false);
        // The TypedArray is recycled once all values have been copied out, so it must not be read
        // after this point.
        if (ta != null) {
            ta.recycle();
        }

        // Keeps a page scroll from outlasting the auto-play interval. Example: playDuration 3000
        // and scrollDuration 5000 give a scrollDuration of 3000. A non-positive playDuration
        // leaves scrollDuration unchanged.
        if (playDuration > 0 && scrollDuration > playDuration) {
            this.scrollDuration = (int) playDuration;
        }

        // Inflates the layout into this view, and the findViewById lookups below depend on the ids
        // in that layout.
        final View rootView = View.inflate(context, getContentLayoutId(), this);

        this.indicatorsView = rootView.findViewById(R.id.recyclerView_indicators);

        // Keeps half the visible count, rounded down, on each side of the current page. Example: 3
        // visible pages give 1, and 5 give 2.
        final int offscreenPageLimit = (int) Math.floor(maxVisibleCount / 2f);

        this.viewPager = rootView.findViewById(R.id.viewPager2_carousel);
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        viewPager.setUserInputEnabled(userInputEnabled);
        viewPager.setOrientation(orientation);

        final PageChangeListener pageChangeListener = new PageChangeListener();
        addPageChangeCallback(pageChangeListener);

        // The two transformers run in the order they are added. ScaleTransformer sets alpha,
        // scale, Z and pivot, and SpacingTransformer sets translation, so they change different
        // properties.
        scaleTransformer = new ScaleTransformer(sideScale, sideAlpha, orientation);
        spacingTransformer = new SpacingTransformer((int) itemInterval);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(scaleTransformer);
        compositePageTransformer.addTransformer(spacingTransformer);

        viewPager.setPageTransformer(compositePageTransformer);

        // ViewPager2's first child is its internal RecyclerView. Padding it while clipToPadding is
        // false lets neighbouring pages show inside the padded strip.
        View childView = viewPager.getChildAt(0);
        if (childView instanceof RecyclerView) {
            final RecyclerView rv = (RecyclerView) childView;
            rv.setClipToPadding(false);
            if (orientation == RecyclerView.HORIZONTAL) {
                rv.setPadding(marginToParentStart, 0, marginToParentEnd, 0);
            } else {
                rv.setPadding(0, marginToParentStart, 0, marginToParentEnd);
            }
        }

        // The cast expects the layout to place the pager directly inside a FrameLayout. Any other
        // parent would throw ClassCastException here and in the margin setters below.
        final ViewGroup.MarginLayoutParams carouselLayoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        carouselLayoutParams.setMargins(carouselMarginLeft, carouselMarginTop, carouselMarginRight, carouselMarginBottom);
        viewPager.setLayoutParams(carouselLayoutParams);

        FrameLayout.LayoutParams indicatorsLayoutParams = (FrameLayout.LayoutParams) indicatorsView.getLayoutParams();
        indicatorsLayoutParams.gravity = indicatorGravity;
        indicatorsLayoutParams.leftMargin = indicatorMarginLeft;
        indicatorsLayoutParams.topMargin = indicatorMarginTop;
        indicatorsLayoutParams.rightMargin = indicatorMarginRight;
        indicatorsLayoutParams.bottomMargin = indicatorMarginBottom;
        indicatorsView.setLayoutParams(indicatorsLayoutParams);

        // The decoration reserves the drawable's intrinsic width after each indicator. A
        // GradientDrawable sized indicatorDividerSpace wide therefore acts as the gap between
        // indicators.
        this.indicatorDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        indicatorDrawable = new GradientDrawable();
        indicatorDrawable.setSize(indicatorDividerSpace, -1);
        indicatorDecoration.setDrawable(indicatorDrawable);
        indicatorsView.addItemDecoration(indicatorDecoration);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        indicatorsView.setLayoutManager(linearLayoutManager);
        setIndicatorImages(indicatorSrcUnSelect, indicatorSrcSelected);
        setIndicatorColors(indicatorColorUnSelect, indicatorColorSelected);
        setIndicatorsVisibility(indicatorsVisible);
    }

    private boolean onFakeDragListener(View v, MotionEvent event) {
        return onFakeDragTouch(event);
    }

    private float mirrorIfRtl(float f) {
        return isRtl ? -f : f;
    }

    /**
     * Runs on idle. Landing on adapter position 0 jumps, without animation, to getStartPosition().
     * Landing on the last position jumps to getStartPosition() + realCount - 1; for example, a
     * start of 1 with 3 real items gives position 3.
     */
    private void correctInfinitePosition() {
        if (loop) {
            final RecyclerView.Adapter adapter = viewPager.getAdapter();
            if (adapter instanceof LoopRecyclerAdapter) {
                final LoopRecyclerAdapter loopAdapter = (LoopRecyclerAdapter) adapter;
                final int currentItem = viewPager.getCurrentItem();
                if (currentItem == 0) {
                    final int startPos = loopAdapter.getStartPosition();
                    viewPager.setCurrentItem(startPos, false);
                } else if (currentItem == loopAdapter.getItemCount() - 1) {
                    final int realCount = loopAdapter.getRealCount();
                    final int endPos = loopAdapter.getStartPosition() + realCount - 1;
                    viewPager.setCurrentItem(endPos, false);
                }
            }
        }
    }

    /**
     * In loop mode the adapter is cast to LoopRecyclerAdapter to map the position. Otherwise, or
     * when there is no adapter yet, the position is returned unchanged.
     */
    private int toRealPosition(int curr) {
        if (loop) {
            final LoopRecyclerAdapter adapter = (LoopRecyclerAdapter) viewPager.getAdapter();
            if (adapter != null) {
                return adapter.toRealPosition(curr);
            }
        }
        return curr;
    }

    public boolean isAutoPlaying() {
        return playing;
    }

    /**
     * The playing guard keeps repeated calls from queuing more than one pending message. Setting
     * autoPlayEnabled lets later lifecycle and idle events restart playback. Handler treats a
     * negative delay, such as the -1 default playDuration, as zero.
     */
    public void startAutoPlay() {
        if (playing) return;
        playing = true;
        autoPlayEnabled = true;
        handler.sendEmptyMessageDelayed(MSG_AUTO_PLAY, playDuration);
    }

    /**
     * Leaves autoPlayEnabled set, so attach, visibility and idle events can resume playback later.
     */
    public void stopAutoPlay() {
        if (playing) {
            playing = false;
            handler.removeMessages(MSG_AUTO_PLAY);
        }
    }

    @Override
    protected void handleScrollState(int state) {
        super.handleScrollState(state);
        switch (state) {
            case ViewPager2.SCROLL_STATE_IDLE:
                if (autoPlayEnabled && userInputEnabled) {
                    startAutoPlay();
                }
                correctInfinitePosition();
                break;
            case ViewPager2.SCROLL_STATE_DRAGGING:
                if (autoPlayEnabled && userInputEnabled) {
                    stopAutoPlay();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_carousel_view3_viewpager2;
    }

    @Override
    protected void applyScrollOffset(float offset) {
        this.scaleTransformer.setSideAlpha(offset);
        this.viewPager.requestTransform();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlayEnabled) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (autoPlayEnabled) {
            stopAutoPlay();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            if (autoPlayEnabled) {
                startAutoPlay();
            }
        } else {
            if (autoPlayEnabled) {
                stopAutoPlay();
            }
        }
    }

    @Override
    protected void refreshAdapter() {
        final RecyclerView.Adapter adapter = viewPager.getAdapter();
        if (adapter instanceof LoopRecyclerAdapter) {
            if (autoPlayEnabled) {
                stopAutoPlay();
            }
            LoopRecyclerAdapter loopRecyclerAdapter = (LoopRecyclerAdapter) adapter;
            loopRecyclerAdapter.setLoop(loop);
            loopRecyclerAdapter.notifyDataSetChanged();
            if (loop) {
                viewPager.setCurrentItem(loopRecyclerAdapter.getStartPosition(), false);
            } else {
                viewPager.setCurrentItem(0, false);
            }
            if (autoPlayEnabled) {
                startAutoPlay();
            }
        }
    }

    @Override
    protected void applyScrollOffsetReverse(float offset) {
        this.scaleTransformer.setSideScale(offset);
        this.viewPager.requestTransform();
    }

    @Override
    public void setCarouselBottomMargin(int carouselMarginBottom) {
        final FrameLayout.LayoutParams carouselLayoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        carouselLayoutParams.bottomMargin = (int) toPixels(carouselMarginBottom);
        viewPager.setLayoutParams(carouselLayoutParams);
    }

    @Override
    public void setCarouselLeftMargin(int carouselMarginLeft) {
        final FrameLayout.LayoutParams carouselLayoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        carouselLayoutParams.leftMargin = (int) toPixels(carouselMarginLeft);
        viewPager.setLayoutParams(carouselLayoutParams);
    }

    @Override
    public void setCarouselRightMargin(int carouselMarginRight) {
        final FrameLayout.LayoutParams carouselLayoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        carouselLayoutParams.rightMargin = (int) toPixels(carouselMarginRight);
        viewPager.setLayoutParams(carouselLayoutParams);
    }

    @Override
    public void setCarouselTopMargin(int carouselMarginTop) {
        final FrameLayout.LayoutParams carouselLayoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        carouselLayoutParams.topMargin = (int) toPixels(carouselMarginTop);
        viewPager.setLayoutParams(carouselLayoutParams);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setFakeDragView(final View v) {
        if (v == null) return;
        v.setOnTouchListener((view, motionEvent) -> onFakeDragListener(view, motionEvent));
    }

    @Override
    public void setItemInterval(float itemInterval) {
        final int fpx = (int) toPixels(itemInterval);
        this.spacingTransformer.setSpacing(fpx);
        this.viewPager.requestTransform();
    }

    /**
     * Applies the same padding on both sides along the scroll axis. The current adapter is then
     * detached and passed through setPages again, which reapplies the loop flag and the start
     * position. Nothing happens beyond the padding if the adapter is not an
     * AbstractCarouselAdapter.
     */
    public void setMarginToParent(float dp) {
        final int fpx = (int) toPixels(dp);
        View childView = viewPager.getChildAt(0);
        if (childView instanceof RecyclerView) {
            final RecyclerView rv = (RecyclerView) childView;
            rv.setClipToPadding(false);
            if (orientation == RecyclerView.HORIZONTAL) {
                rv.setPadding(fpx, 0, fpx, 0);
            } else {
                rv.setPadding(0, fpx, 0, fpx);
            }

            final RecyclerView.Adapter adapter = this.viewPager.getAdapter();
            if (!(adapter instanceof AbstractCarouselAdapter)) return;
            if (autoPlayEnabled) {
                stopAutoPlay();
            }
            final AbstractCarouselAdapter<?> loopRecyclerAdapter = (AbstractCarouselAdapter<?>) adapter;
            this.viewPager.setAdapter(null);
            this.setPages(loopRecyclerAdapter);
            if (autoPlayEnabled) {
                startAutoPlay();
            }
        }
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
        if (this.orientation == orientation) return;
        this.orientation = orientation;
        this.viewPager.setOrientation(orientation);
    }

    /**
     * Replaces the default scale-and-spacing composite. After this call, setItemInterval and the
     * applyScrollOffset methods only affect pages if those transformer instances were passed in. A
     * null or empty argument leaves the current transformers in place.
     */
    public void setPageTransformers(ViewPager2.PageTransformer... pageTransformers) {
        if (pageTransformers == null || pageTransformers.length == 0) {
            return;
        }

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();

        for (ViewPager2.PageTransformer t : pageTransformers) {
            compositePageTransformer.addTransformer(t);
        }

        viewPager.setPageTransformer(compositePageTransformer);
    }

    /**
     * Sets the loop flag before attaching the adapter, so the item count is right from the start.
     * The scroll duration is reapplied to the new adapter, and a looping pager jumps without
     * animation to the adapter's start position.
     */
    public void setPages(@NonNull AbstractCarouselAdapter<?> adapter) {
        adapter.setLoop(loop);
        this.viewPager.setAdapter(adapter);
        ViewPagerScrollHelper.setScrollDuration(this.viewPager, scrollDuration);
        if (loop) {
            this.viewPager.setCurrentItem(adapter.getStartPosition(), false);
        }
        // Indicators are built only when at least one indicator resource id is nonzero. An
        // existing indicator adapter is reused, which assumes it is an IndicatorAdapter, and its
        // count is updated to the real item count.
        if (normalResId != 0 || selectedResId != 0) {
            RecyclerView.Adapter indicatorAdapter = this.indicatorsView.getAdapter();
            IndicatorAdapter indicatorRV;
            if (indicatorAdapter == null) {
                indicatorRV = new IndicatorAdapter(adapter.getRealCount(), normalResId, selectedResId, normalColor, selectedColor);
            } else {
                indicatorRV = (IndicatorAdapter) indicatorAdapter;
                indicatorRV.setCount(adapter.getRealCount());
                indicatorRV.notifyDataSetChanged();
            }
            this.indicatorsView.setAdapter(indicatorRV);
        }

        // When the autoPlay attribute is set, every call to setPages starts playback, which also
        // sets autoPlayEnabled.
        if (this.autoPlay) this.startAutoPlay();
    }

    @Override
    public void setRecyclerOverScrollMode(int overScrollMode) {
        this.viewPager.setOverScrollMode(overScrollMode);
    }

    /**
     * Uses the same cap as the constructor: with playDuration 2000, a request for 2500 stores
     * 2000.
     */
    public void setScrollDuration(int duration) {
        if (playDuration > 0 && duration > playDuration) {
            duration = (int) playDuration;
        }
        this.scrollDuration = duration;
        ViewPagerScrollHelper.setScrollDuration(this.viewPager, scrollDuration);
    }

    @Override
    public void setUserInputEnable(boolean enable) {
        this.viewPager.setUserInputEnabled(enable);
    }

    @Override
    public void scrollToNext() {
        this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
    }

    /**
     * The constructor registers its own listener here as well, so callers' callbacks run alongside
     * the internal one.
     */
    public void addPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback pageChangeCallback) {
        this.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }
}
