/*
 * Acts as one process-wide entry point for content data: a remote news source, a local cache store
 * and a set of feature managers, most of which are created lazily on first use. Most public
 * methods hand their params straight to one of these objects and return its response unchanged. A
 * few add caching. Sticky news, carousels, style cards and paged channel lists are served from
 * localStorage when the saved copy is under five minutes old and its version matches. Paged lists
 * go through loadCachedContent with a ContentLoader that supplies the remote call and cache key.
 * Praise and collect actions, when successful, also update the shared CacheKeys sets so later
 * screens see the new state without a refetch.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.GetALFileInfoParams;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.params.burst.BurstDetailParams;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.params.live.LivePraiseCountParams;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.params.live.ReportParams;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.params.main.FirstInstallationParams;
import com.dravator.basic.dao.model.params.main.NewsVersionParams;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddPraiseCountParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.params.news.CollectListParams;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.GetNewsRecommmentDataParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.LiveImAddrParams;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.RecommNewsParams;
import com.dravator.basic.dao.model.params.news.RelatedContentParams;
import com.dravator.basic.dao.model.params.news.SearchNewsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.params.news.TopicInfoParams;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.params.paper.PaperArticleInfoParams;
import com.dravator.basic.dao.model.params.paper.PaperPeriodParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveCommentParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveDetailParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveListParams;
import com.dravator.basic.dao.model.params.txlive.GetUserImInfoParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.GetAdvanceCountResponse;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LivePraiseCountResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.main.RunTypeJsonResponse;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.model.response.txlive.TxLiveListResponse;
import com.dravator.basic.dao.model.response.txlive.UserImInfoResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 数据中心
 */
public final class ContentDataManager extends BaseManager {
    /**
     * Created once by getInstance. Later getInstance calls return this same object and ignore the
     * Context they are given.
     */
    private static ContentDataManager instance;//单例
    /**
     * Set to true after getRunTypeJson receives a successful response; nothing in this class sets
     * it back to false.
     */
    private boolean runTypeLoaded;
    private MainManager interactionManager;
    private CarouselManager carouselManager;
    private PoliticsManager politicsManager;
    private LiveManager liveManager;
    private NewsManager newsManager;
    private TopicManager topicManager;
    private MaterialManager materialManager;
    private SubscribeManager subscribeManager;
    private SearchManager searchManager;
    private FollowManager followManager;
    /**
     * Built in the constructor, so the many delegates below that read this field directly can rely
     * on it being non-null.
     */
    private NewsRemoteDataSource newsDataSource;//新闻数据源
    /**
     * Holds the BurstManager used by getBurstDetail, getMyBursts and uploadBurstInfo; those
     * methods read this field directly, not through getStorageManager.
     */
    private BurstManager storageManager;
    private PaperManager paperManager;
    private ALRecordManager alRecordManager;
    private TxLiveManager txLiveManager;
    private CommunityManager communityManager;
    /**
     * Local cache behind the five-minute checks for sticky news, carousels, style cards and paged
     * lists; created in the constructor and never replaced.
     */
    private LocalDataManager localStorage;
    private RtfDataSource rtfDataSource;
    private RftManager rftManager;

    /**
     * Builds the local store first, then fills five fields eagerly. The getters' return values are
     * discarded; each call is only there to store its field.
     */
    private ContentDataManager(Context context) {
        super(context);
        this.localStorage = new LocalDataManager(context);
        // These fields must be filled here because delegates such as getBurstDetail,
        // getPaperArticle, createPaipai and getTxLiveComments use newsDataSource, storageManager,
        // paperManager, alRecordManager and txLiveManager directly. Before these calls those
        // fields would still be null.
        getNewsDataSource();
        getStorageManager();
        getPaperManager();
        getALRecordManager();
        getTxLiveManager();
    }

    /**
     * Uses double-checked creation: the unlocked null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * building one.
     */
    public static ContentDataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ContentDataManager.class) {
                if (instance == null) {
                    instance = new ContentDataManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Orders by ascending sort value: the result is negative when item1's sort is smaller, zero
     * when the two are equal and positive otherwise. Only called for beans whose sort field is
     * non-null.
     */
    private static int compareBySort(NewsItemBean item1, NewsItemBean item2) {
        return item1.getSort() - item2.getSort();
    }

    /**
     * Passes the url unchanged to the BaseManager implementation and returns its task.
     */
    @Override
    public com.dravator.basic.common.http.client.DownloadTask createTask(String url) {
        return super.createTask(url);
    }

    public TimeStampResult getServerTimestamp() {
        return newsDataSource.getTimeStamp();
    }

    /**
     * Returns the saved sticky list when it is still fresh. Otherwise it fetches the list from the
     * remote source, and on success tags, orders and saves it. A failed remote response is
     * returned as is and is not saved.
     */
    public NewsContentResult getStickyNews(boolean isPullRefresh) {
        NewsContentResult localData = localStorage.getStickyNews();
        // The cache holds only while all three tests pass. The copy must be at most 300000 ms
        // (five minutes) old. Its version must equal the data source's current sticky version.
        // That version must be non-zero. Example: a copy saved 4 minutes ago with version 7 is
        // reused when getStickyVersion() is also 7, but a copy with version 0 is always refetched.
        boolean cacheValid = localData != null &&
                System.currentTimeMillis() - localData.getSaveTime() <= 300000L &&
                localData.getVersion() == newsDataSource.getStickyVersion() &&
                localData.getVersion() != 0;
        if (cacheValid) {
            return localData;
        }

        NewsContentResult remoteData = newsDataSource.getStickyLinkage();
        if (remoteData._success) {
            // Stamps the fetch time so the age test above counts from now on the next call.
            remoteData.setSaveTime(System.currentTimeMillis());
            List<NewsItemBean> sticky = remoteData.getList();
            if (sticky != null && !sticky.isEmpty()) {
                List<NewsItemBean> sorted = new ArrayList<>();
                List<NewsItemBean> unsorted = new ArrayList<>();
                // Null entries are dropped. The rest are split by whether their sort field is set,
                // so that unset items can go after all ordered ones.
                for (NewsItemBean bean : sticky) {
                    if (bean == null) {
                        continue;
                    }
                    // Every kept sticky item gets sign type 1, which is how it can be told apart
                    // from ordinary items once merged into a channel list.
                    bean.setSignType(1);
                    if (bean.sort == null) {
                        unsorted.add(bean);
                    } else {
                        sorted.add(bean);
                    }
                }
                // Collections.sort is stable, so equal sort values keep their server order.
                // Example: items with sort 3, null, 1, null come out as 1, 3, then the two
                // null-sort items in their original order.
                Collections.sort(sorted, (item1, item2) -> compareBySort(item1, item2));
                sorted.addAll(unsorted);
                remoteData.setList(sorted);
            }
            // Saved only inside the success branch, so a failed fetch never overwrites an older
            // good copy.
            localStorage.saveStickyNews(remoteData);
        }
        return remoteData;
    }

    public TimeStampResult getSyncTimestamp() {
        return newsDataSource.getSyncTimeStamp();
    }


    /**
     * Lazily creates the remote news source. The constructor already calls this, so the null
     * branch normally runs only once, at construction.
     */
    public NewsRemoteDataSource getNewsDataSource() {
        if (newsDataSource == null) {
            newsDataSource = new NewsRemoteDataSource(appContext);
        }
        return this.newsDataSource;
    }


    public LiveManager getLiveManager() {
        if (liveManager == null) {
            liveManager = new LiveManager(appContext);
        }
        return liveManager;
    }


    /**
     * The double-checked creation locks on MainManager.class rather than on this object. It passes
     * the shared localStorage so the interaction manager works on the same local cache.
     */
    public MainManager getInteractionManager() {
        if (interactionManager == null) {
            synchronized (MainManager.class) {
                if (interactionManager == null) {
                    interactionManager = new MainManager(appContext, localStorage);
                }
            }
        }
        return interactionManager;
    }


    public NewsVersionResponse getNewsVersion(NewsVersionParams params) {
        return newsDataSource.getNewsVersion(params);
    }


    /**
     * Fetches the run-type configuration and records only a successful result in runTypeLoaded;
     * failures are returned without changing that flag.
     */
    public RunTypeJsonResponse getRunTypeJson() {
        RunTypeJsonResponse response = newsDataSource.getRunType();
        if (response._success) {
            runTypeLoaded = true;
        }
        return response;
    }

    public PoliticsManager getPoliticsManager() {
        if (politicsManager == null) {
            politicsManager = new PoliticsManager(appContext);
        }
        return politicsManager;
    }

    public NewsManager getNewsManager() {
        if (newsManager == null) {
            newsManager = new NewsManager(appContext);
        }
        return newsManager;
    }

    public TopicManager getTopicManager() {
        if (topicManager == null) {
            topicManager = new TopicManager(appContext);
        }
        return topicManager;
    }

    public MaterialManager getMaterialManager() {
        if (materialManager == null) {
            materialManager = new MaterialManager(appContext);
        }
        return materialManager;
    }

    public SubscribeManager getSubscribeManager() {
        if (subscribeManager == null) {
            subscribeManager = new SubscribeManager(appContext);
        }
        return subscribeManager;
    }

    public FollowManager getFollowManager() {
        if (followManager == null) {
            followManager = new FollowManager(appContext);
        }
        return followManager;
    }

    public ALRecordManager getALRecordManager() {
        if (alRecordManager == null) {
            alRecordManager = new ALRecordManager(appContext);
        }
        return alRecordManager;
    }

    public TxLiveManager getTxLiveManager() {
        if (txLiveManager == null) {
            txLiveManager = new TxLiveManager(appContext);
        }
        return txLiveManager;
    }

    public CommunityManager getCommunityManager() {
        if (communityManager == null) {
            communityManager = new CommunityManager(appContext);
        }
        return communityManager;
    }


    /**
     * Forwards to the BurstManager held in storageManager, which the constructor created.
     */
    public BurstDetailResult getBurstDetail(BurstDetailParams params) {
        return storageManager.getBurstDetail(params);
    }

    public MyBurstResult getMyBursts(MyBurstParams params) {
        return storageManager.getMyBursts(params);
    }


    public CloudEntryListResult getCloudEntryList(CloudEntryListParams params) {
        return newsDataSource.getCloudEntryList(params);
    }


    public NewsContentResult getChannelAllContents(GetChannelAllContentsParams params) {
        return newsDataSource.getChannelContents(params);
    }

    public NewsContentResult getChannelContents(GetChannelAllContentsParams params) {
        return newsDataSource.getChannelAllContents(params);
    }


    public NewsContentResult getLatestNews() {
        return newsDataSource.getCommonNewsList();
    }


    /**
     * Uses the cached carousel unless any one of these holds: there is no copy, the copy is older
     * than five minutes, the requested version differs from the saved one, or the requested
     * version is 0. Example: params version 12 with a 2-minute-old copy of version 12 returns the
     * cache; params version 0 always goes remote.
     */
    public NewsContentResult getCarouselList(final CarouseListParams params) {
        NewsContentResult localData = localStorage.getCarouselList(params);
        boolean needRemoteQuery = localData == null ||
                System.currentTimeMillis() - localData.getSaveTime() > 300000L ||
                params.getVersion() != localData.getVersion() ||
                params.getVersion() == 0;
        if (!needRemoteQuery) {
            return localData;
        }
        return fetchCarouselList(params);
    }

    /**
     * Shared paging over a locally cached list, where pageNum counts from 1. Page 1 decides
     * between cache and remote and refreshes the cache after a successful fetch. Later pages are
     * cut from the cached list, and the remote source is used only once the cache runs out. The
     * isPullRefresh argument is not read here.
     */
    private NewsContentResult loadCachedContent(int pagingRequestSize, ContentLoader loader, int pageNum, boolean isPullRefresh, long version) {
        NewsContentResult result;
        // Page 1 is the only page that checks freshness and writes the cache; every later page
        // reads whatever page 1 last stored under the same key.
        if (pageNum == 1) {
            long currentTime = System.currentTimeMillis();
            long oldTime = localStorage.getTime(loader.getKey());
            NewsContentResult localData = localStorage.getNewsContentResult(loader.getKey());
            // The cached copy is used only if it is under five minutes old by the time stored for
            // this key and its version equals a non-zero requested version. Callers that pass 0L,
            // such as the site-code, follow and hot lists, therefore always fetch page 1 remotely.
            if (localData != null && currentTime - oldTime <= 300000L && version == localData.getVersion() && version != 0) {
                result = localData;
            } else {
                result = null;
            }
            if (result == null) {
                result = loader.loadRemote();
                // On success both the fetch time and the result are saved under the loader's key,
                // which starts a new five-minute window.
                if (result._success) {
                    localStorage.setTime(loader.getKey(), currentTime);
                    localStorage.saveNewsContent(loader.getKey(), result);
                } else {
                    // On a failed fetch the stale cached copy, if any, is preferred over the
                    // failed response, so the user still sees old content. Only when nothing is
                    // cached is the failed result returned.
                    result = localData != null ? localData : result;
                }
            }
            List<NewsItemBean> list = result.getList();
            if (list != null && !list.isEmpty()) {
                // Page 1 is trimmed to at most pagingRequestSize items. Example: 45 cached items
                // and a page size of 20 give items 0 to 19; 12 items with a page size of 20 give
                // all 12.
                int availableCount = pagingRequestSize > list.size() ? list.size() : pagingRequestSize;
                list = list.subList(0, availableCount);
                result.setList(list);
            }
            return result;
        }
        result = localStorage.getNewsContentResult(loader.getKey());
        List<NewsItemBean> items = result != null ? result.getList() : null;
        // Items to skip before this page. Example: page size 20 and page 3 give skipNum 40. With
        // 45 cached items that page returns items 40 to 44, and page 4 (skipNum 60) finds 45 not
        // greater than 60 and falls through to the remote load.
        int skipNum = (pageNum - 1) * pagingRequestSize;
        // A null cache, an empty list or a list no longer than skipNum all mean this page lies
        // beyond the cache and must come from the remote source.
        if (items != null && !items.isEmpty() && items.size() > skipNum) {
            items = items.subList(skipNum, Math.min(skipNum + pagingRequestSize, items.size()));
            result.setList(items);
            return result;
        }
        int preset = result != null ? result.getJsonPresetSize() : 0;
        int localPage = preset == 0 || items == null ? 0 : (preset - items.size()) / pagingRequestSize;
        // Before the remote load the loader is asked to drop its JSON request. Only the
        // channel-list loader acts on this, by setting requestJson to false on its params. The
        // other loaders do nothing.
        loader.disableJsonRequest();
        return loader.loadRemote();
    }

    /**
     * Loads a channel's paged list through loadCachedContent keyed by channel id. On page 1, when
     * asked to, it puts the sticky news at the top.
     */
    public NewsContentResult getNewsContentListWithSticky(final NewsContentListParams params) {
        // The JSON request flag starts on only when a JSON path is given; the loader below may
        // turn it off again for pages beyond the cache.
        params.setRequestJson(!TextUtils.isEmpty(params.getJsonPath()));
        NewsContentResult remoteData = loadCachedContent(params.getPageSize(), new ContentLoader() {
            @Override
            public NewsContentResult loadRemote() {
                return newsDataSource.getNewsContentList(params);
            }

            @Override
            public void disableJsonRequest() {
                params.setRequestJson(false);
            }

            @Override
            public String getKey() {
                return params.getChannelId();
            }
        }, params.getPageNum(), params.isPullRefresh(), params.getVersion());

        // The sticky list is merged on page 1 only, so later pages never repeat it.
        if (params.isRequestStickyNews() && params.getPageNum() == 1) {
            NewsContentResult sticky = getStickyNews(params.isPullRefresh());
            if (sticky._success && sticky.getList() != null && !sticky.getList().isEmpty()) {
                // Success is forced to true whenever sticky items exist, so a failed channel load
                // with sticky news still reaches the caller as a successful list of just those
                // items.
                remoteData._success = true;
                if (remoteData.getList() == null) {
                    remoteData.setList(new ArrayList<NewsItemBean>());
                }
                remoteData.getList().addAll(0, sticky.getList());
                // The total grows by the number of sticky items prepended. Example: 20 items with
                // total 100 plus 3 sticky items give 23 items with total 103.
                remoteData.setTotal(remoteData.getTotal() + sticky.getList().size());
            }
        }
        return remoteData;
    }

    /**
     * Same sticky merge as the channel list, but the cache key joins channel code and site code.
     * Because the version passed is 0L, page 1 is always fetched remotely, and the cache only
     * serves as a fallback and as the source for later pages.
     */
    public NewsContentResult getNewsBySiteCode(final GetNewsBySiteCodeParams params) {
        NewsContentResult remoteData = loadCachedContent(params.getPageSize(), new ContentLoader() {
            @Override
            public NewsContentResult loadRemote() {
                return newsDataSource.getNewsBySiteCode(params);
            }

            @Override
            public String getKey() {
                // Plain string concatenation with no separator, so each distinct pair of channel
                // code and site code gets its own cache slot as long as the joined strings differ.
                return params.getChannelCode() + params.getSiteCode();
            }

            @Override
            public void disableJsonRequest() {}
        }, params.getPageNum(), params.isPullRefresh(), 0L);

        if (params.isRequestStickyNews() && params.getPageNum() == 1) {
            NewsContentResult sticky = getStickyNews(params.isPullRefresh());
            if (sticky._success && sticky.getList() != null && !sticky.getList().isEmpty()) {
                remoteData._success = true;
                if (remoteData.getList() == null) {
                    remoteData.setList(new ArrayList<NewsItemBean>());
                }
                remoteData.getList().addAll(0, sticky.getList());
                remoteData.setTotal(remoteData.getTotal() + sticky.getList().size());
            }
        }
        return remoteData;
    }

    /**
     * Every follow-list request shares one cache slot named after the params class, whatever its
     * other params. Page 1 is always fetched remotely since the version is 0L.
     */
    public NewsContentResult getFollowList(final FollowListParams params) {
        final String key = FollowListParams.class.getSimpleName();
        return loadCachedContent(params.getPageSize(), new ContentLoader() {
            @Override
            public NewsContentResult loadRemote() {
                return getSubscribeManager().getFollowList(params);
            }

            @Override
            public String getKey() {
                return key;
            }

            @Override
            public void disableJsonRequest() {}
        }, params.getPageNum(), params.isPullRefresh(), 0L);
    }

    /**
     * When the params say no cache is needed, the request goes straight to the subscribe manager,
     * and nothing is read from or written to the shared hot-list slot.
     */
    public NewsContentResult getHotList(final HotListParams params) {
        final String key = HotListParams.class.getSimpleName();
        if (!params.isNeedCache()) {
            return getSubscribeManager().getHotList(params);
        }
        return loadCachedContent(params.getPageSize(), new ContentLoader() {
            @Override
            public NewsContentResult loadRemote() {
                return getSubscribeManager().getHotList(params);
            }

            @Override
            public String getKey() {
                return key;
            }

            @Override
            public void disableJsonRequest() {}
        }, params.getPageNum(), params.isPullRefresh(), 0L);
    }


    public PaperLastPeriodResult getLastPaperPeriod() {
        return paperManager.getPaperLastPeriod();
    }


    public NewsVideoListResult getVideoNews(VideoNewsParams params) {
        return newsDataSource.getVideoNews(params);
    }


    public DoAdvanceResult doAdvanceAction(DoAdvanceParams params) {
        return newsDataSource.doAdvance(params);
    }

    public DoAdvanceResult cancelAdvanceAction(DoAdvanceParams params) {
        return newsDataSource.cancelAdvance(params);
    }


    public GetAdvanceCountResponse getAdvanceCount() {
        return newsDataSource.getAdvanceCount();
    }


    public AddIntegralResponse addIntegral(AddIntegralParam mParams) {
        return newsDataSource.addIntegral(mParams);
    }


    public CommonResponse reportFirstInstallation(FirstInstallationParams params) {
        return newsDataSource.reportFirstInstallation(params);
    }


    public NewsContentResult searchByClassify(ClassifySearchNewsParam params) {
        return newsDataSource.searchNewsByClassify(params);
    }

    public NewsContentResult searchLiveType(SearchLiveTypeParams params) {
        return newsDataSource.searchLiveByType(params);
    }

    public NewsContentResult searchNews(SearchNewsParams params) {
        return newsDataSource.searchNews(params);
    }


    public TimeStampResult getTimestampNow() {
        return newsDataSource.getServerTime();
    }


    public OtherSiteResult getOtherSite(OtherSiteParams params) {
        return newsDataSource.getOtherSiteConfig(params);
    }


    public CommentListResult getFirstCommentList(GetFirstCommentListParams params) {
        return newsDataSource.getFirstComments(params);
    }


    public CommentListResult getChildComments(GetChildCommentListParams params) {
        return newsDataSource.getChildComments(params);
    }


    public CommentListResult getCommentList(CommentListParams params) {
        return newsDataSource.getCommentList(params);
    }


    /**
     * After a successful praise the content id is added to the CONTENT_PRAISE key set; a null or
     * failed response leaves the set unchanged.
     */
    public NewsPraiseBean addNewsPraise(NewsAddPraiseParams params) {
        NewsPraiseBean response = newsDataSource.addNewsPraise(params);
        if (response != null && response.isSuccess()) {
            CacheKeys.getInstance().add(CacheKeys.CONTENT_PRAISE, params.getId());
        }
        return response;
    }


    /**
     * Sends the request through the data source's sendNewsPraise. Only after a successful response
     * does it drop the content id from the CONTENT_PRAISE set.
     */
    public NewsPraiseBean cancelNewsPraise(NewsAddPraiseParams params) {
        NewsPraiseBean response = newsDataSource.sendNewsPraise(params);
        if (response != null && response.isSuccess()) {
            CacheKeys.getInstance().remove(CacheKeys.CONTENT_PRAISE, params.getId());
        }
        return response;
    }


    public CommentPraiseBean praiseComment(NormalCommentPraiseParams params) {
        return newsDataSource.praiseComment(params);
    }


    public CommentPraiseBean cancelCommentPraise(NormalCommentPraiseParams params) {
        return newsDataSource.cancelCommentPraise(params);
    }


    public NewsLiveListResult getNewsLiveList(RequestLiveListParams params) {
        return newsDataSource.getLiveList(params);
    }


    public NewsLiveProgramResponse getNewsLiveProgram(NewsLiveProgramParams params) {
        return newsDataSource.getLiveProgram(params);
    }


    public LiveReportListResult getReportList(ReportParams params) {
        return newsDataSource.getReportList(params);
    }


    /**
     * Fetches the detail and adjusts the praise count. It then makes sure the part that matches
     * the content type is never null, so callers can read it without a null check. Returns null
     * only when the data source returns null.
     */
    public NewsDetailResult getNewsDetail(NewsDetailParams params) {
        NewsDetailResult detailResult = newsDataSource.getNewsDetail(params);
        if (detailResult != null && detailResult.getArticleDetailResult() != null) {
            // A praised article whose count came back as 0 is shown as 1. Example: isPraise 1 with
            // praiseCount 0 becomes 1; isPraise 1 with praiseCount 5 stays 5; isPraise 0 with
            // praiseCount 0 stays 0.
            detailResult.getArticleDetailResult().setPraiseCount(detailResult.getArticleDetailResult().getIsPraise() == 1 && detailResult.getArticleDetailResult().getPraiseCount() == 0? 1 : detailResult.getArticleDetailResult().getPraiseCount());
        }
        if (detailResult == null) {
            return null;
        }
        int contentType = params.getContentType();
        // Because && binds tighter than ||, this reads as 1 to 5 or 8 to 10. A missing part is
        // filled with a result built with false.
        if (contentType > 0 && contentType < 6 || contentType >= 8 && contentType <= 10) { // article
            if (detailResult.getArticleDetailResult() == null) {
                detailResult.setArticleDetailResult(new ArticleDetailResult(false));
            }
        } else if (contentType == 6) { // topic
            if (detailResult.getTopicDetailResult() == null) {
                detailResult.setTopicDetailResult(new TopicDetailResult(false));
            }
        } else if (contentType == 7) { // live
            if (detailResult.getLiveDetailResult() == null) {
                detailResult.setLiveDetailResult(new NewsLiveBean(false));
            }
        } else {
            if (detailResult.getCommentListResult() == null) {
                detailResult.setCommentListResult(new CommentListResult(false));
            }
        }
        return detailResult;
    }


    public SurveyDetailResult getSurveyDetail(SurveyDetailParams params) {
        return newsDataSource.getSurveyDetail(params);
    }


    public VoteDetailResult getVoteDetail(VoteDetailParams params) {
        return newsDataSource.getVoteDetail(params);
    }


    public NewsLiveUserSigBean getLiveUserSign(LiveUserSignParams params) {
        return newsDataSource.getLiveUserSign(params);
    }


    public LiveCommentListResult getLiveComments(LiveCommentListParams params) {
        return newsDataSource.getLiveCommentList(params);
    }

    public PaperArticleResult getPaperArticle(PaperArticleInfoParams params) {
        return paperManager.getPaperArticleInfo(params);
    }


    public PaperPeriodResult getPaperPeriod(PaperPeriodParams params) {
        return paperManager.getPaperPeriod(params);
    }

    public PaperManager getPaperManager() {
        if (paperManager == null) {
            paperManager = new PaperManager(appContext);
        }
        return paperManager;
    }

    public LivePraiseCountResult getLivePraiseCount(LivePraiseCountParams params) {
        return newsDataSource.getLivePraiseCount(params);
    }


    public CommonResponse addLiveComment(AddLiveCommentParams params) {
        return newsDataSource.addLiveComment(params);
    }


    public ALImAddrResponse getLiveImAddr(LiveImAddrParams params) {
        return newsDataSource.getLiveImAddr(params);
    }


    /**
     * Live praise is tracked by live id in the LIVE_PRAISE set and tested through the _success
     * field, whereas content praise uses isSuccess().
     */
    public NewsPraiseBean addLivePraise(LiveAddPraiseParams params) {
        NewsPraiseBean response = newsDataSource.addLivePraise(params);
        if (response != null && response._success) {
            CacheKeys.getInstance().add(CacheKeys.LIVE_PRAISE, params.getLiveId());
        }
        return response;
    }


    /**
     * Sends the cancel through sendLivePraise and removes the live id from LIVE_PRAISE only on
     * success.
     */
    public NewsPraiseBean cancelLivePraise(LiveAddPraiseParams params) {
        NewsPraiseBean response = newsDataSource.sendLivePraise(params);
        if (response != null && response._success) {
            CacheKeys.getInstance().remove(CacheKeys.LIVE_PRAISE, params.getLiveId());
        }
        return response;
    }


    public SendGiftResponse sendLiveGift(NewsLiveSendGiftParams params) {
        return newsDataSource.sendLiveGift(params);
    }

    public NewsContentResult getRelatedContent(RelatedContentParams params) {
        return newsDataSource.getRelatedContent(params);
    }


    public CommonResponse addReadCount(AddReadCountParams params) {
        return newsDataSource.addReadCount(params);
    }


    /**
     * The collected content id joins CONTENT_COLLECT only after a successful response.
     */
    public CommonResponse addCollect(AddCollectParams params) {
        CommonResponse response = newsDataSource.addCollect(params);
        if (response != null && response._success) {
            CacheKeys.getInstance().add(CacheKeys.CONTENT_COLLECT, params.getContentId());
        }
        return response;
    }


    public CommonResponse cancelCollect(CancelCollectParams params) {
        CommonResponse response = newsDataSource.cancelCollect(params);
        if (response != null && response._success) {
            // Content ids arrive as one comma-separated string. Example: "a1,b2" removes both a1
            // and b2 from CONTENT_COLLECT in one call.
            String[] uuids = TextUtils.split(params.getContentIds(), ",");
            CacheKeys.getInstance().removeAll(CacheKeys.CONTENT_COLLECT, Arrays.asList(uuids));
        }
        return response;
    }


    public CommonResponse addPraiseCount(AddPraiseCountParams params) {
        return newsDataSource.addPraiseCount(params);
    }


    public CommonResponse addShareCount(AddShareCountParams params) {
        return newsDataSource.addShareCount(params);
    }

    public NewsContentResult getAlreadyPraisedVideos(AlreadyPraiseVideoListParams params) {
        return newsDataSource.getAlreadyPraisedVideos(params);
    }



    public EntryDetailResult getEntryDetail(EntryDetailParams params) {
        return newsDataSource.getEntryDetail(params);
    }


    public NewsContentResult getTopicInfo(TopicInfoParams params) {
        return newsDataSource.getTopicInfo(params);
    }


    public NewsContentResult getTopicAudioAround(GetTopicAudioAroundParams params) {
        return newsDataSource.getTopicAudioAround(params);
    }


    public UserImInfoResponse getUserImInfo(GetUserImInfoParams params) {
        return txLiveManager.getUserImInfo(params);
    }

    /**
     * Unlike carousels, the version test only counts on a pull refresh. A normal load reuses any
     * copy under five minutes old. Example: a 2-minute-old copy of version 3 is returned for a
     * request with version 4 unless isPullRefresh is true.
     */
    public NewsContentResult getStyleCard(NewsStyleCardParams params) {
        NewsContentResult localData = localStorage.getStyleCards(params);
        boolean needRemoteQuery = localData == null ||
                System.currentTimeMillis() - localData.getSaveTime() > 300000L ||
                params.isPullRefresh() && (params.getVersion() != localData.getVersion() || params.getVersion() == 0);
        if (!needRemoteQuery) {
            return localData;
        }
        return fetchStyleCardList(params);
    }

    public NewsContentResult getStyleCardContents(StyleCardContentsParams params) {
        return newsDataSource.getStyleCardDetail(params);
    }

    /**
     * Chooses the remote call in order of priority: a non-empty JSON path wins, then a non-empty
     * site code, then the default carousel call.
     */
    private NewsContentResult fetchCarouselList(CarouseListParams params) {
        NewsContentResult remoteData;
        if (!TextUtils.isEmpty(params.getCarouselJsonPath())) {
            remoteData = newsDataSource.getCarouselListByPath(params);
        } else {
            if (!TextUtils.isEmpty(params.getSiteCode())) {
                remoteData = newsDataSource.getShareCarouselList(params);
            } else {
                remoteData = newsDataSource.getCarouselList(params);
            }
        }
        if (remoteData._success) {
            remoteData.setSaveTime(System.currentTimeMillis());
            // A response without a version takes the requested one, so the next getCarouselList
            // version comparison can match. When both are 0, getCarouselList still always goes
            // remote.
            if (remoteData.getVersion() == 0) {
                remoteData.setVersion(params.getVersion());
            }
            localStorage.saveCarouselList(params, remoteData);
        }
        return remoteData;
    }

    /**
     * Same source order as fetchCarouselList: JSON path, then site code, then the plain style-card
     * call. Only successful results are stamped and saved.
     */
    private NewsContentResult fetchStyleCardList(NewsStyleCardParams params) {
        NewsContentResult remoteData;
        if (!TextUtils.isEmpty(params.getStyleCardJsonPath())) {
            remoteData = newsDataSource.getStyleCardFromJson(params);
        } else {
            if (!TextUtils.isEmpty(params.getSiteCode())) {
                remoteData = newsDataSource.getStyleCardList(params);
            } else {
                remoteData = newsDataSource.getStyleCardContents(params);
            }
        }
        if (remoteData._success) {
            remoteData.setSaveTime(System.currentTimeMillis());
            // Copies the requested version into an unversioned response, so that a later pull
            // refresh with the same non-zero version can be served from the cache.
            if (remoteData.getVersion() == 0) {
                remoteData.setVersion(params.getVersion());
            }
            localStorage.saveStyleCards(params, remoteData);
        }
        return remoteData;
    }

    /**
     * Plugs a list into loadCachedContent. getKey names the cache slot, loadRemote fetches the
     * list, and disableJsonRequest runs once just before a remote load for a page beyond the
     * cache.
     */
    public interface ContentLoader {
        void disableJsonRequest();

        NewsContentResult loadRemote();

        String getKey();
    }

    public SearchManager getSearchManager() {
        if (searchManager == null) {
            searchManager = new SearchManager(appContext);
        }
        return searchManager;
    }

    /**
     * Runs the request through ResponseHelper.execute, using the non-null entries of the params as
     * the query map. The search manager's service field is cast to UserApi for this call.
     */
    public CommentListResult getMyComments(MyCommentsParams params) {
        return app.api.ResponseHelper.execute(CommentListResult.class,
                ((app.api.UserApi) getSearchManager().service).getAtMeCommentList(params.getMapNotNull()));
    }

    /**
     * Same route as getMyComments, but it calls getCommentForMe and parses the result as a
     * MediaCommentListResponse.
     */
    public MediaCommentListResponse getMyMediaComments(MyCommentsParams params) {
        return app.api.ResponseHelper.execute(MediaCommentListResponse.class,
                ((app.api.UserApi) getSearchManager().service).getCommentForMe(params.getMapNotNull()));
    }

    public AddCommentResponse addComment(AddCommentParams params) {
        return newsDataSource.addComment(params);
    }

    public NewsContentResult getNewsContentList(NewsContentListParams params) {
        return newsDataSource.getPagedNewsContent(params);
    }

    public NewsContentResult getRecommNews(NewsRecommParams params) {
        return newsDataSource.getRecommendedNews(params);
    }

    public PopNewsBean getPopNews(PopNewsParams params) {
        return newsDataSource.getPopNews(params);
    }

    public NewsContentResult getRecommNewsContent(RecommNewsParams params) {
        return newsDataSource.getRecommNews(params);
    }

    public NewsContentResult getRecommNewsList(RecommNewsParams params) {
        return newsDataSource.getRecommNewsFeed(params);
    }

    public NewsContentResult getAudioList(GetAudioListParams params) {
        return newsDataSource.getAudioList(params);
    }

    public GetArticlesTxtInfoResponse getArticleTxtInfo(GetArticlesTxtInfoParams params) {
        return newsDataSource.getArticlesTxtInfo(params);
    }

    /**
     * Makes no remote call and does not read params. It always returns a new result already marked
     * OK through statusOK.
     */
    public NewsPropertiesResult getNewsProperties(NewsPropertiesParams params) {
        NewsPropertiesResult propertiesResult = new NewsPropertiesResult();
        propertiesResult.statusOK();
        return propertiesResult;
    }

    public CollectListResult getCollectList(CollectListParams params) {
        return newsDataSource.getCollectList(params);
    }

    /**
     * After a successful response, all six praise and collect key sets in CacheKeys are replaced
     * with the server's lists. Later add and remove calls then start from this state.
     */
    public PraisedCollectedResponse getPraisedCollected(CommonParams params) {
        PraisedCollectedResponse response = newsDataSource.getPraisedCollected(params);
        if (response != null && response._success) {
            CacheKeys.getInstance().put(CacheKeys.CONTENT_COLLECT, response.getContentCollectList());
            CacheKeys.getInstance().put(CacheKeys.CONTENT_PRAISE, response.getContentPraiseList());
            CacheKeys.getInstance().put(CacheKeys.MP_CONTENT_COLLECT, response.getMpContentCollectList());
            CacheKeys.getInstance().put(CacheKeys.MP_CONTENT_PRAISE, response.getMpContentPraiseList());
            CacheKeys.getInstance().put(CacheKeys.MP_QUESTION_PRAISE, response.getMpQuestionPraiseList());
            CacheKeys.getInstance().put(CacheKeys.LIVE_PRAISE, response.getLivePraiseList());
        }
        return response;
    }

    public LiveDetailResponse getLiveDetail(GetLiveDetailParams params) {
        return txLiveManager.getLiveDetail(params);
    }

    public TxLiveListResponse getLiveList(GetLiveListParams params) {
        return txLiveManager.getLiveList(params);
    }

    public CommonResponse addTxLiveComment(com.dravator.basic.dao.model.params.txlive.AddLiveCommentParams params) {
        return txLiveManager.addComment(params);
    }

    public CarouselManager getCarouselManager() {
        if (carouselManager == null) {
            carouselManager = new CarouselManager(appContext);
        }
        return carouselManager;
    }

    /**
     * Uses the getter rather than the field, which returns the same instance the constructor
     * already created.
     */
    public NewsContentResult getRecommendData(GetNewsRecommmentDataParams params) {
        return getNewsDataSource().getRecommendData(params);
    }

    /**
     * The upload progress listener is handed through unchanged to the BurstManager, which reports
     * progress through it.
     */
    public CommonResponse uploadBurstInfo(UploadBurstInfoParams params, RetrofitClient.UploadProgressListener uploadProcessCallback) {
        return storageManager.uploadBurstInfo(params, uploadProcessCallback);
    }

    /**
     * The constructor calls this, so storageManager is already set when the burst delegates run.
     */
    public BurstManager getStorageManager() {
        if (storageManager == null) {
            storageManager = new BurstManager(appContext);
        }
        return storageManager;
    }

    /**
     * Material uploads and activity lists; the logic layer reaches the material manager under
     * these names too.
     */
    public MaterialManager getUserManager() {
        // Returns the same lazily created instance as getMaterialManager, so both names share one
        // manager.
        return getMaterialManager();
    }

    /** Anchor lives (LiveService). */
    public LiveManager getDownloadManager() {
        // Shares the single instance created by getLiveManager.
        return getLiveManager();
    }

    /** Community boards and streets. */
    public CommunityManager getEventManager() {
        // Shares the single instance created by getCommunityManager.
        return getCommunityManager();
    }

    /** Government Q&A. */
    public PoliticsManager getVideoManager() {
        // Shares the single instance created by getPoliticsManager.
        return getPoliticsManager();
    }

    /** Radio and TV channels, programmes and chat. */
    public RtfDataSource getRtfDataSource() {
        // Created only on first request; the constructor does not create it.
        if (rtfDataSource == null) {
            rtfDataSource = new RtfDataSource(appContext);
        }
        return rtfDataSource;
    }

    /** Radio and TV on demand. */
    public RftManager getRftManager() {
        // Created lazily on first call, like most managers here.
        if (rftManager == null) {
            rftManager = new RftManager(appContext);
        }
        return rftManager;
    }

    /** Activities of news live rooms. */
    public NewsRemoteDataSource getLiveActivityManager() {
        // Returns the same news data source the constructor created.
        return getNewsDataSource();
    }

    /** Topic (special) pages. */
    public TopicManager getCommentManager() {
        // Returns the same instance as getTopicManager.
        return getTopicManager();
    }

    /**
     * Reads alRecordManager directly; the constructor already created it through
     * getALRecordManager.
     */
    public CreatPaipaiResponse createPaipai(CreatALPaipaiParams params) {
        return alRecordManager.createPaipai(params);
    }

    public ALImputFileInfoResponse getALFileInfo(GetALFileInfoParams params) {
        return alRecordManager.getALFileInfo(params);
    }

    public NewsContentResult getMyPaipai(GetMyPaipaiParams params) {
        return alRecordManager.getMyPaipai(params);
    }

    public MediaUploadResponse uploadMediaFile(UploadFileParams params) {
        return alRecordManager.uploadFile(params);
    }

    public InputFileResponse uploadInputFile(UploadFileParams params) {
        return alRecordManager.inputFile(params);
    }

    public CommonResponse publishPaipai(PublishPaipaiParams params) {
        return alRecordManager.publishPaipai(params);
    }

    public LiveReportListResult getLiveReportList(LiveReportParams params) {
        return newsDataSource.getLiveReportList(params);
    }

    /**
     * Reads txLiveManager directly, relying on the constructor having created it.
     */
    public CommentListResponse getTxLiveComments(GetLiveCommentParams params) {
        return txLiveManager.getComments(params);
    }

}
