/*
 * Declares the media-platform endpoints as Retrofit Call objects, grouped by path segment under
 * mpapi/api/mp: comment, content, praise, question, media, subscribe, message and others. A Call
 * sends nothing until execute() or enqueue(), and each Call runs once, so a retry needs clone().
 * Typed returns go through the converter configured for the service. Methods returning
 * ResponseBody hand back the raw, fully buffered body for the caller to parse. Several endpoints
 * share a response model, so changing one model class changes the parsing of every method that
 * returns it.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.AddMCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.AnswerResponse;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.GetMissiveUrlResponse;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentResult;
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoResult;
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.model.response.subscribe.UploadMediaIconUrlResponse;
import com.dravator.basic.dao.model.response.subscribe.UserFollowListResponse;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The media platform (mpapi) as FollowManager calls it. Reads are GET with the params as query,
 * writes are form POSTs, uploads are multipart bodies.
 */
public interface MediaApi {

    /**
     * addChildComment and addFirstComment share AddMCommentResponse, while addMediaComment and
     * addReporterComment return only CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addChildComment")
    Call<AddMCommentResponse> addChildComment(@FieldMap HashMap<String, String> params);

    /**
     * addCollect and delCollect are the paired form POSTs on the content segment, and both return
     * CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/addCollect")
    Call<CommonResponse> addCollect(@FieldMap HashMap<String, String> params);

    /**
     * addCommentPraise and deleteCommentPraise share CommentPraiseBean, so adding and removing a
     * comment praise are parsed alike.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addCommentPraise")
    Call<CommentPraiseBean> addCommentPraise(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addFirstComment")
    Call<AddMCommentResponse> addFirstComment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addMediaComment")
    Call<CommonResponse> addMediaComment(@FieldMap HashMap<String, String> params);

    /**
     * addPraise and delPraise share NewsPraiseBean from the news package, unlike the comment
     * praise pair.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/praise/addPraise")
    Call<NewsPraiseBean> addPraise(@FieldMap HashMap<String, String> params);

    /**
     * The question praise pair uses different models: addQuestionPraise returns
     * QuestionPraiseResponse, while delQuestionPraise returns only CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/addQuestionPraise")
    Call<QuestionPraiseResponse> addQuestionPraise(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addReporterComment")
    Call<CommonResponse> addReporterComment(@FieldMap HashMap<String, String> params);

    /**
     * answerMessage, answerQuestion, createQuestion, inputQuestionUploadFile and uploadMediaVoice
     * all return InputQuestionResponse, while the two edit calls return CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/answerMessage")
    Call<InputQuestionResponse> answerMessage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/answerQuestion")
    Call<InputQuestionResponse> answerQuestion(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/media/applyMedia")
    Call<CommonResponse> applyMedia(@Body RequestBody body);

    @FormUrlEncoded
    @POST("mpapi/api/mp/subscribe/cancelFollowMedia")
    Call<CommonResponse> cancelFollowMedia(@FieldMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/checkRegister")
    Call<CheckRegisterResponse> checkRegister(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/message/createMessage")
    Call<CommonResponse> createMessage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/createQuestion")
    Call<InputQuestionResponse> createQuestion(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/delCollect")
    Call<CommonResponse> delCollect(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/praise/delPraise")
    Call<NewsPraiseBean> delPraise(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/delQuestionPraise")
    Call<CommonResponse> delQuestionPraise(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/deleteCommentPraise")
    Call<CommentPraiseBean> deleteCommentPraise(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/deletePaiPai")
    Call<CommonResponse> deletePaiPai(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/editAnswerMessage")
    Call<CommonResponse> editAnswerMessage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/editAnswerQuestion")
    Call<CommonResponse> editAnswerQuestion(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/subscribe/followMedia")
    Call<CommonResponse> followMedia(@FieldMap HashMap<String, String> params);

    @GET("mpapi/api/mp/question/getAnswerListByUser")
    Call<AnswerResponse> getAnswerListByUser(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/getApplyRecord")
    Call<ApplyRecordListBean> getApplyRecord(@QueryMap HashMap<String, String> params);

    /**
     * getAreaList is the only method here with no parameters, and its result is a raw ResponseBody
     * that the caller parses.
     */
    @GET("mpapi/api/mp/media/getAreaList")
    Call<ResponseBody> getAreaList();

    /**
     * This read and the other raw-body reads skip the converter: getAreaList, the
     * getMediaNewsListBy reads, getStyleCardMedia, getSubscribeAudioAround, obtainAllPai,
     * requestKeywordList and requestMediaContentNoGatherList. Retrofit buffers each whole body in
     * memory before returning it.
     */
    @GET("mpapi/api/mp/content/getAudiosByAttention")
    Call<ResponseBody> getAudiosByAttention(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/getAuditStatus")
    Call<AuditStatusBean> getAuditStatus(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/getAuthGroups")
    Call<AuthGroupListBean> getAuthGroups(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/getAuthInfoList")
    Call<AuthInfoResponse> getAuthInfoList(@QueryMap HashMap<String, String> params);

    /**
     * getCanPaiPai returns its own CanPaiPaiResponse, while deletePaiPai returns CommonResponse
     * and obtainAllPai returns a raw body.
     */
    @GET("mpapi/api/mp/paipai/getCanPaiPai")
    Call<CanPaiPaiResponse> getCanPaiPai(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/message/getLeaveMessageListByUser")
    Call<LeaveMessageResponse> getLeaveMessageListByUser(@QueryMap HashMap<String, String> params);

    /**
     * getMCommentList returns MediaCommentResult and getMMCommentList returns MyMediaComment,
     * while queryComments and queryChildComments below share MNewsCommentListResponse.
     */
    @GET("mpapi/api/mp/comment/getMCommentList")
    Call<MediaCommentResult> getMCommentList(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/comment/getMMCommentList")
    Call<MyMediaComment> getMMCommentList(@QueryMap HashMap<String, String> params);

    /**
     * getMediaInfo, getMediaInfoByCode and requestMediaContentDetail all parse into MediaBean,
     * whereas requestMediaInfo returns MediaInfoResult.
     */
    @GET("mpapi/api/mp/media/getMediaInfo")
    Call<MediaBean> getMediaInfo(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/getMediaInfoByCode")
    Call<MediaBean> getMediaInfoByCode(@QueryMap HashMap<String, String> params);

    /**
     * getMediaItemList, getRecommendList, requestFollowMediaList, requestGroupMediaListByCode and
     * searchMediaItem share SubscribeRecommendListResult, the same model ApiService uses for its
     * recommend list.
     */
    @GET("mpapi/api/mp/media/getMediaItemList")
    Call<SubscribeRecommendListResult> getMediaItemList(@QueryMap HashMap<String, String> params);

    /**
     * The three getMediaNewsListBy reads differ only in path, and each returns the raw body for
     * the caller to parse.
     */
    @GET("mpapi/api/mp/media/getMediaNewsListByCategory")
    Call<ResponseBody> getMediaNewsListByCategory(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/getMediaNewsListByRelative")
    Call<ResponseBody> getMediaNewsListByRelative(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/getMediaNewsListByType")
    Call<ResponseBody> getMediaNewsListByType(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/getMediaService")
    Call<MediaServiceListResponse> getMediaService(@QueryMap HashMap<String, String> params);

    /**
     * getMessageDetail shares QueryQuestionDetailResponse with queryQuestionDetail, so a message
     * detail is parsed with the question-detail model.
     */
    @GET("mpapi/api/mp/message/getMessageDetail")
    Call<QueryQuestionDetailResponse> getMessageDetail(@QueryMap HashMap<String, String> params);

    /**
     * getMissiveUrl, sendAuthCode, sendPayValidationCode and uploadMissive all return
     * GetMissiveUrlResponse.
     */
    @GET("mpapi/api/mp/missive/getMissiveUrl")
    Call<GetMissiveUrlResponse> getMissiveUrl(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/config/getOSSConfig")
    Call<OSSConfigBean> getOSSConfig(@QueryMap HashMap<String, String> params);

    /**
     * getPushUrl and getXcLive sit under the showlive segment and return GetPushUrlResult and
     * XcLiveBean respectively.
     */
    @GET("mpapi/api/mp/showlive/getPushUrl")
    Call<GetPushUrlResult> getPushUrl(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/group/getRecommendList")
    Call<SubscribeRecommendListResult> getRecommendList(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/getRegisterMediaDetail")
    Call<MediaDetailBean> getRegisterMediaDetail(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/getStyleCardMedia")
    Call<ResponseBody> getStyleCardMedia(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/subscribe/getSubscribeAudioAround")
    Call<ResponseBody> getSubscribeAudioAround(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/subscribe/getUserFollowList")
    Call<UserFollowListResponse> getUserFollowList(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/showlive/getXcLive")
    Call<XcLiveBean> getXcLive(@QueryMap HashMap<String, String> params);

    /**
     * Uploads like this one take the caller's RequestBody, so the caller fixes the parts and their
     * content types.
     */
    @POST("mpapi/api/mp/question/inputQuestionUploadFile")
    Call<InputQuestionResponse> inputQuestionUploadFile(@Body RequestBody body);

    @POST("mpapi/api/mp/media/modifyApplyMedia")
    Call<CommonResponse> modifyApplyMedia(@Body RequestBody body);

    @GET("mpapi/api/mp/paipai/obtainAllPai")
    Call<ResponseBody> obtainAllPai(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/comment/queryChildComments")
    Call<MNewsCommentListResponse> queryChildComments(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/comment/queryComments")
    Call<MNewsCommentListResponse> queryComments(@QueryMap HashMap<String, String> params);

    /**
     * queryGiveMeMessage returns QueryMessageByMediaBean, while queryQuestionByCode and
     * queryQuestionByMedia share QueryQuestionByCodeBean.
     */
    @GET("mpapi/api/mp/message/queryGiveMeMessage")
    Call<QueryMessageByMediaBean> queryGiveMeMessage(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/question/queryQuestionByCode")
    Call<QueryQuestionByCodeBean> queryQuestionByCode(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/question/queryQuestionByMedia")
    Call<QueryQuestionByCodeBean> queryQuestionByMedia(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/question/queryQuestionDetail")
    Call<QueryQuestionDetailResponse> queryQuestionDetail(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/readAudit")
    Call<ReadAuditResponse> readAudit(@QueryMap HashMap<String, String> params);

    /**
     * registerMedia is a form POST that returns MediaIdCreateResponse, and sendAuthCode and
     * sendPayValidationCode below are form POSTs on the same media segment.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/registerMedia")
    Call<MediaIdCreateResponse> registerMedia(@FieldMap HashMap<String, String> params);

    @GET("mpapi/api/mp/subscribe/requestFollowMediaList")
    Call<SubscribeRecommendListResult> requestFollowMediaList(@QueryMap HashMap<String, String> params);

    /**
     * requestGroupListByCode and requestMediaGroupList share MediaGroupListResult, although one
     * sits under the group segment and the other under media.
     */
    @GET("mpapi/api/mp/group/requestGroupListByCode")
    Call<MediaGroupListResult> requestGroupListByCode(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/requestGroupMediaListByCode")
    Call<SubscribeRecommendListResult> requestGroupMediaListByCode(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/search/requestKeywordList")
    Call<ResponseBody> requestKeywordList(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/requestMediaContentDetail")
    Call<MediaBean> requestMediaContentDetail(@QueryMap HashMap<String, String> params);

    /**
     * The gather list is parsed into MediaContentListGatherResult, whereas
     * requestMediaContentNoGatherList returns the raw body.
     */
    @GET("mpapi/api/mp/media/requestMediaContentGatherList")
    Call<MediaContentListGatherResult> requestMediaContentGatherList(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/requestMediaContentNoGatherList")
    Call<ResponseBody> requestMediaContentNoGatherList(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/requestMediaGroupList")
    Call<MediaGroupListResult> requestMediaGroupList(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/requestMediaInfo")
    Call<MediaInfoResult> requestMediaInfo(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/comment/requestReporterLiveCommentList")
    Call<ReporterLiveCommentListResponse> requestReporterLiveCommentList(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/media/searchMediaItem")
    Call<SubscribeRecommendListResult> searchMediaItem(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/sendAuthCode")
    Call<GetMissiveUrlResponse> sendAuthCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/sendPayValidationCode")
    Call<GetMissiveUrlResponse> sendPayValidationCode(@FieldMap HashMap<String, String> params);

    /**
     * subscribeActivity and unsubscribeActivity form a POST pair under the subscribe segment, as
     * followMedia and cancelFollowMedia do, and all four return CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/subscribe/subscribeActivity")
    Call<CommonResponse> subscribeActivity(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/subscribe/unsubscribeActivity")
    Call<CommonResponse> unsubscribeActivity(@FieldMap HashMap<String, String> params);

    /**
     * The last three methods post a caller-built body. uploadMediaIconUrl has its own response
     * model, uploadMediaVoice shares InputQuestionResponse, and uploadMissive shares
     * GetMissiveUrlResponse.
     */
    @POST("mpapi/api/mp/media/uploadMediaIconUrl")
    Call<UploadMediaIconUrlResponse> uploadMediaIconUrl(@Body RequestBody body);

    @POST("mpapi/api/mp/media/uploadMediaVoice")
    Call<InputQuestionResponse> uploadMediaVoice(@Body RequestBody body);

    @POST("mpapi/api/mp/missive/uploadMissive")
    Call<GetMissiveUrlResponse> uploadMissive(@Body RequestBody body);
}
