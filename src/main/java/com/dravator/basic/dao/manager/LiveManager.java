/*
 * Accesses live-streaming data through the Retrofit LiveService that the base constructor builds.
 * Most methods pass the map from getMapNotNull() to one service call and let
 * ResponseHelper.execute map the reply to the given response class. A few differ. Three fetch a
 * JSON document from a URL with Retrofit's synchronous Call.execute() and map it with
 * ResultMapper. Two build request bodies for file uploads. The appraise pair keep a local
 * AppDataBase table in step with the server, but only after a successful reply.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.http.okhttp.ProgressRequestBody;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.params.allive.ALAddInformParams;
import com.dravator.basic.dao.model.params.allive.ALCanLiveParams;
import com.dravator.basic.dao.model.params.allive.AcceptInviteParams;
import com.dravator.basic.dao.model.params.allive.AddShowLivePraiseParams;
import com.dravator.basic.dao.model.params.allive.AlLiveAppraiseParams;
import com.dravator.basic.dao.model.params.allive.AlLiveGetUserSigParams;
import com.dravator.basic.dao.model.params.allive.CanCommentParams;
import com.dravator.basic.dao.model.params.allive.CreatLiveParams;
import com.dravator.basic.dao.model.params.allive.CreateAVRoomParams;
import com.dravator.basic.dao.model.params.allive.DeleteLiveParams;
import com.dravator.basic.dao.model.params.allive.EnterIMRoomParams;
import com.dravator.basic.dao.model.params.allive.FansJoinAVRoomParams;
import com.dravator.basic.dao.model.params.allive.FinishLiveParams;
import com.dravator.basic.dao.model.params.allive.GetALLiveListParams;
import com.dravator.basic.dao.model.params.allive.GetAlMediaLiveListParams;
import com.dravator.basic.dao.model.params.allive.GetAlMyLiveListParams;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.GetImAddrParams;
import com.dravator.basic.dao.model.params.allive.IsInShutupListParams;
import com.dravator.basic.dao.model.params.allive.IsSubscribeParams;
import com.dravator.basic.dao.model.params.allive.KickMemberParams;
import com.dravator.basic.dao.model.params.allive.LinkSignOutParams;
import com.dravator.basic.dao.model.params.allive.LiveDetailParams;
import com.dravator.basic.dao.model.params.allive.LiveGiftRecordParams;
import com.dravator.basic.dao.model.params.allive.LiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.LiveShopListParams;
import com.dravator.basic.dao.model.params.allive.OnlineFansParams;
import com.dravator.basic.dao.model.params.allive.PKCancelParams;
import com.dravator.basic.dao.model.params.allive.PKEndParams;
import com.dravator.basic.dao.model.params.allive.PKIntoParams;
import com.dravator.basic.dao.model.params.allive.PKLiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.PlayBackCommentParams;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import com.dravator.basic.dao.model.params.allive.RewardGiftRankParams;
import com.dravator.basic.dao.model.params.allive.RoomLiveINfoParams;
import com.dravator.basic.dao.model.params.allive.SelectingShopParams;
import com.dravator.basic.dao.model.params.allive.SendCommentParams;
import com.dravator.basic.dao.model.params.allive.SendInviteParams;
import com.dravator.basic.dao.model.params.allive.ShopJsonParams;
import com.dravator.basic.dao.model.params.allive.SignOutParams;
import com.dravator.basic.dao.model.params.allive.StartExplainParams;
import com.dravator.basic.dao.model.params.allive.SubscribeMediaParams;
import com.dravator.basic.dao.model.params.allive.WhoIsLivingParams;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveFinishResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveListResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveDetailResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveUserSigBean;
import com.dravator.basic.dao.model.response.allive.AvRoomLivingInfoResponse;
import com.dravator.basic.dao.model.response.allive.CreateAVRoomResponse;
import com.dravator.basic.dao.model.response.allive.CreateLiveResponse;
import com.dravator.basic.dao.model.response.allive.EnterIMRoomResponse;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.GiftRecordResponse;
import com.dravator.basic.dao.model.response.allive.InvitationResponse;
import com.dravator.basic.dao.model.response.allive.IsInShutupListResponse;
import com.dravator.basic.dao.model.response.allive.IsSubscribeResponse;
import com.dravator.basic.dao.model.response.allive.OnlineFansResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.RewardGiftRankResponse;
import com.dravator.basic.dao.model.response.allive.SelectShopResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.model.response.allive.SubscribeMediaListResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.utils.ResultMapper;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;

import app.api.LiveService;
import app.api.ResponseHelper;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Each public method calls the LiveService method of the same name; queryFansRank can also call
 * queryFansRankByUrl. Params types are shared where endpoints take the same fields, so the method
 * name, not the params type, decides which endpoint is hit.
 */
public class LiveManager extends BaseManager<LiveService> {
    public LiveManager(Context context) {
        super(context, LiveService.class);
    }

    /**
     * This is the common single-call path: the params map goes to the endpoint, and whatever
     * ResponseHelper.execute builds for SubscribeMediaListResponse comes back with no handling
     * added here.
     */
    public SubscribeMediaListResponse subscribeMediaList(SubscribeMediaParams params) {
        return ResponseHelper.execute(SubscribeMediaListResponse.class, service.subscribeMediaList(params.getMapNotNull()));
    }

    public AlLiveUserSigBean getUserSig(AlLiveGetUserSigParams params) {
        return ResponseHelper.execute(AlLiveUserSigBean.class, service.getUserSig(params.getMapNotNull()));
    }

    /**
     * finishLive and finishLiveSession take the same FinishLiveParams and return the same
     * ALLiveFinishResponse, but they reach different endpoints. endPk/endPkRoom and
     * startExplain/stopExplain are paired the same way.
     */
    public ALLiveFinishResponse finishLive(FinishLiveParams params) {
        return ResponseHelper.execute(ALLiveFinishResponse.class, service.finishLive(params.getMapNotNull()));
    }

    /**
     * Only the server's CommonResponse is returned. Unlike appraiseLive, no local state or event
     * follows, whatever the outcome.
     */
    public CommonResponse cancelPk(PKCancelParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.cancelPk(params.getMapNotNull()));
    }

    public CommonResponse acceptInvite(AcceptInviteParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.acceptInvite(params.getMapNotNull()));
    }

    public CommonResponse signOut(SignOutParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.signOut(params.getMapNotNull()));
    }

    public IsInShutupListResponse getShutupList(IsInShutupListParams params) {
        return ResponseHelper.execute(IsInShutupListResponse.class, service.getShutupList(params.getMapNotNull()));
    }

    public IsSubscribeResponse isSubscribed(IsSubscribeParams params) {
        return ResponseHelper.execute(IsSubscribeResponse.class, service.isSubscribed(params.getMapNotNull()));
    }

    /**
     * removeMember and kickMember accept the same KickMemberParams; the only difference between
     * them is the endpoint that is called.
     */
    public CommonResponse removeMember(KickMemberParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.removeMember(params.getMapNotNull()));
    }

    public CommonResponse kickMember(KickMemberParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.kickMember(params.getMapNotNull()));
    }

    public CommonResponse linkSignOut(LinkSignOutParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.linkSignOut(params.getMapNotNull()));
    }

    /**
     * Appraises a live on the server, then mirrors a successful result locally; the _success flag
     * is read straight off the returned response.
     */
    public CommonResponse appraiseLive(AlLiveAppraiseParams params) {
        CommonResponse response = ResponseHelper.execute(CommonResponse.class, service.appraiseLive(params.getMapNotNull()));
        // The guard keeps a failed appraisal from touching the database or notifying subscribers.
        if (response._success) {
            // Stores a MediaFollowData for the media id through the DAO returned by
            // getLivePwdVerDao. cancelLiveAppraise deletes rows from the same DAO by that id, so
            // the pair keep the table in step with the server.
            AppDataBase.getInstance(appContext).getLivePwdVerDao().insert(new MediaFollowData(params.getMediaId()));
            // The event carries the media id plus the values 0 and 100. It is posted on the
            // calling thread after the insert call, and EventBus then delivers it according to
            // each subscriber's thread mode.
            EventBus.getDefault().post(new AddIntegralEvent(params.getMediaId(), 0, 100));
        }
        return response;
    }

    public CommonResponse endPk(PKEndParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.endPk(params.getMapNotNull()));
    }

    public CommonResponse endPkRoom(PKEndParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.endPkRoom(params.getMapNotNull()));
    }

    public CommonResponse enterPk(PKIntoParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.enterPk(params.getMapNotNull()));
    }

    /**
     * Chooses its source by jsonUrl. When jsonUrl is null or empty (TextUtils.isEmpty), the
     * map-based endpoint is used through ResponseHelper. Any other value is downloaded as given
     * through queryFansRankByUrl. For example, params with a null jsonUrl never reach the URL
     * branch.
     */
    public QueryFansRankResponse queryFansRank(QueryFansRankParams params) {
        if (TextUtils.isEmpty(params.getJsonUrl())) {
            return ResponseHelper.execute(QueryFansRankResponse.class, service.queryFansRank(params.getMapNotNull()));
        }
        Call<ResponseBody> call = service.queryFansRankByUrl(params.getJsonUrl());
        try {
            // Call.execute() blocks the calling thread until the reply arrives. Retrofit returns a
            // Response rather than throwing for HTTP error codes, so ResultMapper also receives
            // non-2xx replies and has to turn them into a result.
            Response<ResponseBody> response = call.execute();
            return ResultMapper.toQueryFansRankResponse(response);
        } catch (IOException e) {
            e.printStackTrace();
            return new QueryFansRankResponse();

        }
    }

    public RewardGiftRankResponse queryRewardGiftRank(RewardGiftRankParams params) {
        return ResponseHelper.execute(RewardGiftRankResponse.class, service.queryRewardGiftRank(params.getMapNotNull()));
    }

    /**
     * Reuses RechargePresetParams, the same type getRechargePreset takes, but calls the account
     * endpoint and maps the reply to QueryMyAccountResponse.
     */
    public QueryMyAccountResponse queryMyAccount(RechargePresetParams params) {
        return ResponseHelper.execute(QueryMyAccountResponse.class, service.queryMyAccount(params.getMapNotNull()));
    }

    /**
     * Always downloads the JSON URL: unlike queryFansRank there is no map-based fallback, so
     * getJsonUrl() is passed to the service as it stands.
     */
    public ShopListResponse fetchShopList(ShopJsonParams params) {
        Call<ResponseBody> call = service.fetchShopList(params.getJsonUrl());
        try {
            Response<ResponseBody> response = call.execute();
            return ResultMapper.toShopListResponse(response);
        } catch (IOException e) {
            // A network or read failure yields a new empty ShopListResponse after the stack trace
            // is printed.
            e.printStackTrace();
            return new ShopListResponse();
        }
    }

    public SelectShopResponse selectShop(SelectingShopParams params) {
        return ResponseHelper.execute(SelectShopResponse.class, service.selectShop(params.getMapNotNull()));
    }

    public CommonResponse sendComment(SendCommentParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.sendComment(params.getMapNotNull()));
    }

    public SendGiftResponse sendGift(LiveSendGiftParams params) {
        return ResponseHelper.execute(SendGiftResponse.class, service.sendGift(params.getMapNotNull()));
    }

    public GiftRecordResponse queryGiftRecord(LiveGiftRecordParams params) {
        return ResponseHelper.execute(GiftRecordResponse.class, service.queryGiftRecord(params.getMapNotNull()));
    }

    public InvitationResponse sendInvitation(SendInviteParams params) {
        return ResponseHelper.execute(InvitationResponse.class, service.sendInvitation(params.getMapNotNull()));
    }

    /**
     * Returns the same SendGiftResponse type as sendGift, but sends PK gift params to the PK gift
     * endpoint.
     */
    public SendGiftResponse sendPkGift(PKLiveSendGiftParams params) {
        return ResponseHelper.execute(SendGiftResponse.class, service.sendPkGift(params.getMapNotNull()));
    }

    /**
     * startExplain and stopExplain share StartExplainParams; the same params object can be reused
     * to stop what it started.
     */
    public CommonResponse startExplain(StartExplainParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.startExplain(params.getMapNotNull()));
    }

    public CommonResponse stopExplain(StartExplainParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.stopExplain(params.getMapNotNull()));
    }

    /**
     * Puts params.file under the part name "file", next to the text fields from getMapNotNull().
     * Unlike addInform, no progress listener is passed to the body factory, so no upload progress
     * is reported.
     */
    public InputFileResponse uploadFile(UploadFileParams params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("file", params.file);
        // responseClass is a raw Class, so the generic result loses its type and must be cast back
        // to InputFileResponse.
        Class responseClass = InputFileResponse.class;
        RequestBody body = RequestBodyFactory.buildMultipartBodyWithFiles(params.getMapNotNull(), map);
        return (InputFileResponse) ResponseHelper.execute(responseClass, service.uploadFile(body));
    }

    public CommonResponse addLivePraise(AddShowLivePraiseParams params) {
        return ResponseHelper.execute(CommonResponse.class, this.service.addLivePraise(params.getMapNotNull()));
    }

    public CommonResponse whoIsLiving(WhoIsLivingParams params) {
        return ResponseHelper.execute(CommonResponse.class, this.service.whoIsLiving(params.getMapNotNull()));
    }

    /**
     * Builds its body the same way as BurstManager.uploadBurstInfo: the files go under "files",
     * the text fields come from the params, and uploadProcessCallback is attached to the resulting
     * ProgressRequestBody.
     */
    public CommonResponse addInform(ALAddInformParams params, RetrofitClient.UploadProgressListener uploadProcessCallback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("files", params.getFiles());
        Class responseClass = CommonResponse.class;
        ProgressRequestBody progressBody = RequestBodyFactory.createUploadBody(params.getMapNotNull(), map, uploadProcessCallback);
        return (CommonResponse) ResponseHelper.execute(responseClass, service.addInform(progressBody));
    }

    public CommonResponse canLive(ALCanLiveParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.canLive(params.getMapNotNull()));
    }

    public CommonResponse canComment(CanCommentParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.canComment(params.getMapNotNull()));
    }

    /**
     * Mirrors appraiseLive: on _success it deletes the local row for the media id but posts no
     * event, so AddIntegralEvent subscribers hear only of appraisals.
     */
    public CommonResponse cancelLiveAppraise(AlLiveAppraiseParams params) {
        CommonResponse response = ResponseHelper.execute(CommonResponse.class, service.cancelLiveAppraise(params.getMapNotNull()));
        if (response._success) {
            AppDataBase.getInstance(appContext).getLivePwdVerDao().delete(params.getMediaId());
        }
        return response;
    }

    /**
     * getLiveInfo returns this same CreateLiveResponse type, so code that reads a created live can
     * also read the result of an info lookup.
     */
    public CreateLiveResponse createLive(CreatLiveParams params) {
        return ResponseHelper.execute(CreateLiveResponse.class, service.createLive(params.getMapNotNull()));
    }

    public CreateAVRoomResponse createAvRoom(CreateAVRoomParams params) {
        return ResponseHelper.execute(CreateAVRoomResponse.class, service.createAvRoom(params.getMapNotNull()));
    }

    public CommonResponse deleteLive(DeleteLiveParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.deleteLive(params.getMapNotNull()));
    }

    public EnterIMRoomResponse enterImRoom(EnterIMRoomParams params) {
        return ResponseHelper.execute(EnterIMRoomResponse.class, service.enterImRoom(params.getMapNotNull()));
    }

    public CommonResponse fansJoinAvRoom(FansJoinAVRoomParams params) {
        return ResponseHelper.execute(CommonResponse.class, service.fansJoinAvRoom(params.getMapNotNull()));
    }

    public ALLiveFinishResponse finishLiveSession(FinishLiveParams params) {
        return ResponseHelper.execute(ALLiveFinishResponse.class, service.finishLiveSession(params.getMapNotNull()));
    }

    /**
     * The three list queries share ALLiveListResponse and differ only in their params type and
     * endpoint.
     */
    public ALLiveListResponse getLiveList(GetALLiveListParams params) {
        return ResponseHelper.execute(ALLiveListResponse.class, service.getLiveList(params.getMapNotNull()));
    }

    public ALLiveListResponse getMediaLiveList(GetAlMediaLiveListParams params) {
        return ResponseHelper.execute(ALLiveListResponse.class, service.getMediaLiveList(params.getMapNotNull()));
    }

    public ALLiveListResponse getMyLiveList(GetAlMyLiveListParams params) {
        return ResponseHelper.execute(ALLiveListResponse.class, service.getMyLiveList(params.getMapNotNull()));
    }

    public AlLiveDetailResponse getLiveDetail(LiveDetailParams params) {
        return ResponseHelper.execute(AlLiveDetailResponse.class, service.getLiveDetail(params.getMapNotNull()));
    }

    /**
     * getShopList takes the same LiveShopListParams and returns the same ShopListResponse, but
     * calls a separate endpoint. fetchShopList is the variant that downloads a JSON URL.
     */
    public ShopListResponse getLiveShopList(LiveShopListParams params) {
        return ResponseHelper.execute(ShopListResponse.class, service.getLiveShopList(params.getMapNotNull()));
    }

    public AvRoomLivingInfoResponse getAvRoomLivingInfo(RoomLiveINfoParams params) {
        return ResponseHelper.execute(AvRoomLivingInfoResponse.class, service.getAvRoomLivingInfo(params.getMapNotNull()));
    }

    public ShopListResponse getShopList(LiveShopListParams params) {
        return ResponseHelper.execute(ShopListResponse.class, service.getShopList(params.getMapNotNull()));
    }

    /**
     * Follows the same URL pattern as fetchShopList: a blocking download of getJsonUrl() mapped by
     * ResultMapper, with a new empty GiftListResponse when an IOException occurs.
     */
    public GiftListResponse getGiftList(GetGiftListParams params) {
        Call<ResponseBody> call = service.getGiftList(params.getJsonUrl());
        try {
            Response<ResponseBody> response = call.execute();
            return ResultMapper.toGiftListResponse(response);
        } catch (IOException e) {
            e.printStackTrace();
            return new GiftListResponse();
        }
    }

    public ALImAddrResponse getImAddr(GetImAddrParams params) {
        return ResponseHelper.execute(ALImAddrResponse.class, service.getImAddr(params.getMapNotNull()));
    }

    public OnlineFansResponse getOnlineFans(OnlineFansParams params) {
        return ResponseHelper.execute(OnlineFansResponse.class, service.getOnlineFans(params.getMapNotNull()));
    }

    public CommentListResponse getPlayBackComments(PlayBackCommentParams params) {
        return ResponseHelper.execute(CommentListResponse.class, service.getPlayBackComments(params.getMapNotNull()));
    }

    /**
     * Takes the LiveDetailParams that getLiveDetail uses but maps the reply to CreateLiveResponse
     * rather than AlLiveDetailResponse.
     */
    public CreateLiveResponse getLiveInfo(LiveDetailParams params) {
        return ResponseHelper.execute(CreateLiveResponse.class, service.getLiveInfo(params.getMapNotNull()));
    }

    public RechargePresetResponse getRechargePreset(RechargePresetParams params) {
        return ResponseHelper.execute(RechargePresetResponse.class, service.getRechargePreset(params.getMapNotNull()));
    }
}
