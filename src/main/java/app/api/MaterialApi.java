/*
 * Declares Retrofit endpoints for uploading videos, pictures and material to activities and for
 * listing activities and attachments. Every request sends its data as a @Body, either a prebuilt
 * RequestBody or a params object serialized by the configured converter, and each returns a Call
 * the caller must execute or enqueue.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path starts with a slash, so it resolves from the host root and ignores any path in the
 * base URL.
 */
public interface MaterialApi {

    /**
     * The RequestBody is sent exactly as built, with the caller's content type.
     */
    @POST("/brainapi/third/upload")
    Call<UploadVideoResponse> uploadVideo(@Body RequestBody body);

    /**
     * ActivityListParams is serialized by the converter into the request body.
     */
    @POST("/brainapi/community/activity")
    Call<ActivityListResponse> getActivityList(@Body ActivityListParams params);

    @POST("/brainapi/third/upload/picture")
    Call<UploadPictureResponse> uploadPicture(@Body RequestBody body);

    /**
     * MaterialListParams is serialized into the body; the reply decodes as MaterialListResponse.
     */
    @POST("/brainapi/activity/attach/list")
    Call<MaterialListResponse> getAttachList(@Body MaterialListParams params);

    // 上传素材
    @POST("/brainapi/activity/upload")
    Call<CommonResponse2> uploadMaterial(@Body UploadMaterialParams body);

    // 上传拍摄内容到活动
    @POST("/brainapi/activity/shot/upload")
    Call<CommonResponse2> uploadShotToActivity(@Body UploadMaterialParams body);

    // 上传回调
    @POST("/brainapi/third/upload/callback")
    Call<UploadVideoCallbackResponse> uploadVideoCallback(@Body UploadVideoCallbackParams body);
}
