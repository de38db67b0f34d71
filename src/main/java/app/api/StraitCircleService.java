package app.api;

import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.strait.PraisesAndAttentionResponse;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Strait circle: the signed-in user's praised posts and followed media, cached locally at start;
 * the comments the user wrote and received.
 */
public interface StraitCircleService {

    @GET("communityapi/api/strait/getPraisesAndAttention")
    Observable<PraisesAndAttentionResponse> getPraisesAndAttention(@QueryMap HashMap<String, String> params);

    @GET("communityapi/api/strait/getMyCommentList")
    Call<CommentListResponse> getMyCommentList(@QueryMap HashMap<String, String> params);

    @GET("communityapi/api/strait/getReceivedCommentList")
    Call<CommentListResponse> getReceivedCommentList(@QueryMap HashMap<String, String> params);
}
