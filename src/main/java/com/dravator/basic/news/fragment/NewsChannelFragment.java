/*
 * Extends the base news fragment for a channel page. It moves pinned and flagged stories out of
 * the feed into header strips, adds a shortcut grid or a service list above the feed, and inserts
 * a recommendation card into the list. Banner results drive the colour scheme: the current slide's
 * colour, darkened, goes to the status bar listeners, the refresh header and the on-banner strip,
 * while a scroll listener posts ScrollAlphaEvent values as the banner scrolls away. On a
 * refreshing load, renderNewsResult first moves header items out of the result, then re-inserts
 * the cached card, and only then lets the base class render. Float and pop-up adverts arrive as
 * sticky EventBus events, with a per-channel fallback looked up from AdvertManager.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import api.NewsApi;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.service.QIYUKFService;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.adapter.ChannelNavAdapter2;
import com.dravator.basic.core.utils.CarouselColorListeners;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.CarouselColorStateEvent;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.events.ScrollAlphaEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.utils.AdvertManager;
import com.dravator.basic.dao.utils.FeatureSwitch;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/fragment/FirstNewsFragment")
public class NewsChannelFragment extends NewsFragment {

    /**
     * Items taken out of the feed by fillTopNews for the header strips; the same list object is
     * cleared and refilled on each refresh rather than replaced.
     */
    protected List<NewsItemBean> newsItems;
    /**
     * Data index of the recommendation card inside the adapter data, or -1 when no card is shown.
     * It is set and cleared together with leaderCardItem, so a value above -1 always comes with a
     * non-null item.
     */
    protected int leaderCardPosition = -1;
    /**
     * Cached card item that insertLeaderCard puts back into each refreshed feed at the stored
     * index.
     */
    protected NewsItemBean leaderCardItem;

    /**
     * Current refresh header; setRefreshHeaderStyle replaces the instance, and applyHeaderColor
     * colours whichever instance is held here.
     */
    protected SmartRefreshHeaderView refreshHeaderView;
    /**
     * Kept so attachScrollListener can detach the previous listener before adding a new one.
     */
    private ScrollAlphaListener scrollListener;

    /**
     * Shortcut grid added as a header view of the feed adapter; created lazily and dropped when
     * the service channel returns no items.
     */
    protected RecyclerView gridRecyclerView;

    /**
     * Whether the current refresh header uses white text and progress; setRefreshHeaderStyle
     * compares against it to skip rebuilding.
     */
    protected boolean lightHeader;

    @Override
    protected void loadFloatView() {
        //不加载浮层官方组件
    }

    @Override
    protected void refreshLiveProgram() {
        super.refreshLiveProgram();
        // Runs the live-program name fill over newsItems as well, since fillTopNews removed those
        // items from the feed list.
        fillLiveProgramNames(newsItems);
    }

    /**
     * Rebuilds the top-news header entry from newsItems and does nothing while bannerView is null.
     * FeatureSwitch.getDefaultType() decides which strip and which entry type are used.
     */
    private void refreshHeaderViews() {
        if (null == bannerView)
            return;
        // With no header items, every entry type this method can add is removed from both strips,
        // and each strip is hidden only if nothing else is left in it.
        if (newsItems.size() == 0) {
            onBannerAdapter.removeByType(20006);
            onBannerAdapter.removeByType(20007);
            belowBannerAdapter.removeByType(20001);
            belowBannerAdapter.removeByType(20002);
            onBannerAdapter.removeByType(20009);
            onBannerAdapter.removeByType(20010);
            if (onBannerAdapter.getItemCount() == 0) {
                onBannerList.setVisibility(View.GONE);
            }
            if (belowBannerAdapter.getItemCount() == 0) {
                belowBannerList.setVisibility(View.GONE);
            }
        } else {
            // Types 2 and 4 go below the banner, 2 as 20001 and 4 as 20002; every other type goes
            // onto the banner strip, starting from 20006.
            if (FeatureSwitch.getDefaultType() == 2 || FeatureSwitch.getDefaultType() == 4) {
                belowBannerList.setVisibility(View.VISIBLE);
                int type = FeatureSwitch.getDefaultType() != 4 ? 20001 : 20002;
                ChannelHeaderData headerData = new ChannelHeaderData(type, newsItems);
                belowBannerAdapter.addItem(headerData);
            } else {
                onBannerList.setVisibility(View.VISIBLE);
                int type = 20006;
                if (FeatureSwitch.getDefaultType() == 3) {
                    type = 20007;
                } else if (FeatureSwitch.getDefaultType() == 5) {
                    // Type 5 also loads item properties asynchronously; the result is handed to
                    // the adapter whenever it arrives, independently of the header entry added
                    // below.
                    if (isRequestNewsPropertiesList()) {
                        NewsPropertiesUtils.loadNewsProperties(newsItems, new kotlin.jvm.functions.Function1<NewsPropertiesResult, Unit>() {
                            @Override
                            public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                                if (null != onBannerAdapter) {
                                    onBannerAdapter.setNewsProperties(newsPropertiesResult);
                                }
                                return null;
                            }
                        });
                    }
                    type = 20009;
                } else if (FeatureSwitch.getDefaultType() == 6) {
                    type = 20010;
                }
                ChannelHeaderData headerData = new ChannelHeaderData(type, newsItems);
                onBannerAdapter.addItem(headerData);
            }
        }
    }

    /**
     * Shows the filtered service items as a 20004 entry below the banner, replacing any earlier
     * one; a null or empty list removes that entry instead. updateEmptyState runs either way.
     */
    private void showHeaderList(NewsContentResult resultBean) {
        List<NewsItemBean> list = resultBean.getList();
        if (list == null || list.isEmpty()){
            belowBannerAdapter.removeByType(20004);
        }else{
            belowBannerList.setVisibility(View.VISIBLE);
            ChannelHeaderData headerData = new ChannelHeaderData(20004, list);
            belowBannerAdapter.addOrReplace(true, headerData);
        }
        updateEmptyState();
    }

    private void attachScrollListener() {
        //主频道、栏目轮播图滚动渐变
        if (!FeatureSwitch.isNotOtherFlavor())
            return;
        if (null == bannerList || bannerList.isEmpty()) {
            //不设置轮播图 直接掉颜色事件，改变状态栏颜色
            CarouselColorListeners.dispatchEvent(new CarouselColorStateEvent(true));
        }
        // Banner results can arrive more than once, so the old listener is removed first;
        // otherwise each call would add another listener posting the same events.
        if (null != scrollListener) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new ScrollAlphaListener();
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Turns the banner's scroll position into a header opacity between 0 and 1 and posts it as a
     * ScrollAlphaEvent.
     */
    private class ScrollAlphaListener extends RecyclerView.OnScrollListener {
        Rect visibleRect = new Rect();
        /**
         * Fade distance in pixels. It starts at 200dp and only grows, to the banner's visible
         * bottom when that is larger, which keeps alpha at most 1 because the visible top never
         * exceeds the visible bottom.
         */
        int alphaDistance = SizeUtils.dp2px(200);

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Movements under 2 pixels are ignored, so tiny scroll steps post no event.
            if (Math.abs(dy) < 2)
                return;
            if (null != banner && banner.getVisibility() == View.VISIBLE && banner.isAttachedToWindow()) {
                banner.getGlobalVisibleRect(visibleRect);
                int scrollY = visibleRect.top;
                banner.getLocalVisibleRect(visibleRect);
                // A global top of 0 together with a local top of 0 counts as the on-page state; no
                // fade value is computed then, and control falls through to alpha 1 below.
                boolean onPage = visibleRect.top == 0 && scrollY == 0;
                if (!onPage) {
                    if (visibleRect.top >= 0) {
                        Logger.info("white-scrollY: " + visibleRect.top);
                        // Example: with alphaDistance at 600 px and 150 px of the banner scrolled
                        // off, alpha is 150 / 600 = 0.25.
                        alphaDistance = Math.max(visibleRect.bottom, alphaDistance);
                        float y = Math.abs(visibleRect.top * 1f);
                        float alpha = y / alphaDistance;
                        EventBus.getDefault().post(new ScrollAlphaEvent(alpha));
                        return;
                    }//position上移到如顶部
                }
            }
            // Reached when the banner is missing, hidden, detached, in the on-page state or has a
            // negative local top; the header is then posted as fully opaque.
            EventBus.getDefault().post(new ScrollAlphaEvent(1));
        }
    }


    /**
     * Fills the grid header with the service items, four to a row.
     */
    private void showGridChannels(NewsContentResult resultBean) {
        List list = resultBean.getList();
        if (null == list || list.isEmpty()) {
            if (null != gridRecyclerView) {
                // With no items, the grid is removed from the adapter's headers and forgotten, so
                // the next non-empty result builds a fresh one.
                adapter.removeHeaderView(gridRecyclerView);
                gridRecyclerView = null;
            }
            return;
        }
        if (null == gridRecyclerView) {
            gridRecyclerView = new RecyclerView(context);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            gridRecyclerView.setLayoutManager(gridLayoutManager);
            gridRecyclerView.setPadding(0, SizeUtils.dp2px(8), 0, SizeUtils.dp2px(8));
            adapter.addHeaderView(gridRecyclerView);
        }
        int count = list.size();
        // Caps the grid at eight cells. More than eight items keeps the first seven and appends a
        // "more" cell of content type 102. Example: 12 items give 7 items plus "more", two full
        // rows; exactly 8 items are shown as they are.
        if (count > 8) {
            list = list.subList(0, 7);
            list.add(new NewsItemBean("more", 102));
        }

        ChannelNavAdapter2 channelAdapter = new ChannelNavAdapter2(list);
        // Every cell spans one column, so each row holds four cells.
        channelAdapter.setGridSpanSizeLookup(new com.chad.library.adapter.base.listener.GridSpanSizeLookup() {
            @Override
            public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int i, int i1) {
                return 1;
            }
        });
        channelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                NewsItemBean bean = channelAdapter.getItem(position);
                // The synthetic cell opens the service tool page; any other item opens as a normal
                // news item.
                if (bean.getContentType() == 102) {//更多栏目
                    NewsRouter.openServeTool(context);
                } else {
                    NewsRouter.openNewsItem(context, bean);
                }
            }
        });

        // A new adapter is set on each result, replacing the previous cell list.
        gridRecyclerView.setAdapter(channelAdapter);
    }

    @Override
    protected void bindBanner() {
        // The banner follows each slide's own colour only on the listed site variants, with float
        // display on, the main flavour and no festive theme; otherwise the base binding is used.
        if (((SiteFeatureUtils.isSiteL() || SiteFeatureUtils.isMainOrSecondary() || SiteFeatureUtils.isVariantF())
                && canShowFloat() && FeatureSwitch.isNotOtherFlavor() && !AppThemeInstance.getInstance().isFestiveMode())) {
            //状态颜色变化
            applyCarouselColor(0);
            // Starts the header at alpha 0 before any scroll event has arrived.
            EventBus.getDefault().post(new ScrollAlphaEvent(0));
            // Recolours the header on each slide change.
            banner.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    applyCarouselColor(position);
                }
            });
            banner.setDataWithStyle(context, bannerList, 2, AppThemeInstance.getInstance().getThemeColorRes());
        } else {
            super.bindBanner();
        }
    }

    /**
     * Reads the slide's colour string and falls back to the theme carousel colour when it is
     * empty. If parsing throws for any reason, including an unparsable theme value, a fixed colour
     * is used. The colour is then darkened before being applied.
     */
    private void applyCarouselColor(int position) {
        String carouselColor = bannerList.get(position).getCarouselColor();
        int color;
        try {
            if (TextUtils.isEmpty(carouselColor)) {
                carouselColor = AppThemeInstance.getInstance().getCarouselThemeColor();
            }
            //获取本色
            color = Color.parseColor(carouselColor);
        } catch (Exception e) {
            //找不到颜色 默认红
            color = Color.parseColor("#FF5E4F");
        }
        //应用变黑
        applyDimColor(color);
    }

    private void applyDimColor(int color) {
        applyBlendedColor(color, 0.3f);
    }

    /**
     * ratio is the share of black mixed in: 0 leaves the colour unchanged and 1 gives black.
     */
    private void applyBlendedColor(int color, @FloatRange(from = 0.0, to = 1.0) float ratio) {
        applyHeaderColor(color, ratio, true);
    }

    /**
     * applyBanner false leaves the banner background untouched; showTopChannels uses that with
     * ratio 0.
     */
    private void applyHeaderColor(int color, @FloatRange(from = 0.0, to = 1.0) float ratio, boolean applyBanner) {
        // On editions other than the main one, the banner's float background gets the undarkened
        // colour, while the targets below get the blended one.
        if (!SiteFeatureUtils.isMainEdition() && applyBanner) {
            banner.setFloatBackground(color);
        }
        //调整颜色深度
        int blendColor = ColorUtils.blendARGB(color, Color.BLACK, ratio);
        // Example: blending pure red (255, 0, 0) at ratio 0.3 keeps 70 % of each channel, giving
        // about (178, 0, 0), and that colour goes to the status bar listeners, the refresh header
        // and the on-banner strip.
        CarouselColorListeners.dispatchEvent(new CarouselColorStateEvent(blendColor));
        if (null != refreshHeaderView) {
            refreshHeaderView.setPrimaryColor(blendColor);
        }
        if (null != onBannerList) {
            onBannerList.setBackgroundColor(blendColor);
        }
    }

    /**
     * Rebuilds the refresh header only when none exists or the requested style differs from the
     * current one. connectHead true gives white status text and progress; false keeps the header
     * view's own defaults.
     */
    private void setRefreshHeaderStyle(boolean connectHead) {
        if (null != refreshHeaderView && lightHeader == connectHead)
            return;
        lightHeader = connectHead;
        refreshHeaderView = new SmartRefreshHeaderView(context);
        if (connectHead) {
            refreshHeaderView.setStatusTextColor(Color.WHITE);
            refreshHeaderView.setProgressColor(Color.WHITE);
        }
        // The new instance replaces the old one in the layout, and later applyHeaderColor calls
        // colour it because it is stored in the field.
        refreshLayout.setRefreshHeader(refreshHeaderView);
    }

    /**
     * 客服悬浮窗
     */
    private void bindCustomerServiceRefresh() {
        // Uses the refresh layout's two-level state. Releasing in two-level state opens customer
        // service through the service found at the router path; entering the plain two-level state
        // closes the header so the page does not stay pulled open.
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                if (newState == RefreshState.TwoLevelReleased) {
                    QIYUKFService kfService = (QIYUKFService) ARouter.getInstance().build("/qiyukf/KFService").navigation();
                    kfService.openCustomerService(context);
                } else if (newState == RefreshState.TwoLevel) {
                    refreshLayout.closeHeaderOrFooter();
                }
            }
        });
    }

    @Override
    public void requestChannelList() {
        // canShowFloat is always true here, so the site checks alone decide: some variants load
        // the service channel, others the channel group, and the rest use the base request.
        if (canShowFloat()) {
            if (SiteFeatureUtils.isMainOrSecondary() || SiteFeatureUtils.isSecondVariant()) {
                loadServiceChannelNews();
                return;
            } else if (SiteFeatureUtils.isSiteOrQ()) {
                requestChannelGroup();
                return;
            }
        }
        super.requestChannelList();
    }

    private void requestChannelGroup() {
        // Only the first page requests the channel group, asking for a fixed code with caching
        // enabled.
        if (pageNum == 1) {
            //请求栏目组成员
            ChannelListParams params = new ChannelListParams();
            params.setCode("nantaihuhao");
            params.setUseCache(true);
            presenter.requestChannelListByCode(params);
        }
    }

    @Override
    public void handleBannerResult(NewsContentResult resultBean) {
        if (canShowFloat()) {
            // The refresh header style is picked from this result: at least one banner gives the
            // white variant, none gives the default.
            if ((SiteFeatureUtils.isSiteL() || SiteFeatureUtils.isVariantF() || SiteFeatureUtils.isMainOrSecondary())
                    && FeatureSwitch.isNotOtherFlavor() && !AppThemeInstance.getInstance().isFestiveMode())
                setRefreshHeaderStyle(resultBean.getList() != null && !resultBean.getList().isEmpty());
            super.handleBannerResult(resultBean);
            // The same three site groups that follow slide colours in bindBanner attach the scroll
            // listener after the base handling; main-or-secondary also loads today's headlines.
            if(SiteFeatureUtils.isMainOrSecondary()){
                loadTodayHeadlines();
                attachScrollListener();
            }
            if (SiteFeatureUtils.isSiteL() || SiteFeatureUtils.isVariantF()) {
                attachScrollListener();
            }
        } else {
            super.handleBannerResult(resultBean);
        }
    }

    private void loadServiceChannelNews() {
        // Loads the service channel only on page 1.
        if (pageNum > 1)
            return;
        RetrofitClient.getInstance().createService(NewsApi.class)
                .getBaseUrlPageB(String.format("https://content.example/json/channel/%s/list.json", "service"))
                .subscribeOn(Schedulers.io())
                .map(new io.reactivex.functions.Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody body) throws Exception {
                        NewsContentResult resultBean = ResultMapper.parseResult(body);
                        List<NewsItemBean> list = resultBean.getList();
                        // Keeps only items of content type 21, filtering on the io thread before
                        // the result reaches the main thread. Example: items of types 21, 5, 21
                        // become two items.
                        if (null != list && !list.isEmpty()) {
                            Iterator<NewsItemBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().getContentType() != 21) {
                                    iterator.remove();
                                }
                            }
                        }
                        return resultBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewsContentResult resultBean) {
                        // The second variant shows a list below the banner; other sites show the
                        // grid.
                        if(SiteFeatureUtils.isSecondVariant()){
                            showHeaderList(resultBean);
                        }else{
                            showGridChannels(resultBean);
                        }
                    }

                    // Errors are ignored, leaving any earlier header list or grid as it was.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests fresh card data, then puts the cached card into the list being rendered. A stored
     * index inside the list inserts it there; anything else, including an index equal to the size,
     * appends it when a card exists. Example: index 3 in a 10-item list inserts at 3, and index 12
     * appends it as the eleventh item.
     */
    protected void insertLeaderCard(List<NewsItemBean> list) {
        //请求推荐卡片
        presenter.requestLeaderCardData();
        if (leaderCardPosition > -1 && leaderCardPosition < list.size()) {
            list.add(leaderCardPosition, leaderCardItem);
        } else if (null != leaderCardItem) {
            list.add(leaderCardItem);
        }
    }


    /**
     * Loads the headlines shown below the banner, at most ten of them.
     */
    public void loadTodayHeadlines() {
        RetrofitClient.getInstance().createService(NewsApi.class).getBaseUrlPageB(String.format("https://content.example/json/channel/%s/list.json", "jinriyaowen"))
                .subscribeOn(Schedulers.io())
                .map(ResultMapper::parseResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult resultBean) {
                        List<NewsItemBean> list = resultBean.getList();
                        // The strip is hidden only when the result is empty and the strip holds
                        // nothing else. An empty result with other entries present still adds a
                        // 20005 entry with an empty list.
                        if (((null == list || list.isEmpty()) && belowBannerAdapter.getItemCount() == 0)) {
                            belowBannerList.setVisibility(View.GONE);
                            belowBannerAdapter.removeByType(20005);
                        } else {
                            belowBannerList.setVisibility(View.VISIBLE);
                            List<NewsItemBean> topNews = new ArrayList<>();
                            if(null != list){
                                // Example: 25 headlines keep the first 10, and 4 keep all 4.
                                // Copying into a new list means the entry holds no subList view of
                                // the response.
                                topNews.addAll(list.subList(0, Math.min(list.size(), 10)));
                            }
                            ChannelHeaderData headerData = new ChannelHeaderData(20005, topNews);
                            belowBannerAdapter.addItem(headerData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void renderNewsResult(NewsContentResult newsContentResult) {
        // Only on refresh: header items are taken out of the result first, then the cached card is
        // inserted, so the card's index counts positions in the trimmed list, and the base class
        // renders the final list.
        if (isRefresh && canShowFloat()) {
            fillTopNews(newsContentResult);
            //插入推荐卡片数据
            insertLeaderCard(newsContentResult.getList());
        }
        super.renderNewsResult(newsContentResult);
    }

    /**
     * Has three outcomes: configured top-news channels take over the header, sticky news from the
     * presenter suppresses it, and otherwise items are moved out of the feed.
     */
    protected void fillTopNews(NewsContentResult newsContentResult) {
        if (AppThemeInstance.getInstance().hasTopNews()) {
            //获取顶置资讯
            loadTopChannels();
            return;
        }
        if (presenter instanceof NewsFragmentPresenter && ((NewsFragmentPresenter) presenter).isShowStickyNews(newsContentResult)) {
            //有黏贴新闻
            return;
        }
        if (null == newsItems) {
            newsItems = new ArrayList<>();
        } else {
            newsItems.clear();
        }
        int maxCount = FeatureSwitch.getMaxCount();
        Iterator<NewsItemBean> iterator = newsContentResult.getList().iterator();
        // Moves at most FeatureSwitch.getMaxCount() items, in feed order. An item moves when it is
        // pinned (isTop at least 1) or, if it is not recommended, when its tally contains either
        // of the two markers. Example: a maximum of 5 with 8 pinned items moves the first 5 and
        // leaves 3 in the feed.
        while (iterator.hasNext() && newsItems.size() < maxCount) {
            NewsItemBean item = iterator.next();
            //上下滑动筛选 //顶置资讯
            if (item.getIsTop() >= 1) {
                newsItems.add(item);
                // Removing through the iterator takes the item out of the result without a
                // ConcurrentModificationException, so it is not rendered twice.
                iterator.remove();
            } else if (!item.isRecommend()) {
                if (!TextUtils.isEmpty(item.getTally())) {
                    if (item.getTally().contains("书记稿")) {
                        newsItems.add(item);
                        iterator.remove();
                    } else if (item.getTally().contains("市长稿")) {
                        newsItems.add(item);
                        iterator.remove();
                    }
                }
            }
        }
        //显示顶置资讯
        initBannerHeader();
        // The header strips are prepared first, then the entry is rebuilt from the collected
        // items.
        refreshHeaderViews();
    }

    /**
     * Requests every configured top channel as a separate request and merges the results once all
     * have finished; with no channels configured, nothing is requested. The id list and the map
     * are shared across all requests and read by collectTopChannels.
     */
    private void loadTopChannels() {
        TopNewsInfo topNewsInfo = AppThemeInstance.getInstance().getTopNewsInfo();
        List<TopNewsInfo.SyChannelBean> syChannel = topNewsInfo.getSyChannel();
        if (syChannel == null) {
            return;
        }
        //网络请求
        List<String> channelIds = new ArrayList<>();
        HashMap<String, TopNewsInfo.SyChannelBean> classify = new HashMap<>();
        for (TopNewsInfo.SyChannelBean bean : syChannel) {
            // doFinally runs whether a request completes, fails or is disposed, so a failing
            // channel still counts toward the total; placed after observeOn, completion and error
            // reach it on the main thread.
            RetrofitClient.getInstance().createService(NewsApi.class)
                    .getBaseUrlPageB(String.format("https://content.example/json/channel/%s/list.json", bean.getChannelCode()))
                    .subscribeOn(Schedulers.io())
                    .map(ResultMapper::parseResult)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindViewLifecycle(this))
                    .doFinally(() -> collectTopChannels(channelIds, bean, syChannel, classify, topNewsInfo) )
                    .subscribe(new Observer<NewsContentResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(NewsContentResult resultBean) {
                            List<NewsItemBean> list = resultBean.getList();
                            List<NewsItemBean> newsItemBeans = new ArrayList<>();
                            if(null != list){
                                //遍历一遍获取isTop=1 的数据
                                for (NewsItemBean newsItemBean : list) {
                                    // Keeps items with isTop above 0; a channel with none is never
                                    // put into classify and so is left out of the final list.
                                    if (newsItemBean.getIsTop() > 0) {
                                        newsItemBeans.add(newsItemBean);
                                    }
                                }
                            }
                            if (!newsItemBeans.isEmpty()) {
                                //获取到置资讯数据
                                bean.setNewsItemBeans(newsItemBeans);
                                classify.put(bean.getChannelId(), bean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

    }

    /**
     * Marks one channel as finished and records each id only once. When the number of finished ids
     * equals the configured count, the header list is built in configured order from classify,
     * whatever the arrival order. Example: channels A, B, C finishing as C, A, B trigger the build
     * on B, and if A had no pinned items the list is B, C.
     */
    private void collectTopChannels(List<String> channelIds, TopNewsInfo.SyChannelBean bean, List<TopNewsInfo.SyChannelBean> originalList, HashMap<String, TopNewsInfo.SyChannelBean> classify, TopNewsInfo topNewsInfo)throws Exception {
        if (!channelIds.contains(bean.getChannelId())) {
            channelIds.add(bean.getChannelId());
        }
        if (channelIds.size() == originalList.size()) {
            //请求完成
            List<TopNewsInfo.SyChannelBean> temp = new ArrayList<>();
            for (TopNewsInfo.SyChannelBean topChannel : originalList) {
                if (classify.get(topChannel.getChannelId()) != null) {
                    temp.add(classify.get(topChannel.getChannelId()));
                }
            }
            showTopChannels(topNewsInfo, temp);
        }
    }

    /**
     * Shows the collected channels as a 20000 entry, replacing any earlier one.
     */
    private void showTopChannels(TopNewsInfo topNewsInfo, List<TopNewsInfo.SyChannelBean> list) {
        initBannerHeader();
        ChannelHeaderData headerData = new ChannelHeaderData(20000, list);
        // Position "1" puts the entry on the banner strip; any other value, including null, puts
        // it below.
        if (TextUtils.equals(topNewsInfo.getSyPosition(), "1")) { // 滚动
            if (AppThemeInstance.getInstance().isFestiveMode()) {
                // In festive mode the header switches to the white style and gets a fixed colour
                // without darkening, leaving the banner background alone.
                setRefreshHeaderStyle(true);
                applyHeaderColor(Color.parseColor("#E02717"), 0, false);
            }
            onBannerList.setVisibility(View.VISIBLE);
            onBannerAdapter.addOrReplace(true, headerData);
        } else { //悬浮
            belowBannerList.setVisibility(View.VISIBLE);
            belowBannerAdapter.addOrReplace(true, headerData);
        }
    }

    /**
     * 处理浮层新闻
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleFloatNews(FloatEvent event) {
        // The event's bean wins; when it is null, the current channel's float data is looked up
        // instead.
        popData = event.getBean();
        if (popData == null) {
            ChannelBean currentChannel = getCurrentChannel();
            //获取浮层关联的频道下的唯一浮层数据
            if (currentChannel != null)
                popData = AdvertManager.getInstance().getFloatPopData(currentChannel.getId());
        }
        // Shown data is cleared so it appears once. If rootView is still null, the value stays in
        // popData and initData shows it later.
        if (popData != null && rootView != null && canShowFloat()) {
            showFloatView(popData);
            //显示完进行置空
            popData = null;
        }
    }


    @Override
    protected void showPopDialog() {
        //不加载官方广告
    }

    @Override
    public boolean canShowFloat() {
        // Always true, so every canShowFloat() check in this class passes and only site and switch
        // checks choose behaviour.
        return true;
    }

    /**
     * 处理登晒特推卡片
     *
     * @param bean
     */
    @Override
    public void handleLeaderCardData(LeaderHomeCardBean bean) {
        // A non-null card with a non-empty list is inserted or updated; anything else removes any
        // card shown.
        if (null != bean && null != bean.getList() && !bean.getList().isEmpty()) {
            if (null == leaderCardItem) {
                leaderCardItem = new NewsItemBean("2", 6000);
                leaderCardItem.setLeaderCardBeans(bean.getList());
                int position = bean.getPosition();
                // Positions past the item count mean "last". The stored position is then the last
                // data index after the add, so a later update can compare it with the data size minus
                // one to tell whether the card still sits last. Negative positions clamp to 0.
                if (position > adapter.getItemCount()) {
                    adapter.addData(leaderCardItem);
                    leaderCardPosition = adapter.getData().size() - 1;
                } else {
                    leaderCardPosition = Math.max(0, position);
                    adapter.addData(leaderCardPosition, leaderCardItem);
                }
            } else {
                // An existing card is refreshed in place and moved only when its target index
                // changes.
                leaderCardItem.setLeaderCardBeans(bean.getList());
                int position = bean.getPosition();
                if (position > adapter.getItemCount()) {//最后位置展示
                    // If the card is already last, it is only redrawn. notifyItemChanged takes an
                    // adapter position, so header views are added: with the card at data index 9
                    // and one header, position 10 is refreshed.
                    if (leaderCardPosition == adapter.getData().size() - 1) {
                        adapter.notifyItemChanged(leaderCardPosition + adapter.getHeaderLayoutCount());
                    } else {
                        // Otherwise the card is moved to the end.
                        adapter.removeAt(leaderCardPosition);
                        adapter.addData(leaderCardItem);
                    }
                    leaderCardPosition = adapter.getData().size() - 1;
                } else {
                    // The same index after clamping negatives to 0 only redraws; a different index
                    // removes the card and re-inserts it there.
                    if (leaderCardPosition == Math.max(0, position)) {
                        //原位置
                        adapter.notifyItemChanged(leaderCardPosition + adapter.getHeaderLayoutCount());
                    } else {
                        adapter.removeAt(leaderCardPosition);
                        adapter.addData(Math.max(0, position), leaderCardItem);
                    }
                    leaderCardPosition = Math.max(0, position);
                }
            }
        } else {
            // Removal clears both fields together, keeping leaderCardPosition at -1 whenever
            // leaderCardItem is null.
            if (leaderCardPosition > -1) {
                adapter.removeAt(leaderCardPosition);
                leaderCardPosition = -1;
                leaderCardItem = null;
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handlePopAdvert(PopEvent event) {
        //弹出视频广告
        PopDataBean popDataBean = event.getBean();
        if (popDataBean == null) {
            ChannelBean currentChannel = getCurrentChannel();
            //获取频道下的弹窗数据
            if (currentChannel != null)
                popDataBean = AdvertManager.getInstance().getPopUpData(currentChannel.getId());
        }
        // A dialog is created only when none is held in popDialog, so repeated events do not stack
        // dialogs; with no event bean, the channel's pop-up data is used.
        if (popDataBean != null && rootView != null && popDialog == null && canShowFloat()) {
            popDialog = PopNewsDialogFragment.newInstance(popDataBean);
            popDialog.show(getChildFragmentManager(), PopNewsDialogFragment.class.getSimpleName());
        }
    }


    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Shows float data that handleFloatNews left pending while the view was not ready, then
        // clears it.
        if (popData == null) return;
        if (canShowFloat()) {
            showFloatView(popData);
            popData = null;
        }
    }


    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // Returning to the top resets the header alpha to 0, the same starting value bindBanner
        // posts.
        EventBus.getDefault().post(new ScrollAlphaEvent(0));
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // The customer-service pull gesture is bound only on the second variant.
        if (SiteFeatureUtils.isSecondVariant()) {
            if (canShowFloat()) {
                bindCustomerServiceRefresh();
            }
        }
    }
}
