/*
 * Declares the Retrofit HTTP endpoints that the app's networking layer turns into requests for
 * channels, site and client config, leaders, search, points, weather, exams, lottery, member
 * subscription and usage statistics. Each method maps one request: form fields or query parameters
 * come in as a HashMap, and the return type decides how the caller consumes the reply, as a Call
 * it runs itself, an RxJava Observable or Completable, or an unparsed body. Several endpoints
 * appear more than once with different return types, giving both a Call and an Observable form or
 * a different parsed model for the same request.
 */
package app.api;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.advert.AdvertResponse;
import com.dravator.basic.dao.model.response.advert.AdvertVersionResponse;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.model.response.integral.IntegralTaskResponse;
import com.dravator.basic.dao.model.response.main.AuxiliaryData;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderConfigResponse;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.VersionUpdateResponse;
import com.dravator.basic.dao.model.response.main.WeatherData;
import com.dravator.basic.dao.model.response.main.WeatherHFData;
import com.dravator.basic.dao.model.response.main.WeatherTCData;
import com.dravator.basic.dao.model.response.main.WebStyleVersionResult;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.search.SearchDeptBean;
import com.dravator.basic.dao.model.response.search.SearchEntryResponse;
import com.dravator.basic.dao.model.response.search.SearchKeywordResponse;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AppApi {

    /**
     * Fixed root path: the request goes to "/" and only the BaseUrlName header varies. The caller
     * executes or enqueues the Call, and a non-2xx status still yields a Response whose body() is
     * null and whose errorBody() holds the reply.
     */
    @GET("/")
    Call<ChannelListResult> getChannelListByUrlRaw(@Header("BaseUrlName") String baseUrlName);

    /**
     * Observable form of the same root request; through the RxJava adapter a non-2xx status
     * arrives as an HttpException error instead of an emitted ChannelListResult.
     */
    @GET("/")
    Observable<ChannelListResult> getChannelListByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Same request and result type as getChannelListByUrlRaw; the two declarations are
     * independent, so changing one does not affect callers of the other.
     */
    @GET("/")
    Call<ChannelListResult> fetchChannelListByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Same request as getChannelListByUrl; the Observable is cold, so nothing is sent until it is
     * subscribed, and each subscription sends a new request.
     */
    @GET("/")
    Observable<ChannelListResult> fetchChannelListObservableByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Wrapping the body in Response makes the Observable emit for every HTTP status, so the caller
     * reads the code, headers and raw bytes itself; only network or I/O failures reach onError.
     */
    @GET("/")
    Observable<Response<ResponseBody>> fetchResponseObservableByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Returns the undecoded body; a ResponseBody holds an open stream and must be closed or fully
     * read by whoever consumes it.
     */
    @GET("/")
    Call<ResponseBody> fetchResponseByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Same as fetchResponseByUrl: root path, BaseUrlName header, unparsed body.
     */
    @GET("/")
    Call<ResponseBody> fetchBodyByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Observable of the raw body; HTTP errors surface as HttpException, so an emitted body comes
     * from a 2xx reply and still has to be closed after reading.
     */
    @GET("/")
    Observable<ResponseBody> fetchBodyByUrlObservable(@Header("BaseUrlName") String baseUrlName);

    /**
     * A third raw-body Call to the root path, matching fetchBodyByUrl and fetchResponseByUrl
     * except in name.
     */
    @GET("/")
    Call<ResponseBody> fetchBodyFromUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Root request decoded as a single ChannelBean rather than a ChannelListResult; the JSON
     * returned must fit that model or the converter fails the request.
     */
    @GET("/")
    Observable<ChannelBean> fetchChannelByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Root request whose body is decoded as WeatherData, unlike getWeatherNowByLocation and
     * getWeatherTcData, which hit fixed weather paths with query parameters.
     */
    @GET("/")
    Observable<WeatherData> getWeatherByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Root request decoded as IntegralTaskResponse; no query or form data is sent, only the
     * BaseUrlName header.
     */
    @GET("/")
    Observable<IntegralTaskResponse> fetchIntegralTaskByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Root request decoded as AdvertResponse; like the other root requests it carries no
     * parameters of its own.
     */
    @GET("/")
    Observable<AdvertResponse> fetchAdvertByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Root request decoded as AdvertVersionResponse, separate from the advert payload fetched by
     * fetchAdvertByUrl.
     */
    @GET("/")
    Observable<AdvertVersionResponse> getAdvertVersionByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Root request decoded as VersionUpdateResponse, delivered through an Observable so it runs
     * only on subscription.
     */
    @GET("/")
    Observable<VersionUpdateResponse> fetchVersionUpdateByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * The leading slash resolves this path from the host root, dropping any path in the base URL;
     * getLeaderClassificationCall reaches a different path with GET and query parameters but
     * decodes into the same LeaderChannelListResult.
     */
    @POST("/leader/api/leader/getLeaderClassification")
    @FormUrlEncoded
    Call<LeaderChannelListResult> getLeaderClassification(@FieldMap HashMap<String, String> map);

    /**
     * 通过栏目id获取栏目
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelById")
    Observable<ChannelBean> getChannelById(@FieldMap HashMap<String, String> map);

    /**
     * 通过栏目id获取栏目信息
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelById")
    Call<ChannelInfoResponse> getChannelInfo(@FieldMap HashMap<String, String> map);


    /**
     * 通过父栏目编码获取子栏目列表
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Call<ChannelListResult> getChildChannelList(@FieldMap HashMap<String, String> map);

    /**
     * Observable twin of getChildChannelList on the same path; getChildChannelByCode also posts
     * there but decodes the reply as one ChannelBean.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Observable<ChannelListResult> getChildChannelListRx(@FieldMap HashMap<String, String> map);

    /**
     * 获取栏目列表
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Observable<ChannelListResult> getAllChannelList(@FieldMap HashMap<String, String> map);

    /**
     * 获取栏目列表
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Call<ChannelListResult> getChannelListCall(@FieldMap HashMap<String, String> map);
    /**
     * 获取栏目列表
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Observable<ChannelListResult> getChannelList(@FieldMap HashMap<String, String> map);

    // 获取自动登录url
    @FormUrlEncoded
    @POST("shopapi/api/ryPlatform/getAutoLoginUrl")
    Call<ResponseBody> getAutoLoginUrl(@FieldMap HashMap<String, String> map);


    /**
     * Form POST whose reply is left as a raw body, so the caller parses the JSON itself and must
     * close the body.
     */
    @FormUrlEncoded
    @POST("contentapi/api/label/getLabelContentListForApp")
    Call<ResponseBody> getLabelContentList(@FieldMap HashMap<String, String> map);

    /**
     * GET that encodes the map as a query string; the leading slash makes it ignore any base URL
     * path, unlike the relative path of getLabelContentList.
     */
    @GET("/contentapi/api/content/es/getContentByLabel")
    Call<ResponseBody> getContentByLabel(@QueryMap HashMap<String, String> map);

    // 获取设备号
    @FormUrlEncoded
    @POST("auxiliaryapi/api/deviceNo/getDeviceNo")
    Observable<AuxiliaryData> getDeviceNo(@FieldMap HashMap<String, String> map);

    // 获取网站信息
    @GET("configapi/api/config/site/getSiteInfo")
    Observable<Response<ResponseBody>> getSiteInfoRaw(@QueryMap HashMap<String, String> map);

    // 获取彩票参与记录
    @FormUrlEncoded
    @POST("lotteryapi/third/myJoinLottery")
    Call<PrizeListResponse> joinLottery(@Header("BaseUrlName") String baseUrlName,
                                        @FieldMap HashMap<String, String> map);


    /**
     * Like the other exam and lottery calls, this sends the BaseUrlName header together with the
     * form fields, on a path relative to the base URL.
     */
    @FormUrlEncoded
    @POST("dtkapi/third/getExamList")
    Call<ExamListBean> getExamList(@Header("BaseUrlName") String baseUrlName,
                                   @FieldMap HashMap<String, String> map);

    /**
     * Form POST with the BaseUrlName header, decoded as ExamDetailBean.
     */
    @FormUrlEncoded
    @POST("dtkapi/third/getDetails")
    Call<ExamDetailBean> getExamDetail(@Header("BaseUrlName") String baseUrlName,
                                       @FieldMap HashMap<String, String> map);

    /**
     * Form POST with the BaseUrlName header, decoded as ExamScoreListBean.
     */
    @FormUrlEncoded
    @POST("dtkapi/third/getSampleList")
    Call<ExamScoreListBean> getExamSampleList(@Header("BaseUrlName") String baseUrlName,
                                              @FieldMap HashMap<String, String> map);

    /**
     * Form POST with the BaseUrlName header, decoded as ExamSpecialListBean.
     */
    @FormUrlEncoded
    @POST("dtkapi/third/getSpecialList")
    Call<ExamSpecialListBean> getSpecialList(@Header("BaseUrlName") String baseUrlName,
                                             @FieldMap HashMap<String, String> map);

    //提交用户信息  绑定手机号
    @FormUrlEncoded
    @POST("lotteryapi/third/bindPhone")
    Call<BaseResponse> bindPhone(@Header("BaseUrlName") String baseUrlName
            , @FieldMap HashMap<String, String> map);

    /**
     * 获取站点信息
     */
    @GET("configapi/api/config/site/getSiteInfo")
    Call<RequestSiteInfoResult> getSiteInfo(@QueryMap HashMap<String, String> map);

    /**
     * Same RequestSiteInfoResult model as getSiteInfo, but fetched from the root path with the
     * BaseUrlName header instead of the site info path with query parameters.
     */
    @GET("/")
    Call<RequestSiteInfoResult> getSiteInfoByUrl(@Header("BaseUrlName") String baseUrlName);

    // 获取客户端模板数据
    @FormUrlEncoded
    @POST("configapi/api/config/appTpl/getClienttplData")
    Call<AppConfigBean> getClientTplData(@FieldMap HashMap<String, String> map);

    // 获取子栏目
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Observable<ChannelBean> getChildChannelByCode(@FieldMap HashMap<String, String> map);

    /**
     * 获取领导列表
     */
    @GET("/auxiliaryapi/api/leader/getLeaderList")
    Observable<LeaderListResult> getLeaderList(@QueryMap HashMap<String, String> map);

    /**
     * 获取领导分类列表
     */
    @GET("/auxiliaryapi/api/leader/getClassification")
    Call<LeaderChannelListResult> getLeaderClassificationCall(@QueryMap HashMap<String, String> map);

    /**
     * 获取领导配置
     */
    @GET("auxiliaryapi/api/leader/getConfig")
    Observable<LeaderConfigResponse> getLeaderConfig(@QueryMap HashMap<String, String> map);

    /**
     * 获取领导详情
     */
    @GET("/auxiliaryapi/api/leader/getLeaderDetail")
    Call<LeaderDetailBean> getLeaderDetail(@QueryMap HashMap<String, String> map);

    /**
     * 领导任职规则页面
     */
    @GET("json/leader/show/rule.json")
    Observable<LeaderConfigResponse> getLeaderRuleJson();

    /**
     * 领导页面
     */
    @GET("json/leader/leader.json")
    Observable<LeaderHomeCardBean> getLeaderJson();


    /**
     * 领导页面类型
     */
    @GET("json/leader/type/classification.json")
    Observable<LeaderChannelListResult> getClassificationJson();

    /**
     * webviewStyle版本检测
     */
    @GET("json/v.json")
    Call<WebStyleVersionResult> getWebStyleVersion();

    /**
     * 按关键词搜索词条
     */
    @GET("/citycardapi/entry/search/keyword")
    Observable<SearchEntryResponse> searchEntryKeyword(@QueryMap HashMap<String, String> map);

    /**
     * 按关键词搜索部门
     */
    @FormUrlEncoded
    @POST("/citycardapi/dept/search/keyword")
    Observable<SearchBaseListResponse<SearchDeptBean>> searchDepts(@FieldMap HashMap<String, String> map);

    /**
     * 获取服务信息
     */
    @FormUrlEncoded
    @POST("/citycardapi/service/search/keyword")
    Observable<SearchBaseListResponse<ServiceBean>> searchServices(@FieldMap HashMap<String, String> map);

    /**
     * 搜索保存记录
     */
    @FormUrlEncoded
    @POST("/citycardapi/assist/search/keyword/save")
    Observable<CommonResponse> saveSearchKeyword(@FieldMap HashMap<String, String> map);

    /**
     * 获取联想词
     */
    @GET("/citycardapi/assist/search/keyword/search")
    Observable<SearchKeywordResponse> searchKeywordResults(@QueryMap HashMap<String, String> map);

    /**
     * 用户每日积分打开App
     */
    @GET("api/log/appOpenRecord")
    Completable logAppOpen(@QueryMap HashMap<String, String> params);

    /**
     * 用户每日积分启动服务记录
     */
    @GET("api/log/serviceVisitRecord")
    Completable logServiceVisit(@QueryMap HashMap<String, String> params);

    /**
     * 平台启动次数统计打开App
     */
    @GET("operationapi/api/operation/statistics/openApp")
    Call<Void> reportAppOpen(@QueryMap HashMap<String, String> params);

    /**
     * 平台用户打开统计
     */
    @POST("auxiliaryapi/yw/mau/stats")
    @FormUrlEncoded
    Completable logMauStats(@FieldMap HashMap<String, String> params);

    /**
     * 广告记录统计
     */
    @GET("/advertapi/api/advert/addAdvertRecord")
    Observable<Object> addAdvertRecord(@QueryMap HashMap<String, String> params);

    //获取个人积分明细
    @FormUrlEncoded
    @POST("integralapi/api/integral/detail/list")
    Call<IntegralDetailBaseResponse> getIntegralDetailList(@FieldMap HashMap<String, String> map);

    // 每日任务
    @GET("integralapi/api/integral/user/completionProgress")
    Call<IntegralDaysTaskResponse> getIntegralDaysTasks(@QueryMap HashMap<String, String> map);

    //获取积分规则
    @POST("integralapi/api/integral/rule/display")
    @FormUrlEncoded
    Call<IntegralRuleResponse> getRuleDisplay(@FieldMap HashMap<String, String> map);

    //获取天气
    @GET("auxiliaryapi/api/weather/getNowWeatherByLocation")
    Observable<WeatherHFData> getWeatherNowByLocation(@QueryMap HashMap<String, String> map);

    /**
     * 获取第三方天气数据
     */
    @GET("http://203.0.113.1:10001/weatherservice/api/Thirdparty/getDataByDataType")
    @Headers("filterSignature:true")
    Observable<WeatherTCData> getWeatherTcData(@QueryMap HashMap<String, String> map);


    //获取个人积分
    @GET("integralapi/api/integral/user/query")
    Call<PersonalIntegralResponse> getPersonalIntegral(@QueryMap HashMap<String, String> map);

    /**
     * Form POST answered with CommonResponse; the Call sends nothing until executed or enqueued,
     * and it can run only once, so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/subscribe")
    Call<CommonResponse> subscribe(@FieldMap HashMap<String, String> map);
}
