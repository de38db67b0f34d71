/*
 * Declares the Retrofit calls of the paipai service under mpapi/api/mp/paipai. The paths have no
 * leading slash, so they resolve against the client's base URL. Each method only builds a Call,
 * and nothing is sent until the call is executed, for example through ResponseHelper.parse.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;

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
 * Paipai (拍拍) short videos as ALRecordManager calls them.
 */
public interface PaipaiApi {

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/createPaipai")
    Call<CreatPaipaiResponse> createPaipai(@FieldMap HashMap<String, String> params);

    @GET("mpapi/api/mp/paipai/getALFileInfo")
    Call<ALImputFileInfoResponse> getALFileInfo(@QueryMap HashMap<String, String> params);

    /**
     * Gives the raw body instead of a converted type: ResponseHelper.parse reads it as JSON into
     * the class the caller passes, and yields a fresh instance when the body is empty or
     * unparsable.
     */
    @GET("mpapi/api/mp/paipai/getMyPaipai")
    Call<ResponseBody> getMyPaipai(@QueryMap HashMap<String, String> params);

    /**
     * Not form-encoded: the caller builds the whole RequestBody, content type included, and
     * Retrofit sends it unchanged.
     */
    @POST("mpapi/api/mp/paipai/inputFile")
    Call<InputFileResponse> inputFile(@Body RequestBody body);

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/publishPaipai")
    Call<CommonResponse> publishPaipai(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/paipai/uploadFile")
    Call<MediaUploadResponse> uploadFile(@Body RequestBody body);
}
