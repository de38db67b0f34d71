/*
 * Builds a news channel's feed for a fragment-backed view and hands each part to the view. A
 * page-1 load first obtains per-part version numbers, either fetched or taken once from
 * ChannelListHelper. It then runs four requests in parallel: banner, list, style cards and sticky
 * news, each checking the local cache first. The four results are zipped into one list, which is
 * re-ordered and interleaved with adverts. requestNewsData stores the channel and page in fields
 * that the observable builders and merge helpers read, so those fields must be set before any
 * builder runs. Plain requests go through the inherited request method and return through
 * handleSuccessReply, matched by logic class name. Follow-up calls fill in items the view already
 * holds, such as EPG times, live program names, style card contents and substation channels, and
 * then ask the view to refresh.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dravator.basic.common.AppConfig;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.FlagHolder;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.logic.news.GetNewsBySiteCodeLogic;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.news.RequestBannerResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestStyleCardContentsLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.main.CloudRctListResponse;
import com.dravator.basic.dao.model.response.main.LeaderConfigResponse;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsGuiYangStickyContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StickNewsGuiYangBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.politics.MinshengListResponse;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.EPGBatchListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBatchResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.AdvertManager;
import com.dravator.basic.dao.utils.ChannelListHelper;
import com.dravator.basic.dao.utils.FeatureSwitch;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.api.AppApi;
import app.api.ContentApi;
import app.api.VodApiService;

public class NewsFragmentPresenter extends BasePresenter<NewsFragmentWrapper.View> implements NewsFragmentWrapper.Presenter {

    /**
     * Null when the two-argument constructor is used; it is passed with mView to
     * bindViewOrFragmentLifecycle, so subscriptions end with whichever lifecycle that helper
     * picks.
     */
    private Fragment fragment;
    /**
     * Local store for carousel, style card, sticky news and per-channel list results, plus the
     * save times the freshness checks compare against.
     */
    private LocalDataManager localDataManager;
    /**
     * Holds the version numbers read by the banner (getC), list (getL) and style card (getS)
     * requests. It starts as an empty instance so those getters work before any version fetch, and
     * it keeps its last value when a version fetch fails or a later page skips the fetch.
     */
    private NewsVersionResponse newsVersionData = new NewsVersionResponse();
    /**
     * Page of the load in progress; 1 means a refresh. It is read later inside the zip function
     * and the list builders, so it reflects the most recent requestNewsData call.
     */
    private int pageNum;
    /**
     * Channel being loaded; getContentListParamsByChannelCode writes paths and the id into this
     * same object.
     */
    private ChannelBean channelData;
    /**
     * Number of items already delivered for this channel across earlier pages. The page-1 merge
     * resets it to 0, each merge adds its final list size, and a delivered leader card adds 1.
     * insertAdvertNews uses it to turn absolute advert positions into indexes within the current
     * page.
     */
    private int newsListSize;
    /**
     * Number of items handleStickyNews moved to the head in the latest merge; advert positions are
     * shifted by it.
     */
    private int stickyNewsSize;
    /**
     * Captured only on page 1 and reused by later pages, so every page of one refresh sends the
     * same timestamp.
     */
    private long currentRequestTime;
    /**
     * Incremented on each page-1 recommend network fetch and sent as a parameter; nothing in this
     * class resets it.
     */
    private int refreshCount;
    /**
     * Set only by the three-argument requestNewsData; when true, a page-1 recommend load may be
     * served from the local cache.
     */
    private boolean isFirstLoad;
    /**
     * Style card items keyed by item id. The map is cleared and refilled only when a style card
     * result with a non-null list arrives, so later pages that skip the card request reuse the
     * previous cards.
     */
    private final HashMap<String, NewsItemBean> styleCardMap = new HashMap<>();

    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View mView) {
        super(context, mView);
        localDataManager = new LocalDataManager(context);
    }

    /**
     * Use this constructor when requests should also follow the fragment's lifecycle.
     */
    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View mView, Fragment fragment) {
        super(context, mView);
        localDataManager = new LocalDataManager(context);
        this.fragment = fragment;
    }

    @Override
    public void handleError(boolean canDoOtherThing, String requestLogic, int httpCode, String msg) {
        mView.handleError(canDoOtherThing, requestLogic, httpCode, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T response, P request) {
        if (FollowMediaLogic.class.getName().equals(requestLogic)) {
            // Follow and unfollow replies carry the original params back, so the view can tell
            // which media the reply is for.
            FollowMediaParams requestData = (FollowMediaParams) request;
            mView.handleAddFollowSubscribe((CommonResponse) response, requestData);
        } else if (DelFollowMediaLogic.class.getName().equals(requestLogic)) {
            FollowMediaParams requestData = (FollowMediaParams) request;
            mView.handleCancelFollowSubscribe((CommonResponse) response, requestData);
        } else if (RequestBannerResultLogic.class.getName().equals(requestLogic)) {
            mView.handleBannerResult((NewsContentResult) response);
        } else if (RequestNewsListResultLogic.class.getName().equals(requestLogic)) {
            mView.handleNewsListResult((NewsContentResult) response);
        } else if (RequestChannelInfoLogic.class.getName().equals(requestLogic)) {
            mView.handleChannelInfo((ChannelInfoResponse) response);
        } else if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleNewsListResult((NewsContentResult) response);
        } else if (GetNewsBySiteCodeLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleNewsListResult((NewsContentResult) response);
        } else if (NewsLiveProgramLogic.class.getName().equals(requestLogic)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) response);
        } else if (RequestStyleCardContentsLogic.class.getName().equals(requestLogic)) {
            mView.handleStyleCardContents((NewsContentResult) response);

        } else if (RequestPraiseVideoListResultLogic.class.getName().equals(requestLogic)) {
            mView.handleNewsListResult((NewsContentResult) response);
        }
    }

    @Override
    public void requestAlreadyPraise(AlreadyPraiseVideoListParams param) {
        request(param, RequestPraiseVideoListResultLogic.class);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams param) {
        request(param, GetChannelAllContentsLogic.class);
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams param) {
        request(param, RequestChannelInfoLogic.class);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams param) {
        // The callback may arrive after the view has detached, so mView is checked before
        // delivery.
        ChannelListHelper.loadChannelListAsync(context, param, result -> {
            if (mView != null) {
                mView.handleChannelListByCode(result);
            }
        });
    }

    @Override
    public void requestEPG(EPGParams2 param, NewsContentResult newsListResult) {
        // Zips the given list with a batch EPG fetch. The function runs only when the network
        // reply arrives, and it mutates and returns the same list instance that was passed in.
        Observable.zip(Observable.just(newsListResult), RetrofitClient.getInstance().createService(VodApiService.class).getBatchEpg(param.getMap()), new BiFunction<NewsContentResult, EPGBatchListResult, NewsContentResult>() {
            @Override
            public NewsContentResult apply(NewsContentResult newsContentResult, EPGBatchListResult epgBatchListResult) throws Exception {
                List<NewsItemBean> list = newsContentResult.getList();
                // First pass: for each TV or radio program item, find the batch entry whose id
                // equals the program's channel id, then copy start and end times from every EPG
                // entry whose trimmed title equals the trimmed program name. When several entries
                // share the title, the last one wins.
                for (int i = 0; i < list.size(); i++) {
                    NewsItemBean newsItemBean = list.get(i);
                    if (newsItemBean.isRadioAndTelevisionProgram()) {
                        TelevisionRadioProgramBean tvRadioProgramBean = newsItemBean.getTvRadioProgramBean();
                        for (EPGBatchResult epgBatchResult : epgBatchListResult.getList()) {
                            if (epgBatchResult.getId().equals(tvRadioProgramBean.getChannelId())) {
                                EPGResult epgResult = epgBatchResult.getList();
                                for (int j = 0; j < epgResult.getList().size(); j++) {
                                    EPGBean epgBean = (EPGBean) epgResult.getList().get(j);
                                    if (tvRadioProgramBean.getProgramName().trim().equals(epgBean.getTitle().trim())) {
                                        tvRadioProgramBean.setStartTime(epgBean.getStartTime());
                                        tvRadioProgramBean.setEndTime(epgBean.getEndTime());
                                    }
                                }
                                // Stops at the first batch entry with the matching channel id,
                                // even when none of its titles matched, so the times then stay as
                                // they were.
                                break;
                            }
                        }
                    }
                }
                // Second pass: drop program items that cannot be shown live now. Items that are
                // not programs are never removed here.
                Iterator<NewsItemBean> iterator = newsContentResult.getList().iterator();
                while (iterator.hasNext()) {
                    NewsItemBean newsItemBean = iterator.next();
                    if (newsItemBean.isRadioAndTelevisionProgram()) {
                        TelevisionRadioProgramBean tvRadioProgramBean = newsItemBean.getTvRadioProgramBean();
                        // endTime and startTime hold what DateUtils.getSecondsUntil gives for the
                        // end and start. The test below treats a negative end value as finished
                        // and a positive start value as still ahead.
                        long endTime = DateUtils.getSecondsUntil(tvRadioProgramBean.getEndTime());
                        long startTime = DateUtils.getSecondsUntil(tvRadioProgramBean.getStartTime());
                        // With no countdown text, an item is flagged whenever its start is still
                        // ahead. With one, the cast applies before the division, so whole minutes
                        // to the start are compared with the parsed countdown. Example: start in
                        // 1800 s gives 30; a countdown of "20" flags the item and a countdown of
                        // "45" does not. Non-numeric countdown text makes parseInt throw, which
                        // sends the whole zip to onError.
                        boolean flag = TextUtils.isEmpty(tvRadioProgramBean.getLiveCountDown()) ? (startTime > 0) :
                                (int) startTime / 60 > Integer.parseInt(tvRadioProgramBean.getLiveCountDown());
                        // An item is kept only if all hold: its start time is nonzero, its end has
                        // not passed, it is not flagged, and its isClose is not 1.
                        if (tvRadioProgramBean.getStartTime() != 0 && endTime >= 0 && !flag && tvRadioProgramBean.getIsClose() != 1) {
                            //不删
                        } else {
                            iterator.remove();
                        }
                    }
                }
                return newsListResult;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(mView, fragment)).subscribe(new Observer<NewsContentResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NewsContentResult mergeResult) {
                mView.handleMergeEPGNewsListResult(mergeResult);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view still gets the list it passed in, so it is not left waiting.
                // This is the same instance, and it may already be partly updated.
                Logger.error(e.getMessage());
                mView.handleMergeEPGNewsListResult(newsListResult);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void requestLeaderCardData() {
        // Two-step load: first the rule document. Its isShowMore is stored in FlagHolder whatever
        // isShowEnable says. Only when the rule enables the card is the card document requested;
        // every other branch, failures included, reports null to the view.
        RetrofitClient.getInstance().createService(AppApi.class).getLeaderRuleJson()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(mView, fragment)).subscribe(new Observer<LeaderConfigResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LeaderConfigResponse leaderConfigResponse) {
                if (leaderConfigResponse != null) {
                    FlagHolder.setFlag(leaderConfigResponse.isShowMore());
                    if (leaderConfigResponse.isShowEnable()) {
                        requestLeaderJson();
                    } else {
                        mView.handleLeaderCardData(null);
                    }
                } else {
                    mView.handleLeaderCardData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.handleLeaderCardData(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams param) {
        request(param, NewsLiveProgramLogic.class);
    }

    @Override
    public void requestNewsBySiteCode(GetNewsBySiteCodeParams param) {
        request(param, GetNewsBySiteCodeLogic.class);
    }

    @Override
    public void requestNewsData(ChannelBean channelData, int pageNum, boolean isFirstLoading) {
        // Stored before delegating, because the recommend branch reads isFirstLoad when its
        // observable runs.
        this.isFirstLoad = isFirstLoading;
        requestNewsData(channelData, pageNum);
    }

    @Override
    public void requestNewsListResult(NewsContentListParams param) {
        request(param, RequestNewsListResultLogic.class);
    }

    public void requestStyleCardContentList(int type, String path, NewsItemBean newsItemBean) {
        // Card types 7 and 8 each fetch a list from path and store it on the item's own
        // StyleCardBean, which the view already holds; the view is then told to redraw that item
        // by id. An empty path or any other type does nothing. A failed fetch is ignored and the
        // card stays without data.
        if (!TextUtils.isEmpty(path)) {
            switch (type) {
                case 7: {
                    RetrofitClient.getInstance().createService(ContentApi.class)
                            .getMinshengListRoot(path)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(mView, fragment)).subscribe(new Observer<MinshengListResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MinshengListResponse minshengListResponse) {
                            // Both the reply and the item are checked, and a card without a
                            // StyleCardBean is left alone with no update sent.
                            if (minshengListResponse != null && newsItemBean != null) {
                                StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                                if (styleCardBean != null) {
                                    styleCardBean.setMinshengBeans(minshengListResponse.getList());
                                    mView.updateStyleCardData(newsItemBean.getId());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    break;
                }
                case 8: {
                    RetrofitClient.getInstance().createService(ContentApi.class)
                            .getCloudRctList(path)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(mView, fragment)).subscribe(new Observer<CloudRctListResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CloudRctListResponse cloudRctListResponse) {
                            if (cloudRctListResponse != null && newsItemBean != null) {
                                StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                                if (styleCardBean != null) {
                                    styleCardBean.setCloudRctmentBeans(cloudRctListResponse.getList());
                                    mView.updateStyleCardData(newsItemBean.getId());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    break;
                }
            }
        }
    }

    @Override
    public void requestStyleCardContents(StyleCardContentsParams param) {
        request(param, RequestStyleCardContentsLogic.class);
    }

    public void requestSubstationChannelList(final String alias, NewsItemBean newsItemBean) {

        RetrofitClient.getInstance().createService(AppApi.class).fetchChannelListObservableByUrl(String.format("%sjson/channel/%s.channeljson", "https://news.example/", alias))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(mView)).subscribe(new Observer<ChannelListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChannelListResult channelListResult) {
                if (channelListResult != null) {
                    List<ChannelBean> mChannelList = channelListResult.getList();
                    if (mChannelList != null) {
                        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                        if (styleCardBean != null) {
                            styleCardBean.setHeadImg(channelListResult.getThumb());//这里单独给个头图字段
                            styleCardBean.setChannelBeans(mChannelList);
                        }
                        // Child replies may arrive in any order; each one finds its own channel by
                        // alias inside requestSubstationListByChannel.
                        for (ChannelBean channelBean : mChannelList) {
                            requestSubstationListByChannel(channelBean.getAlias(), newsItemBean);
                        }
                    }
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

    /**
     * Attaches a child channel's list to the first card channel whose alias equals the requested
     * alias and asks the view to redraw that card. A reply whose alias is no longer in the card's
     * list is dropped.
     */
    public void requestSubstationListByChannel(final String alias, NewsItemBean newsItemBean) {
        RetrofitClient.getInstance().createService(AppApi.class).fetchChannelListObservableByUrl(String.format("%sjson/channel/%s.channeljson", "https://news.example/", alias))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(mView)).subscribe(new Observer<ChannelListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChannelListResult channelListResult) {
                if (channelListResult != null) {
                    if (newsItemBean != null) {
                        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                        if (styleCardBean != null) {
                            List<ChannelBean> channelBeans = styleCardBean.getChannelBeans();
                            if (channelBeans != null) {
                                for (ChannelBean channelBean : channelBeans) {
                                    if (TextUtils.equals(channelBean.getAlias(), alias)) {
                                        channelBean.setSubChannelList(channelListResult.getList());
                                        mView.updateStyleCardData(newsItemBean.getId());
                                        break;
                                    }
                                }
                            }

                        }
                    }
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

    /**
     * A true result makes handleStickyNews skip re-ordering. Re-ordering runs only when all hold:
     * the list has items, the page is 1, the channel exists at index 0, FeatureSwitch's default
     * type and max count are both nonzero, and the theme's hasTopNews is false.
     */
    public boolean isShowStickyNews(NewsContentResult newsListResult) {
        // 如果渠道列表没有置顶，则认为是没有置顶新闻
        if (newsListResult == null || newsListResult.getList() == null || newsListResult.getList().isEmpty() || pageNum != 1) {
            return true;
        }
        if (channelData == null || channelData.getIndex() != 0
                || FeatureSwitch.getDefaultType() == 0
                || FeatureSwitch.getMaxCount() == 0) {
            return true;
        }
        return AppThemeInstance.getInstance().hasTopNews();
    }

    @Override
    public void requestNewsData(ChannelBean channelBean, int pageNum) {
        // In basic function mode style cards are not refreshed; banner and sticky news still are,
        // and so is the list.
        if (FeatureSwitch.isFirstBasicFunction(context)) {
            requestNewsData(true, false, true, channelBean, pageNum);
        } else {
            requestNewsData(true, true, true, channelBean, pageNum);
        }
    }

    @Override
    public void requestNewsData(boolean refreshBanner, boolean refreshCard, boolean refreshSticky, ChannelBean channelBean, int pageNum) {
        requestNewsData(refreshBanner, refreshCard, refreshSticky, true, channelBean, pageNum);
    }


    @Override
    public void requestNewsData(boolean refreshBanner, boolean refreshCard, boolean refreshSticky, boolean isRefreshChannel, ChannelBean channelBean, int pageNum) {
        this.channelData = channelBean;
        this.pageNum = pageNum;
        if (pageNum == 1) {
            String versionPath = channelBean.getVersionPath();
            if (TextUtils.isEmpty(versionPath) || TextUtils.equals(channelBean.getSourceType(), "other")) {
                requestMerge(refreshBanner, refreshCard, refreshSticky, isRefreshChannel);
            } else {
                if (channelBean.getIndex() == 0) {
                    NewsVersionResponse versionResponse = ChannelListHelper.getFirstChannelVersion();
                    if (versionResponse == null) {
                        requestVersionPath(refreshBanner, refreshCard, refreshSticky, versionPath, isRefreshChannel);
                    } else {
                        // 获取后释放版本数据
                        this.newsVersionData = versionResponse;
                        ChannelListHelper.setFirstChannelVersion(null);
                        requestMerge(refreshBanner, refreshCard, refreshSticky, isRefreshChannel);
                    }
                } else {
                    requestVersionPath(refreshBanner, refreshCard, refreshSticky, versionPath, isRefreshChannel);
                }
            }
        } else {
            // Later pages never reload banner, cards or sticky news, and they keep the version
            // numbers from the last page-1 load.
            requestMerge(false, false, false, isRefreshChannel);
        }
    }

    private void requestVersionPath(boolean refreshBanner, boolean refreshCard, boolean refreshSticky, @NonNull String versionPath, boolean isRefreshChannel) {
        // Whatever the outcome, the merge runs next. A failed fetch keeps the previous
        // newsVersionData, so content still loads, judged against older or zero versions.
        RetrofitClient.getInstance().createService(ContentApi.class).getNewsVersionRx(versionPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(mView, fragment)).subscribe(new Observer<NewsVersionResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NewsVersionResponse newsVersionResponse) {
                newsVersionData = newsVersionResponse;
                requestMerge(refreshBanner, refreshCard, refreshSticky, isRefreshChannel);
            }

            @Override
            public void onError(Throwable e) {
                requestMerge(refreshBanner, refreshCard, refreshSticky, isRefreshChannel);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void requestMerge(boolean refreshBanner, boolean refreshCard, boolean refreshSticky, boolean isRefreshChannel) {
        // Each disabled part becomes an empty result, so the zip always has four sources and emits
        // once when all four have emitted.
        Observable<NewsContentResult> getBanner = refreshBanner ? getBannerRequestObservable() : Observable.just(new NewsContentResult());
        Observable<NewsContentResult> getList = isRefreshChannel ? getNewsListRequestObservable() : Observable.just(new NewsContentResult());
        Observable<NewsContentResult> getStyleCard = refreshCard ? getStyleCardRequestObservable() : Observable.just(new NewsContentResult());
        Observable<NewsContentResult> getSticky = refreshSticky ? getStickyNewsListObservable() : Observable.just(new NewsContentResult());
        // 并发请求四项数据并合并结果
        Observable.zip(getBanner, getList, getStyleCard, getSticky,
                (bannerResult, newsListResult, styleCardResult, stickyNewsListResult) -> {
                    // The reset runs inside the zip function on the io thread, just before this
                    // page's items are counted.
                    if (pageNum == 1) {
                        // 刷新产生新的列表，重置数据数量为0
                        newsListSize = 0;
                    }
                    // Collects every item the style card step keeps, not only cards.
                    // insertStickyNews uses it to remove a list item equal to a sticky item before
                    // putting that item at the head. Equality is whatever NewsItemBean's equals
                    // and hashCode define.
                    HashSet<NewsItemBean> styleCardListSet = new HashSet<>();
                    // Order matters here. Cards are resolved first, then sticky items are
                    // prepended, then top and tally items move to the head, which also sets
                    // stickyNewsSize. Adverts go in last, using that stickyNewsSize and the
                    // newsListSize from before this page.
                    insertStyleCardNews(styleCardResult, newsListResult, styleCardListSet);
                    insertStickyNews(stickyNewsListResult, newsListResult, styleCardListSet);
                    handleStickyNews(newsListResult);
                    insertAdvertNews(newsListResult);
                    // Counted after adverts and sticky items are in, so the next page's advert
                    // positions are offset by everything already shown.
                    if (newsListResult.getList() != null) {
                        newsListSize += newsListResult.getList().size();
                    }
                    MergeResult mergeResult = new MergeResult();
                    mergeResult.setBanner(bannerResult);
                    mergeResult.setNewsList(newsListResult);
                    return mergeResult;
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(mView, fragment)).subscribe(new Observer<MergeResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MergeResult mergeResult) {
                // The banner goes to the view only when it was requested, so loading a later page
                // does not clear it.
                if (refreshBanner) {
                    mView.handleBannerResult(mergeResult.getBanner());
                }
                mView.handleNewsListResult(mergeResult.getNewsList());
                if (mergeResult.getNewsList() != null) {
                    // Starts the follow-up request for live program names of the channel items in
                    // the delivered list.
                    requestLiveProgramName(mergeResult.getNewsList().getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reached when a source without its own fallback fails, for example the other-site
                // or the alias-routed list request. The view receives an empty list.
                e.printStackTrace();
                NewsContentResult newsListResult = new NewsContentResult();
                mView.handleNewsListResult(newsListResult);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void requestLeaderJson() {
        // Fetches the leader card itself. A non-empty list is marked OK, delivered, and counted as
        // one slot in newsListSize, so later advert positions allow for it. An empty list, a null
        // reply or an error delivers null.
        RetrofitClient.getInstance().createService(AppApi.class)
                .getLeaderJson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(mView, fragment))
                .subscribe(new Observer<LeaderHomeCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LeaderHomeCardBean leaderHomeCardResponse) {
                        if (leaderHomeCardResponse != null && leaderHomeCardResponse.getList() != null && !leaderHomeCardResponse.getList().isEmpty()) {
                            leaderHomeCardResponse.statusOK();
                            mView.handleLeaderCardData(leaderHomeCardResponse);
                            newsListSize += 1;
                        } else {
                            mView.handleLeaderCardData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.handleLeaderCardData(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void requestLiveProgramName(List<NewsItemBean> newsListBeanList) {
        // Builds a comma-joined id list from items with content type 22 or 23 and a non-empty id.
        // Example: ids "a" and "b" give "a,b" once the trailing comma is cut. With no such items
        // the ids stay null and no request is made. This chain is not bound to any lifecycle.
        Observable.just(newsListBeanList == null ? new ArrayList<NewsItemBean>() : newsListBeanList).map(new Function<List<NewsItemBean>, NewsLiveProgramParams>() {
            @Override
            public NewsLiveProgramParams apply(List<NewsItemBean> newsListBeen) throws Exception {
                StringBuilder channelIds = new StringBuilder();
                for (NewsItemBean bean : newsListBeen) {
                    if (!TextUtils.isEmpty(bean.getId()) && (bean.getContentType() == 22
                            || bean.getContentType() == 23)) {
                        channelIds.append(bean.getId());
                        channelIds.append(",");
                    }
                }
                String channelId = null;
                if (channelIds.length() > 0) {
                    channelId = channelIds.substring(0, channelIds.length() - 1);
                }
                NewsLiveProgramParams newsLiveProgramParams = new NewsLiveProgramParams();
                newsLiveProgramParams.setChannelIds(channelId);
                return newsLiveProgramParams;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NewsLiveProgramParams>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NewsLiveProgramParams newsLiveProgramParams) {
                if (!TextUtils.isEmpty(newsLiveProgramParams.getChannelIds())) {
                    requestLiveProgram(newsLiveProgramParams);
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

    private Observable<NewsContentResult> getBannerRequestObservable() {
        // Virtual channels have no banner. Other-source channels are addressed by their other
        // channel and site codes; all others by carousel path and channel id.
        if (channelData.isVirtual()) {
            return Observable.just(new NewsContentResult());
        }
        final CarouseListParams params = new CarouseListParams();
        if (TextUtils.equals(channelData.getSourceType(), "other")) {
            params.setChannelCode(channelData.getOtherChannel());
            params.setSiteCode(channelData.getOtherSite());
        } else {
            params.setCarouselJsonPath(channelData.getCarouselJsonPath());
            params.setChannelId(channelData.getId());
        }
        params.setVersion(newsVersionData.getC());
        return Observable.just(params)
                .flatMap(new Function<CarouseListParams, ObservableSource<NewsContentResult>>() {
                    @Override
                    public ObservableSource<NewsContentResult> apply(CarouseListParams newsListParams) throws Exception {
                        NewsContentResult result = localDataManager.getCarouselList(newsListParams);
                        // A cached carousel is reused only when it exists, is at most 900000 ms
                        // (15 minutes) old, has the same version as requested, and that version is
                        // nonzero. Example: cache at version 5 saved 10 minutes ago, request
                        // version 5, gives the cache; a request for version 6 or 0 goes to the
                        // network.
                        if (result == null
                                || System.currentTimeMillis() - result.getSaveTime() > 900000L
                                || newsListParams.getVersion() != result.getVersion()
                                || newsListParams.getVersion() == 0) {
                            String path = newsListParams.getCarouselJsonPath();
                            // Network source, in order: the carousel path if set; otherwise the
                            // channel-id query when there is no site code; otherwise the
                            // shared-carousel query for other-site channels.
                            if (TextUtils.isEmpty(path)) {
                                if (TextUtils.isEmpty(newsListParams.getSiteCode())) {
                                    return RetrofitClient.getInstance().createService(ContentApi.class)
                                            .getCarouselRx(newsListParams.getMap())
                                            .map(new Function<ResponseBody, NewsContentResult>() {
                                                @Override
                                                public NewsContentResult apply(ResponseBody body) throws Exception {
                                                    // Each of the three network branches does the same
                                                    // on success: stamp the save time, fill a zero
                                                    // server version with the requested one so the next
                                                    // version check can match, and save under the same
                                                    // params.
                                                    NewsContentResult result = ResultMapper.parseResponse(body);
                                                    if (result.isSuccess()) {
                                                        result.setSaveTime(System.currentTimeMillis());
                                                        if (result.getVersion() == 0) {
                                                            result.setVersion(params.getVersion());
                                                        }
                                                        localDataManager.saveCarouselList(params, result);
                                                    }
                                                    return result;
                                                }
                                            });
                                } else {
                                    return RetrofitClient.getInstance().createService(ContentApi.class)
                                            .getShareCarouselListRx(newsListParams.getMap())
                                            .map(new Function<ResponseBody, NewsContentResult>() {
                                                @Override
                                                public NewsContentResult apply(ResponseBody body) throws Exception {
                                                    NewsContentResult result = ResultMapper.parseResponse(body);
                                                    if (result.isSuccess()) {
                                                        result.setSaveTime(System.currentTimeMillis());
                                                        if (result.getVersion() == 0) {
                                                            result.setVersion(params.getVersion());
                                                        }
                                                        localDataManager.saveCarouselList(params, result);
                                                    }
                                                    return result;
                                                }
                                            });
                                }

                            } else {
                                return RetrofitClient.getInstance().createService(ContentApi.class).getBaseUrlResourceRx(path)
                                        .map(new Function<ResponseBody, NewsContentResult>() {
                                            @Override
                                            public NewsContentResult apply(ResponseBody body) throws Exception {
                                                NewsContentResult result = ResultMapper.parseResponse(body);
                                                if (result.isSuccess()) {
                                                    result.setSaveTime(System.currentTimeMillis());
                                                    if (result.getVersion() == 0) {
                                                        result.setVersion(params.getVersion());
                                                    }
                                                    localDataManager.saveCarouselList(params, result);
                                                }
                                                return result;
                                            }
                                        });
                            }
                        } else {
                            return Observable.just(result);
                        }
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
                    @Override
                    public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                        // On any failure the cached carousel is used regardless of age or version,
                        // and an empty result if there is none.
                        NewsContentResult result = localDataManager.getCarouselList(params);
                        return Observable.just(result == null ? new NewsContentResult() : result);
                    }
                });
    }

    /**
     * 请求置顶新闻列表
     *
     * @return NewsContentResult
     */
    private Observable<NewsContentResult> getStickyNewsListNetObservable() {
        // Fetches the sticky list from a fixed path and parses it without caching;
        // getStickyNewsListObservable handles caching.
        return RetrofitClient.getInstance().createService(ContentApi.class).getBaseUrlRootRx("https://news.example/json/linkage/stickyTask.linkageContentjson")
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody body) throws Exception {
                        return ResultMapper.parseResponse(body);
                    }
                });
    }

    private Observable<Long> getStickyNewsListVersionObservable() {
        // Emits only the version number from the parsed reply; the sticky cache check compares it.
        return RetrofitClient.getInstance().createService(ContentApi.class).getBaseUrlPageRx("https://news.example/json/linkage/stickyVersion.stickyVersionJson")
                .map(new Function<ResponseBody, Long>() {
                    @Override
                    public Long apply(ResponseBody body) throws Exception {
                        NewsContentResult result = ResultMapper.parseResponse(body);
                        return result.getVersion();
                    }
                });
    }

    private Observable<NewsContentResult> getStickyNewsListObservable() {
        // Sticky news loads only when AppConfig.ENABLE_FEATURE is on, the channel is at index 0
        // and the page is 1. Every other case gets an empty result.
        if (AppConfig.ENABLE_FEATURE && channelData.getIndex() == 0) {
            if (pageNum != 1) {
                return Observable.just(new NewsContentResult());
            } else {
                // When ChannelListHelper has marked sticky data as missing, this refresh gets
                // nothing and the mark is cleared, so the next refresh fetches again.
                if (ChannelListHelper.isStickyNewsDataNotExist()) {
                    ChannelListHelper.setStickyNewsDataNotExist(false);
                    return Observable.just(new NewsContentResult());
                } else {
                    return Observable.just(1)
                            .flatMap(new Function<Integer, ObservableSource<NewsContentResult>>() {
                                @Override
                                public ObservableSource<NewsContentResult> apply(Integer introductionBean) throws Exception {
                                    // Regional sites use their own source. They skip the cache
                                    // check here and the sorting and saving below.
                                    if (SiteFeatureUtils.isAnyRegional()) {
                                        return getStickyNewsListGuiYangNetObservable();
                                    }
                                    NewsContentResult result = localDataManager.getStickyNews();
                                    // A cache older than 300000 ms (5 minutes) is refetched
                                    // directly. A younger one is checked against the version
                                    // document and refetched if the versions differ or the cached
                                    // version is 0.
                                    if (result == null || System.currentTimeMillis() - result.getSaveTime() > 300000L) {
                                        return getStickyNewsListNetObservable();
                                    } else {
                                        return getStickyNewsListVersionObservable().flatMap(new Function<Long, ObservableSource<? extends NewsContentResult>>() {
                                            @Override
                                            public ObservableSource<? extends NewsContentResult> apply(Long version) throws Exception {
                                                if (result.getVersion() != version || result.getVersion() == 0) {
                                                    return getStickyNewsListNetObservable();
                                                }
                                                return Observable.just(result);
                                            }
                                        });
                                    }
                                }
                            }).map(new Function<NewsContentResult, NewsContentResult>() {
                                @Override
                                public NewsContentResult apply(NewsContentResult newsListResult) throws Exception {
                                    // A cached result also passes through this map, so a
                                    // still-valid cache gets a new save time and is saved again.
                                    // That restarts its 5-minute window.
                                    if (SiteFeatureUtils.isAnyRegional()) {
                                        return newsListResult;
                                    }
                                    if (newsListResult._success) {
                                        newsListResult.setSaveTime(System.currentTimeMillis());
                                        List<NewsItemBean> list = newsListResult.getList();
                                        if (list != null && !list.isEmpty()) {
                                            List<NewsItemBean> sortList = new ArrayList<>();
                                            List<NewsItemBean> notSortList = new ArrayList<>();
                                            // Null entries are dropped and every other entry gets
                                            // sign type 1. Entries with a sort value come first in
                                            // ascending order, followed by unsorted ones in their
                                            // original order. Example: sorts 3, null, 1, 2 become
                                            // 1, 2, 3, then the unsorted one.
                                            for (NewsItemBean bean : list) {
                                                if (bean == null) {
                                                    continue;
                                                }
                                                bean.setSignType(1);
                                                if (bean.sort == null) {
                                                    notSortList.add(bean);
                                                } else {
                                                    sortList.add(bean);
                                                }
                                            }
                                            Collections.sort(sortList, (o1, o2) -> o1.getSort() - o2.getSort());
                                            sortList.addAll(notSortList);
                                            newsListResult.setList(sortList);
                                        }
                                        localDataManager.saveStickyNews(newsListResult);
                                    }
                                    return newsListResult;
                                }
                            }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
                                @Override
                                public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                                    // A failed fetch falls back to the cached sticky list whatever
                                    // its age, or an empty result.
                                    NewsContentResult result = localDataManager.getStickyNews();
                                    return Observable.just(result == null ? new NewsContentResult() : result);
                                }
                            });
                }
            }
        }
        return Observable.just(new NewsContentResult());
    }

    private Observable<ResponseBody> getNewsListNetObservable(final NewsContentListParams newsListParams) {
        // JSON-path params fetch that file; all others query the content list by map.
        if (newsListParams.isRequestJson()) {
            return RetrofitClient.getInstance().createService(ContentApi.class).getBaseUrlDataRx(newsListParams.getJsonPath());
        } else {
            return RetrofitClient.getInstance().createService(ContentApi.class).getContentListRx(newsListParams.getMap());
        }
    }

    private Observable<NewsContentListParams> getContentListParamsByChannelCode(final String alias) {
        // Used when the channel has an alias but no id. All four paths are derived from the alias
        // and written onto channelData while the observable is being built. In requestMerge that
        // happens after the banner builder has read its path and before the style card builder
        // reads its own. The id is filled in only when the channel list loads. On failure the
        // params are still built with whatever id channelData holds.
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode(alias);
        channelData.setJsonPath(String.format("https://news.example/json/channel/%s/list.json", alias));
        channelData.setCarouselJsonPath(String.format("https://news.example/json/carousel/%s.carouseljson", alias));
        channelData.setStyleCardJsonPath(String.format("https://news.example/json/styleCard/%s.styleCardjson", alias));
        channelData.setVersionPath(String.format("https://news.example/json/channel/%s/channelversion.channeljson", alias));
        return ChannelListHelper.loadChannelList(context, channelListParams)
                .flatMap(new Function<ChannelListResult, ObservableSource<? extends NewsContentListParams>>() {
                    @Override
                    public ObservableSource<? extends NewsContentListParams> apply(ChannelListResult channelListResult) throws Exception {
                        channelData.setId(channelListResult.getId());
                        return Observable.just(getContentListParamsByChannel(channelData));
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentListParams>>() {
                    @Override
                    public ObservableSource<? extends NewsContentListParams> apply(Throwable throwable) throws Exception {
                        return Observable.just(getContentListParamsByChannel(channelData));
                    }
                });
    }

    private NewsContentListParams getContentListParamsByChannel(ChannelBean channelBean) {
        // Recommend-enabled channels ask for 50 items; others use the inherited pageSize. A
        // non-empty json path switches the request to that file, and the version comes from the
        // list field of newsVersionData.
        NewsContentListParams createChannelNewsListParams = new NewsContentListParams();
        createChannelNewsListParams.setChannelId(channelBean.getId());
        createChannelNewsListParams.setPageNum(pageNum);
        createChannelNewsListParams.setPageSize(channelBean.isOpenRecommend() ? 50 : pageSize);
        createChannelNewsListParams.setJsonPath(channelBean.getJsonPath());
        createChannelNewsListParams.setCurrentTimeMillis(currentRequestTime);
        createChannelNewsListParams.setVersion(newsVersionData.getL());
        createChannelNewsListParams.setRequestJson(!TextUtils.isEmpty(createChannelNewsListParams.getJsonPath()));
        return createChannelNewsListParams;
    }

    private Observable<NewsContentResult> getChannelNewsListRequestObservable() {
        // The time is captured while the observable is built, so every later page of this refresh
        // reuses the same value.
        if (pageNum == 1) {
            currentRequestTime = System.currentTimeMillis();
        }
        // An alias lookup is needed only when the channel has an alias but no id; otherwise params
        // come straight from the channel.
        return (TextUtils.isEmpty(channelData.getId()) && !TextUtils.isEmpty(channelData.getAlias())
                ? getContentListParamsByChannelCode(channelData.getAlias()) : Observable.just(getContentListParamsByChannel(channelData)))
                .flatMap(new Function<NewsContentListParams, ObservableSource<NewsContentResult>>() {
                    @Override
                    public ObservableSource<NewsContentResult> apply(NewsContentListParams newsListParams) throws Exception {
                        // Page 1 accepts the cached list only when it is at most 300000 ms old,
                        // its version equals the requested one, and that version is nonzero. The
                        // cached list is trimmed to one page.
                        if (newsListParams.getPageNum() == 1) {
                            long currentTime = System.currentTimeMillis();
                            long saveTime = localDataManager.getTime(newsListParams.getChannelId());
                            NewsContentResult newsListNetBean = localDataManager.getNewsContentResult(newsListParams.getChannelId());
                            if (newsListNetBean != null
                                    && currentTime - saveTime <= 300000L
                                    && newsListParams.getVersion() == newsListNetBean.getVersion()
                                    && newsListParams.getVersion() != 0) {
                                List<NewsItemBean> list = newsListNetBean.getList();
                                if (list != null && !list.isEmpty()) {
                                    newsListNetBean.setList(list.subList(0, Math.min(newsListParams.getPageSize(), list.size())));
                                }
                            } else {
                                newsListNetBean = null;
                            }
                            if (newsListNetBean == null) {
                                return getNewsListNetObservable(newsListParams).map(new Function<ResponseBody, NewsContentResult>() {
                                    @Override
                                    public NewsContentResult apply(ResponseBody body) throws Exception {
                                        // A successful reply is saved whole, before trimming,
                                        // together with the fetch time. That lets later pages
                                        // slice from the cache instead of going to the network.
                                        NewsContentResult netResult = ResultMapper.parseResponse(body);
                                        if (netResult.isSuccess()) {
                                            localDataManager.setTime(channelData.getId(), currentTime);
                                            localDataManager.saveNewsContent(channelData.getId(), netResult);
                                        }
                                        List<NewsItemBean> netItems = netResult.getList();
                                        if (netItems != null && !netItems.isEmpty()) {
                                            netResult.setList(netItems.subList(0, Math.min(newsListParams.getPageSize(), netItems.size())));
                                        }
                                        return netResult;
                                    }
                                });
                            } else {
                                return Observable.just(newsListNetBean);
                            }
                        } else {
                            NewsContentResult newsListNetBean = localDataManager.getNewsContentResult(newsListParams.getChannelId());
                            List<NewsItemBean> list = newsListNetBean == null ? null : newsListNetBean.getList();
                            // Later pages slice from the full cached list. Example: page 3 with
                            // size 20 gives offset 40; a cache of 55 yields items 40 to 54, while
                            // a cache of 40 or fewer items falls through to the network. The
                            // network call always uses the map query here, never the json file.
                            int offset = (newsListParams.getPageNum() - 1) * newsListParams.getPageSize();
                            if (list == null || list.isEmpty() || list.size() <= offset) {
                                newsListParams.setRequestJson(false);
                                return getNewsListNetObservable(newsListParams).map(new Function<ResponseBody, NewsContentResult>() {
                                    @Override
                                    public NewsContentResult apply(ResponseBody body) throws Exception {
                                        return ResultMapper.parseResponse(body);
                                    }
                                });
                            } else {
                                newsListNetBean.setList(list.subList(offset, Math.min(offset + newsListParams.getPageSize(), list.size())));
                                return Observable.just(newsListNetBean);
                            }
                        }
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
                    @Override
                    public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                        // On error, recommend channels get an empty fixed list, so only recommend
                        // items show. Other channels get the whole cached list, untrimmed, or an
                        // empty result.
                        if (channelData.isOpenRecommend()) {
                            return Observable.just(new NewsContentResult());
                        }
                        NewsContentResult newsListNetBean = localDataManager.getNewsContentResult(channelData.getId());
                        return Observable.just(newsListNetBean == null ? new NewsContentResult() : newsListNetBean);
                    }
                });
    }

    private Observable<NewsContentResult> getRecommendNewsListNetObservable() {
        // Loads the recommend feed. Only a first page-1 load may use the cache stored under
        // "Recommend" plus the channel id. If that cache is older than 900000 ms it is still
        // shown, and requestNewsData is called again with isFirstLoading false, which skips the
        // cache and fetches fresh data.
        return Observable.just(channelData).flatMap(new Function<ChannelBean, ObservableSource<? extends NewsContentResult>>() {
            @Override
            public ObservableSource<? extends NewsContentResult> apply(ChannelBean channel) throws Exception {
                NewsContentResult result = null;
                if (pageNum == 1 && isFirstLoad) {
                    long currentTime = System.currentTimeMillis();
                    long saveTime = localDataManager.getTime("Recommend" + channel.getId());
                    result = localDataManager.getNewsContentResult("Recommend" + channel.getId());
                    if (result != null && result.getList() != null && !result.getList().isEmpty()) {
                        if (currentTime - saveTime > 900000L) {
                            requestNewsData(channel, pageNum, false);
                        }
                    } else {
                        result = null;
                    }
                }
                if (result == null) {
                    BaseParam baseParam = new BaseParam();
                    HashMap<String, String> map = baseParam.getMap();
                    // The user's m2oId goes along only when logged in. refreshCount grows on each
                    // page-1 fetch, so the server sees how many times the feed has been refreshed.
                    if (UserInfoManager.getInstance().isLoggedIn()) {
                        map.put("m2oId", UserInfoManager.getInstance().getUserInfo().getM2oId());
                    }
                    if (pageNum == 1) {
                        refreshCount++;
                        map.put("refreshCount", String.valueOf(refreshCount));
                    }
                    return RetrofitClient.getInstance().createService(ContentApi.class).getRecommendContents(map)
                            .map(new Function<ResponseBody, NewsContentResult>() {
                                @Override
                                public NewsContentResult apply(ResponseBody body) throws Exception {
                                    NewsContentResult result = ResultMapper.parseResponse(body);
                                    if (result.isSuccess()) {
                                        List<NewsItemBean> list = result.getList();
                                        if (list != null && !list.isEmpty()) {
                                            for (NewsItemBean newsItemBean : list) {
                                                // Every item is flagged as recommend, and its URL
                                                // gets a from=recommend query once. Example: "a?x=1"
                                                // becomes "a?x=1&from=recommend", "a" becomes
                                                // "a?from=recommend", and a URL that already has it
                                                // is left unchanged.
                                                newsItemBean.setRecommend(true);
                                                String url = newsItemBean.getUrl();
                                                if (!TextUtils.isEmpty(url) && !url.contains("from=" + "recommend")) {
                                                    newsItemBean.setUrl(url + (url.contains("?") ? "&" : "?") + "from=" + "recommend");
                                                }
                                            }
                                            NewsContentResult newsContentResult = localDataManager.getNewsContentResult("Recommend" + channel.getId());
                                            // For later pages the new items go right after the
                                            // leading top items of the cached list, and the result
                                            // is capped at 20. Example: cached [T1, T2, A, B] plus
                                            // new [C, D] gives [T1, T2, C, D, A, B].
                                            if (pageNum > 1) {
                                                List<NewsItemBean> dispatches = newsContentResult == null ? null : newsContentResult.getList();
                                                int index;
                                                if (dispatches != null && !dispatches.isEmpty()) {
                                                    index = 0;
                                                    for (int i = 0; i < dispatches.size(); ++i) {
                                                        if (dispatches.get(i).getIsTop() > 0) {
                                                            ++index;
                                                        } else {
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    dispatches = new ArrayList<>();
                                                    index = 0;
                                                }
                                                dispatches.addAll(index, list);
                                                result.setList(dispatches.size() > 20 ? dispatches.subList(0, 20) : dispatches);
                                            } else if (newsContentResult != null) {
                                                newsContentResult.setList(list);
                                            }
                                            localDataManager.saveNewsContent("Recommend" + channel.getId(), result);
                                            localDataManager.setTime("Recommend" + channel.getId(), System.currentTimeMillis());
                                        }
                                    }
                                    return result;
                                }
                            });
                } else {
                    return Observable.just(result);
                }
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<NewsContentResult>>() {
            @Override
            public ObservableSource<NewsContentResult> apply(Throwable throwable) throws Exception {
                // Failures become an error-status result instead of an exception, so the zip with
                // the fixed channel list can still emit.
                NewsContentResult result = new NewsContentResult();
                result.statusError();
                return Observable.just(result);
            }
        });
    }

    /**
     * 请求贵阳站点的置顶新闻数据
     */
    private Observable<NewsContentResult> getStickyNewsListGuiYangNetObservable() {
        return RetrofitClient.getInstance().createService(ContentApi.class).getGuiYangStickyRoot("https://portal.example/json/guiyang/top.json")
                .map(new Function<NewsGuiYangStickyContentResult, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(NewsGuiYangStickyContentResult stickyResult) throws Exception {
                        NewsContentResult result = new NewsContentResult();
                        if (stickyResult != null) {
                            result._success = true;
                            List<StickNewsGuiYangBean> list = stickyResult.getList();
                            if (list != null) {
                                List<NewsItemBean> resultList = new ArrayList<>();
                                for (StickNewsGuiYangBean bean : list) {
                                    // Only state-1 entries whose start-to-end window contains the
                                    // current time are used.
                                    if (bean.getState() == 1) { // 状态是启用
                                        long start = DateUtils.parseMillis(bean.getStartTime());
                                        long end = DateUtils.parseMillis(bean.getEndTime());
                                        long current = DateUtils.currentMillis();
                                        if (start <= current && current <= end) { // 日期超过有效时间的不要
                                            // Story type 1 becomes an article item with content
                                            // type 1005 and is marked top. Other entries are
                                            // parsed from their content info map; entries without
                                            // that map, or that do not parse, are skipped. Both
                                            // kinds keep their sort value.
                                            if (bean.getStoryType() == 1) {
                                                NewsItemBean news = new NewsItemBean(bean.getId(), 1005);
                                                NewsArticleBean article = new NewsArticleBean();
                                                article.setUrl(bean.getContentUrl());
                                                article.setTitle(bean.getTitle());
                                                article.setCreatetime(bean.getCreateTime());
                                                article.setPublishTime(bean.getCreateTime());
                                                news.setArticleBean(article);
                                                news.setSort(bean.getSort());
                                                news.setIsTop(1); // 赋予置顶功能
                                                resultList.add(news);
                                            } else {
                                                Map<String, Object> contentInfo = bean.getContentInfo();
                                                if (contentInfo == null) {
                                                    continue;
                                                }
                                                JSONObject json = new JSONObject(contentInfo);
                                                NewsItemBean news = ResultMapper.parseNewsItem(json);
                                                if (news != null) {
                                                    news.setSort(bean.getSort());
                                                    resultList.add(news);
                                                }
                                            }
                                        }
                                    }
                                }
                                result.setList(resultList);
                                result.setTotal(resultList.size());
                            }
                        }
                        return result;
                    }
                });
    }

    /**
     * 获取主题样式
     */
    private Observable<NewsContentResult> getStyleCardRequestObservable() {
        // Other-source channels have no style cards. The cache rule matches the banner's, except
        // that the age limit is 300000 ms (5 minutes) instead of 15.
        if (TextUtils.equals(channelData.getSourceType(), "other")) {
            return Observable.just(new NewsContentResult());
        }
        final NewsStyleCardParams params = new NewsStyleCardParams();
        params.setStyleCardJsonPath(channelData.getStyleCardJsonPath());
        params.setChannelId(channelData.getId());
        params.setVersion(newsVersionData.getS());
        return Observable.just(params)
                .flatMap(new Function<NewsStyleCardParams, ObservableSource<NewsContentResult>>() {
                    @Override
                    public ObservableSource<NewsContentResult> apply(NewsStyleCardParams newsListParams) throws Exception {
                        NewsContentResult result = localDataManager.getStyleCards(newsListParams);
                        if (result == null
                                || System.currentTimeMillis() - result.getSaveTime() > 300000L
                                || newsListParams.getVersion() != result.getVersion()
                                || newsListParams.getVersion() == 0) {
                            String path = newsListParams.getStyleCardJsonPath();
                            if (TextUtils.isEmpty(path)) {
                                if (TextUtils.isEmpty(newsListParams.getSiteCode())) {
                                    return RetrofitClient.getInstance().createService(ContentApi.class)
                                            .getStyleCardListByChannelIdRx(newsListParams.getMap())
                                            .map(new Function<ResponseBody, NewsContentResult>() {
                                                @Override
                                                public NewsContentResult apply(ResponseBody body) throws Exception {
                                                    // On success, as for banners: stamp the save time,
                                                    // fill a zero version with the requested one, and
                                                    // save under the same params.
                                                    NewsContentResult result = ResultMapper.parseResponse(body);
                                                    if (result.isSuccess()) {
                                                        result.setSaveTime(System.currentTimeMillis());
                                                        if (result.getVersion() == 0) {
                                                            result.setVersion(params.getVersion());
                                                        }
                                                        localDataManager.saveStyleCards(params, result);
                                                    }
                                                    return result;
                                                }
                                            });
                                } else {
                                    return RetrofitClient.getInstance().createService(ContentApi.class)
                                            .getStyleCardListRx(newsListParams.getMap())
                                            .map(new Function<ResponseBody, NewsContentResult>() {
                                                @Override
                                                public NewsContentResult apply(ResponseBody body) throws Exception {
                                                    NewsContentResult result = ResultMapper.parseResponse(body);
                                                    if (result.isSuccess()) {
                                                        result.setSaveTime(System.currentTimeMillis());
                                                        if (result.getVersion() == 0) {
                                                            result.setVersion(params.getVersion());
                                                        }
                                                        localDataManager.saveStyleCards(params, result);
                                                    }
                                                    return result;
                                                }
                                            });
                                }
                            } else {
                                return RetrofitClient.getInstance().createService(ContentApi.class).getBaseUrlContentRx(path)
                                        .map(new Function<ResponseBody, NewsContentResult>() {
                                            @Override
                                            public NewsContentResult apply(ResponseBody body) throws Exception {
                                                NewsContentResult result = ResultMapper.parseResponse(body);
                                                if (result.isSuccess()) {
                                                    result.setSaveTime(System.currentTimeMillis());
                                                    if (result.getVersion() == 0) {
                                                        result.setVersion(params.getVersion());
                                                    }
                                                    localDataManager.saveStyleCards(params, result);
                                                }
                                                return result;
                                            }
                                        });
                            }
                        } else {
                            return Observable.just(result);
                        }
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
                    @Override
                    public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                        // On failure the cached cards are used whatever their age, or an empty
                        // result.
                        NewsContentResult result = localDataManager.getStyleCards(params);
                        return Observable.just(result == null ? new NewsContentResult() : result);
                    }
                });
    }

    /**
     * 请求24小时频道数据
     *
     * @return NewsContentResult
     */
    private Observable<NewsContentResult> getTwentyFourChannelNewsListRequestObservable() {
        // Queries the original-content endpoint by page, using the shared request time. There is
        // no cache and no error fallback, so a failure here reaches the merge's onError.
        NewsContentListParams newsListParams = new NewsContentListParams();
        newsListParams.setPageNum(pageNum);
        newsListParams.setPageSize(pageSize);
        newsListParams.setCurrentTimeMillis(currentRequestTime);
        HashMap<String, String> map = newsListParams.getMapNotNull();
        return RetrofitClient.getInstance().createService(ContentApi.class).getContentByOriginalRx(map)
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody body) throws Exception {
                        return ResultMapper.parseResponse(body);
                    }
                });
    }

    /**
     * 请求其他站点的频道
     *
     * @return NewsContentResult
     */
    private Observable<NewsContentResult> getOtherSiteChannelNewsListRequestObservable() {
        // Other-site channels are paged by their other channel and site codes, with no cache and
        // no error fallback.
        GetNewsBySiteCodeParams param = new GetNewsBySiteCodeParams();
        param.setChannelCode(channelData.getOtherChannel());
        param.setSiteCode(channelData.getOtherSite());
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setCurrentTimeMillis(currentRequestTime);
        HashMap<String, String> map = param.getMap();
        return RetrofitClient.getInstance().createService(ContentApi.class).getSiteChannelListRx(map)
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody body) throws Exception {
                        return ResultMapper.parseResponse(body);
                    }
                });
    }

    /**
     * 请求推荐渠道的默认内容
     *
     * @return NewsContentResult
     */
    private Observable<NewsContentResult> getRecommendChannelNewsListRequestObservable() {
        // Page 1 of a recommend channel waits for both the recommend feed and the channel's own
        // list. Channel items are marked fixed and placed before the recommend items. When the
        // channel list is empty, the recommend result is returned as it is.
        return Observable.zip(getRecommendNewsListNetObservable(), getChannelNewsListRequestObservable(), new BiFunction<NewsContentResult, NewsContentResult, NewsContentResult>() {
            @Override
            public NewsContentResult apply(NewsContentResult recommendResult, NewsContentResult channelResult) throws Exception {
                List<NewsItemBean> recommendList = recommendResult.getList();
                if (recommendList == null) {
                    recommendList = new ArrayList<>();
                }
                List<NewsItemBean> fixedList = channelResult.getList();
                if (fixedList != null && !fixedList.isEmpty()) {
                    for (NewsItemBean bean : fixedList) {
                        bean.setFixed(true);
                    }
                    recommendList.addAll(0, fixedList);
                    recommendResult.setList(recommendList);
                }
                return recommendResult;
            }
        });
    }

    /**
     * Routing order: other source first, then the alias that uses the original-content request,
     * then recommend channels (combined feed on page 1, recommend only afterwards), and finally
     * the plain channel list.
     */
    private Observable<NewsContentResult> getNewsListRequestObservable() {
        if (TextUtils.equals(channelData.getSourceType(), "other")) {
            return getOtherSiteChannelNewsListRequestObservable();
        }
        // This alias check comes before the recommend check, so a channel with this alias never
        // takes the recommend route.
        if ("xinhua_24_1_temp".equals(channelData.getAlias())) return getTwentyFourChannelNewsListRequestObservable();
        if (channelData.isOpenRecommend()) {
            return pageNum == 1 ? getRecommendChannelNewsListRequestObservable() : getRecommendNewsListNetObservable();
        } else {
            return getChannelNewsListRequestObservable();
        }
    }

    /**
     * Carries only banner and list out of the zip, because style cards and sticky news are already
     * merged into the list.
     */
    private static class MergeResult {

        /**
         * 轮播
         */
        private NewsContentResult banner;
        /**
         * 新闻
         */
        private NewsContentResult newsList;

        public NewsContentResult getBanner() {
            return banner;
        }

        public NewsContentResult getNewsList() {
            return newsList;
        }

        public void setBanner(NewsContentResult banner) {
            this.banner = banner;
        }

        public void setNewsList(NewsContentResult newsList) {
            this.newsList = newsList;
        }
    }

    private void insertStyleCardNews(NewsContentResult styleCardResult, NewsContentResult listResult, HashSet<NewsItemBean> styleCardSet) {
        // The card map is refreshed only from a result with a non-null list. An empty
        // disabled-card result leaves the map as it was, so later pages still resolve cards.
        if (styleCardResult != null) {
            List<NewsItemBean> cardList = styleCardResult.getList();
            if (cardList != null) {
                styleCardMap.clear();
                for (NewsItemBean bean : cardList) {
                    styleCardMap.put(bean.getId(), bean);
                }
            }
        }
        List<NewsItemBean> newsList = listResult.getList();
        if (newsList != null && !newsList.isEmpty()) {
            // This filter removes content type 20 items and items without a URL.
            if (FeatureSwitch.isFirstBasicFunction(context)) { // 基础功能模式下去掉主题样式卡片和没有链接的内容
                for (Iterator<NewsItemBean> iterator = newsList.iterator(); iterator.hasNext(); ) {
                    NewsItemBean bean = iterator.next();
                    if (bean.getContentType() == 20 || TextUtils.isEmpty(bean.getUrl())) {
                        iterator.remove();
                    }
                }
            }
            List<NewsItemBean> resultList = new ArrayList<>();
            for (int i = 0; i < newsList.size(); i++) {
                NewsItemBean newsItemBean = newsList.get(i);
                // A type-20 item with a map entry is resolved by card type. Types 1 to 3 either
                // load substation channels or copy the mapped content list; types 7 and 8 start an
                // asynchronous fetch. The item is kept only if it then has content, is type 7 or
                // 8, or is a substation card. Example: a type 2 card whose map entry has an empty
                // content list is dropped. A type-20 item without a map entry is always kept.
                if (newsItemBean.getContentType() == 20) {
                    StyleCardBean cardBean = newsItemBean.getStyleCardBean();
                    NewsItemBean item = styleCardMap.get(newsItemBean.getId());
                    int type = cardBean.getCardType();
                    if (item != null) {
                        if (type >= 1 && type <= 3) {
                            if (cardBean.isSubstation()) {
                                requestSubstationChannelList(cardBean.getChannelCode(), newsItemBean);
                            } else {
                                cardBean.setContentList(item.getStyleCardBean().getContentList());
                            }
                        } else if (type == 7 || type == 8) {
                            requestStyleCardContentList(type, item.getStyleCardBean().getJsonPath(), newsItemBean);
                        }
                        if ((cardBean.getContentList() != null && !cardBean.getContentList().isEmpty())
                                || (type == 7 || type == 8) || cardBean.isSubstation()) {
                            resultList.add(newsItemBean);
                            styleCardSet.add(newsItemBean);
                        }
                    } else {
                        resultList.add(newsItemBean);
                        styleCardSet.add(newsItemBean);
                    }
                } else {
                    resultList.add(newsItemBean);
                    styleCardSet.add(newsItemBean);
                }
            }
            listResult.setList(resultList);
        }
    }

    private void insertStickyNews(NewsContentResult stickyNewsResult, NewsContentResult newsContentResult, HashSet<NewsItemBean> styleCardSet) {
        // Runs only for a successful, non-empty sticky result.
        if (stickyNewsResult._success && stickyNewsResult.getList() != null && !stickyNewsResult.getList().isEmpty()) {
            List<NewsItemBean> newsItemBeanList = newsContentResult.getList();
            if (newsItemBeanList == null) {
                newsItemBeanList = new ArrayList<>();
            }
            // The sticky list is reversed in place and each item is put at index 0, so the head
            // keeps the original sticky order. Example: [S1, S2, S3] gives [S1, S2, S3, ...]. An
            // item equal to one kept by the card step is removed first, so it appears only once.
            Collections.reverse(stickyNewsResult.getList());
            for (NewsItemBean bean : stickyNewsResult.getList()) {
                if (styleCardSet.contains(bean)) {
                    newsItemBeanList.remove(bean);
                }
                newsItemBeanList.add(0, bean);
            }
            newsContentResult.setList(newsItemBeanList);
            newsContentResult.setTotal(newsItemBeanList.size());
        }
    }

    private void handleStickyNews(NewsContentResult newsListResult) {
        // Reset before the check, so a skipped re-order leaves adverts unshifted.
        stickyNewsSize = 0;
        if (isShowStickyNews(newsListResult)) {
            // 不满足置顶条件时不做处理
            return;
        }
        int maxCount = FeatureSwitch.getMaxCount();
        List<NewsItemBean> beenList = newsListResult.getList();
        List<NewsItemBean> topNewsList = new ArrayList<>();
        List<NewsItemBean> rsbs = new ArrayList<>(); // 市长稿
        List<NewsItemBean> mis = new ArrayList<>(); // 书记稿
        for (Iterator<NewsItemBean> iterator = beenList.iterator(); iterator.hasNext(); ) {
            NewsItemBean item = iterator.next();
            // The first maxCount top items, in list order, move to the head. A top item beyond
            // that count is tested like any other item. Example: with maxCount 2 and top items at
            // indexes 0, 3 and 5, the one at 5 stays in place unless its tally matches.
            if (item.getIsTop() >= 1 && topNewsList.size() < maxCount) {
                topNewsList.add(item);
                iterator.remove();
            } else if (!item.isRecommend() && !TextUtils.isEmpty(item.getTally())) {
                if (item.getTally().contains("书记稿")) {
                    mis.add(item);
                    iterator.remove();
                } else if (item.getTally().contains("市长稿")) {
                    rsbs.add(item);
                    iterator.remove();
                }
            }
        }
        // Each addAll puts its group in front of the previous one, so the final head is the top
        // items, then mis, then rsbs.
        beenList.addAll(0, rsbs);
        beenList.addAll(0, mis);
        beenList.addAll(0, topNewsList);
        stickyNewsSize = rsbs.size() + mis.size()
                + topNewsList.size();
    }

    private void insertAdvertNews(NewsContentResult newsListResult) {
        // Advert positions count across all pages and are shifted by stickyNewsSize. Adverts are
        // placed in the order AdvertManager returns them.
        List<NewsItemBean> advertList = AdvertManager.getInstance().getContentListAdverts(channelData.getId());
        if (advertList != null && !advertList.isEmpty()) {
            List<NewsItemBean> beanList = newsListResult.getList();
            int size = 0;
            if (beanList != null) {
                size = beanList.size();
            } else {
                // No list to show, so no advert is placed or reported.
                return;
            }
            // listSize is the absolute size once this page is added. Example: 20 items already
            // shown and 20 on this page give 40.
            int listSize = size + newsListSize;
            for (NewsItemBean bean : advertList) {
                // 是否能插入
                int position = bean.getPosition() + stickyNewsSize;
                // With newsListSize 20 and listSize 40, position 40 is appended and position 25
                // goes to index 5. Position 10 or 45 belongs to another page, so it is skipped and
                // not reported. Each placement raises listSize, so later adverts count the earlier
                // ones.
                if (position == listSize) { // 如果大小相等，直接在末尾追加
                    beanList.add(bean);
                    listSize++;
                } else if (position >= newsListSize && position < listSize) {
                    beanList.add(position - newsListSize, bean);
                    listSize++;
                } else {
                    continue;
                }
                // A show is reported only for adverts actually placed in this page.
                AdvertManager.getInstance().reportShow(bean.getAdvertBean());
            }
        }
    }

}
