/*
 * Each method maps one call onto the MediaApi service held by BaseManager and reads the reply
 * synchronously on the calling thread. Replies are read in one of three ways. Most go through
 * ResponseHelper.parse into the named class. Content lists are read with
 * ResultMapper.parseNewsContent, and an IOException there becomes an empty NewsContentResult. The
 * area list is read by AreaListParser, and on failure the exception message is stored in the
 * result. Uploads build a multipart body from the params' map plus files, and the certification
 * application can also report progress.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.subscribe.AddMediaCommentParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.AnswerParams;
import com.dravator.basic.dao.model.params.subscribe.AnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.params.subscribe.AuthInfoParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.params.subscribe.CreateQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetApplyRecordParams;
import com.dravator.basic.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams;
import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.params.subscribe.LeaveMessageParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.subscribe.MediaGatherListParams;
import com.dravator.basic.dao.model.params.subscribe.MediaGroupListParams;
import com.dravator.basic.dao.model.params.subscribe.MediaInfoParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.params.subscribe.MediaMessageDetailParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.OSSConfigParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import com.dravator.basic.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.dravator.basic.dao.model.params.subscribe.RequestMCommentListParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.params.subscribe.SubscribeActivityParams;
import com.dravator.basic.dao.model.params.subscribe.UnsubscribeActivityParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams;
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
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
import com.dravator.basic.dao.utils.AreaListParser;
import com.dravator.basic.dao.utils.ResultMapper;

import app.api.MediaApi;
import app.api.ResponseHelper;
import java.io.IOException;
import java.util.HashMap;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Media accounts (we-media): follow and subscribe, media pages and their content, comments,
 * praise and collects, Q&A and messages, certification, paipai shots and letters, over MediaApi.
 */
public class FollowManager extends BaseManager<MediaApi> {

    public FollowManager(Context context) {
        // MediaApi.class sets the API type of the inherited service; every method below reaches
        // the server only through it.
        super(context, MediaApi.class);
    }

    public AddMCommentResponse addChildComment(MAddChildCommentParams params) {
        // Replies to a comment and top-level comments (addFirstComment) are both parsed as
        // AddMCommentResponse.
        return ResponseHelper.parse(AddMCommentResponse.class, service.addChildComment(params.getMapNotNull()));
    }

    public CommonResponse addCollect(MediaAddCollectParams params) {
        // addCollect and delCollect share MediaAddCollectParams and a plain CommonResponse; only
        // the endpoint decides whether the collect is added or removed.
        return ResponseHelper.parse(CommonResponse.class, service.addCollect(params.getMapNotNull()));
    }

    public CommentPraiseBean addCommentPraise(MCommentPraiseParams params) {
        // Adding and deleting a comment praise both return a CommentPraiseBean parsed the same
        // way.
        return ResponseHelper.parse(CommentPraiseBean.class, service.addCommentPraise(params.getMapNotNull()));
    }

    public AddMCommentResponse addFirstComment(MAddFirstCommentParams params) {
        return ResponseHelper.parse(AddMCommentResponse.class, service.addFirstComment(params.getMapNotNull()));
    }

    public CommonResponse addMediaComment(AddMediaCommentParams params) {
        // Unlike addFirstComment and addChildComment, this comment call answers only a
        // CommonResponse.
        return ResponseHelper.parse(CommonResponse.class, service.addMediaComment(params.getMapNotNull()));
    }

    public NewsPraiseBean addPraise(AddPraiseParams params) {
        // addPraise and delPraise share AddPraiseParams and both answer a NewsPraiseBean.
        return ResponseHelper.parse(NewsPraiseBean.class, service.addPraise(params.getMapNotNull()));
    }

    public QuestionPraiseResponse addQuestionPraise(QuestionPraiseParams params) {
        // The question praise pair is not symmetric: adding answers QuestionPraiseResponse, while
        // delQuestionPraise answers CommonResponse.
        return ResponseHelper.parse(QuestionPraiseResponse.class, service.addQuestionPraise(params.getMapNotNull()));
    }

    public CommonResponse addReporterComment(AddReporterCommentParams params) {
        // Reporter live comments are added here and listed by requestReporterLiveCommentList; both
        // take params types from the user package.
        return ResponseHelper.parse(CommonResponse.class, service.addReporterComment(params.getMapNotNull()));
    }

    public InputQuestionResponse answerMessage(AnswerMessageParams params) {
        // answerMessage, answerQuestion and createQuestion all answer an InputQuestionResponse;
        // the edit calls further down answer only CommonResponse.
        return ResponseHelper.parse(InputQuestionResponse.class, service.answerMessage(params.getMapNotNull()));
    }

    public InputQuestionResponse answerQuestion(AnswerQuestionParams params) {
        return ResponseHelper.parse(InputQuestionResponse.class, service.answerQuestion(params.getMapNotNull()));
    }

    public CommonResponse applyMedia(ApplyMediaParams params, RetrofitClient.UploadProgressListener uploadProcessCallback) {
        HashMap<String, Object> files = new HashMap<>();
        // Whatever getFiles returns goes under the single key "files", which createUploadBody
        // receives with the params' map.
        files.put("files", params.getFiles());
        // createUploadBody is handed uploadProcessCallback as well, so the certification upload
        // can report progress.
        return ResponseHelper.parse(CommonResponse.class,
                service.applyMedia(RequestBodyFactory.createUploadBody(params.getMapNotNull(), files, uploadProcessCallback)));
    }

    public CommonResponse cancelFollowMedia(FollowMediaParams params) {
        // cancelFollowMedia and followMedia share FollowMediaParams and a CommonResponse; the
        // reply carries no follow state of its own.
        return ResponseHelper.parse(CommonResponse.class, service.cancelFollowMedia(params.getMapNotNull()));
    }

    public CheckRegisterResponse checkRegister(MediaCheckRegisterParams params) {
        // Registration status is read from a CheckRegisterResponse; registerMedia further down
        // creates the media and returns its id response.
        return ResponseHelper.parse(CheckRegisterResponse.class, service.checkRegister(params.getMapNotNull()));
    }

    public CommonResponse createMessage(CreateMessageParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.createMessage(params.getMapNotNull()));
    }

    public InputQuestionResponse createQuestion(CreateQuestionParams params) {
        return ResponseHelper.parse(InputQuestionResponse.class, service.createQuestion(params.getMapNotNull()));
    }

    public CommonResponse delCollect(MediaAddCollectParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.delCollect(params.getMapNotNull()));
    }

    public NewsPraiseBean delPraise(AddPraiseParams params) {
        return ResponseHelper.parse(NewsPraiseBean.class, service.delPraise(params.getMapNotNull()));
    }

    public CommonResponse delQuestionPraise(QuestionPraiseParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.delQuestionPraise(params.getMapNotNull()));
    }

    public CommentPraiseBean deleteCommentPraise(MCommentPraiseParams params) {
        return ResponseHelper.parse(CommentPraiseBean.class, service.deleteCommentPraise(params.getMapNotNull()));
    }

    public CommonResponse deletePaiPai(DeletePaiPaiParams params) {
        // Deletes a paipai shot; getCanPaiPai and obtainAllPai cover the permission check and the
        // listing.
        return ResponseHelper.parse(CommonResponse.class, service.deletePaiPai(params.getMapNotNull()));
    }

    public CommonResponse editAnswerMessage(EditAnswerMessageParams params) {
        // The edit pair reuses the answer endpoints' subject but returns a plain CommonResponse
        // instead of InputQuestionResponse.
        return ResponseHelper.parse(CommonResponse.class, service.editAnswerMessage(params.getMapNotNull()));
    }

    public CommonResponse editAnswerQuestion(EditAnswerQuestionParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.editAnswerQuestion(params.getMapNotNull()));
    }

    public CommonResponse followMedia(FollowMediaParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.followMedia(params.getMapNotNull()));
    }

    public AnswerResponse getAnswerListByUser(AnswerParams params) {
        return ResponseHelper.parse(AnswerResponse.class, service.getAnswerListByUser(params.getMapNotNull()));
    }

    public ApplyRecordListBean getApplyRecord(GetApplyRecordParams params) {
        return ResponseHelper.parse(ApplyRecordListBean.class, service.getApplyRecord(params.getMapNotNull()));
    }

    public AreaListBean getAreaList() {
        try {
            // Takes no params and reads the reply with AreaListParser, not ResponseHelper. On
            // IOException a new AreaListBean carries the exception message in _response, and that
            // message may be null; callers tell a failure apart by looking there.
            return AreaListParser.parseAreaList(service.getAreaList().execute());
        } catch (IOException e) {
            AreaListBean result = new AreaListBean();
            result._response = e.getMessage();
            return result;
        }
    }

    public NewsContentResult getAudiosByAttention(GetAudiosByAttentionParams params) {
        // Content-list pattern: build the call from the params' map, block on execute, then parse
        // with ResultMapper.parseNewsContent. On IOException the trace is printed and an empty
        // NewsContentResult is returned, so network failure looks like an empty page. A new Call
        // is built on each invocation, because a Retrofit call can be executed only once.
        Call<ResponseBody> call = service.getAudiosByAttention(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public AuditStatusBean getAuditStatus(CommonParams params) {
        // Like getAuthGroups, getCanPaiPai, getMediaService, getMissiveUrl, getUserFollowList and
        // registerMedia, this takes only CommonParams, so the request carries just the common
        // fields.
        return ResponseHelper.parse(AuditStatusBean.class, service.getAuditStatus(params.getMapNotNull()));
    }

    public AuthGroupListBean getAuthGroups(CommonParams params) {
        return ResponseHelper.parse(AuthGroupListBean.class, service.getAuthGroups(params.getMapNotNull()));
    }

    public AuthInfoResponse getAuthInfoList(AuthInfoParams params) {
        // Certification info is filtered by AuthInfoParams, whereas getAuthGroups needs only
        // CommonParams.
        return ResponseHelper.parse(AuthInfoResponse.class, service.getAuthInfoList(params.getMapNotNull()));
    }

    public CanPaiPaiResponse getCanPaiPai(CommonParams params) {
        return ResponseHelper.parse(CanPaiPaiResponse.class, service.getCanPaiPai(params.getMapNotNull()));
    }

    public LeaveMessageResponse getLeaveMessageListByUser(LeaveMessageParams params) {
        // Messages the user left; queryGiveMeMessage lists the messages addressed to a media.
        return ResponseHelper.parse(LeaveMessageResponse.class, service.getLeaveMessageListByUser(params.getMapNotNull()));
    }

    public MediaCommentResult getMCommentList(RequestMCommentListParams params) {
        // Media comments by RequestMCommentListParams give a MediaCommentResult; queryComments
        // reads another comment endpoint into MNewsCommentListResponse.
        return ResponseHelper.parse(MediaCommentResult.class, service.getMCommentList(params.getMapNotNull()));
    }

    public MyMediaComment getMMCommentList(CommentListParams params) {
        // Takes CommentListParams from the news params package and answers MyMediaComment.
        return ResponseHelper.parse(MyMediaComment.class, service.getMMCommentList(params.getMapNotNull()));
    }

    public MediaBean getMediaInfo(GetMediaInfoParams params) {
        // getMediaInfo, getMediaInfoByCode and requestMediaContentDetail all parse into MediaBean;
        // they differ only in endpoint and in the params type that picks the media.
        return ResponseHelper.parse(MediaBean.class, service.getMediaInfo(params.getMapNotNull()));
    }

    public MediaBean getMediaInfoByCode(GetMediaInfoByCodeParams params) {
        return ResponseHelper.parse(MediaBean.class, service.getMediaInfoByCode(params.getMapNotNull()));
    }

    public SubscribeRecommendListResult getMediaItemList(MediaItemListParams params) {
        // getMediaItemList, getRecommendList, requestFollowMediaList, requestGroupMediaListByCode
        // and searchMediaItem all return a SubscribeRecommendListResult.
        return ResponseHelper.parse(SubscribeRecommendListResult.class, service.getMediaItemList(params.getMapNotNull()));
    }

    public NewsContentResult getMediaNewsListByCategory(GetContentListByCategoryParams params) {
        // Same content-list pattern as getAudiosByAttention, filtered by category; an IOException
        // gives an empty NewsContentResult.
        Call<ResponseBody> call = service.getMediaNewsListByCategory(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getMediaNewsListByRelative(GetContentListByRelativeParams params) {
        // Same pattern, keyed by related content; an IOException gives an empty NewsContentResult.
        Call<ResponseBody> call = service.getMediaNewsListByRelative(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getMediaNewsListByType(GetContentListByTypeParams params) {
        // Same pattern, keyed by content type; an IOException gives an empty NewsContentResult.
        Call<ResponseBody> call = service.getMediaNewsListByType(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public MediaServiceListResponse getMediaService(CommonParams params) {
        return ResponseHelper.parse(MediaServiceListResponse.class, service.getMediaService(params.getMapNotNull()));
    }

    public QueryQuestionDetailResponse getMessageDetail(MediaMessageDetailParams params) {
        // A message's detail is parsed into QueryQuestionDetailResponse, the same class
        // queryQuestionDetail uses for questions.
        return ResponseHelper.parse(QueryQuestionDetailResponse.class, service.getMessageDetail(params.getMapNotNull()));
    }

    public GetMissiveUrlResponse getMissiveUrl(CommonParams params) {
        return ResponseHelper.parse(GetMissiveUrlResponse.class, service.getMissiveUrl(params.getMapNotNull()));
    }

    public OSSConfigBean getOSSConfig(OSSConfigParams params) {
        // Reads the OSS configuration bean from the server; this class does no storage upload
        // itself.
        return ResponseHelper.parse(OSSConfigBean.class, service.getOSSConfig(params.getMapNotNull()));
    }

    public GetPushUrlResult getPushUrl(RequestPushUrlParams params) {
        // Push URL for a live stream, from RequestPushUrlParams.
        return ResponseHelper.parse(GetPushUrlResult.class, service.getPushUrl(params.getMapNotNull()));
    }

    public SubscribeRecommendListResult getRecommendList() {
        // Builds a fresh CommonParams itself, so the caller passes nothing and the request holds
        // only the common fields.
        return ResponseHelper.parse(SubscribeRecommendListResult.class, service.getRecommendList(new CommonParams().getMapNotNull()));
    }

    public MediaDetailBean getRegisterMediaDetail(RegisterMediaDetailParams params) {
        return ResponseHelper.parse(MediaDetailBean.class, service.getRegisterMediaDetail(params.getMapNotNull()));
    }

    public NewsContentResult getStyleCardMedia(SearchMediaItemParams params) {
        // Uses the same SearchMediaItemParams as searchMediaItem, but this reply is read as a
        // content list, with an empty result on IOException.
        Call<ResponseBody> call = service.getStyleCardMedia(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public NewsContentResult getSubscribeAudioAround(GetSubscribeAudioAroundParams params) {
        // Audio near the given item, in the content-list pattern with an empty result on
        // IOException.
        Call<ResponseBody> call = service.getSubscribeAudioAround(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public UserFollowListResponse getUserFollowList(CommonParams params) {
        // The follow list is taken with CommonParams only, so it is scoped by the common fields
        // rather than by any filter.
        return ResponseHelper.parse(UserFollowListResponse.class, service.getUserFollowList(params.getMapNotNull()));
    }

    public XcLiveBean getXcLive(XcLiveListParams params) {
        return ResponseHelper.parse(XcLiveBean.class, service.getXcLive(params.getMapNotNull()));
    }

    public InputQuestionResponse inputQuestionUploadFile(InputQuestionUploadFileParams params) {
        HashMap<String, Object> files = new HashMap<>();
        // Sends the public params.file under the part name "file"; uploadMediaVoice builds the
        // same body for its own endpoint.
        files.put("file", params.file);
        return ResponseHelper.parse(InputQuestionResponse.class,
                service.inputQuestionUploadFile(RequestBodyFactory.buildMultipartBodyWithFiles(params.getMapNotNull(), files)));
    }

    public CommonResponse modifyApplyMedia(ApplyMediaParams params, RetrofitClient.UploadProgressListener uploadProcessCallback) {
        HashMap<String, Object> files = new HashMap<>();
        // Mirrors applyMedia: the same "files" key, the same progress listener and a
        // CommonResponse, sent to the modify endpoint.
        files.put("files", params.getFiles());
        return ResponseHelper.parse(CommonResponse.class,
                service.modifyApplyMedia(RequestBodyFactory.createUploadBody(params.getMapNotNull(), files, uploadProcessCallback)));
    }

    public NewsContentResult obtainAllPai(ObtainAllPaiParams params) {
        // All paipai shots in the content-list pattern; an IOException gives an empty
        // NewsContentResult.
        Call<ResponseBody> call = service.obtainAllPai(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public MNewsCommentListResponse queryChildComments(MQueryChildCommentsParams params) {
        // Child comments and top-level comments (queryComments) share MNewsCommentListResponse, so
        // one parser serves both levels.
        return ResponseHelper.parse(MNewsCommentListResponse.class, service.queryChildComments(params.getMapNotNull()));
    }

    public MNewsCommentListResponse queryComments(MQueryCommentsParams params) {
        return ResponseHelper.parse(MNewsCommentListResponse.class, service.queryComments(params.getMapNotNull()));
    }

    public QueryMessageByMediaBean queryGiveMeMessage(QueryMessageByMediaParams params) {
        return ResponseHelper.parse(QueryMessageByMediaBean.class, service.queryGiveMeMessage(params.getMapNotNull()));
    }

    public QueryQuestionByCodeBean queryQuestionByCode(QueryQuestionByCodeParams params) {
        // Questions by code and by media both parse into QueryQuestionByCodeBean despite the
        // different params types.
        return ResponseHelper.parse(QueryQuestionByCodeBean.class, service.queryQuestionByCode(params.getMapNotNull()));
    }

    public QueryQuestionByCodeBean queryQuestionByMedia(QueryQuestionByMediaParams params) {
        return ResponseHelper.parse(QueryQuestionByCodeBean.class, service.queryQuestionByMedia(params.getMapNotNull()));
    }

    public QueryQuestionDetailResponse queryQuestionDetail(QueryQuestionDetailParams params) {
        return ResponseHelper.parse(QueryQuestionDetailResponse.class, service.queryQuestionDetail(params.getMapNotNull()));
    }

    public ReadAuditResponse readAudit(ReadAuditParams params) {
        return ResponseHelper.parse(ReadAuditResponse.class, service.readAudit(params.getMapNotNull()));
    }

    public MediaIdCreateResponse registerMedia(CommonParams params) {
        return ResponseHelper.parse(MediaIdCreateResponse.class, service.registerMedia(params.getMapNotNull()));
    }

    public SubscribeRecommendListResult requestFollowMediaList(FollowMediaListParams params) {
        return ResponseHelper.parse(SubscribeRecommendListResult.class, service.requestFollowMediaList(params.getMapNotNull()));
    }

    public MediaGroupListResult requestGroupListByCode(GetGroupListByCodeParams params) {
        // Groups by code and requestMediaGroupList both answer MediaGroupListResult.
        return ResponseHelper.parse(MediaGroupListResult.class, service.requestGroupListByCode(params.getMapNotNull()));
    }

    public SubscribeRecommendListResult requestGroupMediaListByCode(MediaItemListParams params) {
        return ResponseHelper.parse(SubscribeRecommendListResult.class, service.requestGroupMediaListByCode(params.getMapNotNull()));
    }

    public NewsContentResult requestKeywordList(HotListParams params) {
        // Keyword list from HotListParams in the content-list pattern; an IOException gives an
        // empty result.
        Call<ResponseBody> call = service.requestKeywordList(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public MediaBean requestMediaContentDetail(MediaContentDetailParams params) {
        return ResponseHelper.parse(MediaBean.class, service.requestMediaContentDetail(params.getMapNotNull()));
    }

    public MediaContentListGatherResult requestMediaContentGatherList(MediaGatherListParams params) {
        // The gather and no-gather calls take the same MediaGatherListParams: the gather reply is
        // parsed as MediaContentListGatherResult, the no-gather reply as a plain content list.
        return ResponseHelper.parse(MediaContentListGatherResult.class, service.requestMediaContentGatherList(params.getMapNotNull()));
    }

    public NewsContentResult requestMediaContentNoGatherList(MediaGatherListParams params) {
        // Content-list pattern; an IOException gives an empty NewsContentResult.
        Call<ResponseBody> call = service.requestMediaContentNoGatherList(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public MediaGroupListResult requestMediaGroupList(MediaGroupListParams params) {
        return ResponseHelper.parse(MediaGroupListResult.class, service.requestMediaGroupList(params.getMapNotNull()));
    }

    public MediaInfoResult requestMediaInfo(MediaInfoParams params) {
        return ResponseHelper.parse(MediaInfoResult.class, service.requestMediaInfo(params.getMapNotNull()));
    }

    public ReporterLiveCommentListResponse requestReporterLiveCommentList(ReporterLiveCommentListParams params) {
        return ResponseHelper.parse(ReporterLiveCommentListResponse.class, service.requestReporterLiveCommentList(params.getMapNotNull()));
    }

    public SubscribeRecommendListResult searchMediaItem(SearchMediaItemParams params) {
        return ResponseHelper.parse(SubscribeRecommendListResult.class, service.searchMediaItem(params.getMapNotNull()));
    }

    public GetMissiveUrlResponse sendAuthCode(MediaSendAuthCodeParams params) {
        // sendAuthCode and sendPayValidationCode take the same params and both answer
        // GetMissiveUrlResponse; only the endpoint differs.
        return ResponseHelper.parse(GetMissiveUrlResponse.class, service.sendAuthCode(params.getMapNotNull()));
    }

    public GetMissiveUrlResponse sendPayValidationCode(MediaSendAuthCodeParams params) {
        return ResponseHelper.parse(GetMissiveUrlResponse.class, service.sendPayValidationCode(params.getMapNotNull()));
    }

    public CommonResponse subscribeActivity(SubscribeActivityParams params) {
        // subscribeActivity and unsubscribeActivity take separate params types but both answer a
        // CommonResponse.
        return ResponseHelper.parse(CommonResponse.class, service.subscribeActivity(params.getMapNotNull()));
    }

    public CommonResponse unsubscribeActivity(UnsubscribeActivityParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.unsubscribeActivity(params.getMapNotNull()));
    }

    public UploadMediaIconUrlResponse uploadMediaIconUrl(UploadMissiveParams params) {
        HashMap<String, Object> files = new HashMap<>();
        // Reads the file through getFile(), unlike the question uploads that use the public field;
        // the part name is still "file".
        files.put("file", params.getFile());
        return ResponseHelper.parse(UploadMediaIconUrlResponse.class,
                service.uploadMediaIconUrl(RequestBodyFactory.buildMultipartBodyWithFiles(params.getMapNotNull(), files)));
    }

    public InputQuestionResponse uploadMediaVoice(InputQuestionUploadFileParams params) {
        HashMap<String, Object> files = new HashMap<>();
        files.put("file", params.file);
        return ResponseHelper.parse(InputQuestionResponse.class,
                service.uploadMediaVoice(RequestBodyFactory.buildMultipartBodyWithFiles(params.getMapNotNull(), files)));
    }

    public GetMissiveUrlResponse uploadMissive(UploadMissiveParams params) {
        HashMap<String, Object> files = new HashMap<>();
        // Same body as uploadMediaIconUrl, sent to the letter endpoint and parsed as
        // GetMissiveUrlResponse.
        files.put("file", params.getFile());
        return ResponseHelper.parse(GetMissiveUrlResponse.class,
                service.uploadMissive(RequestBodyFactory.buildMultipartBodyWithFiles(params.getMapNotNull(), files)));
    }
}
