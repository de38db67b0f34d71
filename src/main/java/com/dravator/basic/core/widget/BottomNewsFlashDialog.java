/*
 * Shows a bottom dialog with a paged carousel of news items and a row of indicator dots, both
 * built from the list passed in the arguments under "contentList". initWidget tints the header
 * icons and wires the close and more buttons. Only when that list is non-empty does it size and
 * fill the carousel and the indicator. Each page change sends change payloads to the carousel
 * adapter for the selected page and up to two neighbors on each side, and moves the indicator's
 * selected index. The shared video player is stopped, paused or resumed here only while its play
 * tag equals getVideoPlayerTag().
 */
package com.dravator.basic.core.widget;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.banner.CarouselIndicatorAdapter;
import com.dravator.basic.core.widget.banner.NewsFlashCarouselAdapter;
import com.dravator.basic.core.widget.banner.ScaleAlphaPageTransformer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.CarouselView3;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;

import java.util.List;

public class BottomNewsFlashDialog extends BaseBottomDialog {

    /**
     * Read in initBundle; if no bundle arrives it stays null, and initWidget then skips both the
     * carousel and the indicator.
     */
    private List<NewsItemBean> newsList;
    private CarouselView3 bannerView;
    private RecyclerView indicatorView;
    /**
     * Recorded in onPause from the player's state, whatever its tag, and read back in onResume.
     */
    private boolean videoWasPlaying = false;

    /**
     * Posted to the carousel view so the notification runs on a later main-thread pass instead of
     * inside the pager callback that asked for it; payload 10 reaches the adapter's partial bind
     * for that position.
     */
    private void refreshItem(final NewsFlashCarouselAdapter adapter, final int position) {
        bannerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(position, 10);
            }
        });
    }

    private void setupBanner() {
        // The height derives from the screen width: with a width of 1080, 100dp as 300 and 190dp
        // as 570, it is (1080 - 300) * 3 / 4 + 570 = 1155 px; the multiply comes before the
        // integer divide.
        int screenHeight = DensityUtils.getScreenWidth(context);
        int offsetHeight = (int) DensityUtils.dpToPx(getContext(), 100);
        screenHeight -= offsetHeight;
        screenHeight = screenHeight * 3 / 4;
        screenHeight += (int)DensityUtils.dpToPxBySystem(190);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)bannerView.getLayoutParams();
        layoutParams.height = screenHeight;
        bannerView.setLayoutParams(layoutParams);

        bannerView.setPageTransformers(new ScaleAlphaPageTransformer(context, 0.8f));
        bannerView.setRecyclerOverScrollMode(View.OVER_SCROLL_NEVER);
        final NewsFlashCarouselAdapter adapter = new NewsFlashCarouselAdapter(newsList, getVideoPlayerTag());
        bannerView.addPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Last selected pager position; 0 until the first onPageSelected.
            private int currentPosition = 0;
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                switch (state) {
                    // State 0 is ViewPager2's idle state, so the settled page gets its refresh
                    // once scrolling stops.
                    case 0:
                        refreshItem(adapter, currentPosition);
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                // Converts the pager position to the index the indicator uses, whose item count is
                // newsList.size().
                int indicatorPosition = adapter.toRealPosition(position);
                refreshNeighbors(adapter, currentPosition);
                if (indicatorView != null && indicatorView.getAdapter() != null) {
                    ((CarouselIndicatorAdapter)(indicatorView.getAdapter())).setSelectedIndex(indicatorPosition);
                }
                //如果正在播放，则立即停止
                GSYVideoBaseManager player = VideoManager.getInstance();
                // Stops playback that carries this dialog's tag when the user moves to another
                // page; playback under other tags keeps running.
                if (player.isPlaying() && player.getPlayTag().equals(getVideoPlayerTag())) {
                    VideoManager.releaseAll();
                }
            }
        });
        adapter.setOnItemClickListener((bean, position) -> openNewsDetail(bean, position));
        bannerView.setPages(adapter);
        // The start page gets the same neighbor and item payloads here without waiting for a page
        // selection.
        refreshNeighbors(adapter, adapter.getStartPosition());
        refreshItem(adapter, adapter.getStartPosition());
    }

    private void setupIndicator() {
        indicatorView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // A divider of dimen8 in the trans color spaces the dots horizontally.
        indicatorView.addItemDecoration(new ItemDividerDecoration.Builder(context).sizeResId(R.dimen.dimen8)
                .colorResId(R.color.trans).build());
        indicatorView.setAdapter(new CarouselIndicatorAdapter(newsList.size()));
    }

    private void openNewsDetail(NewsItemBean bean, int position) {
        NewsRouter.openNewsItem(context, bean);
    }

    private void openQuickNews(View view) {
        NewsRouter.openChannel(context, "kuaixun");
    }

    /**
     * Marks the selected page with payload 0, pages one step away with 1 and pages two steps away
     * with 2, skipping any index outside 0..getItemCount()-1; for example, position 0 of 5
     * notifies only 0, 1 and 2.
     */
    private void refreshNeighbors(final NewsFlashCarouselAdapter adapter, final int position) {
        bannerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(position, 0);
                if (position + 1 < adapter.getItemCount()) {
                    adapter.notifyItemChanged(position + 1, 1);
                }
                if (position - 1 >= 0) {
                    adapter.notifyItemChanged(position - 1, 1);
                }
                if (position + 2 < adapter.getItemCount()) {
                    adapter.notifyItemChanged(position + 2, 2);
                }
                if (position - 2 >= 0) {
                    adapter.notifyItemChanged(position - 2, 2);
                }
            }
        });
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    /**
     * Matched against the shared player's play tag; since it is the simple class name, every
     * instance of the same class shares it, and subclasses may override it.
     */
    protected String getVideoPlayerTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.white_p80;
    }

    @Override
    protected void initBundle(@Nullable Bundle bundle) {
        super.initBundle(bundle);
        // Without a bundle, newsList keeps its previous value.
        if (bundle != null) {
            newsList = bundle.getParcelableArrayList("contentList");
        }
    }

    @Override
    protected int getStubLayoutRes() {
        return R.layout.layout_dialog_bottom_news_flash;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImageView cancelView = (ImageView) findViewById(R.id.iv_cancel_left1);
        ImageView moreView = (ImageView) findViewById(R.id.iv_more);
        ImageView logoView = (ImageView) findViewById(R.id.iv_logo);
        // All three header icons take the same theme color from AppThemeInstance.
        logoView.setColorFilter(AppThemeInstance.getInstance().getThemeColorRes());
        moreView.setColorFilter(AppThemeInstance.getInstance().getThemeColorRes());
        cancelView.setColorFilter(AppThemeInstance.getInstance().getThemeColorRes());
        cancelView.setOnClickListener(v -> dismiss());
        moreView.setOnClickListener(view -> openQuickNews(view));
        bannerView = (CarouselView3) findViewById(R.id.rv_banner);
        indicatorView = (RecyclerView) findViewById(R.id.rv_indicator);
        setCancelable(true);
        // Both setups depend on bannerView and indicatorView being found just above.
        if (newsList != null && !newsList.isEmpty()) {
            setupBanner();
            setupIndicator();
        }
    }

    @Override
    public GradientDrawable createBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        float radius = DensityUtils.dpToPx(context, 16);
        // Radii go in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // two top corners are rounded by 16dp.
        drawable.setCornerRadii(new float[]{radius, radius ,radius ,radius, 0, 0, 0, 0});
        drawable.setColor(ContextCompat.getColor(context, getBackgroundColorRes()));
        return drawable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoBaseManager player = VideoManager.getInstance();
        // Releases on destroy whether or not the player is playing, as long as the tag is this
        // dialog's.
        if (player.getPlayTag().equals(getVideoPlayerTag())) {
            VideoManager.releaseAll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoBaseManager player = VideoManager.getInstance();
        // Stored even when another tag owns the playback; onResume checks the tag again.
        videoWasPlaying = player.isPlaying();
        if (videoWasPlaying && player.getPlayTag().equals(getVideoPlayerTag())) {
            VideoManager.pauseVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoBaseManager player = VideoManager.getInstance();
        // Resumes only what was playing at pause time and still carries this dialog's tag.
        if (videoWasPlaying && player.getPlayTag().equals(getVideoPlayerTag())) {
            VideoManager.resumeVideo();
        }
    }
}
