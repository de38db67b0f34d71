/*
 * Hosts a news-header carousel whose layout, adapter and indicator are picked by a numeric style,
 * and plays a video on the current page when that item has one. setDataWithStyle either refreshes
 * the data of the existing carousel or tears it down and inflates the new style, then posts a
 * simulated selection of page 0. Selections pass through PageChangeListener into
 * onPageSelectedChange, which updates the style-specific overlay. Each idle scroll state calls
 * playVideo for the last selected page. The player, its delayed start and its state listener are
 * shared fields that stretch or restore the carousel's auto-play interval.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.SpeechHelper;
import com.dravator.basic.core.widget.media.CoverVideoPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.AbstractCarouselAdapter;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

public class CommonCarouselView<T extends CarouselData> extends FrameLayout implements OnItemClickListener<T> {
    public CommonCarouselView(@NonNull Context context) {
        this(context, null);
    }

    public CommonCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Overlay that setFloatBackground reveals and paints with a gradient.
     */
    private FrameLayout floatContainer;
    private FrameLayout carouselContainer;
    private BottomTitleNumIndicator numIndicator;
    /**
     * Adapter and carousel of the current style. Both are replaced together on a style change and
     * stay null until the first non-empty setData.
     */
    private AbstractCarouselAdapter<T> adapter;
    private CarouselView3 carouselView;
    private RelativeLayout titleSixLayout;
    private TextView titleSixIndex;
    private TextView titleSixText;
    private View titleSixBg;
    /**
     * Optional external listener. Selected and scrolled positions reach it already converted to
     * data-list indices, and scroll states reach it unchanged.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * The last list passed in. Page positions from the listener index into it, so it has to match
     * the adapter's data.
     */
    private List<T> dataList;

    /**
     * Style of the carousel now built. -1 means none yet, so the first non-empty setData always
     * takes the rebuild branch.
     */
    private int currentStyle = -1;

    /**
     * Only looks up the fixed views. The carousel itself is inflated later, per style, into
     * carouselContainer.
     */
    private void initViews(Context context) {
        View view = View.inflate(context, R.layout.layout_news_header_carousel, this);
        carouselContainer = view.findViewById(R.id.carouselContainer);
        numIndicator = view.findViewById(R.id.bottom_title_num_indicator);
        titleSixLayout = view.findViewById(R.id.rlTitleStyleSix);
        titleSixBg = view.findViewById(R.id.vTitleStyleSixBg);
        titleSixText = view.findViewById(R.id.tvTitleStyleSix);
        titleSixIndex = view.findViewById(R.id.tvIndexStyleSix);
        floatContainer = view.findViewById(R.id.carousel_float);
    }

    /**
     * Replaces the top byte of color with alpha scaled to 0–255 and clamped. Example: 0.4 gives
     * 102, so 0xFF3366CC becomes 0x663366CC. Adding rather than OR-ing gives the same result
     * because the masked color has no top byte.
     */
    public static int withAlpha(float alpha, int color) {
        alpha = Math.min(255, Math.max(0, (int) (alpha * 255)));
        return (((int) alpha) << 24) + (color & 0x00ffffff);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CarouselStyle {
        int STYLE_1 = 1;            //数字指示器，CarouselTopImgBottomTitleAdapter
        int STYLE_2 = 2;            //指示器，NormalCarouselAdapter<T>
        int STYLE_3 = 3;            //指示器，CornerCarouselAdapter<T>
        int STYLE_4 = 4;            //无指示器，CornerCarouselAdapter<T>
        int STYLE_5 = 5;            //页面切换动画，CornerCarouselAdapter<T>
        int STYLE_6 = 6;            //标题-数字索引，NormalCarouselAdapter<T>
        int STYLE_7 = 7;            //指示器，CarouselSevenAdapter<T>
        int STYLE_8 = 8;            //单行标题，CornerCarouselAdapter<T>
    }

    /**
     * Clicks on the video cover and on the video surface both end in onItemClick, so a video page
     * opens its item the same way an image page does.
     */
    private void onImageClick(CarouselData data, int position, View view) {
        onItemClick((T) data, position);
    }

    private void onVideoClick(CarouselData data, int position, View view) {
        onItemClick((T) data, position);
    }

    /**
     * Only the idle state starts playback, so a page's video is set up once a swipe settles rather
     * than mid-drag. lastPosition is the data index of the last selected page.
     */
    private void onScrollStateChange(int state, int lastPosition) {
        if (ViewPager2.SCROLL_STATE_IDLE == state) {
            if (carouselView == null) return;
            ViewPager2 viewPager = carouselView.findViewById(R.id.viewPager2_carousel);
            playVideo(viewPager, lastPosition);
        }
    }

    /**
     * Holds the player created by the latest playVideo call. releaseVideo detaches it from its
     * page.
     */
    private CoverVideoPlayer videoPlayer;//轮播视频播放器
    /**
     * Starts playback by clicking the player's own start button. playVideo posts it one second
     * after building the player, and releaseVideo removes it if it is still pending.
     */
    private final Runnable autoPlayRunnable = new Runnable() {

        @Override
        public void run() {
            if (videoPlayer != null) {
                videoPlayer.getStartButton().performClick();
            }
        }
    };

    /**
     * Returns the view with targetId inside the page at an adapter position. It returns null when
     * there is no layout manager or when that position is not currently laid out.
     */
    public View findItemViewById(RecyclerView vp, int position, int targetId) {
        //拿到recyclerView的布局管理器
        RecyclerView.LayoutManager layoutManager = vp.getLayoutManager();
        if (layoutManager == null) return null;
        //找到 ViewPager2 子view中可视的一项 position 。
        View childView = layoutManager.findViewByPosition(position);
        if (childView == null) return null;
        //找到视图在可视窗口的ViewHolder
        RecyclerView.ViewHolder viewHolder = vp.getChildViewHolder(childView);
        if (viewHolder == null) return null;
        //查询item控件
        return viewHolder.itemView.findViewById(targetId);
    }

    /**
     * Ends any previous video first. A new player is attached to the current page only if the item
     * has a video URL and nothing else is playing.
     */
    public void playVideo(ViewPager2 viewPager, int lastPosition) {
        if (dataList == null || dataList.isEmpty()) return;
        // lastPosition must be a valid data index. PageChangeListener passes converted positions,
        // and the posted setup passes 0.
        CarouselData carouselData = dataList.get(lastPosition);
        String image = carouselData.getCarouselImg();
        String videoUrl = carouselData.getCarouselVideo();
        // If a video was playing, the auto-play interval it stretched goes back to 5 seconds
        // before the player is released.
        if (videoPlayer != null && videoPlayer.isInPlayingState()) restartAutoPlay();
        releaseVideo();
        //清空可见item中的视频容器
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            // Runs for every visible page, not just the current one, so a player left in a
            // neighbouring page is removed too.
            View childView = viewPager.getChildAt(i);
            if (childView.getVisibility() == View.VISIBLE) {
                ViewGroup maskVideoPlayer = childView.findViewById(R.id.video_player_container);
                if (maskVideoPlayer != null) maskVideoPlayer.removeAllViews();
            }
        }
        // Playback is skipped while either video manager reports playing or while SpeechHelper's
        // state is 1. The old player has already been released by this point.
        if (VideoManager.getInstance().isPlaying()) return;
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isPlaying()) return;
        if (SpeechHelper.getInstance().getState() == 1) return;
        if (TextUtils.isEmpty(videoUrl)) return;
        // ViewPager2 keeps its pages in a RecyclerView as its first child. The lookup uses
        // getCurrentItem, the adapter position, rather than the data index.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        int currentItem = viewPager.getCurrentItem();
        ViewGroup playerContainer = (ViewGroup) findItemViewById(recyclerView, currentItem, R.id.video_player_container);
        if (playerContainer == null) return;
        videoPlayer = new CoverVideoPlayer(getContext());
        playerContainer.addView(videoPlayer);
        videoPlayer.loadCover(getContext(), image);
        videoPlayer.getThumbImage().setOnClickListener(view -> onImageClick(carouselData, lastPosition, view));
        videoPlayer.getSurface_container().setOnClickListener(view -> onVideoClick(carouselData, lastPosition, view));
        videoPlayer.setUpLazy(videoUrl, true, null, null, "");
        videoPlayer.setGSYStateUiListener(playStateListener);
        // Playback begins one second later through autoPlayRunnable, and playStateListener then
        // adjusts the carousel timing.
        videoPlayer.postDelayed(autoPlayRunnable, 1000);
    }

    /**
     * Delegates to setDataWithStyle with 0 as the indicator color.
     */
    public void setData(Context context, List<T> list, @CarouselStyle int style) {
        setDataWithStyle(context, list, style, 0);
    }

    /**
     * A null or empty list hides the whole view and leaves the current carousel untouched.
     */
    public void setDataWithStyle(Context context, List<T> list, @CarouselStyle int style, @ColorInt int indicatorColorId) {
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        dataList = list;
        // With the same style and an existing carousel, the adapter and layout are reused. Only
        // the data, plus the style-1 titles, is refreshed.
        if (currentStyle == style && carouselView != null) {
            //style相同，仅更新数据
            adapter.setData(list);
            carouselView.setPages(adapter);
            if (currentStyle == CarouselStyle.STYLE_1) {
                List<String> titles = new ArrayList<>();
                for (T news : list) titles.add(news.getCarouselTitle());
                numIndicator.setDataList(titles);
            }
        } else {
            // A style below 1 is stored as 1, which matches the default branch below that builds
            // the style-1 layout.
            currentStyle = style < 1 ? 1 : style;
            if (carouselView != null) {
                //style不同，更换布局
                carouselView.stopAutoPlay();
                carouselContainer.removeView(carouselView);
                numIndicator.setVisibility(GONE);
                titleSixLayout.setVisibility(GONE);
            }
            switch (style) {
                case CarouselStyle.STYLE_2:
                    // inflate with a root attaches the layout to carouselContainer and returns
                    // that root, so findViewById finds the carousel inside it.
                    carouselView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_news_header_carousel2, carouselContainer)
                            .findViewById(R.id.carousel);
                    adapter = new NormalCarouselAdapter<>(list);
                    carouselView.setPages(adapter);
                    // Indicators show only when there is more than one page.
                    carouselView.setIndicatorsVisibility(list.size() > 1 ? VISIBLE : GONE);
                    break;
                case CarouselStyle.STYLE_3:
                    carouselView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_news_header_carousel3, carouselContainer)
                            .findViewById(R.id.carousel);
                    // When the app theme's list style is 2, the carousel gets tighter margins, a
                    // transparent container background and the alternative corner layout.
                    if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
                        carouselView.setMarginToParent(12);
                        carouselView.setItemInterval(12);
                        carouselView.setCarouselTopMargin(0);
                        carouselView.setCarouselBottomMargin(0);
                        carouselView.setIndicatorsBottomMargin(8);
                        findViewById(R.id.carousel_container).setBackgroundColor(Color.TRANSPARENT);
                        adapter = new CornerCarouselAdapter<>(R.layout.layout_carousel_corner_16_9, list);
                    } else {
                        adapter = new CornerCarouselAdapter<>(list);
                    }
                    carouselView.setPages(adapter);
                    carouselView.setIndicatorsVisibility(list.size() > 1 ? VISIBLE : GONE);
                    break;
                case CarouselStyle.STYLE_4:
                    carouselView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_news_header_carousel4, carouselContainer)
                            .findViewById(R.id.carousel);
                    adapter = new CornerCarouselAdapter<>(list);
                    carouselView.setPages(adapter);
                    carouselView.setIndicatorsVisibility(GONE);
                    break;
                case CarouselStyle.STYLE_5:
                    carouselView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_news_header_carousel5, carouselContainer)
                            .findViewById(R.id.carousel);
                    adapter = new CornerCarouselAdapter<>(list);
                    carouselView.setPages(adapter);
                    // Pages up to three positions ahead stay visible in the overlapping stack.
                    carouselView.setPageTransformers(new OverlapPageTransformer(3));
                    carouselView.setIndicatorColors(Color.parseColor("#A8A8A8"), indicatorColorId);
                    carouselView.setIndicatorsVisibility(list.size() > 1 ? VISIBLE : GONE);
                    break;
                case CarouselStyle.STYLE_6:
                    // Style 6 draws its own title and index overlay, so the adapter is told to
                    // hide its bottom bar. The overlay starts at the first item.
                    titleSixLayout.setVisibility(VISIBLE);
                    titleSixText.setText(list.get(0).getCarouselTitle());
                    titleSixIndex.setText(context.getString(R.string.carousel_six_index,
                            1, list.size()));
                    carouselView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_news_header_carousel6, carouselContainer)
                            .findViewById(R.id.carousel);
                    adapter = new NormalCarouselAdapter<>(list, false);
                    carouselView.setPages(adapter);
                    carouselView.setIndicatorsVisibility(GONE);
                    break;
                case CarouselStyle.STYLE_7:
                    carouselView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_news_header_carousel7, carouselContainer)
                            .findViewById(R.id.carousel);
                    adapter = new CarouselSevenAdapter<>(list);
                    carouselView.setPages(adapter);
                    // Inactive indicators use the given color at 40% alpha, and the active one
                    // uses the full color.
                    carouselView.setIndicatorColors(withAlpha(0.4f, indicatorColorId), indicatorColorId);
                    carouselView.setIndicatorsVisibility(list.size() > 1 ? VISIBLE : GONE);
                    break;
                case CarouselStyle.STYLE_8:
                    carouselView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_news_header_carousel8, carouselContainer)
                            .findViewById(R.id.carousel);
                    CornerCarouselAdapter<T> cornerAdapter = new CornerCarouselAdapter<>(list);
                    adapter = cornerAdapter;
                    // Sets single-line titles right after construction, so the setting is in place
                    // before any page binds.
                    cornerAdapter.setTitleLines(1);
                    carouselView.setPages(adapter);
                    carouselView.setIndicatorsVisibility(list.size() > 1 ? VISIBLE : GONE);
                    break;
                // Style 1 and any unlisted value: the numbered indicator gets every item's title
                // and the text color, and becomes the carousel's fake-drag view.
                default:
                    carouselView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_news_header_carousel1, carouselContainer)
                            .findViewById(R.id.carousel);
                    adapter = new CarouselTopImgBottomTitleAdapter<>(list);
                    carouselView.setPages(adapter);
                    carouselView.setIndicatorsVisibility(GONE);
                    carouselView.setFakeDragView(numIndicator);
                    numIndicator.setVisibility(VISIBLE);
                    List<String> strings = new ArrayList<>();
                    for (T news : list) {
                        strings.add(news.getCarouselTitle());
                    }
                    numIndicator.setIndicatorColor(indicatorColorId);
                    numIndicator.setDataList(strings);
                    break;
            }
            // Each rebuilt adapter routes clicks to onItemClick, and a new PageChangeListener is
            // attached to the new carousel.
            adapter.setOnItemClickListener(this);
            carouselView.addPageChangeCallback(new PageChangeListener());
        }
        // Style 5 loops and auto-plays even with one item. The other styles do so only with two or
        // more items.
        if (list.size() > 1 || style == CarouselStyle.STYLE_5) {
            carouselView.startAutoPlay();
            carouselView.setInfinite(true);
        } else {
            carouselView.setInfinite(false);
        }
        // Deferred so the new pages exist before page 0 is treated as selected and idle. This sets
        // up the title, the indicator and any video of the first item.
        carouselView.post(new Runnable() {
            @Override
            public void run() {
                onPageSelectedChange(0);
                onScrollStateChange(ViewPager2.SCROLL_STATE_IDLE, 0);
            }
        });
    }

    /**
     * Portrait resumes auto-play at the 5-second interval, while landscape stops auto-play and
     * releases the video. Both actions are posted to the carousel's queue.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (carouselView == null) return;
        if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
            carouselView.post(this::restartAutoPlay);
        } else if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            carouselView.post(this::releaseCarousel);
        }
    }

    /**
     * Only NewsItemBean items are opened. Other CarouselData types do nothing on click.
     */
    @Override
    public void onItemClick(T data, int position) {
        if (data instanceof NewsItemBean)
            NewsRouter.openNewsItem(getContext(), (NewsItemBean) data);
    }

    public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        this.pageChangeCallback = callback;
    }

    /**
     * Receives a data index. It ends any video, restoring the interval if one was playing, then
     * updates the style overlay and notifies the external callback.
     */
    private void onPageSelectedChange(int position) {
        if (carouselView == null) return;
        if (videoPlayer != null && videoPlayer.isInPlayingState()) restartAutoPlay();
        releaseVideo();
        if (currentStyle == CarouselStyle.STYLE_1)
            numIndicator.setPosition(position);
        else if (currentStyle == 6) {
            // Items flagged not to show a title hide style 6's title and background. The index
            // string gets position + 1 and the list size, for example 3 and 5 for position 2.
            titleSixBg.setVisibility(dataList.get(position).isNotShowCarouseTitle() ? GONE : VISIBLE);
            titleSixText.setVisibility(dataList.get(position).isNotShowCarouseTitle() ? GONE : VISIBLE);
            titleSixText.setText(dataList.get(position).getCarouselTitle());
            titleSixIndex.setText(getContext().getString(R.string.carousel_six_index,
                    position + 1, dataList.size()));
        }
        if (pageChangeCallback != null) pageChangeCallback.onPageSelected(position);
    }

    /**
     * Cancels a pending delayed start and detaches the state listener before releasing, so neither
     * can act on a player that is leaving the page. Does nothing if no player has been created.
     */
    public void releaseVideo() {
        if (videoPlayer != null) {
            videoPlayer.removeCallbacks(autoPlayRunnable);
            videoPlayer.setGSYStateUiListener(null);
            if (videoPlayer.isInPlayingState()) videoPlayer.release();
            if (videoPlayer.getParent() instanceof ViewGroup)
                ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
        }
    }

    /**
     * Keeps carousel timing in step with the video. While a video plays, the interval is
     * Integer.MAX_VALUE so the page does not advance. On completion, pause or error the interval
     * returns to 5 seconds and the carousel moves on at once. Auto-play is stopped and restarted
     * around each change.
     */
    private final GSYStateUiListener playStateListener = new GSYStateUiListener() {

        @Override
        public void onStateChanged(int state) {
            if (carouselView == null) return;
            switch (state) {
                case GSYVideoView.CURRENT_STATE_PLAYING:
                    carouselView.stopAutoPlay();
                    carouselView.setPlayDuration(Integer.MAX_VALUE);
                    carouselView.startAutoPlay();
                    break;
                case GSYVideoView.CURRENT_STATE_AUTO_COMPLETE:
                case GSYVideoView.CURRENT_STATE_PAUSE:
                case GSYVideoView.CURRENT_STATE_ERROR:
                    carouselView.stopAutoPlay();
                    carouselView.setPlayDuration(5000);
                    carouselView.startAutoPlay();
                    carouselView.scrollToNext();
                    break;
            }
        }
    };

    private class PageChangeListener extends ViewPager2.OnPageChangeCallback {

        /**
         * Data index of the most recently selected page, 0 until the first selection. The idle
         * scroll state plays the video for this index.
         */
        int lastPosition = 0;

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            onScrollStateChange(state, lastPosition);
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (pageChangeCallback != null) {
                // Converted only when forwarding, since nothing else here uses the scrolled
                // position.
                position = adapter.toRealPosition(position);
                pageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The adapter maps the pager position to a data index before it is stored or used with
            // dataList.
            position = adapter.toRealPosition(position);
            lastPosition = position;
            onPageSelectedChange(position);
        }
    }

    /**
     * Makes the overlay visible if it was gone and fills it with a top-to-bottom gradient from
     * colorId to transparent.
     */
    public void setFloatBackground(@ColorInt int colorId) {
        if (floatContainer.getVisibility() == GONE) floatContainer.setVisibility(VISIBLE);
        floatContainer.setBackground(ColorUtils2.createGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorId, Color.TRANSPARENT));
    }

    /**
     * Resets the interval to 5000 ms, undoing the stretched interval set while a video plays.
     */
    public void restartAutoPlay() {
        if (carouselView != null) {
            carouselView.stopAutoPlay();
            carouselView.setPlayDuration(5000);
            carouselView.startAutoPlay();
        }
    }

    /**
     * Stops auto-play only when it is running, then releases the video. restartAutoPlay or a
     * multi-item setData starts auto-play again.
     */
    public void releaseCarousel() {
        if (carouselView != null && carouselView.isAutoPlaying()) {
            carouselView.stopAutoPlay();
        }
        releaseVideo();
    }
}
