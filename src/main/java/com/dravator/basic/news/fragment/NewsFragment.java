/*
 * Shows one news channel, or one style card's contents, as a paged RecyclerView list with a lazily
 * built header that holds a carousel and two navigation lists. getData picks one of three
 * presenter requests; the presenter then answers through the handle* callbacks. Those callbacks
 * fill the list, the header, the live-program map and the empty state. Raw news results that
 * contain radio or TV programs take a detour through an EPG request before they are rendered. The
 * fragment also autoplays the first fully visible advert video after scrolling, and drives a
 * draggable floating promo view that slides half off screen on the first downward scroll. It also
 * shows a pop-up dialog and starts and stops channel-stay analytics with the lazy-load lifecycle.
 */
package com.dravator.basic.news.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.HorVideoAdapter;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ViewClickUtils;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.utils.AdvertManager;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.news.R;
import com.dravator.carousel.OnItemClickListener;

import app.analytics.AnalyticsManager;
import app.news.view.NewsFragmentViewKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/fragment/NewsFragment")
public class NewsFragment extends BaseNewsListFragment implements NewsFragmentWrapper.View
        , OnItemClickListener<NewsItemBean> {

    /**
     * Created in initData; getData returns early while it is still null.
     */
    public NewsFragmentWrapper.Presenter presenter;
    /**
     * When present, read from the "styleCardBean" bundle entry, getData fetches this card's
     * contents instead of the channel's news.
     */
    public StyleCardBean styleCard;
    /**
     * Keyed by a program's channel id and looked up by news item id in fillLiveProgramNames. It is
     * cleared only on refresh, so pages loaded later add to it or overwrite it.
     */
    public HashMap<String, NewsLiveProgramResponse> liveProgramMap = new HashMap<>();
    protected ChannelBean channel;
    protected View bannerView;
    protected CommonCarouselView<NewsItemBean> banner;
    public RecyclerView onBannerList;
    public RecyclerView belowBannerList;
    public MiddleNavAdapter onBannerAdapter;
    public MiddleNavAdapter belowBannerAdapter;
    protected List<NewsItemBean> bannerList;
    protected List<ChannelBean> channelList;
    protected PopDataBean popData;
    protected PopNewsDialogFragment popDialog;
    /**
     * Stays -1 only if initBundle gets no bundle; a bundle without "channel_type" yields 0 from
     * getInt. The value 106 routes item clicks to the audio detail screen.
     */
    protected int channelType = -1;
    private View floatView;
    /**
     * True from the moment the slide-out animation starts until a tap resumes it. While true,
     * scrolling starts no new animation and a tap restores the view instead of opening the promo.
     */
    private boolean floatPaused;
    private ObjectAnimator floatAnimator;

    /**
     * Builds a comma-separated, duplicate-free list of channel ids from items that are radio/TV
     * programs and carry a non-empty channel id. A trailing comma is kept while building, so
     * wrapping the buffer in leading and trailing commas makes whole-id matching work. For
     * example, with "5,8," the id 8 is found in ",5,8," and skipped, while 58 is not. The last
     * comma is cut at the end, so the result is "5,8", or "" when nothing qualifies.
     */
    private String joinRadioChannelIds(NewsContentResult result) {
        StringBuilder radioChannelIds = new StringBuilder();
        if (result.getList() != null && result.getList().size() > 0) {
            for (NewsItemBean bean : result.getList()) {
                TelevisionRadioProgramBean televisionProgramBean = bean.getTvRadioProgramBean();
                if (televisionProgramBean != null && !TextUtils.isEmpty(televisionProgramBean.getChannelId())) {
                    if (!bean.isRadioAndTelevisionProgram()) {
                        continue;
                    }
                    if (("," + radioChannelIds).indexOf("," + televisionProgramBean.getChannelId() + ",") >= 0) {
                        continue;
                    }
                    radioChannelIds.append(televisionProgramBean.getChannelId());
                    radioChannelIds.append(",");
                }
            }
        }
        if (radioChannelIds.length() > 0) {
            radioChannelIds = new StringBuilder(radioChannelIds.substring(0, radioChannelIds.length() - 1));
        }
        return radioChannelIds.toString();
    }

    /**
     * The local visible rect equals the view's own bounds only when no part is clipped. For
     * example, a 300px player counts only if its rect spans 0 to 300, and a player cut at the top
     * gives top > 0 and fails.
     */
    private boolean isPlayerFullyVisible(XYVideoPlayer player) {
        // 用 getLocalVisibleRect 判断是否完全进入屏幕上用户可见区域
        Rect rect = new Rect();
        player.getLocalVisibleRect(rect);

        Rect globalRect = new Rect();
        player.getGlobalVisibleRect(globalRect);

        int videoHeight = player.getHeight();

        // 检查视频完全进入用户可见区域
        boolean visibleCompletely = (
                rect.top == 0
                        && rect.bottom == videoHeight);

        return visibleCompletely;
    }

    /**
     * Card style applies only to channel type 2 when the theme's horizontal video style is 1 or 2.
     * It switches the adapter, the divider and the properties request.
     */
    private boolean isCardStyle() {
        return channel != null
                && channel.getChannelType() == 2
                && (AppThemeInstance.getInstance().getHorizontalVideoChannelStyle() == 1
                || AppThemeInstance.getInstance().getHorizontalVideoChannelStyle() == 2);
    }

    /**
     * While the promo sits slid out, a tap resumes the paused animator, which runs its reverse
     * half and brings the view back. If the animator is still in its first half, the tap does
     * nothing. Only a tap with no slide pending opens the promo target.
     */
    private void onFloatViewClick(PopDataBean floatBean, View floatView) {
        if (floatPaused) {
            if (floatAnimator.isPaused()) {
                floatAnimator.resume();
                floatPaused = false;
            }
        } else {
            NewsRouter.openPopData(context, floatBean);
        }
    }

    /**
     * Starts the first advert video (content type 40000) whose player is wholly on screen, then
     * stops scanning, so at most one player is started per call. The cast assumes the list uses a
     * LinearLayoutManager.
     */
    private void autoPlayVisibleVideo() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

            // 遍历查找可见区域内的视频项
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                // Layout positions count header views, so the header count is subtracted. With one
                // banner header, layout position 0 gives -1 and is skipped, and layout position 1
                // maps to data item 0.
                int adapterPosition = i - adapter.getHeaderLayoutCount();
                if (adapterPosition < 0 || adapterPosition >= adapter.getData().size()) {
                    continue;
                }

                View itemView = layoutManager.findViewByPosition(i);
                if (itemView != null) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
                    if (holder != null) {
                        Object item = adapter.getItem(adapterPosition);
                        if (item instanceof NewsItemBean) {
                            NewsItemBean newsItem = (NewsItemBean) item;
                            if (newsItem.getContentType() == 40000) {
                                if (holder.itemView.findViewById(R.id.video_view) != null) {
                                    AdvertVideoPlayer player = holder.itemView.findViewById(R.id.video_view);
                                    // 检查完全可见
                                    Rect rect = new Rect();
                                    Rect globalRect = new Rect();
                                    player.getLocalVisibleRect(rect);
                                    player.getGlobalVisibleRect(globalRect);
                                    int videoHeight = player.getHeight();
                                    // Here full visibility means the visible height equals the
                                    // player height and the player's global bottom edge is below
                                    // the screen top. This is a looser check than
                                    // isPlayerFullyVisible.
                                    boolean visibleCompletely = (rect.bottom - rect.top == videoHeight)
                                            && (globalRect.bottom > 0);

                                    if (visibleCompletely) {
                                        if (!player.isInPlayingState()) {
                                            player.startPlayLogic();
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pairs with startChannelStat; both pass the channel name with a start or stop flag.
     */
    private void stopChannelStat() {
        ChannelBean channel = getCurrentChannel();
        if (channel != null) {
            AnalyticsManager.getInstance().trackChannelStay(false, channel.getName());
        }
    }

    private void setupScrollAutoPlay() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Per-listener flag, so autoPlayVisibleVideo runs on the first onScrolled callback
            // only. RecyclerView also sends onScrolled with zero deltas after a layout pass, which
            // gives an initial autoplay without any user scroll.
            boolean hasScrolled = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Scanning only once scrolling settles avoids starting players that are just
                // passing through the viewport.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止时检查可见视频
                    RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                    if (layoutManager == null) return;

                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

                    // 遍历查找可见区域内的视频项
                    for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                        int adapterPosition = i - adapter.getHeaderLayoutCount();
                        if (adapterPosition < 0 || adapterPosition >= adapter.getData().size()) {
                            continue;
                        }

                        View itemView = layoutManager.findViewByPosition(i);
                        if (itemView != null) {
                            RecyclerView.ViewHolder holder = rv.getChildViewHolder(itemView);
                            if (holder != null) {
                                Object item = adapter.getItem(adapterPosition);
                                if (item instanceof NewsItemBean) {
                                    NewsItemBean newsItem = (NewsItemBean) item;
                                    if (newsItem.getContentType() == 40000) {
                                        if (holder.itemView.findViewById(R.id.video_view) != null) {
                                            AdvertVideoPlayer player = holder.itemView.findViewById(R.id.video_view);

                                            if (isPlayerFullyVisible(player)) {
                                                if (!player.isInPlayingState()) {
                                                    player.startPlayLogic();
                                                }
                                                // Returning ends the scan, so only the topmost fully
                                                // visible advert is started.
                                                return;
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                if (!hasScrolled) {
                    autoPlayVisibleVideo();
                }
                hasScrolled = true;
            }
        });
    }

    /**
     * The date is today's local date as yyyy-MM-dd. The original result goes to the presenter with
     * the EPG parameters, and on this path handleNewsListResult does not render the list itself.
     */
    private void requestEpg(String radioChannelIds, NewsContentResult result) {
        EPGParams2 params = new EPGParams2();
        params.setChannelIds(radioChannelIds);
        params.setDateTime(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        presenter.requestEPG(params, result);
    }

    /**
     * The empty view shows only when the list, the banner, the sub-channel list and both
     * navigation adapters all have nothing.
     */
    public void updateEmptyState() {
        if (isAllEmpty()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
    }

    /**
     * When a float promo exists for the channel and rootView is ready, it is shown at once and the
     * pending popData is cleared. Otherwise it stays in popData, where initWidget shows it only if
     * canShowFloat returns true.
     */
    protected void loadFloatView() {
        ChannelBean channel = getCurrentChannel();
        if (channel != null) {
            popData = AdvertManager.getInstance().getFloatPopData(channel.getId());
            if (popData != null) {
                if (rootView != null) {
                    showFloatView(popData);
                    popData = null;
                }
            }
        }

    }

    /**
     * Sets the no-more-data flag before handing the items to the base list, then recomputes the
     * empty state from the updated adapter.
     */
    public void renderNewsResult(NewsContentResult outerData) {
        noMoreData(outerData.noMoreData());
        handleNewsList(outerData.getList());
        updateEmptyState();
    }

    /**
     * popDialog is assigned once and never cleared here, so this fragment instance shows the
     * pop-up at most once even across several resumes.
     */
    protected void showPopDialog() {
        ChannelBean channel = getCurrentChannel();
        if (channel == null) {
            return;
        }
        PopDataBean popData = AdvertManager.getInstance().getPopUpData(channel.getId());
        if (popData != null) {
            if (rootView != null && popDialog == null) {
                popDialog = PopNewsDialogFragment.newInstance(popData);
                popDialog.show(getChildFragmentManager(), PopNewsDialogFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Builds the header once: the bannerView null check makes repeated calls from the banner and
     * channel-list callbacks reuse the same views. When context is null nothing is built, and the
     * banner and list fields stay null.
     */
    protected void initBannerHeader() {
        if (bannerView == null && context != null) {
            bannerView = View.inflate(context, R.layout.news_item_banner, null);
            bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            banner = bannerView.findViewById(R.id.banner);
            onBannerList = bannerView.findViewById(R.id.rv_on_banner);
            belowBannerList = bannerView.findViewById(R.id.rv_below_banner);
            onBannerAdapter = new MiddleNavAdapter(context);
            onBannerAdapter.setChannelBean(getCurrentChannel());
            onBannerList.setAdapter(onBannerAdapter);
            belowBannerAdapter = new MiddleNavAdapter(context);
            belowBannerAdapter.setChannelBean(getCurrentChannel());
            belowBannerList.setAdapter(belowBannerAdapter);
            // The header must be added before the callbacks fill it; list positions then shift by
            // one, which the header-count offsets elsewhere account for.
            adapter.addHeaderView(bannerView);

            if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
                LinearLayout container = bannerView.findViewById(R.id.container);
                container.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.divider_header_list_card));
                container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }
            if (SiteFeatureUtils.isSiteOrQ()) {
                bannerView.findViewById(R.id.v_white_shadow).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An adapter that was never created counts as empty, so this works before the header exists.
     */
    protected boolean isAllEmpty() {
        return adapter.getData().size() == 0 && (bannerList == null || bannerList.isEmpty())
                && (channelList == null || channelList.isEmpty())
                && (onBannerAdapter == null || onBannerAdapter.getItemCount() == 0)
                && (belowBannerAdapter == null || belowBannerAdapter.getItemCount() == 0);
    }

    /**
     * Expects initBannerHeader to have run, because onBannerList and belowBannerList are read
     * without null checks.
     */
    protected void refreshLiveProgram() {
        List<NewsItemBean> list = adapter.getData();
        fillLiveProgramNames(list);
        onBannerList.getAdapter().notifyDataSetChanged();
        belowBannerList.getAdapter().notifyDataSetChanged();
        if (adapter instanceof NewsItemAdapter) {
            // Rebinds every data row with the VIEW_TYPE_EXTRA_Z payload starting after the
            // headers, so the adapter can update only the live-program text rather than whole
            // rows.
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), NewsItemAdapter.VIEW_TYPE_EXTRA_Z);
        }
    }

    public void requestChannelList() {
        // Sub-channels are requested only on the first page, for channels that show sub-channels
        // and are not virtual. The request uses the cache.
        if (pageNum == 1 && channel.getIsShowSub() == 1 && !channel.isVirtual()) {
            ChannelListParams params = new ChannelListParams();
            params.setCode(channel.getAlias());
            params.setJsonPath(channel.getChannelInfoJsonPath());
            params.setUseCache(true);
            params.setLongCode(channel.getLongCode());
            presenter.requestChannelListByCode(params);
        }
    }

    protected void bindBanner() {
        banner.setDataWithStyle(context, bannerList, AppThemeInstance.getInstance().getCarouselType() ,AppThemeInstance.getInstance().getThemeColorRes());
    }

    /**
     * Any earlier promo with the same id is removed first, so repeated calls leave a single float
     * view. The view is pinned to the bottom-end corner, 100dp above the bottom edge.
     */
    protected void showFloatView(PopDataBean floatBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_news_first, null);
        floatView = view.findViewById(R.id.cl_mid_news);
        ImageView ivNews = view.findViewById(R.id.iv_news);
        ImageLoader.loadImage(0, context, ivNews, floatBean.getFloatUrl());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams.bottomMargin = SizeUtils.dp2px(100.0F);
        View oldView = rootView.findViewById(R.id.cl_mid_news);
        if (oldView != null) {
            rootView.removeView(oldView);
        }
        // 添加到主布局中
        rootView.addView(view, layoutParams);
        View closeView = rootView.findViewById(R.id.iv_news_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the view and drops its drag handling; it stays in the layout
                // until the next showFloatView or destruction.
                floatView.setVisibility(View.GONE);
                floatView.setOnTouchListener(null);
            }
        });
        // The drag helper moves the view by its bottom margin and forwards plain taps to
        // onFloatViewClick with the bound promo.
        ViewClickUtils.bindBottomMarginDrag(floatView, v -> {
            onFloatViewClick(floatBean, v);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll (dy > 0) on a visible, not already slid-out view starts
                // the slide.
                if (!floatPaused && dy > 0 && floatView.getVisibility() == View.VISIBLE) {
                    // The shift is half the view's width in integer pixels. For example, a
                    // 201px-wide view moves 100px toward the right edge.
                    PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 0.0F, (floatView.getRight() - floatView.getLeft()) / 2);
                    floatAnimator = ObjectAnimator.ofPropertyValuesHolder(floatView, translationX).setDuration(500);
                    // A single reverse repeat makes the second half slide back. Pausing in
                    // onAnimationRepeat stops the view at its shifted position until a tap resumes
                    // it.
                    floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    floatAnimator.setRepeatCount(1);
                    floatAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    floatAnimator.start();
                    floatAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            super.onAnimationRepeat(animation);
                            animation.pause();
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }
                    });
                    floatPaused = true;
                }
            }
        });
    }

    protected void openNewsItem(View view, NewsItemBean bean) {
        AudioBean audioBean = new AudioBean();
        // Content types 5 and 15 are opened with audio source type 2; every other type passes an
        // AudioBean with its defaults.
        if (bean.getContentType() == 5 || bean.getContentType() == 15) {
            audioBean.setFromType(2);
        }
        NewsRouter.clickNewsItem(view, context, bean, audioBean, getCurrentChannel());
    }

    protected void startChannelStat() {
        ChannelBean channel = getCurrentChannel();
        if (channel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, channel.getName());
        }
    }

    /**
     * Only content types 22 and 23 that carry a radio/TV bean are updated. A missing map entry
     * leaves the earlier program name in place rather than clearing it.
     */
    public void fillLiveProgramNames(List<NewsItemBean> items) {
        if (items == null)
            return;
        for (NewsItemBean newsItemBean : items) {
            if ((newsItemBean.getContentType() == 22
                    || newsItemBean.getContentType() == 23)
                    && newsItemBean.getRadioTelevisionBean() != null) {
                NewsLiveProgramResponse programResponse = liveProgramMap.get(newsItemBean.getId());
                if (programResponse != null) {
                    newsItemBean.getRadioTelevisionBean().setLiveProgramName(programResponse.getLiveProgramName());
                }
            }
        }
    }

    /**
     * Exactly one request is sent, chosen in order: style card contents if a card was passed,
     * otherwise all contents of a virtual channel by alias, otherwise the channel's news for the
     * current page.
     */
    public void getData() {
        if (presenter == null) {
            return;
        }

        ChannelBean channel = getCurrentChannel();
        if (channel == null) {
            return;
        }
        if (styleCard != null) {
            StyleCardContentsParams params = new StyleCardContentsParams();
            params.setChannelId(styleCard.getChannelId());
            params.setStyleCardId(styleCard.getId());
            params.setStyleCardType(styleCard.getCardType());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestStyleCardContents(params);
        } else if (channel.isVirtual()) {
            GetChannelAllContentsParams params = new GetChannelAllContentsParams();
            params.setChannelCode(channel.getAlias());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestChannelAllContents(params);
        } else {
            presenter.requestNewsData(channel, pageNum);
        }
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleStyleCardContents(NewsContentResult outerData) {
        renderNewsResult(outerData);
    }

    @Override
    public void handleNewsListResult(NewsContentResult outerData) {
        // Runs before the EPG decision, so sub-channels load on page 1 whether or not the list
        // waits for EPG data.
        requestChannelList();
        String radioChannelIds = joinRadioChannelIds(outerData);
        // With no radio/TV channel ids the list renders at once; otherwise rendering waits for the
        // merged EPG result in handleMergeEPGNewsListResult.
        if (TextUtils.isEmpty(radioChannelIds)) {
            renderNewsResult(outerData);
        } else {
            requestEpg(radioChannelIds, outerData);
        }
    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult outerData) {
        renderNewsResult(outerData);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        if (isCardStyle()) {
            return ItemDecorationUtils.createHeaderAwareDivider(context);
        }
        return super.getDividerItemDecoration();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        if (isCardStyle()) {
            return new HorVideoAdapter(context);
        }
        return super.getRecyclerAdapter();
    }

    @Override
    protected String getVideoPlayerTag() {
        // Assumes the channel came from the bundle; a null channel would throw here.
        return channel.getId();
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse program) {
        List<NewsLiveProgramResponse> list = program.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        // A refresh drops the old programs, while loading more pages merges into the map. A later
        // entry with the same channel id replaces the earlier one.
        if (isRefresh) {
            liveProgramMap.clear();
        }
        for (NewsLiveProgramResponse programResponse : list) {
            liveProgramMap.put(programResponse.getChannelId(), programResponse);
        }
        refreshLiveProgram();
    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse channelInfoResponse) {
        if (channelInfoResponse == null) {
            return;
        }
        // Writes onto the channel object shared with the rest of the fragment, so later requests
        // that read the channel see the new path.
        channel.setJsonPath(channelInfoResponse.getJsonPath());
    }

    @Override
    public void handleBannerResult(NewsContentResult outerData) {
        // Replaces the banner data each time, so an empty or null result hides the carousel but
        // keeps the header in place.
        bannerList = outerData.getList();
        initBannerHeader();
        if (bannerList == null || bannerList.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            bindBanner();
        }
    }

    @Override
    public void handleChannelListByCode(ChannelListResult outerData) {
        channelList = outerData.getList();
        initBannerHeader();
        if (channelList == null || channelList.isEmpty()) {
            // Only the sub-channel entry (type 20003) is removed. The list is hidden just when
            // nothing else remains in it, so other navigation items stay visible.
            belowBannerAdapter.removeByType(20003);
            if (belowBannerAdapter.getItemCount() == 0) {
                belowBannerList.setVisibility(View.GONE);
            }
        } else {
            belowBannerList.setVisibility(View.VISIBLE);
            // Non-empty results are wrapped as one type-20003 header item holding the whole
            // channel list.
            ChannelHeaderData channelHeaderData = new ChannelHeaderData(20003, channelList);
            belowBannerAdapter.addItem(channelHeaderData);
            if (SiteFeatureUtils.isSiteOrQ()) {
                LinearLayout container = bannerView.findViewById(R.id.container);
                // Content above the sub-channel list, whether banners or on-banner items, means
                // only middle dividers are shown. With nothing above, a leading divider is added
                // as well, so the list is still set off from the top.
                if ((bannerList != null && bannerList.size() != 0) || onBannerAdapter.getItemCount() != 0) {
                    container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                } else {
                    container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_BEGINNING);
                }
            }
        }

        updateEmptyState();
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse outerData, FollowMediaParams params) {
        handleFollowSubscribe();
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse outerData, FollowMediaParams params) {
        handleFollowSubscribe();
    }

    @Override
    public void handleError(boolean success, String msg, int requestType, String error) {
    }

    @Override
    protected void requestNewsList() {
        super.requestNewsList();
        // The base request runs first, then getData sends the channel-specific request for the
        // current pageNum.
        getData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Created after the base setup so the presenter gets the initialised context.
        presenter = new NewsFragmentPresenter(context, this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channel = bundle.getParcelable("channel");
            channelType = bundle.getInt("channel_type");
            styleCard = bundle.getParcelable("styleCardBean");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The base class creates the adapter in super.initWidget, so list type and channel can
        // only be set afterwards.
        if (adapter instanceof NewsItemAdapter) {
            ((NewsItemAdapter) adapter).setListType(channelType);
            ((NewsItemAdapter) adapter).setChannel(channel);
        }
        if (popData != null && canShowFloat()) {
            showFloatView(popData);
            popData = null;
        }
        // Registered after the base widgets exist, since it reads recyclerView and adapter.
        setupScrollAutoPlay();
    }

    /**
     * Always false, so initWidget never shows a pending promo.
     */
    public boolean canShowFloat() {
        return false;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ChannelBean channel = getCurrentChannel();
        if (channel == null) {
            return;
        }
        Object item = adapter.getItem(position);
        if (item instanceof NewsItemBean) {
            // The routing is checked in order: audio channel type 106, then the dark video list
            // for non-virtual video channels on variant F, then the short video list for the card
            // adapter on the main edition, else the generic opener. Each casts the backing data to
            // ArrayList.
            if (channelType == 106) {
                NewsRouter.openAudioDetailInChannel(((ArrayList) adapter.getData()), position, false, getCurrentChannel());
            } else if (SiteFeatureUtils.isVariantF() && channel.getChannelType() == 2 && !channel.isVirtual()) {
                NewsRouter.openVideoListDark(((ArrayList) adapter.getData()), position, pageNum, getCurrentChannel());
            } else if (SiteFeatureUtils.isMainEdition() && adapter instanceof HorVideoAdapter) {
                NewsRouter.openShortVideoList(((ArrayList) adapter.getData()), position, channel.getId(), channel.getName(), false, pageSize, pageNum, 0);
            } else {
                openNewsItem(view, (NewsItemBean) item);
            }
        }
        if (!(adapter instanceof BaseClickAdapter)) {
            // The row index is offset by the header count, and the data position is passed as the
            // payload. Adapters of type BaseClickAdapter are not refreshed here.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), position);
        }
    }

    @Override
    protected void gotoCommentARouter(NewsItemBean bean) {
        if (adapter instanceof HorVideoAdapter && SiteFeatureUtils.isMainEdition()) {
            ChannelBean channel = getCurrentChannel();
            if (channel == null) {
                return;
            }
            // Sign type 2 is set only for the duration of the routing call and restored to 0
            // afterwards, so the list item itself keeps its normal state.
            bean.setSignType(2);
            NewsRouter.openShortVideoList(((ArrayList<NewsItemBean>) adapter.getData()),
                    adapter.getItemPosition(bean), channel.getId(), channel.getName(), false, pageSize, pageNum, 0);
            bean.setSignType(0);
        } else {
            super.gotoCommentARouter(bean);
        }
    }

    @Override
    protected boolean isAudioChannel() {
        // Channel type 4 is treated as audio; reads the channel field directly.
        return channel.getChannelType() == 4;
    }

    @Override
    protected boolean isRequestNewsPropertiesList() {
        // Card style forces the properties request even when the base class would not ask for it.
        return super.isRequestNewsPropertiesList() || isCardStyle();
    }

    /**
     * Carousel clicks open the item and then record the click with its id, title and channel.
     */
    @Override
    public void onItemClick(NewsItemBean itemBean, int position) {
        NewsRouter.openNewsItem(context, itemBean);
        AnalyticsManager.getInstance().trackNewsListClick(itemBean.getId(), itemBean.getTitle(), itemBean.getChannelId(), itemBean.getChannelName());
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The order is loading state, stay analytics, float promo, then pop-up. The float and
        // pop-up both need rootView, which exists once the lazy load resumes.
        showLoading();
        startChannelStat();
        loadFloatView();
        showPopDialog();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        stopChannelStat();
        if (banner != null) {
            // Stops the carousel while paused; onResumeLoaded restarts auto-play, and both guard
            // against a banner that was never built.
            banner.releaseCarousel();
        }
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        startChannelStat();
        if (banner != null) {
            banner.restartAutoPlay();
        }

    }

    /**
     * The analytics, float, pop-up, request and click paths read the channel through here.
     * requestChannelList, isCardStyle, isAudioChannel, getVideoPlayerTag and handleChannelInfo use
     * the field directly.
     */
    protected ChannelBean getCurrentChannel() {
        return channel;
    }

    @Override
    public void onDestroyView() {
        if (floatView != null) {
            // Drops the drag listener before the base class tears down the views.
            floatView.setOnTouchListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void updateStyleCardData(String newsId) {
        // Only the first item with the matching id is refreshed, offset past the header views.
        List<NewsItemBean> newsData = adapter.getData();
        for (int i = 0; i < newsData.size(); i++) {
            if (TextUtils.equals(newsData.get(i).getId(), newsId)) {
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be touched directly. It acts only for
     * card-style channels on the main edition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(PaiPraiseStateEvent event) {
        if (SiteFeatureUtils.isMainEdition() && isCardStyle()) {
            if (adapter.getData() == null) {
                return;
            }
            List<NewsItemBean> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getId(), event.getId())) {
                    // The base class field praisePosition is set to the matching row before
                    // handleNewsPraise is called with the event's praise state.
                    praisePosition = i;
                    handleNewsPraise(event.getIsPraise());
                    break;
                }

            }


        }
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBean) {
        // Delegates rendering of the leader card to a Kotlin helper, passing this fragment.
        NewsFragmentViewKt.showLeaderCard(this, leaderHomeCardBean);
    }
}
