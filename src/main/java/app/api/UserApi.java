/*
 * Declares Retrofit request methods for the member, recharge, reward, content, push and other
 * backend paths, each turning one call into one HTTP request. Methods returning Call are run by
 * the caller with execute or enqueue, while those returning Observable need an RxJava call adapter
 * and start only when subscribed. Form-encoded methods send the map as body fields, GET methods
 * send it as query parameters, and Retrofit rejects a null key or value in either map. Several
 * paths are declared twice, once as Call and once as Observable, or decoded into different
 * response types, so every declaration of a path must change together.
 */
package app.api;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.PunchTheClockTaskParam;
import com.dravator.basic.dao.model.params.user.UploadTaskRateParam;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ApperciateBean;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.model.response.user.CashRecordResponse;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.model.response.user.CheckOprPermResponse;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;
import com.dravator.basic.dao.model.response.user.CollectionResponse;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.LesseeIsGroupResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PayResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.model.response.user.PhoneListResponse;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.model.response.user.PunchTheClockListResponse;
import com.dravator.basic.dao.model.response.user.PushMessageDetailResponse;
import com.dravator.basic.dao.model.response.user.PushMessageResponse;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.TownListResponse;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.response.user.VerifyPhoneResponse;
import com.dravator.basic.dao.model.response.user.XwmUserResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * user
 *
 */
public interface UserApi {
    /**
     * 个人信息获取
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getInfo")
    Call<UserInfoBean> getUserInfo(@FieldMap HashMap<String, String> params);

    /**
     * Same getInfo request as getUserInfo, but emitted through an Observable so it can be chained
     * in RxJava; both must change together if the path moves.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getInfo")
    Observable<UserInfoBean> getUserInfoSingle(@FieldMap HashMap<String, String> params);

    /**
     * 个人信息修改
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/updateInfo")
    Call<CommonResponse> updateUserInfo(@FieldMap HashMap<String, String> params);

    /**
     * 检测是否要合并
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMergeBindCheck")
    Call<IsNeedMergeResult> checkMergeBind(@FieldMap HashMap<String, String> params);

    /**
     * 绑定手机号码合并登录
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMergeBindPhone")
    Call<BindPhoneResult> bindMergePhone(@FieldMap HashMap<String, String> params);

    /**
     * 检测手机号是否已经注册
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/isRegister")
    Call<PhoneRegisterResult> isPhoneRegistered(@FieldMap HashMap<String, String> params);

    /**
     * 注册
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMRegis")
    Call<RegisterResult> registerMember(@FieldMap HashMap<String, String> params);


    /**
     * 登录/注册
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMLoginOrRegis")
    Call<LoginResult> loginOrRegister(@FieldMap HashMap<String, String> params);

    /**
     * 登录
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMLogin")
    Call<LoginResult> login(@FieldMap HashMap<String, String> params);


    /**
     * Form-posts to the v2 third-party login path and decodes a ThirdLoginResult; the same request
     * exists as an Observable below.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/v2/doMThirdLoginout")
    Call<ThirdLoginResult> doMThirdLogout(@FieldMap HashMap<String, String> parames);

    /**
     * Observable twin of doMThirdLogout with the identical path and body; nothing is sent until
     * something subscribes.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/v2/doMThirdLoginout")
    Observable<ThirdLoginResult> doMThirdLogoutSingle(@FieldMap HashMap<String, String> parames);

    /**
     * 一键登录
     *
     * @param params map
     * @return Observable
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/one-login")
    Observable<LoginResult> oneLogin(@FieldMap HashMap<String, String> params);

    /**
     * 退出
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/userSignOut")
    Call<CommonResponse> signOut(@FieldMap HashMap<String, String> params);

    /**
     * 发送短信验证码
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/sendAuthCode")
    Call<CommonResponse> sendAuthCode(@FieldMap HashMap<String, String> params);

    /**
     * 更换手机号码
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/changePhone")
    Call<CommonResponse> changePhone(@FieldMap HashMap<String, String> params);

    /**
     * 上传头像
     */
    @POST("memberapi/api/member/uploadFile")
    Call<UploadHeadImgResult> uploadFile(@Body RequestBody body);

    /**
     * 获取服务号列表
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getLevelAndServiceList")
    Call<AppServiceResult> getLevelAndServiceList(@FieldMap HashMap<String, String> params);

    /**
     * Observable form of getLevelAndServiceList, decoding the same AppServiceResult;
     * getAppServicePage below decodes that type from a root GET instead.
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getLevelAndServiceList")
    Observable<AppServiceResult> getLevelAndServiceListSingle(@FieldMap HashMap<String, String> params);

    /**
     * 获取服务号列表 无子节点
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getServiceListByGroupId")
    Call<ServiceNoChildResult> getServiceListByGroupId(@FieldMap HashMap<String, String> params);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doResetPass")
    Call<CommonResponse> resetPassword(@FieldMap HashMap<String, String> params);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doChangePass")
    Call<CommonResponse> doChangePass(@FieldMap HashMap<String, String> params);

    /**
     * 通过认证信息找回密码
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/findBackPasswordByNoice")
    Call<CommonResponse> findBackPasswordByNoice(@FieldMap HashMap<String, String> params);

    /**
     * 创建充值订单
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/createRechargeInfo")
    Call<PayResponse> createRechargeInfo(@FieldMap HashMap<String, String> params);

    /**
     * Reward payment under the mp reward path; it decodes into PayResponse, the type also used by
     * recharge, question and content payment requests.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/rewardPay")
    Call<PayResponse> rewardPay(@FieldMap HashMap<String, String> params);

    /**
     * Reads the media pay settings and decodes them as AccountSettingResponse; getPaySet below
     * posts to the same path but decodes into PaySetResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getMediaPaySet")
    Call<AccountSettingResponse> getAccountSetting(@FieldMap HashMap<String, String> params);


    /**
     * Same getMediaPaySet request as getAccountSetting, decoded into PaySetResponse instead, so a
     * change to that endpoint affects both methods.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getMediaPaySet")
    Call<PaySetResponse> getPaySet(@FieldMap HashMap<String, String> params);


    /**
     * Cash records from the member recharge service; getRewardCashRecordList below reads a list of
     * the same name from the mp reward service into a different type.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/getCashRecordList")
    Call<CashRecordListResponse> getCashRecordList(@FieldMap HashMap<String, String> params);

    /**
     * Reward-side cash record list, decoded as CashRewardListResponse rather than the
     * CashRecordListResponse of the recharge-side request above.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getCashRecordList")
    Call<CashRewardListResponse> getRewardCashRecordList(@FieldMap HashMap<String, String> params);

    /**
     * Queries the getRefundByOrderSn path and decodes one CashRecordResponse; refundByOrderSn near
     * the end uses the sibling refundByOrderSn path and decodes a PayResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/getRefundByOrderSn")
    Call<CashRecordResponse> getRefundByOrderSn(@FieldMap HashMap<String, String> params);

    /**
     * Decodes CoinRecordListResponse from the recharge service; getPresentRecordList below returns
     * the related CoinRewardListResponse from the mp present service.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/getCoinRecordList")
    Call<CoinRecordListResponse> getCoinRecordList(@FieldMap HashMap<String, String> params);

    /**
     * Form-posts to the mp present service and decodes a PresentListResponse; the present record
     * list below uses the same service prefix.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/present/getContentPresentList")
    Call<PresentListResponse> getContentPresentList(@FieldMap HashMap<String, String> params);

    /**
     * Returns CoinRewardListResponse, not a present-typed response, even though it sits under the
     * present path.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/present/getPresentRecordList")
    Call<CoinRewardListResponse> getPresentRecordList(@FieldMap HashMap<String, String> params);

    /**
     * Charged question creation returns PayResponse, so its reply decodes like the other payment
     * requests rather than as CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/createQuestionByCharge")
    Call<PayResponse> createQuestionByCharge(@FieldMap HashMap<String, String> params);


    /**
     * GET with the map as query parameters; the leading slash resolves the path from the host
     * root, not under any base-URL path.
     */
    @GET("/shopapi/api/ryPlatform/getLoginToken")
    Call<O2oTokenResponse> getLoginToken(@QueryMap HashMap<String, String> params);

    /**
     * Observable form of getLoginToken with the same root-relative path and query map.
     */
    @GET("/shopapi/api/ryPlatform/getLoginToken")
    Observable<O2oTokenResponse> getLoginTokenSingle(@QueryMap HashMap<String, String> params);

    /**
     * Posts to setMediaPwd and decodes PaySettingPasswordResponse, the same type
     * checkMediaPassword reads back from checkPwd.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/setMediaPwd")
    Call<PaySettingPasswordResponse> setMediaPassword(@FieldMap HashMap<String, String> params);

    /**
     * Uses the reward prefix like setMediaPassword, so both requests resolve against the same base
     * URL.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/checkPwd")
    Call<PaySettingPasswordResponse> checkMediaPassword(@FieldMap HashMap<String, String> params);

    /**
     * Question-watch payment lives under the mp payment path, not the reward path, yet decodes the
     * same PayResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/payment/questionWatchPay")
    Call<PayResponse> payQuestionWatch(@FieldMap HashMap<String, String> params);

    /**
     * Writes to setMediaPaySet, the sibling of the getMediaPaySet path that getAccountSetting and
     * getPaySet read; only a CommonResponse status is decoded.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/setMediaPaySet")
    Call<CommonResponse> setMediaPaySet(@FieldMap HashMap<String, String> params);


    /**
     * A POST with no path takes its whole target from the url argument; Retrofit omits either
     * header when its value is null, and no parameters are sent besides the two headers.
     */
    @POST
    Call<O2OIsAdminResponse> checkO2oAdmin(@Url String url, @Header("utoken") String utoken, @Header("lesseeCode") String lesseeCode);

    /**
     * Same shape as checkO2oAdmin: the caller supplies the full URL and the utoken and lesseeCode
     * headers, and the reply decodes into O2OObjResponse.
     */
    @POST
    Call<O2OObjResponse> getO2oObj(@Url String url, @Header("utoken") String utoken, @Header("lesseeCode") String lesseeCode);

    @POST
    Call<AccountDetailListResponse> queryAccountDetailList(@Url String url, @Header("utoken") String utoken, @Header("lesseeCode") String lesseeCode, @Body HashMap<String, String> params);

    /**
     * 查询账户余额
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryMediaAccount")
    Call<AccountDetailResponse> queryMediaAccount(@FieldMap HashMap<String, String> params);

    /**
     * 查询提现申请列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryCashOutList")
    Call<DrawListResponse> getCashOutList(@FieldMap HashMap<String, String> params);

    /**
     * 提现申请
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/applyCashOut")
    Call<CommonResponse> applyCashOut(@FieldMap HashMap<String, String> params);

    /**
     * 查询提现授权跳转url
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getAuthorityUrl")
    Call<AuthorityUrlResponse> getAuthorityUrl(@FieldMap HashMap<String, String> params);

    /**
     * 查询授权
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryAuthorStatus")
    Call<BindWxStatusResponse> getAuthorStatus(@FieldMap HashMap<String, String> params);


    /**
     * 查询赞赏预设
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getRewardPreset")
    Call<ApperciateBean> getRewardPreset(@FieldMap HashMap<String, String> params);


    /**
     * 查询交易结果
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryTradeResult")
    Call<CommonResponse> queryTradeResult(@FieldMap HashMap<String, String> params);


    /**
     * Content-service collection list; getMyCollectContentList further down reads a separate mp
     * collection list into CollectionMediaResponse.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getCollectList")
    Call<CollectionResponse> getCollectList(@FieldMap HashMap<String, String> params);


    /**
     * 删除收藏
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/deleteCollect")
    Call<CommonResponse> deleteCollect(@FieldMap HashMap<String, String> params);

    /**
     * 停止直播
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/cast/stopLive")
    Call<CommonResponse> stopLive(@FieldMap HashMap<String, String> params);

    /**
     * 验证手机号
     */
    @FormUrlEncoded
    @POST("lotteryapi/noLogin/findByVerifyPhone")
    Observable<VerifyPhoneResponse> findByVerifyPhone(@Header("BaseUrlName") String baseUrName, @FieldMap HashMap<String, String> params);

    /**
     * 我的评论接口
     */
    @GET("mpapi/api/mp/comment/getCommentForMe")
    Call<MediaCommentListResponse> getCommentForMe(@QueryMap HashMap<String, String> params);

    /**
     * Group login decodes into PriraLorBaseResponse wrapping GroupLoginBean, not into the
     * CommonResponse shape used elsewhere.
     */
    @FormUrlEncoded
    @POST("pccgroup/groupLogin/web/phone")
    Observable<PriraLorBaseResponse<GroupLoginBean>> loginGroupByPhone(@FieldMap HashMap<String, String> params);

    /**
     * Form-posts to the shop culture path and emits the decoded XwmUserResponse through an
     * Observable.
     */
    @FormUrlEncoded
    @POST("shopapi/culture/getCultureLoginInfo")
    Observable<XwmUserResponse> getCultureLoginInfo(@FieldMap HashMap<String, String> params);

    /**
     * Uses the planning reporter prefix shared with refuseConnection and uploadReporterLocation;
     * only the common status wrapper is decoded.
     */
    @FormUrlEncoded
    @POST("planningapi/reporter/cancelLocation")
    Observable<CommonResponse> cancelLocation(@FieldMap HashMap<String, String> params);

    /**
     * 申请开启或关闭推荐位置
     */
    @FormUrlEncoded
    @POST("openOrCloseRecommend")
    Observable<BaseResponse> openOrCloseRecommend(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> params);

    /**
     * Push detail and push list both form-post to the operation push paths and are consumed as
     * Observables.
     */
    @FormUrlEncoded
    @POST("operationapi/api/operation/push/getPushDetail")
    Observable<PushMessageDetailResponse> getPushMessageDetail(@FieldMap HashMap<String, String> params);

    /**
     * List counterpart of getPushMessageDetail, decoding PushMessageResponse.
     */
    @FormUrlEncoded
    @POST("operationapi/api/operation/push/pushContentList")
    Observable<PushMessageResponse> getPushMessageList(@FieldMap HashMap<String, String> params);


    /**
     * getDownloadPage and getDownloadPageInfo are identical requests with the same path, map and
     * result type.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getDownloadPage")
    Call<GetDownloadPageResult> getDownloadPage(@FieldMap HashMap<String, String> params);

    /**
     * Same request as getDownloadPage; keeping the two paths equal keeps their callers on the same
     * endpoint.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getDownloadPage")
    Call<GetDownloadPageResult> getDownloadPageInfo(@FieldMap HashMap<String, String> params);


    /**
     * GET with the map as query parameters; bindUser below decodes its reply into this same
     * TownListResponse type.
     */
    @GET("auxiliaryapi/yw/get/town-list")
    Observable<TownListResponse> getTownList(@QueryMap HashMap<String, String> params);

    /**
     * Reads the user's bind info into BindRankModularData, while getBindRankConfigPage below reads
     * BindRankModilarConfig from a root GET.
     */
    @GET("auxiliaryapi/yw/get/user/bind-info")
    Observable<BindRankModularData> getUserBindInfo(@QueryMap HashMap<String, String> params);

    /**
     * Content reward payment under the content payment path, separate from rewardPay under the mp
     * reward path, though both return PayResponse.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/payment/rewardPay")
    Call<PayResponse> rewardContent(@FieldMap HashMap<String, String> params);

    /**
     * This request and payMediaContent share the contentpay name but hit the content service and
     * the mp service respectively.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/payment/contentpay")
    Call<PayResponse> payContent(@FieldMap HashMap<String, String> params);

    /**
     * mp-side content payment; checkPayResult below queries the content-side payment path instead.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/payment/contentpay")
    Call<PayResponse> payMediaContent(@FieldMap HashMap<String, String> params);

    /**
     * A form-posted bind whose reply is decoded with TownListResponse, the same type getTownList
     * uses.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/yw/user/bind")
    Observable<TownListResponse> bindUser(@FieldMap HashMap<String, String> params);


    /**
     * Only a CommonResponse status comes back, so the payment outcome is read from that wrapper
     * rather than from a payment-specific type.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/payment/checkPayResult")
    Call<CommonResponse> checkPayResult(@FieldMap HashMap<String, String> params);


    /**
     * Planning reporter path like cancelLocation, but returned as a Call rather than an
     * Observable.
     */
    @FormUrlEncoded
    @POST("planningapi/reporter/refuseConnection")
    Call<CommonResponse> refuseConnection(@FieldMap HashMap<String, String> params);


    /**
     * Root GET carrying only the BaseUrlName header; the response body is decoded straight into
     * PhoneListResponse with no path or parameters.
     */
    @GET("/")
    Observable<PhoneListResponse> getPhoneListPage(@Header("BaseUrlName") String baseUrlName);

    /**
     * 检查编辑对应权限
     */
    @FormUrlEncoded
    @POST("entryapi/third/verifier/checkOprPerm")
    Observable<CheckOprPermResponse> checkEntryOprPerm(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> params);

    /**
     * 检查编辑对应权限
     */
    @GET("shopdoaction/user/third/checkOprPerm")
    Observable<CheckOprPermResponse> checkUserOprPerm(@Header("BaseUrlName") String baseUrlName, @QueryMap HashMap<String, String> params);

    /**
     * getLesseeIsGroup and getUnAuditNum both form-post to the draft library manuscript paths and
     * emit through Observables.
     */
    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getLesseeIsGroup")
    Observable<LesseeIsGroupResponse> getLesseeIsGroup(@FieldMap HashMap<String, String> params);

    /**
     * Decodes into NumResponse from the same manuscript service as getLesseeIsGroup.
     */
    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getUnAuditNum")
    Observable<NumResponse> getUnAuditNum(@FieldMap HashMap<String, String> params);


    @POST("dataoperationapi/task/upload/action")
    Observable<BaseResponse> uploadTaskRate(@Body UploadTaskRateParam params);

    /**
     * Also sends its param object as a converter-serialized body, unlike the neighbouring
     * form-encoded requests.
     */
    @POST("dataoperationapi/task/list")
    Observable<PunchTheClockListResponse> getPunchTheClockList(@Body PunchTheClockTaskParam params);

    /**
     * Root GET selected only by the BaseUrlName header, decoding CanPunchTheClockResponse; the
     * same pattern serves several page reads here.
     */
    @GET("/")
    Observable<CanPunchTheClockResponse> getCanPunchTheClockPage(@Header("BaseUrlName") String baseUrlName);

    /**
     * Decodes the whole root response into a map of strings rather than into a typed response
     * class.
     */
    @GET("/")
    Observable<Map<String, String>> getUrlStringMap(@Header("BaseUrlName") String baseUrlName);

    /**
     * Takes a prebuilt RequestBody, so the caller builds the body and its content type, as
     * uploadFile does.
     */
    @POST("operationapi/api/operation/feedback/doFeedback")
    Call<CommonResponse> doFeedback(@Body RequestBody Params);


    /**
     * Root GET variant decoding AppServiceResult, the type also returned by getLevelAndServiceList
     * from its form request.
     */
    @GET("/")
    Observable<AppServiceResult> getAppServicePage(@Header("BaseUrlName") String baseUrlName);

    /**
     * Root GET decoding BindRankModilarConfig, paired with getUserBindInfo, which reads
     * BindRankModularData.
     */
    @GET("/")
    Observable<BindRankModilarConfig> getBindRankConfigPage(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取用户的评论收藏
     */
    @GET("contentapi/api/content/getMyCommentList")
    Call<CommentListResult> getMyCommentList(@QueryMap HashMap<String, String> params);

    /**
     * 获取我的回复
     */
    @GET("contentapi/api/content/getAtMeCommentList")
    Call<CommentListResult> getAtMeCommentList(@QueryMap HashMap<String, String> params);

    /**
     * 我的收藏列表接口
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getMyCollectContentList")
    Call<CollectionMediaResponse> getMyCollectContentList(@FieldMap HashMap<String, String> params);

    /**
     * 收藏删除接口
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/delCollect")
    Call<CommonResponse> delCollect(@FieldMap HashMap<String, String> params);

    /**
     * Root-relative GET, as the leading slash drops any base-URL path; the map goes into the query
     * string.
     */
    @GET("/memberapi/api/member/getInviteInfo")
    Call<GetInviteInfoResponse> getInviteInfo(@QueryMap HashMap<String, String> params);

    /**
     * Recharge-side account query decoding MyAccountResponse, distinct from queryMediaAccount,
     * which decodes AccountDetailResponse from the mp reward path.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/queryMyAccount")
    Call<MyAccountResponse> queryMyAccount(@FieldMap HashMap<String, String> params);


    /**
     * Recharge result query returns only a CommonResponse, like queryTradeResult does for the
     * reward service.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/queryRechargeResult")
    Call<CommonResponse> queryRechargeResult(@FieldMap HashMap<String, String> params);


    /**
     * 绑定推荐码记录接口
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/setInviteCode")
    Call<CommonResponse> setInviteCode(@FieldMap HashMap<String, String> params);

    /**
     * Posts to the refundByOrderSn path and decodes a PayResponse, unlike getRefundByOrderSn
     * above, which reads CashRecordResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/refundByOrderSn")
    Call<PayResponse> refundByOrderSn(@FieldMap HashMap<String, String> params);

    /**
     * A reporter's device token and position, sent when the reporter page opens.
     */
    @FormUrlEncoded
    @POST("planningapi/reporter/uploadLocation")
    Call<CommonResponse> uploadReporterLocation(@FieldMap HashMap<String, String> params);

    /**
     * Relative GET under memberapi, decoding the same AccountDetailListResponse that
     * queryAccountDetailList gets from a caller-supplied URL with a converter-serialized body.
     */
    @GET("memberapi/api/member/getAccountDetailList")
    Call<AccountDetailListResponse> getAccountDetailList(@QueryMap HashMap<String, String> params);
}
