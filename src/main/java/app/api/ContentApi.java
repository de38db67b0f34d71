/*
 * Declares, for Retrofit, the HTTP requests the app makes for news content, comments, praise,
 * collections, search, live rooms, surveys, votes, entries and counters; Retrofit.create turns
 * each abstract method into a request built from its annotations and arguments. A Call method
 * sends nothing until execute or enqueue is called, and each Call can run only once. An Observable
 * method needs an RxJava2 call adapter on the Retrofit builder and sends a new request on every
 * subscription. Many methods GET "/" and differ only in the BaseUrlName header they send. Relative
 * paths resolve against the base URL; a complete URL in an annotation, or an @Url argument,
 * replaces it.
 */
package app.api;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.common.ObjResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.GetAdvanceCountResponse;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.model.response.live.LivePraiseCountResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.main.CloudRctListResponse;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.main.RunTypeJsonResponse;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.EntryListResult;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsGuiYangStickyContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.politics.MinshengListResponse;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.uar.GetHotSearchListResponse;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 *  新闻相关网络请求接口定义
 */
public interface ContentApi {
    /**
     * 获得新闻版本,主要从这里来判断接口的地址
     *
     * @return NewsVersionResponse
     */
    @GET("/")
    Call<NewsVersionResponse> getNewsVersion(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获得新闻版本（Rx）
     */
    @GET("/")
    Observable<NewsVersionResponse> getNewsVersionRx(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取后端接口版本号
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlRoot(@Header("BaseUrlName") String baseUrlName);
    /**
     * 获取后端接口 观点 版本号
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPageA(@Header("BaseUrlName") String baseUrlName);
    /**
     * 获取后端接口 问策 版本号
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPageN(@Header("BaseUrlName") String baseUrlName);
    /**
     * 获取后端接口 问政 版本号
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPageW(@Header("BaseUrlName") String baseUrlName);
    /**
     * 获取后端接口 学习 版本号
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPageI(@Header("BaseUrlName") String baseUrlName);
    /**
     * 获取后端接口 v直播 版本号
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPageC(@Header("BaseUrlName") String baseUrlName);
    /**
     * 获取后端接口 会员 版本号
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPageT(@Header("BaseUrlName") String baseUrlName);
    /**
     * 获取后端接口 读图 版本号
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPageZ(@Header("BaseUrlName") String baseUrlName);
    /**
     * 获取后端接口 直播 版本号
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPageB(@Header("BaseUrlName") String baseUrlName);
    /**
     * 获取后端接口 文字C端 版本号
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPageQ(@Header("BaseUrlName") String baseUrlName);
    /**
     * 获取后端接口 文字 版本号
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPageH(@Header("BaseUrlName") String baseUrlName);
    /**
     * 获取后端接口 直播 版本号
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPageO(@Header("BaseUrlName") String baseUrlName);
    /**
     * 获取后端接口 电子报纸 版本号
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPageV(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取特殊H5页面链接
     */
    @Headers("filterSignature:true")
    @GET
    Observable<BaseResponse3<AddIntegralHZResponse>> getIntegralHzByUrl(@Url String url);

    /**
     * 获取后端接口 Rx
     */
    @GET("/")
    Observable<HashMap<String,String>> getBaseUrlMap(@Header("BaseUrlName") String baseUrlName);



    /**
     * 获取 其他新闻客户端资讯 链接
     */
    @GET
    Call<OtherSiteResult> getOtherSite(@Url String url);

    /**
     * 获取发现红点
     */
    @GET("/")
    Call<RunTypeJsonResponse> getRunTypeJson(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取时间戳
     */
    @GET("http://activity.test.example/entryapi/api/func/getTimestamp")
    Call<TimeStampResult> getActivityTimestamp(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取时间戳
     */
    @GET("http://activity.test.example/surveyapi/api/func/getTimestamp")
    Call<TimeStampResult> getSurveyTimestamp(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取时间戳
     */
    @GET("http://activity.test.example/voteapi/api/func/getTimestamp")
    Call<TimeStampResult> getVoteTimestamp(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取云号列表
     */
    @GET("/")
    Observable<CloudRctListResponse> getCloudRctList(@Header("BaseUrlName") String baseUrlName);


    /**
     * 获取热词
     */
    @GET("json/hotWords.json")
    Observable<List<String>> getHotWords();


    /**
     * 获取 热门搜索
     */
    @FormUrlEncoded
    @POST("recommend/getHotSearchList")
    Call<GetHotSearchListResponse> getHotSearchList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> map);

    /**
     * 获取 关联标签接口
     */
    @FormUrlEncoded
    @POST("recommend/getLabelList")
    Call<GetLabelListResponse> getLabelList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> map);

    /**
     * 获取问政页面粘滞内容
     */
    @GET("/")
    Observable<NewsGuiYangStickyContentResult>  getGuiYangStickyRoot(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取民生公益页面
     */
    @GET("/")
    Observable<MinshengListResponse> getMinshengListRoot(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取广播频道
     */
    @GET("/")
    Observable<ResponseBody> getBaseUrlPageRx(@Header("BaseUrlName") String baseUrlName);

    /**
     * 以 Rx 方式请求 BaseUrlName 对应地址的根路径
     */
    @GET("/")
    Observable<ResponseBody> getBaseUrlRootRx(@Header("BaseUrlName") String baseUrlName);

    /**
     * 以 Rx 方式请求 BaseUrlName 对应地址的根路径
     */
    @GET("/")
    Observable<ResponseBody> getBaseUrlResourceRx(@Header("BaseUrlName") String baseUrlName);

    /**
     * 以 Rx 方式请求 BaseUrlName 对应地址的根路径
     */
    @GET("/")
    Observable<ResponseBody> getBaseUrlContentRx(@Header("BaseUrlName") String baseUrlName);

    /**
     * 以 Rx 方式请求 BaseUrlName 对应地址的根路径
     */
    @GET("/")
    Observable<ResponseBody> getBaseUrlDataRx(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取根路径的完整响应
     */
    @GET("/")
    Observable<Response<ResponseBody>> getBaseUrlResponse(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取分页内容obj
     */
    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Observable<ResponseBody> getStyleCardListByChannelIdRx(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取分页内容obj
     */
    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Call<ResponseBody> getStyleCardListByChannelId(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取乐观通知推送热点信息
     */
    @GET("contentapi/api/content/getBreakingNews")
    Call<ResponseBody> getBreakingNews(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取频道分类信息
     */
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Call<ResponseBody> getSiteChannelList(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取频道分类信息
     */
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Observable<ResponseBody> getSiteChannelListRx(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取频道轮播列表
     */
    @GET("contentapi/api/content/getCarouselList")
    Observable<ResponseBody> getCarouselRx(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取频道轮播列表
     */
    @GET("contentapi/api/content/getCarouselList")
    Call<ResponseBody> getCarouselList(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 请求评论列表
     */
    @GET("contentapi/api/content/getCommentList")
    Call<CommentListResult> getCommentList(@QueryMap HashMap<String, String> defaultParam);

    /**
     * Sends a GET to the praise-list path, with every map entry appended as a query parameter.
     * Retrofit throws IllegalArgumentException if the map is null or holds a null key or value, so
     * callers must drop absent values before calling. Unlike getCommentList just above, which
     * converts its JSON into CommentListResult, this returns the raw ResponseBody. Retrofit
     * buffers that body fully before delivering it, so a caller reads it with string() and parses
     * the JSON itself. A non-2xx status leaves body() null and puts the payload in errorBody()
     * instead.
     */
    @GET("contentapi/api/content/getPraiseList")
    Call<ResponseBody> getPraiseList(@QueryMap HashMap<String, String> defaultParam);
    /**
     * 新增浏览量 根据log文件 filename
     */
    @GET("addReadCountByLog")
    Call<Void> addReadCount(@Header("BaseUrlName") String baseUrlName, @QueryMap HashMap<String, String> defaultParam);

    /**
     * 添加点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraise")
    Call<NewsPraiseBean> addContentPraise(@FieldMap HashMap< String, String> map);

    /**
     * 删除点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delPraise")
    Call<NewsPraiseBean> deletePraise(@FieldMap HashMap<String, String> map);

    /**
     * 请求搜索列表
     */
    @GET("contentapi/api/content/search")
    Call<okhttp3.ResponseBody> searchContentGet(@QueryMap HashMap<String, String> defaultParam);

    /**
     * Posts the map as a form-encoded body to search/v2. It uses the same path, encoding and
     * ResponseBody type as searchContentV2 below, so for the same map the two send identical
     * requests. searchContentGet above differs in both method and path, since it targets search
     * without the v2 segment. Retrofit percent-encodes each key and value, so callers pass raw
     * text such as a keyword containing spaces. A null map, key or value makes Retrofit throw
     * before anything is sent.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v2")
    Call<okhttp3.ResponseBody> searchContentPost(@FieldMap HashMap<String, String> defaultParam);

    /**
     * 请求搜索列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v2")
    Call<ResponseBody> searchContentV2(@FieldMap HashMap<String, String> defaultParam);

    /**
     * 获取新闻详情（Call）
     */
    @GET("contentapi/api/content/getContentDetail")
    Call<ResponseBody> getContentDetail(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取新闻详情（Rx）
     */
    @GET("contentapi/api/content/getContentDetail")
    Observable<ArticleDetailResult> getContentDetailRx(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取相关内容
     */
    @GET("contentapi/api/content/getRelatedContent")
    Call<ResponseBody> getRelatedContent(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 话题下音频详情
     */
    @GET("contentapi/api/topic/getTopicAudioContents")
    Call<ResponseBody> getTopicAudioContents(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addCommentPraise")
    Call<CommentPraiseBean> addCommentPraise(@FieldMap HashMap<String, String> map);

    /**
     * 评论取消点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delCommentPraise")
    Call<CommentPraiseBean> deleteCommentPraise(@FieldMap HashMap<String, String> map);

    /**
     * 请求轮播图列表
     */
    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Call<ResponseBody> getShareCarouselList(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 请求轮播图列表Rx
     */
    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Observable<ResponseBody> getShareCarouselListRx(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 请求样式卡片列表
     */
    @GET("contentapi/api/sharechannel/getStyleCardList")
    Call<ResponseBody> getStyleCardList(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 请求样式卡片列表Rx
     */
    @GET("contentapi/api/sharechannel/getStyleCardList")
    Observable<ResponseBody> getStyleCardListRx(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 话题信息
     */
    @GET("contentapi/api/styleCard/getTopicInfo")
    Call<ResponseBody> getTopicInfo(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 样式卡片集合
     */
    @GET("contentapi/api/styleCard/getStyleCardContentList")
    Call<ResponseBody> getStyleCardContentList(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取属性
     */
    @GET("auxiliaryapi/api/read/getReadCount")
    Observable<NewsPropertiesBean> getReadCount(@QueryMap HashMap<String, String> defaultParam);
    /**
     * 获取直播观看数
     */
    @GET("auxiliaryapi/api/read/getLiveReadCount")
    Observable<NewsPropertiesBean> getLiveReadCount(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取视频列表
     */
    @GET("contentapi/api/video/getVideoList")
    Call<NewsVideoListResult> getVideoList(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取推荐的相关新闻
     */
    @GET("contentapi/api/content/getRecommendContentList")
    Call<ResponseBody> getRecommendContentList(@QueryMap HashMap<String, String> defaultParam);

    /**
     *根据时间获取 [分页]
     */
    @GET("contentapi/api/content/getContentListByPublishTime")
    Call<ResponseBody> getContentListByPublishTime(@QueryMap HashMap<String, String> defaultParam);

    /**
     *获取 热点banner和新闻接口
     */
    @GET("contentapi/api/content/getContentList")
    Observable<ResponseBody> getContentListRx(@QueryMap HashMap<String, String> defaultParam);

    /**
     *获取 热点banner和新闻接口（Call）
     */
    @GET("contentapi/api/content/getContentList")
    Call<ResponseBody> getContentList(@QueryMap HashMap<String, String> defaultParam);

    /**
     *获取 根据up 主原创新闻列表
     */
    @GET("contentapi/api/content/getContentByOriginal")
    Observable<ResponseBody> getContentByOriginalRx(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取专题音频列表分页
     */
    @GET("contentapi/api/content/getAudioListBySort")
    Call<ResponseBody> getAudioListBySort(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取文章内容中图片数量和视频数量
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getArticlesTxtInfo")
    Call<GetArticlesTxtInfoResponse> getArticlesTxtInfo(@FieldMap HashMap<String, String> defaultParam);

    /**
     * 推荐impression
     */
    @POST("/recommendapi/recommend/contents")
    Observable<ResponseBody> getRecommendContents(@Body Object object);

    //dislike
    @POST("/recommendapi/recommend/dislike")
    Observable<ObjResponse> dislikeRecommend(@Body Object object);

    /**
     * 获取相关推荐，内容不区分，混合展示
     */
    @FormUrlEncoded
    @POST("recommend/relateContentList")
    Call<ResponseBody> getRelatedRecommendList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> map);

    /**
     * 个性化信息流内容列表
     */
    @FormUrlEncoded
    @POST("recommend/personalizedContentList")
    Call<ResponseBody> getPersonalizedContentList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> map);

    /**
     * 点赞列表，收藏列表
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/content/getPraisesAndCollect")
    Call<PraisedCollectedResponse> getPraisesAndCollect(@FieldMap HashMap<String, String> map);

    /**
     * 获取文章点赞数、评论数、阅读数
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getContentStatistics")
    Observable<NewsPropertiesResult> getContentStatistics(@FieldMap HashMap<String, String> map);


    /**
     * 浏览量 属性接口
     */
    @GET("auxiliaryapi/api/read/getReadCountBatch")
    Observable<NewsPropertiesResult> getReadCountBatch(@QueryMap HashMap<String, String> defaultParam);
    /**
     * 浏览量 属性接口
     */
    @GET("auxiliaryapi/api/read/getMpReadCount")
    Observable<NewsPropertiesBean> getMpReadCount(@QueryMap HashMap<String, String> defaultParam);


    /**
     * 获取一级评论列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getFirstCommentList")
    Call<CommentListResult> getFirstCommentList(@FieldMap HashMap< String, String> map);


    /**
     * 获取调查详情
     */
    @GET("surveyapi/api/survey/getSurvey")
    Call<SurveyDetailResult> getSurvey(@Header("BaseUrlName") String baseUrlName, @QueryMap HashMap<String, String> map);

    /**
     * 获取投票详情
     */
    @GET("voteapi/api/vote/getVote")
    Call<VoteDetailResult> getVote(@Header("BaseUrlName") String baseUrlName, @QueryMap HashMap<String, String> map);

    /**
     * 根据报送人获取新闻列表（去重）
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getChannelAllContents")
    Call<ResponseBody> getChannelAllContents(@FieldMap HashMap<String, String> map);

    /**
     * Fetches one entry's detail by GET under entryapi, sending the BaseUrlName argument as a
     * header and the map as query parameters. The JSON is converted into EntryDetailResult by the
     * Retrofit instance's converter. A null BaseUrlName omits that header rather than failing,
     * whereas a null map, key or value throws IllegalArgumentException. The path has no leading
     * slash, so it is appended to the base URL's own path: with a base whose path is /a/, the
     * request goes to /a/entryapi/api/entry/getEntry.
     */
    @GET("entryapi/api/entry/getEntry")
    Call<EntryDetailResult> getEntryDetail(@Header("BaseUrlName") String baseUrlName, @QueryMap HashMap<String, String> map);

    /**
     * Lists a user's entries with the same header-plus-query shape as getEntryDetail, differing
     * only in the path segment and in EntryListResult, the type its JSON is converted into. Paging
     * and user selection therefore ride entirely in the map; the interface adds no parameter of
     * its own. Because the return type is Call, a second execute or enqueue on the same object
     * throws IllegalStateException, so a refresh or retry must clone the Call or obtain a new one
     * from this method.
     */
    @GET("entryapi/api/entry/getUserEntryList")
    Call<EntryListResult> getUserEntryList(@Header("BaseUrlName") String baseUrlName, @QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("entryapi/third/getUserEntryList")
    Call<CloudEntryListResult> getCloudUserEntryList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> map);

    /**
     * 获取实时预览
     */
    @GET("auxiliaryapi/api/realTimePreview/getRealTimePreview")
    Observable<SlowLiveResponse> getRealTimePreview(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 获取频道正在直播的节目
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getChannelLivingProgram")
    Call<NewsLiveProgramResponse> getChannelLivingProgram(@FieldMap HashMap<String, String> map);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addComment")
    Call<AddCommentResponse> addComment(@FieldMap HashMap<String, String> map);

    /**
     * 获取子评论列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getChildCommentList")
    Call<CommentListResult> getChildCommentList(@FieldMap HashMap<String, String> map);


    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/collect")
    Call<CommonResponse> collectContent(@FieldMap HashMap<String, String> map);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/deleteCollect")
    Call<CommonResponse> deleteCollect(@FieldMap HashMap<String, String> map);

    /**
     * 获取收藏列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getCollectList")
    Call<CollectListResult> getCollectList(@FieldMap HashMap<String, String> map);

    /**
     * 获取 IM 请求地址
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getIMRequestAddr")
    Call<ALImAddrResponse> getImRequestAddr(@FieldMap HashMap<String, String> map);
    /**
     * 获取直播详情
     */
    @GET("sceneapi/api/scene/live/getLiveDetail")
    Call<ResponseBody> getLiveDetail(@QueryMap HashMap<String, String> map);

    /**
     * 获取自己名下的直播列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAllList")
    Call<NewsLiveListResult> getAllLiveList(@FieldMap HashMap<String, String> fieldMapParam);

    /**
     * 获取所有直播，接力新闻列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveListByState")
    Observable<ResponseBody> getLiveListByState(@FieldMap HashMap<String, String> fieldMapParam);


    /**
     * 获取当前直播点赞，评论，观看数量：
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveStatistics")
    Call<LivePraiseCountResult> getLiveStatistics(@FieldMap HashMap<String, String> map);

    /**
     * 获取直播报道列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveReportList")
    Call<LiveReportListResult> getLiveReportList(@FieldMap HashMap<String, String> map);

    /**
     * 获取非直播报道列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getNoLiveReportList")
    Call<LiveReportListResult> getNoLiveReportList(@FieldMap HashMap<String, String> map);

    /**
     * 按照地州刷选直播内容列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/searchLiveByCode")
    Call<okhttp3.ResponseBody> searchLiveByCode(@FieldMap HashMap<String, String> defaultParam);

    /**
     * Unlike its neighbours, this takes a Map rather than a HashMap, so any Map implementation can
     * be passed. Retrofit iterates the entries in the map's own order: a LinkedHashMap keeps the
     * form fields in insertion order, while a HashMap orders them by key hash. The path sits under
     * sceneapi/config, not the sceneapi/api/scene/live prefix the other live calls use. The fields
     * are posted and the JSON is converted into LiveGiftRewardConfigResponse.
     */
    @FormUrlEncoded
    @POST("sceneapi/config/queryGiftReward")
    Call<LiveGiftRewardConfigResponse> queryGiftReward(@FieldMap Map<String, String> map);

    /**
     * 获取当前直播评论列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getCommentList")
    Call<LiveCommentListResult> getLiveCommentList(@FieldMap HashMap<String, String> map);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/addPraise")
    Call<NewsPraiseBean> addLivePraise(@FieldMap HashMap<String, String> map);

    /**
     * 取消点赞
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/delPraise")
    Call<NewsPraiseBean> deleteLivePraise(@FieldMap HashMap<String, String> map);

    /**
     * 增加直播评论
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doComment")
    Call<CommonResponse> postLiveComment(@FieldMap HashMap<String, String> map);

    /**
     *   赠送礼物接口
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/givePresent")
    Call<SendGiftResponse> givePresent(@FieldMap HashMap<String, String> map);

    /**
     * 预约直播
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doAdvance")
    Call<DoAdvanceResult> doAdvance(@FieldMap HashMap<String, String> defaultParam);

    /**
     * 预约直播（Rx）
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doAdvance")
    Observable<DoAdvanceResult> doAdvanceRx(@FieldMap HashMap<String, String> defaultParam);
    /**
     * 取消预约直播
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Call<DoAdvanceResult> cancelAdvance(@FieldMap HashMap<String, String> defaultParam);
    /**
     * 取消预约直播
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Observable<DoAdvanceResult> cancelAdvanceRx(@FieldMap HashMap<String, String> defaultParam);

    /**
     * 获取预约数
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAdvanceCount")
    Call<GetAdvanceCountResponse> getAdvanceCount(@FieldMap HashMap<String, String> defaultParam);
    /**
     * 获取我的预约列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getMyAdvanceList")
    Observable<ResponseBody> getMyAdvanceList(@FieldMap HashMap<String, String> defaultParam);

    /**
     * 获取point和attitude
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getUserConfig")
    Call<NewsLiveUserSigBean> getUserConfig(@FieldMap HashMap<String, String> map);

    /**
     * The leading slash makes this path absolute on the base URL's host. With a base whose path is
     * /a/, the request goes to /trainingapi/api/training/live/getCommentList and the /a/ segment
     * is dropped. getLiveCommentList above has no leading slash, so its request would go to
     * /a/sceneapi/api/scene/live/getCommentList. Both parse into LiveCommentListResult, so a
     * single result handler can serve either source when the two endpoints return matching JSON.
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getCommentList")
    Call<LiveCommentListResult> getTrainingCommentList(@FieldMap HashMap<String, String> map);

    /**
     * Posts an operation-statistics record as form fields and converts the reply into
     * CommonResponse. The interface fixes no field names: whatever keys the caller puts in the map
     * become the form fields, each percent-encoded by Retrofit. A null value for any key throws
     * IllegalArgumentException before the request is built, so optional statistics must be left
     * out of the map rather than set to null.
     */
    @FormUrlEncoded
    @POST("operationapi/api/operation/statistics/save")
    Call<CommonResponse> saveOperationStatistics(@FieldMap HashMap<String, String> map);

    /**
     * Requests the is-top content list by form POST. Like the other list calls here, it returns
     * the unparsed ResponseBody, so the caller decodes the JSON. A response whose status falls
     * outside 200 to 299 still arrives through onResponse or execute, with body() null and
     * errorBody() set, so callers must check isSuccessful before reading. Only transport failures,
     * such as a lost connection, reach onFailure or make execute throw IOException.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getIsTopContentList")
    Call<ResponseBody> getIsTopContentList(@FieldMap HashMap<String, String> defaultParam);

    /**
     * 上报行为
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addLiveReadCountByLog")
    Call<ResponseBody> addLiveReadCount(@FieldMap HashMap<String, String> defaultParam);

    /**
     * Reports a read against contentapi by GET with query parameters. The Void type tells Retrofit
     * to close the response body and return null, so only the status code and headers are usable.
     * addReadCount above uses the bare addReadCountByLog path plus a BaseUrlName header, and
     * addLiveReadCount posts a form to a different path. With a base whose path is /a/, this one
     * goes to /a/contentapi/api/content/addReadCountByLog.
     */
    @GET("contentapi/api/content/addReadCountByLog")
    Call<Void> addContentReadCount(@QueryMap HashMap<String, String> defaultParam);

    /**
     * 增加点赞数
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraiseCount")
    Call<CommonResponse> addPraiseCount(@FieldMap HashMap<String, String> defaultParam);

    /**
     * 增加分享数
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addShareCount")
    Call<CommonResponse> addShareCount(@FieldMap HashMap<String, String> defaultParam);

    /**
     * Posts an integral event as form fields to integralapi and converts the JSON into
     * AddIntegralResponse. Because a Call is single-use, sending the same event twice means
     * building two Calls, and each one is an independent POST. Nothing in this interface
     * deduplicates them, so any once-only rule for an event has to be kept by the caller or by the
     * server.
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/event/add")
    Call<AddIntegralResponse> addIntegralEvent(@FieldMap HashMap<String, String> map);

    /**
     * A channel's news list as its static JSON file.
     */
    @GET("/")
    Call<ResponseBody> getContentListJson(@Header("BaseUrlName") String baseUrlName);

    /**
     * A content detail as its static JSON file.
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlResource(@Header("BaseUrlName") String baseUrlName);

    /**
     * A live room's report list as its static JSON file.
     */
    @GET("/")
    Call<ResponseBody> getLiveReportJson(@Header("BaseUrlName") String baseUrlName);

    /**
     * A report list (live or not) as its static JSON file.
     */
    @GET("/")
    Call<ResponseBody> getReportJson(@Header("BaseUrlName") String baseUrlName);

    /**
     * A live room's advert list or detail as its static JSON file.
     */
    @GET("/")
    Call<ResponseBody> getAdJson(@Header("BaseUrlName") String baseUrlName);

    /**
     * The pop-up news as its static JSON file.
     */
    @GET("/")
    Call<ResponseBody> getPopNewsJson(@Header("BaseUrlName") String baseUrlName);

    /**
     * A recommendation list at a full URL.
     */
    @GET("/")
    Call<ResponseBody> getRecommendList(@Header("BaseUrlName") String baseUrlName);

    /**
     * A channel's carousel as its static JSON file.
     */
    @GET("/")
    Call<ResponseBody> getCarouselJson(@Header("BaseUrlName") String baseUrlName);

    /**
     * The sticky (linkage) news as its static JSON file.
     */
    @GET("/")
    Call<ResponseBody> getStickyTaskJson(@Header("BaseUrlName") String baseUrlName);

    /**
     * Any page at a full URL, read as text (paid article bodies).
     */
    @GET("/")
    Call<ResponseBody> getUrlContent(@Header("BaseUrlName") String baseUrlName);

    /**
     * A channel's style cards as their static JSON file.
     */
    @GET("/")
    Call<ResponseBody> getStyleCardJson(@Header("BaseUrlName") String baseUrlName);

    /**
     * The activities (votes, lotteries, surveys) attached to a news live room.
     */
    @GET("sceneapi/api/scene/live/getActivityList")
    Call<LiveActivityBaseResult> getLiveActivityList(@QueryMap HashMap<String, String> map);
}
