/*
 * Declares the tip endpoints as Retrofit Call objects, which send nothing until execute() or
 * enqueue() is called and can each run only once.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * News tips (爆料): the user's tips, one tip, and the multipart submit with attachments.
 */
public interface BurstService {

    @GET("auxiliaryapi/api/burst/getBurstDetail")
    Call<BurstDetailResult> getBurstDetail(@QueryMap HashMap<String, String> params);

    @GET("auxiliaryapi/api/burst/getMyBurstList")
    Call<MyBurstResult> getMyBursts(@QueryMap HashMap<String, String> params);

    /**
     * The caller builds the RequestBody, including any file parts, and Retrofit sends it as given
     * with that body's own content type.
     */
    @POST("auxiliaryapi/api/burst/addBurst")
    Call<CommonResponse> uploadBurstInfo(@Body RequestBody body);
}
