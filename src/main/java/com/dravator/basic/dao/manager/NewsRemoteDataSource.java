/*
 * Wraps the ContentApi service so that callers can hand over a typed parameter object and get back
 * a typed result, with each request run synchronously on the calling thread. Most methods follow
 * one of two patterns. In the first, they pass the parameter map to a typed call and let
 * ResponseHelper.parse produce the result. In the second, they execute a raw ResponseBody call,
 * hand the response to a ResultMapper parser, and return an empty result object when an
 * IOException occurs. Several methods choose between fetching a prebuilt JSON file by path and
 * calling a parameterised endpoint. The only state kept between calls is cachedResult, which
 * getPagedNewsContent uses to serve three UI pages from a single request.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;
import android.text.TextUtils;

import app.api.ContentApi;
import app.api.ResponseHelper;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.live.AddVisitCountParams;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.params.live.LiveIdParam;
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
import com.dravator.basic.dao.model.params.news.GetHotSearchListParams;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.GetNewsRecommmentDataParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.LiveImAddrParams;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.RecommNewsParams;
import com.dravator.basic.dao.model.params.news.RelatedContentParams;
import com.dravator.basic.dao.model.params.news.RelatedListParams;
import com.dravator.basic.dao.model.params.news.SearchNewsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.params.news.TopicInfoParams;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.GetAdvanceCountResponse;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.model.response.live.LivePraiseCountResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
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
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.uar.GetHotSearchListResponse;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.basic.dao.utils.SecretUtil;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import com.dravator.basic.dao.model.params.live.LiveActivityParams;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Every request goes through the inherited service, whose interface type is fixed by the class
 * passed up in the constructor. Only IOException is caught anywhere here, so runtime errors from
 * parsing or null results reach the caller.
 */
public class NewsRemoteDataSource extends BaseManager<ContentApi> {
    /**
     * Number of UI pages that getPagedNewsContent fetches in a single request; the offset, server
     * page number and page-size arithmetic there all divide or multiply by it.
     */
    public static final int PAGE_GROUP_SIZE = 3;//一次加载3页
    /**
     * Holds the last grouped, publish-time-sorted fetch from getPagedNewsContent, kept between
     * calls on this instance. It is replaced only on a successful fetch, so after an IOException
     * it still holds the previous group.
     */
    private NewsContentResult cachedResult;

    public NewsRemoteDataSource(Context context) {
        // Passes ContentApi.class to BaseManager, which supplies the service field that every
        // method below uses.
        super(context, ContentApi.class);
    }

    public LivePraiseCountResult getLivePraiseCount(LivePraiseCountParams params) {
        // Like the other one-line methods, this sends only the non-null parameter entries and
        // leaves execution and conversion of the call to ResponseHelper.parse.
        return ResponseHelper.parse(LivePraiseCountResult.class, service.getLiveStatistics(params.getMapNotNull()));
    }

    public CollectListResult getCollectList(CollectListParams params) {
        return ResponseHelper.parse(CollectListResult.class, service.getCollectList(params.getMapNotNull()));
    }

    public CommonResponse cancelCollect(CancelCollectParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.deleteCollect(params.getMapNotNull()));
    }

    public ALImAddrResponse getLiveImAddr(LiveImAddrParams params) {
        return ResponseHelper.parse(ALImAddrResponse.class, service.getImRequestAddr(params.getMapNotNull()));
    }

    public GetArticlesTxtInfoResponse getArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        return ResponseHelper.parse(GetArticlesTxtInfoResponse.class, service.getArticlesTxtInfo(params.getMapNotNull()));
    }

    public NewsLiveUserSigBean getLiveUserSign(LiveUserSignParams params) {
        return ResponseHelper.parse(NewsLiveUserSigBean.class, service.getUserConfig(params.getMapNotNull()));
    }

    public CommonResponse addCollect(AddCollectParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.collectContent(params.getMapNotNull()));
    }

    public AddIntegralResponse addIntegral(AddIntegralParam mParams) {
        return ResponseHelper.parse(AddIntegralResponse.class, service.addIntegralEvent(mParams.getMapNotNull()));
    }

    /**
     * Fetches a content list either from a static JSON path or from the list endpoint with query
     * parameters, and maps both responses with the same parser.
     */
    public NewsContentResult getNewsContentList(NewsContentListParams params) {
        Call<ResponseBody> call;
        if (params.isRequestJson()) {
            call = service.getContentListJson(params.getJsonPath());
        } else {
            call = service.getContentList(params.getMapNotNull());
        }

        try {
            // execute() blocks until the response arrives; an IOException is logged and falls
            // through to an empty NewsContentResult instead of propagating.
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsDetailResult getNewsDetail(NewsDetailParams params) {
        // Starts from an empty result, so any content type that matches no fetch branch below, or
        // an IOException on the detail request, returns this empty object rather than null.
        NewsDetailResult resultData = new NewsDetailResult();

        try {
            int type = params.getContentType();
            if (params.isRequestJson()) {
                resultData = ResultMapper.parseNewsDetailJson(service.getBaseUrlResource(params.getJsonPath()).execute(), type);
            } else {
                // Example: type 3, 8, 9 or 10 goes to the generic content detail endpoint; type 7
                // goes to the live detail endpoint; any other type above 6, such as 11, makes no
                // request.
                if ((type > 6 && type != 8 && type != 9 && type != 10)) {
                    if (type == 7) {
                        Response<ResponseBody> response = service.getLiveDetail(params.getMapNotNull()).execute();
                        resultData = ResultMapper.parseNewsDetail(response, type);
                    }
                } else {
                    Response<ResponseBody> response = service.getContentDetail(params.getMapNotNull()).execute();
                    resultData = ResultMapper.parseNewsDetail(response, type);
                }
            }

            // The post-processing applies only to content type 1 with an article detail whose pay
            // amount is above zero. It downloads the article HTML, stores it through SecretUtil,
            // and points the article URL at the saved copy.
            if (resultData != null) {
                ArticleDetailResult articleDetailResult = resultData.getArticleDetailResult();
                resultData.getLiveDetailResult();
                if (params.getContentType() == 1 && articleDetailResult != null) {
                    if (articleDetailResult.getPayAmount() > 0) {
                        // html is null when the fetch fails or the response is unsuccessful; it is
                        // handed to saveHtmlCache as is, and the URL is swapped only when a
                        // non-empty path comes back.
                        String html = fetchRemoteText(articleDetailResult.getUrl());
                        String path = SecretUtil.saveHtmlCache(articleDetailResult.getId(), html);
                        if (!TextUtils.isEmpty(path)) {
                            articleDetailResult.setUrl(path);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return resultData;
    }

    public TimeStampResult getTimeStamp() {
        // getTimeStamp, getSyncTimeStamp and getServerTime all send a bare BaseParam map but hit
        // three different timestamp endpoints: vote, survey and activity respectively.
        return ResponseHelper.parse(TimeStampResult.class, service.getVoteTimestamp(new BaseParam().getMapNotNull()));
    }

    public SurveyDetailResult getSurveyDetail(SurveyDetailParams params) {
        // The activity requests here and in getVoteDetail, getEntryDetail and addReadCount pass a
        // fixed activity host as the first service argument, separate from the parameter map.
        return ResponseHelper.parse(SurveyDetailResult.class, service.getSurvey("http://activity.example/", params.getMapNotNull()));
    }

    public TimeStampResult getSyncTimeStamp() {
        return ResponseHelper.parse(TimeStampResult.class, service.getSurveyTimestamp(new BaseParam().getMapNotNull()));
    }

    //获取 投票详情
    public VoteDetailResult getVoteDetail(VoteDetailParams params) {
        return ResponseHelper.parse(VoteDetailResult.class, service.getVote("http://activity.example/", params.getMapNotNull()));
    }

    //获取 同步服务器时间戳
    public TimeStampResult getServerTime() {
        return ResponseHelper.parse(TimeStampResult.class, service.getActivityTimestamp(new BaseParam().getMapNotNull()));
    }

    public CommonResponse addLiveComment(AddLiveCommentParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.postLiveComment(params.getMapNotNull()));
    }

    public LiveCommentListResult getLiveCommentList(LiveCommentListParams params) {
        // A JSON path takes priority: the page is read from the static file and parsed by
        // ResultMapper, with an empty result on IOException. Only when no JSON is requested does
        // the page type pick between the training and the live comment endpoints.
        if (params.isRequestJson()) {
            Call<ResponseBody> call = service.getBaseUrlPageO(params.getJsonPath());
            try {
                return ResultMapper.parseLiveCommentList(call.execute());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return new LiveCommentListResult();
        } else {
            // Any page type other than TRAIN_CENTER uses the regular live comment list endpoint.
            if (params.getPageType() == LiveCommentListParams.TRAIN_CENTER) {
                return ResponseHelper.parse(LiveCommentListResult.class, service.getTrainingCommentList(params.getMapNotNull()));
            } else {
                return ResponseHelper.parse(LiveCommentListResult.class, service.getLiveCommentList(params.getMapNotNull()));
            }
        }
    }

    public AddCommentResponse addComment(AddCommentParams params) {
        return ResponseHelper.parse(AddCommentResponse.class, service.addComment(params.getMapNotNull()));
    }

    //获取 直播相关列表
    public NewsLiveListResult getLiveList(RequestLiveListParams params) {
        return ResponseHelper.parse(NewsLiveListResult.class, service.getAllLiveList(params.getMapNotNull()));
    }

    //获取活动入口
    public EntryDetailResult getEntryDetail(EntryDetailParams params) {
        return ResponseHelper.parse(EntryDetailResult.class, service.getEntryDetail("http://activity.example/", params.getMapNotNull()));
    }

    public LiveReportListResult getLiveReportList(LiveReportParams params) {
        // An empty or null JSON path selects the typed API call; otherwise the prebuilt report
        // JSON is fetched and parsed manually.
        if (TextUtils.isEmpty(params.getJsonPath())) {
            Call<LiveReportListResult> call = service.getLiveReportList(params.getMapNotNull());
            return ResponseHelper.parse(LiveReportListResult.class, call);
        }
        Call<ResponseBody> call = service.getLiveReportJson(params.getJsonPath());
        try {
            return ResultMapper.parseLiveReportList(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new LiveReportListResult();
    }

    public LiveReportListResult getReportList(ReportParams params) {
        // Same selection rule as getLiveReportList, but it uses the non-live report endpoints
        // while sharing the live report parser and result type.
        if (TextUtils.isEmpty(params.getJsonPath())) {
            Call<LiveReportListResult> call = service.getNoLiveReportList(params.getMapNotNull());
            return ResponseHelper.parse(LiveReportListResult.class, call);
        }
        Call<ResponseBody> call = service.getReportJson(params.getJsonPath());
        try {
            return ResultMapper.parseLiveReportList(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new LiveReportListResult();
    }

    public ADListResponse getAdList(LiveAdListParams params) {
        // getAdList and getAdDetail request the same JSON URL and differ only in the ResultMapper
        // parser applied to the response.
        Call<ResponseBody> call = service.getAdJson(params.getJsonUrl());
        try {
            return ResultMapper.parseAdList(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ADListResponse();
    }

    //获取 点播接口
    public NewsVideoListResult getVideoNews(VideoNewsParams params) {
        return ResponseHelper.parse(NewsVideoListResult.class, service.getVideoList(params.getMapNotNull()));
    }

    public CommentListResult getCommentList(CommentListParams params) {
        return ResponseHelper.parse(CommentListResult.class, service.getCommentList(params.getMapNotNull()));
    }

    public CommentListResult getFirstComments(GetFirstCommentListParams params) {
        return ResponseHelper.parse(CommentListResult.class, service.getFirstCommentList(params.getMapNotNull()));
    }

    public CommentListResult getChildComments(GetChildCommentListParams params) {
        return ResponseHelper.parse(CommentListResult.class, service.getChildCommentList(params.getMapNotNull()));
    }

    public ADDetailResponse getAdDetail(LiveAdListParams params) {
        Call<ResponseBody> call = service.getAdJson(params.getJsonUrl());
        try {
            return ResultMapper.parseAdDetail(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ADDetailResponse();
    }

    public RunTypeJsonResponse getRunType() {
        // The runType file is read from the theme's base URL. _success is then overwritten so that
        // it is true only when the run type equals "high", compared without regard to case,
        // whatever the parsed status was.
        RunTypeJsonResponse response = ResponseHelper.parse(RunTypeJsonResponse.class, service.getRunTypeJson(AppThemeInstance.getInstance().getAppTheme().getBaseUrl() + "json/runType.json"));
        response._success = "high".equalsIgnoreCase(response.getRunType());
        return response;
    }

    public NewsVersionResponse getNewsVersion(NewsVersionParams params) {
        NewsVersionResponse newsVersionResponse = ResponseHelper.parse(NewsVersionResponse.class, service.getNewsVersion(params.getJsonPath()));
        // statusOK() is called only when at least one of C, S or L is nonzero; when all three are
        // 0, the parsed response is returned unchanged.
        if (newsVersionResponse.getC() == 0 && newsVersionResponse.getS() == 0 && newsVersionResponse.getL() == 0) {
        } else {
            newsVersionResponse.statusOK();
        }
        return newsVersionResponse;
    }

    public PopNewsBean getPopNews(PopNewsParams params) {
        // Reads the pop-up news JSON from the URL in the parameters; an IOException yields an
        // empty PopNewsBean.
        Call<ResponseBody> call = service.getPopNewsJson(params.getJsonUrl());
        try {
            return ResultMapper.parsePopNews(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new PopNewsBean();
    }

    public NewsContentResult getStyleCardDetail(StyleCardContentsParams params) {
        // A Retrofit Call does nothing until executed, so building the style-card call first and
        // replacing it for type 5 means only the topic info request is actually sent in that case.
        Call<ResponseBody> call = service.getStyleCardContentList(params.getMapNotNull());
        if (params.getStyleCardType() == 5) {
            call = service.getTopicInfo(params.getMapNotNull());
        }
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    //获取 获取热搜词列表
    public GetHotSearchListResponse getHotSearchList(GetHotSearchListParams params) {
        // Passes an empty string as the first service argument. A null parse result is replaced by
        // a fresh empty response, so callers always get an object back; getLabelList below does
        // the same.
        GetHotSearchListResponse response = ResponseHelper.parse(GetHotSearchListResponse.class, service.getHotSearchList("", params.getMapNotNull()));
        if (null == response) {
            return new GetHotSearchListResponse();
        }
        return response;
    }

    //获取 标签列表
    public GetLabelListResponse getLabelList(GetLabelListParams params) {
        GetLabelListResponse response = ResponseHelper.parse(GetLabelListResponse.class, service.getLabelList("", params.getMapNotNull()));
        if (null == response) {
            return new GetLabelListResponse();
        }
        return response;
    }

    //获取 高级搜索
    public NewsContentResult searchNewsByClassify(ClassifySearchNewsParam params) {
        // The classified search sends its map to the POST search endpoint, while searchNews below
        // sends its map to the GET search endpoint; both map the response with parseNewsContent.
        Call<ResponseBody> call = service.searchContentPost(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    //获取 关键词查找接口
    public NewsContentResult searchNews(SearchNewsParams representative) {
        Call<ResponseBody> call = service.searchContentGet(representative.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getShareCarouselList(CarouseListParams params) {
        Call<ResponseBody> call = service.getShareCarouselList(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getCommonNewsList() {
        // Takes no caller input; a default CommonParams map is the whole request.
        Call<ResponseBody> call = service.getBreakingNews(new CommonParams().getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsLiveProgramResponse getLiveProgram(NewsLiveProgramParams params) {
        return ResponseHelper.parse(NewsLiveProgramResponse.class, service.getChannelLivingProgram(params.getMapNotNull()));
    }

    public NewsContentResult getRecommendedNews(NewsRecommParams params) {
        // Uses getMap rather than getMapNotNull; entries with empty or null values are skipped
        // while the query string is built by hand.
        HashMap<String, String> map = params.getMap();
        StringBuilder url = new StringBuilder("https://recommend.example/recom");
        boolean hasParam = false;//url地址没有附带参数
        // Example: for entries a=1, b="" and c=x, the URL becomes the base plus "?a=1&c=x", in the
        // map's iteration order. If every value is empty, the URL ends with a bare "?".
        if (map != null && map.size() > 0) {
            url.append("?");
            for (String key : map.keySet()) {
                String value = map.get(key);
                if (!TextUtils.isEmpty(value)) {
                    // hasParam becomes true after the first kept pair, so every later pair is
                    // preceded by "&" and the first one is not.
                    if (hasParam) {
                        url.append("&");
                    }
                    url.append(key);
                    url.append("=");
                    url.append(value);
                    hasParam = true;
                }
            }
        }

        // The full URL built above is the request target, and the result uses the recommendation
        // parser instead of parseNewsContent.
        Call<ResponseBody> call = service.getRecommendList(url.toString());
        try {
            return ResultMapper.parseRecommendNews(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getRelatedContent(RelatedContentParams params) {
        Call<ResponseBody> call = service.getRelatedContent(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getRelatedRecomList(GetRelatedRecomListParams params) {
        // The external GetRelatedRecomListParams is wrapped in RelatedListParams to produce the
        // request map, and an empty string is passed as the first service argument.
        Call<ResponseBody> call = service.getRelatedRecommendList("", new RelatedListParams(params).getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    //add count
    public CommonResponse addVisitCount(AddVisitCountParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.addLiveReadCount(params.getMapNotNull()));
    }

    public CommonResponse addPraiseCount(AddPraiseCountParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.addPraiseCount(params.getMapNotNull()));
    }

    public CommonResponse addShareCount(AddShareCountParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.addShareCount(params.getMapNotNull()));
    }

    public CommonResponse addReadCount(AddReadCountParams params) {
        try {
            // The type is compared as a string. Types "8", "9" and "10" go to the activity
            // read-count endpoint; every other type goes to the content read-count endpoint. A
            // null type throws before either request is made.
            if (params.getType().equals(String.valueOf(8)) || params.getType().equals(String.valueOf(9)) || params.getType().equals(String.valueOf(10))) {
                service.addReadCount("http://activity.example/", params.getMapNotNull()).execute();
            } else {
                service.addContentReadCount(params.getMapNotNull()).execute();
            }
            // The response body is never read, so the caller receives a new CommonResponse whether
            // the server accepted the count or an IOException was caught.
            return new CommonResponse();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new CommonResponse();
    }

    public NewsPraiseBean addNewsPraise(NewsAddPraiseParams params) {
        return ResponseHelper.parse(NewsPraiseBean.class, service.addContentPraise(params.getMapNotNull()));
    }

    public NewsPraiseBean sendNewsPraise(NewsAddPraiseParams params) {
        // Despite its name, this sends the deletePraise call using the same parameter type as
        // addNewsPraise.
        return ResponseHelper.parse(NewsPraiseBean.class, service.deletePraise(params.getMapNotNull()));
    }

    public NewsPraiseBean addLivePraise(LiveAddPraiseParams params) {
        return ResponseHelper.parse(NewsPraiseBean.class, service.addLivePraise(params.getMapNotNull()));
    }

    public NewsPraiseBean sendLivePraise(LiveAddPraiseParams params) {
        // Despite its name, this sends the deleteLivePraise call, mirroring addLivePraise with the
        // same parameters.
        return ResponseHelper.parse(NewsPraiseBean.class, service.deleteLivePraise(params.getMapNotNull()));
    }

    public LiveGiftRewardConfigResponse getLiveGiftRewardConfig(LiveIdParam params) {
        return ResponseHelper.parse(LiveGiftRewardConfigResponse.class, service.queryGiftReward(params.getMapNotNull()));
    }

    public SendGiftResponse sendLiveGift(NewsLiveSendGiftParams params) {
        return ResponseHelper.parse(SendGiftResponse.class, service.givePresent(params.getMapNotNull()));
    }

    public CommonResponse reportFirstInstallation(FirstInstallationParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.saveOperationStatistics(params.getMapNotNull()));
    }

    public NewsContentResult getCarouselList(CarouseListParams params) {
        // getCarouselList queries the carousel endpoint with a parameter map;
        // getCarouselListByPath below reads a prebuilt carousel JSON from the path in the same
        // parameter type.
        Call<ResponseBody> call = service.getCarouselList(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getCarouselListByPath(CarouseListParams params) {
        Call<ResponseBody> call = service.getCarouselJson(params.getCarouselJsonPath());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getStickyLinkage() {
        // Fetches a fixed linkage JSON address that depends on no parameters, then parses it as an
        // ordinary content list.
        Call<ResponseBody> call = service.getStickyTaskJson("https://media.example/json/linkage/stickyTask.linkageContentjson");
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public long getStickyVersion() {
        // Only the version field of the parsed content is returned; 0 is returned when the request
        // throws an IOException.
        Call<ResponseBody> call = service.getBaseUrlRoot("https://media.example/json/linkage/stickyVersion.stickyVersionJson");
        try {
            return ResultMapper.parseNewsContent(call.execute()).getVersion();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public CommentPraiseBean praiseComment(NormalCommentPraiseParams params) {
        // praiseComment and cancelCommentPraise take the same parameters and differ only in the
        // add or delete comment-praise endpoint.
        return ResponseHelper.parse(CommentPraiseBean.class, service.addCommentPraise(params.getMapNotNull()));
    }

    public CommentPraiseBean cancelCommentPraise(NormalCommentPraiseParams params) {
        return ResponseHelper.parse(CommentPraiseBean.class, service.deleteCommentPraise(params.getMapNotNull()));
    }

    //一次请求3页并按发布时间倒序缓存，再从缓存中截取当前页
    public NewsContentResult getPagedNewsContent(NewsContentListParams params) {
        // Page numbers start at 1; zero or a negative page returns an empty result without
        // touching the cache.
        if (params.getPageNum() < 1) {
            return new NewsContentResult();
        }

        // A request is made only on the first page of a group (1, 4, 7, and so on) or when nothing
        // is cached yet. Pages 2-3, 5-6 and so on are cut from whatever cachedResult holds, so
        // callers must load each group's first page with the same query before its later pages.
        if (params.getPageNum() % PAGE_GROUP_SIZE == 1 || cachedResult == null) {
            Call<ResponseBody> call;
            // The clone carries the grouped page number and size, so the caller's params keep
            // their UI values for the offset and page-count arithmetic below.
            NewsContentListParams pageParams = (NewsContentListParams) params.clone();

            // Converts a UI page to a server page by rounding up the division: UI page 4 gives 4 /
            // 3 = 1, plus 1 for the remainder, so server page 2, which holds UI pages 4-6.
            int page = params.getPageNum() / PAGE_GROUP_SIZE;
            if (params.getPageNum() % PAGE_GROUP_SIZE > 0) {
                page++;
            }
            pageParams.setPageNum(page);
            // Example: a UI page size of 10 asks the server for 30 items, three UI pages' worth.
            pageParams.setPageSize(params.getPageSize() * PAGE_GROUP_SIZE);
            call = service.getContentListByPublishTime(pageParams.getMapNotNull());

            try {
                // Assigned only when execute() succeeds, so an IOException leaves the previous
                // cache in place and returns an empty result.
                cachedResult = ResultMapper.parseNewsContent(call.execute());
                // Sorts the cached list in place, newest first, using compareByPublishTime.
                Collections.sort(cachedResult.getList(), (o1, o2) -> compareByPublishTime(o1, o2));
            } catch (IOException e) {
                e.printStackTrace();
                return new NewsContentResult();
            }
        }

        List<NewsItemBean> list = new ArrayList<>();
        // Position of the requested page within its group. Example: page 5 with size 10 gives ((5
        // - 1) % 3) * 10 = 10, so items 10 to 19 of the cache.
        int offset = ((params.getPageNum() - 1) % PAGE_GROUP_SIZE) * params.getPageSize();
        // The end index is clamped to the cache size. With 25 cached items, page 6 (offset 20)
        // takes items 20 to 24; if offset ≥ size, the page list stays empty.
        int size = cachedResult.getList().size() < (offset + params.getPageSize()) ?
                cachedResult.getList().size() : (offset + params.getPageSize());
        if (offset < size) {
            // Copying into a new list keeps the returned page independent of later changes to the
            // cached list.
            list.addAll(cachedResult.getList().subList(offset, size));
        }

        // The cached result is cloned so that setting the page list and paging fields on the
        // returned object leaves cachedResult available for the group's remaining pages.
        NewsContentResult result = (NewsContentResult) cachedResult.clone();
        result.setList(list);
        result.setPageNum(params.getPageNum());
        // Reports the server's page size divided by the group size; if the server reports 30, this
        // gives 10.
        result.setPageSize(cachedResult.getPageSize() / PAGE_GROUP_SIZE);
        // Total pages is the ceiling of total items over the UI page size: a total of 45 with page
        // size 10 gives 4 + 1 = 5.
        result.setPages(cachedResult.getTotal() / params.getPageSize() + ((cachedResult.getTotal() % params.getPageSize() > 0) ? 1 : 0));

        return result;
    }

    public GetAdvanceCountResponse getAdvanceCount() {
        // Like getCommonNewsList, this sends a default CommonParams map with no caller input.
        return ResponseHelper.parse(GetAdvanceCountResponse.class, service.getAdvanceCount(new CommonParams().getMapNotNull()));
    }

    public DoAdvanceResult doAdvance(DoAdvanceParams params) {
        return ResponseHelper.parse(DoAdvanceResult.class, service.doAdvance(params.getMapNotNull()));
    }

    public DoAdvanceResult cancelAdvance(DoAdvanceParams params) {
        return ResponseHelper.parse(DoAdvanceResult.class, service.cancelAdvance(params.getMapNotNull()));
    }

    public NewsContentResult getTopicAudioAround(GetTopicAudioAroundParams params) {
        Call<ResponseBody> call = service.getTopicAudioContents(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getStyleCardList(NewsStyleCardParams params) {
        Call<ResponseBody> call = service.getStyleCardList(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    private String fetchRemoteText(String url) {
        // Used by getNewsDetail to download article HTML. It returns the body text only for a
        // successful HTTP status and null for an error status or an IOException.
        Call<ResponseBody> call = service.getUrlContent(url);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public NewsContentResult getNewsBySiteCode(GetNewsBySiteCodeParams params) {
        Call<ResponseBody> call = service.getSiteChannelList(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getTopicInfo(TopicInfoParams params) {
        Call<ResponseBody> call = service.getTopicInfo(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public OtherSiteResult getOtherSiteConfig(OtherSiteParams params) {
        // The site JSON path is built from the theme base URL and the requested site code.
        // statusOK() is forced on any non-null result, and a null parse result is returned as
        // null.
        OtherSiteResult otherSiteResult = ResponseHelper.parse(OtherSiteResult.class, service.getOtherSite(AppThemeInstance.getInstance().getAppTheme().getBaseUrl() + "/json/config/" + params.getOtherSite() + "/site.sitejson"));
        if (otherSiteResult != null) {
            otherSiteResult.statusOK();
        }
        return otherSiteResult;
    }

    public NewsContentResult getChannelContents(GetChannelAllContentsParams params) {
        // getChannelContents calls the channel all-contents endpoint, while getChannelAllContents
        // below sends the same parameter type to searchContentV2.
        Call<ResponseBody> call = service.getChannelAllContents(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getChannelAllContents(GetChannelAllContentsParams params) {
        Call<ResponseBody> call = service.searchContentV2(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getStyleCardFromJson(NewsStyleCardParams params) {
        // Reads a style card list from a prebuilt JSON path instead of querying the style card
        // endpoint as getStyleCardList does.
        Call<ResponseBody> call = service.getStyleCardJson(params.getStyleCardJsonPath());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getAlreadyPraisedVideos(AlreadyPraiseVideoListParams params) {
        Call<ResponseBody> call = service.getPraiseList(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getRecommendData(GetNewsRecommmentDataParams params) {
        // Passes an empty string as the first argument to the personalised content endpoint.
        Call<ResponseBody> call = service.getPersonalizedContentList("", params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getStyleCardContents(NewsStyleCardParams params) {
        Call<ResponseBody> call = service.getStyleCardListByChannelId(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public PraisedCollectedResponse getPraisedCollected(CommonParams params) {
        return ResponseHelper.parse(PraisedCollectedResponse.class, service.getPraisesAndCollect(params.getMapNotNull()));
    }

    public NewsContentResult getAudioList(GetAudioListParams params) {
        Call<ResponseBody> call = service.getAudioListBySort(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getRecommNews(RecommNewsParams params) {
        // getRecommNews and getRecommNewsFeed take the same parameters but call the top-content
        // and recommended-content endpoints respectively.
        Call<ResponseBody> call = service.getIsTopContentList(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getRecommNewsFeed(RecommNewsParams params) {
        Call<ResponseBody> call = service.getRecommendContentList(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public CloudEntryListResult getCloudEntryList(CloudEntryListParams params) {
        // Sends the request with a fixed cloud API host as the first argument and parses the
        // result with ResponseHelper.parse.
        return ResponseHelper.parse(CloudEntryListResult.class, service.getCloudUserEntryList("https://cloud-api.example/", params.getMapNotNull()));
    }

    public NewsContentResult searchLiveByType(SearchLiveTypeParams params) {
        Call<ResponseBody> call = service.searchLiveByCode(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    private static int compareByPublishTime(NewsItemBean o1, NewsItemBean o2) {
        // Arguments are swapped (o2 against o1), so the sort is descending and the newest publish
        // time comes first. Every item must have a non-null publish time, or compareTo throws
        // during the sort.
        return o2.getPublishTime().compareTo(o1.getPublishTime());
    }

    public LiveActivityBaseResult getLiveActivityList(LiveActivityParams params) {
        // Fetches the live activity list through the same typed ResponseHelper.parse path as the
        // other one-line methods.
        return ResponseHelper.parse(LiveActivityBaseResult.class, service.getLiveActivityList(params.getMapNotNull()));
    }
}
