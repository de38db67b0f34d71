package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.model.response.txlive.TxLiveListResponse;
import com.dravator.basic.dao.model.response.txlive.UserImInfoResponse;

import retrofit2.Call;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.FieldMap;
import retrofit2.http.POST;

import java.util.HashMap;

/**
 * 直播
 *
 */
public interface LiveApi {
    /**
     * 加载直播列表
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveList")
    Call<TxLiveListResponse> getShowLiveList(@FieldMap HashMap<String, String> params);

    /**
     * 获取直播详情
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveDetail")
    Call<LiveDetailResponse> getShowLiveDetail(@FieldMap HashMap<String, String> params);

    /**
     * 发送直播评论
     *
     * @param params map
     * @return Call
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/addComment")
    Call<CommonResponse> addComment(@FieldMap HashMap<String, String> params);

    /**
     * login IM
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getUserSig")
    Call<UserImInfoResponse> getUserSig(@FieldMap HashMap<String, String> params);

    /**
     * 查看评论
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getPlayBackComment")
    Call<CommentListResponse> getPlaybackComments(@FieldMap HashMap<String, String> params);
}
