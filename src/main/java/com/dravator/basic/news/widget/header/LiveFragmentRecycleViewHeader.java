/*
 * Header view with two carousels of news items, one for upcoming broadcasts and one for broadcasts
 * that are live now, plus a replay title. The constructor inflates the layout and tints its icons
 * and count labels with the theme color. setNewsLiveMergeData copies lists and totals into fields,
 * then calls updateViews. updateViews hides empty sections and builds carousel adapters from at
 * most the first five items. Tapping a carousel item opens that item, inside the channel when one
 * was given; the header icons and count labels open the full upcoming or live list screens.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveOnAdapter;
import com.dravator.basic.news.adapter.LivePreviewAdapter;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * "即将直播和正在直播"
 */
public class LiveFragmentRecycleViewHeader extends LinearLayout
        implements OnItemClickListener<NewsItemBean> {

    /**
     * 预约
     */
    private List<NewsItemBean> previewList;
    /**
     * 正在直播
     */
    private List<NewsItemBean> onLiveList;
    /**
     * 预约总数
     */
    private int previewTotal;
    /**
     * 直播总数
     */
    private int onLiveTotal;
    /**
     * 是否有直播回顾
     */
    private boolean hasPlayback;

    /**
     * May be null. onItemClick then opens items without channel context, and the live-list bundle
     * carries a null channel.
     */
    private ChannelBean channel;
    private ConstraintLayout onLiveLayout;
    private CarouselView3 onLiveCarousel;
    private TextView onLiveCountText;
    private ConstraintLayout previewLayout;
    private CarouselView3 previewCarousel;
    private TextView previewCountText;

    /**
     * Read once in the constructor and applied as a color to every tint and count label, so later
     * theme changes do not reach this view.
     */
    private int themeColor;

    public LiveFragmentRecycleViewHeader(Context context, ChannelBean channelBean) {
        super(context);
        channel = channelBean;
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        // Inflates into this LinearLayout itself, so initViews can find the child views directly.
        inflate(context, R.layout.layout_live_preview_banner, this);
        initViews();
    }

    private void initViews() {
        ImageView liveImage = findViewById(R.id.iv_live);
        ImageView previewImage = findViewById(R.id.iv_preview);

        previewLayout = findViewById(R.id.cl_live_preview);
        onLiveLayout = findViewById(R.id.cl_on_live);
        previewCountText = findViewById(R.id.tv_live_preview_count);
        onLiveCountText = findViewById(R.id.tv_on_live_count);

        previewCarousel = findViewById(R.id.cv_live_preview);
        onLiveCarousel = findViewById(R.id.cv_on_live);

        // Both images and the upcoming count label open the upcoming list; only the live count
        // label opens the live list.
        liveImage.setOnClickListener(this::onLiveImageClick);

        previewImage.setOnClickListener(this::onPreviewImageClick);

        previewCountText.setOnClickListener(this::onPreviewCountClick);

        onLiveCountText.setOnClickListener(this::onOnLiveCountClick);


        TextView onLiveTitle = findViewById(R.id.tv_on_live_state);
        Drawable liveTitleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_on_live);
        if (liveTitleDrawable != null) {
            // SRC_ATOP keeps the icon's shape and alpha but replaces its color with the theme
            // color. Each null check skips tinting when a drawable cannot be loaded.
            liveTitleDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            onLiveTitle.setCompoundDrawablesWithIntrinsicBounds(liveTitleDrawable, null, null, null);
        }
        Drawable rightDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_on_live_count_right);
        if (rightDrawable != null) {
            rightDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            onLiveCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        }
        onLiveCountText.setTextColor(themeColor);

        Drawable previewRightDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_live_preview_count_right);
        if (previewRightDrawable != null) {
            previewRightDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            previewCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, previewRightDrawable, null);
        }
        previewCountText.setTextColor(themeColor);

        ImageView onLiveImage = findViewById(R.id.iv_on_live_state);
        onLiveImage.setColorFilter(themeColor);

        ImageView playbackImage = findViewById(R.id.iv_live_playback_title_bg);
        playbackImage.setColorFilter(themeColor);

        ImageView previewBg = findViewById(R.id.iv_preview);
        previewBg.setColorFilter(themeColor);

        // These two fields are declared further down but assigned here; updateViews needs them set
        // before setNewsLiveMergeData is called.
        themeBgView =  findViewById(R.id.v_theme_bg);

        playbackTitle = findViewById(R.id.tv_live_playback_title);

        Drawable playbackDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_playback_blue);
        if (playbackDrawable != null) {
            playbackDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            playbackTitle.setCompoundDrawablesWithIntrinsicBounds(playbackDrawable, null, null, null);
        }
    }

    private void onLiveImageClick(View v) {
        openPreviewList();
    }

    private void onPreviewImageClick(View view) {
        openPreviewList();
    }

    private void onPreviewCountClick(View view) {
        openPreviewList();
    }

    private void onOnLiveCountClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        // onLiveList must be an ArrayList, or this cast throws a ClassCastException. A null list
        // is passed through as null. The full list is sent, not just the five items shown.
        bundle.putParcelableArrayList("liveOnList", (ArrayList<? extends Parcelable>) onLiveList);
        NewsRouter.navigate("/news/activity/LiveOnListActivity", bundle);
    }

    private View themeBgView;
    private TextView playbackTitle;
    /**
     * Applies the current fields to the views. Each call builds fresh adapters, and any section
     * whose list is null or empty is hidden.
     */
    private void updateViews() {
        if (hasPlayback) {
            playbackTitle.setVisibility(VISIBLE);
        } else {
            playbackTitle.setVisibility(GONE);
        }

        if (previewList == null || previewList.isEmpty()) {
            previewLayout.setVisibility(GONE);
        } else {
            // Shows the reported total, not the list size, so the label can exceed the items in
            // the carousel. Example: total 12 with 3 items shows 12.
            previewCountText.setText(String.format(AppContextUtils.getString(R.string.live_count), previewTotal));
            previewLayout.setVisibility(VISIBLE);
            // The gradient runs from the solid theme color at the top to the same color fully
            // transparent at the bottom. It is applied only when the site feature is on and
            // festive mode is off; otherwise the background is left unchanged.
            if (SiteFeatureUtils.isThemeGradientEnabled() && !AppThemeInstance.getInstance().isFestiveMode()) {
                themeBgView.setBackground(ColorUtils2.getGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, themeColor, ColorUtils.setAlphaComponent(themeColor, 0.0F)));
            }
            // subList is a view backed by previewList, capped at five. Example: 8 items give
            // indexes 0 to 4, while 3 items give all three.
            LivePreviewAdapter previewAdapter = new LivePreviewAdapter(previewList.subList(0, Math.min(5, previewList.size())));
            previewAdapter.setOnItemClickListener(this);
            previewCarousel.setPages(previewAdapter);
            previewCarousel.setInfinite(previewList.size() > 1);
        }

        if (onLiveList == null || onLiveList.isEmpty()) {
            onLiveLayout.setVisibility(GONE);
        } else {
            onLiveCountText.setText(String.format(AppContextUtils.getString(R.string.live_count), onLiveTotal));
            onLiveLayout.setVisibility(VISIBLE);
            LiveOnAdapter onLiveAdapter = new LiveOnAdapter(onLiveList.subList(0, Math.min(5, onLiveList.size())));
            onLiveAdapter.setOnItemClickListener(this);
            onLiveCarousel.setPages(onLiveAdapter);
            // A single live item stops looping and hides the indicators; two or more items loop
            // and show them.
            if (onLiveList.size() == 1) {
                onLiveCarousel.setInfinite(false);
                onLiveCarousel.setIndicatorsVisibility(GONE);
            } else {
                onLiveCarousel.setInfinite(true);
                onLiveCarousel.setIndicatorsVisibility(VISIBLE);
            }
        }
    }

    private void openPreviewList() {
        Bundle bundle = new Bundle();
        // previewList must be an ArrayList for this cast, and the whole list is sent, not only the
        // five shown.
        bundle.putParcelableArrayList("livePreviewList", (ArrayList<? extends Parcelable>) previewList);
        NewsRouter.navigate("/news/activity/LivePreviewActivity", bundle);
    }

    @Override
    public void onItemClick(NewsItemBean bean, int data) {
        if (channel == null) {
            NewsRouter.openNewsItem(getContext(), bean);
            return;
        }
        NewsRouter.openNewsItemInChannelById(getContext(), bean, null, channel.getId(), channel.getName());
    }


    /**
     * newsLiveMergeData must not be null. A null upcoming or live result keeps the previous list
     * and total. hasPlayback is recomputed on every call and is true only when the replay result
     * has a non-empty list.
     */
    public void setNewsLiveMergeData(NewsLiveMergeData newsLiveMergeData) {
        NewsContentResult livePreviewListResult = newsLiveMergeData.getLivePreviewListResult();
        NewsContentResult liveOnListResult = newsLiveMergeData.getLiveOnListResult();
        NewsContentResult livePlaybackResult = newsLiveMergeData.getLivePlaybackResult();
        if (livePreviewListResult != null) {
            previewList = livePreviewListResult.getList();
            previewTotal = livePreviewListResult.getTotal();
        }

        if (liveOnListResult != null) {
            onLiveList = liveOnListResult.getList();
            onLiveTotal = liveOnListResult.getTotal();
        }

        hasPlayback = livePlaybackResult != null
                && livePlaybackResult.getList() != null
                && !livePlaybackResult.getList().isEmpty();
        updateViews();
    }

}
