/*
 * Declares Retrofit topic requests: GET methods put the map in the query string, and getTopicList
 * posts it as form fields.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.FieldMap;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 专题频道接口
 *
 */

public interface TopicApi {
    @GET("contentapi/api/topic/getTopicChannels")
    Call<ResponseBody> getTopicChannels(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("contentapi/api/topic/getTopicList")
    Call<ResponseBody> getTopicList(@FieldMap HashMap<String, String> params);

    @GET("contentapi/api/topic/getTopicContents")
    Call<ResponseBody> getTopicContents(@QueryMap HashMap<String, String> params);


    /**
     * Starts with a slash, so Retrofit resolves it from the host root and drops any base-URL path.
     */
    @GET("/contentapi/api/topic/getTopicChannelContentList")
    Call<ResponseBody> getTopicChannelContentList(@QueryMap HashMap<String, String> params);

    /**
     * Requests the root path and sends only the BaseUrlName header; the raw ResponseBody is left
     * unparsed.
     */
    @GET("/")
    Call<ResponseBody> getBaseUrl(@Header("BaseUrlName") String baseUrlName);
}
