/*
 * Builds Retrofit calls for the shot service under shotapi/api/shot, and nothing is sent until a
 * call is executed. getFollowList and getHotList return the raw body for the caller to parse. The
 * other calls are converted to their result types.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;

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
 * Shots (随手拍): lists, details, comments and the multipart submit; plus the followed and hot media
 * feeds. Reads are GET with the params as query, writes are form POSTs.
 */
public interface ShotApi {

    @FormUrlEncoded
    @POST("shotapi/api/shot/addShotComment")
    Call<CommonResponse> addShotComment(@FieldMap HashMap<String, String> params);

    /**
     * Raw ResponseBody: it can be read only once, so whoever parses it must keep the result;
     * ResponseHelper.parse reads it as JSON.
     */
    @GET("shotapi/api/shot/getFollowList")
    Call<ResponseBody> getFollowList(@QueryMap HashMap<String, String> params);

    @GET("shotapi/api/shot/getHotList")
    Call<ResponseBody> getHotList(@QueryMap HashMap<String, String> params);

    @GET("shotapi/api/shot/requestMyShotCommentList")
    Call<CommentResponse> requestMyShotCommentList(@QueryMap HashMap<String, String> params);

    @GET("shotapi/api/shot/requestMyShotList")
    Call<ShotListResoponse> requestMyShotList(@QueryMap HashMap<String, String> params);

    @GET("shotapi/api/shot/requestShotCommentList")
    Call<CommentResponse> requestShotCommentList(@QueryMap HashMap<String, String> params);

    @GET("shotapi/api/shot/requestShotDetails")
    Call<ShotBean> requestShotDetails(@QueryMap HashMap<String, String> params);

    @GET("shotapi/api/shot/requestShotList")
    Call<ShotListResoponse> requestShotList(@QueryMap HashMap<String, String> params);

    /**
     * Not form-encoded: the caller builds the whole RequestBody, multipart boundary included, and
     * Retrofit sends it unchanged.
     */
    @POST("shotapi/api/shot/uploadShot")
    Call<CommonResponse> uploadShot(@Body RequestBody body);
}
