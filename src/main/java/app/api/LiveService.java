/*
 * Declares the live-room endpoints as Retrofit Call objects. A Call sends nothing until execute()
 * blocks for it or enqueue() runs it in the background, and on Android enqueue() delivers
 * callbacks on the main thread by default. Each Call can run only once, so a retry needs clone().
 * Relative paths are resolved against the base URL's path. Typed results depend on the converter
 * configured for the service, while the three BaseUrlName methods return raw bodies without
 * conversion. Many endpoints share a response model, so one model class governs the parsing of
 * several calls.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveFinishResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveListResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveDetailResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveUserSigBean;
import com.dravator.basic.dao.model.response.allive.AvRoomLivingInfoResponse;
import com.dravator.basic.dao.model.response.allive.CreateAVRoomResponse;
import com.dravator.basic.dao.model.response.allive.CreateLiveResponse;
import com.dravator.basic.dao.model.response.allive.EnterIMRoomResponse;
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
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Anchor lives (create, push, PK, link mic, gifts, goods), as LiveManager calls them. Reads are
 * GET with the params as query, writes are form POSTs; the json-URL methods fetch a static file
 * through the BaseUrlName header.
 */
public interface LiveService {

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/subscribeMediaList")
    Call<SubscribeMediaListResponse> subscribeMediaList(@FieldMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/getUserSig")
    Call<AlLiveUserSigBean> getUserSig(@QueryMap HashMap<String, String> params);

    /**
     * finishLive and finishLiveSession both return ALLiveFinishResponse, so one handler can read
     * the result of either.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/finishLive")
    Call<ALLiveFinishResponse> finishLive(@FieldMap HashMap<String, String> params);

    /**
     * cancelPk goes out as a GET with its params in the query, whereas endPk, endPkRoom and
     * enterPk are form POSTs. Changing the annotation moves where the server receives the params.
     */
    @GET("sceneapi/api/scene/anchor/cancelPk")
    Call<CommonResponse> cancelPk(@QueryMap HashMap<String, String> params);

    /**
     * acceptInvite returns only CommonResponse; of this invitation pair, only sendInvitation
     * returns a typed InvitationResponse.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/acceptInvite")
    Call<CommonResponse> acceptInvite(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/signOut")
    Call<CommonResponse> signOut(@FieldMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/getShutupList")
    Call<IsInShutupListResponse> getShutupList(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/isSubscribed")
    Call<IsSubscribeResponse> isSubscribed(@QueryMap HashMap<String, String> params);

    /**
     * removeMember, kickMember, linkSignOut and the other state changes that return CommonResponse
     * have no endpoint-specific payload type.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/removeMember")
    Call<CommonResponse> removeMember(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/kickMember")
    Call<CommonResponse> kickMember(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/linkSignOut")
    Call<CommonResponse> linkSignOut(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/appraiseLive")
    Call<CommonResponse> appraiseLive(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/endPk")
    Call<CommonResponse> endPk(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/endPkRoom")
    Call<CommonResponse> endPkRoom(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/enterPk")
    Call<CommonResponse> enterPk(@FieldMap HashMap<String, String> params);

    /**
     * queryFansRank returns the server's parsed QueryFansRankResponse, while queryFansRankByUrl
     * near the end fetches a raw body through the BaseUrlName header instead.
     */
    @GET("sceneapi/api/scene/anchor/queryFansRank")
    Call<QueryFansRankResponse> queryFansRank(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/queryRewardGiftRank")
    Call<RewardGiftRankResponse> queryRewardGiftRank(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/queryMyAccount")
    Call<QueryMyAccountResponse> queryMyAccount(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/selectShop")
    Call<SelectShopResponse> selectShop(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/sendComment")
    Call<CommonResponse> sendComment(@FieldMap HashMap<String, String> params);

    /**
     * sendGift and sendPkGift share SendGiftResponse, so both gift paths produce the same result
     * shape.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/sendGift")
    Call<SendGiftResponse> sendGift(@FieldMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/queryGiftRecord")
    Call<GiftRecordResponse> queryGiftRecord(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/sendInvitation")
    Call<InvitationResponse> sendInvitation(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/sendPkGift")
    Call<SendGiftResponse> sendPkGift(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/startExplain")
    Call<CommonResponse> startExplain(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/stopExplain")
    Call<CommonResponse> stopExplain(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/addLivePraise")
    Call<CommonResponse> addLivePraise(@FieldMap HashMap<String, String> params);

    /**
     * whoIsLiving, canLive, canComment and cancelLiveAppraise are GETs that answer with the plain
     * CommonResponse.
     */
    @GET("sceneapi/api/scene/anchor/whoIsLiving")
    Call<CommonResponse> whoIsLiving(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/canLive")
    Call<CommonResponse> canLive(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/canComment")
    Call<CommonResponse> canComment(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/cancelLiveAppraise")
    Call<CommonResponse> cancelLiveAppraise(@QueryMap HashMap<String, String> params);

    /**
     * createLive and getLiveInfo both return CreateLiveResponse, so an existing live's info
     * arrives in the same model as a newly created one.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/createLive")
    Call<CreateLiveResponse> createLive(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/createAvRoom")
    Call<CreateAVRoomResponse> createAvRoom(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/deleteLive")
    Call<CommonResponse> deleteLive(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/enterImRoom")
    Call<EnterIMRoomResponse> enterImRoom(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/fansJoinAvRoom")
    Call<CommonResponse> fansJoinAvRoom(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/anchor/finishLiveSession")
    Call<ALLiveFinishResponse> finishLiveSession(@FieldMap HashMap<String, String> params);

    /**
     * The three live-list reads share ALLiveListResponse and differ only in path and in the query
     * params the caller supplies.
     */
    @GET("sceneapi/api/scene/anchor/getLiveList")
    Call<ALLiveListResponse> getLiveList(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/getMediaLiveList")
    Call<ALLiveListResponse> getMediaLiveList(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/getMyLiveList")
    Call<ALLiveListResponse> getMyLiveList(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/getLiveDetail")
    Call<AlLiveDetailResponse> getLiveDetail(@QueryMap HashMap<String, String> params);

    /**
     * getLiveShopList and getShopList both parse into ShopListResponse.
     */
    @GET("sceneapi/api/scene/anchor/getLiveShopList")
    Call<ShopListResponse> getLiveShopList(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/getAvRoomLivingInfo")
    Call<AvRoomLivingInfoResponse> getAvRoomLivingInfo(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/getShopList")
    Call<ShopListResponse> getShopList(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/getImAddr")
    Call<ALImAddrResponse> getImAddr(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/getOnlineFans")
    Call<OnlineFansResponse> getOnlineFans(@QueryMap HashMap<String, String> params);

    /**
     * This CommentListResponse comes from the txlive package, not the community model with the
     * same simple name that ApiService uses.
     */
    @GET("sceneapi/api/scene/anchor/getPlayBackComments")
    Call<CommentListResponse> getPlayBackComments(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/getLiveInfo")
    Call<CreateLiveResponse> getLiveInfo(@QueryMap HashMap<String, String> params);

    @GET("sceneapi/api/scene/anchor/getRechargePreset")
    Call<RechargePresetResponse> getRechargePreset(@QueryMap HashMap<String, String> params);

    @GET("/")
    Call<ResponseBody> queryFansRankByUrl(@Header("BaseUrlName") String baseUrlName);

    @GET("/")
    Call<ResponseBody> fetchShopList(@Header("BaseUrlName") String baseUrlName);

    @GET("/")
    Call<ResponseBody> getGiftList(@Header("BaseUrlName") String baseUrlName);

    /**
     * Neither uploadFile nor addInform is form-encoded. The caller supplies the complete
     * RequestBody and its content type, and Retrofit passes it through without a converter.
     */
    @POST("sceneapi/api/scene/anchor/uploadFile")
    Call<InputFileResponse> uploadFile(@Body RequestBody body);

    @POST("sceneapi/api/scene/anchor/addInform")
    Call<CommonResponse> addInform(@Body RequestBody body);
}
