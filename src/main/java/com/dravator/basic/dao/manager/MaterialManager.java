/*
 * Wraps the MaterialApi service for listing activities and materials and for uploading materials,
 * pictures and videos, returning ResponseHelper's parsed response from one request per method. The
 * list, material-upload, activity-upload and video-callback calls pass the params object itself to
 * the service. The picture and video uploads first combine the params' non-null fields with the
 * file into a multipart body.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.material.UploadPictureParams;
import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.params.material.UploadVideoParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;

import java.util.HashMap;

import app.api.MaterialApi;
import app.api.ResponseHelper;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 素材相关
 */
public class MaterialManager extends BaseManager<MaterialApi> {

    public MaterialManager(Context context) {
        super(context, MaterialApi.class);
    }

    /**
     * 获取活动列表
     */
    public ActivityListResponse getActivityList(ActivityListParams params) {
        // The params object goes to the service whole rather than as a map, so how it is encoded
        // is set by the MaterialApi declaration.
        Call<ActivityListResponse> call = service.getActivityList(params);
        return ResponseHelper.parse(ActivityListResponse.class, call);
    }

    /**
     * 获取素材列表
     */
    public MaterialListResponse getMaterialList(MaterialListParams params) {
        Call<MaterialListResponse> call = service.getAttachList(params);
        return ResponseHelper.parse(MaterialListResponse.class, call);
    }

    /**
     * 上传素材
     *
     * @param params 参数实体
     */
    public CommonResponse2 uploadMaterial(UploadMaterialParams params) {
        Call<CommonResponse2> call = service.uploadMaterial(params);
        return ResponseHelper.parse(CommonResponse2.class, call);
    }

    /**
     * 上传图片
     *
     * @param params 参数实体
     */
    public UploadPictureResponse uploadPicture(UploadPictureParams params) {
        HashMap<String, Object> fileParams = new HashMap<>();
        // The file is sent under the part name "file", and buildMultipartBodyWithFiles joins it
        // with the params' non-null fields into one request body.
        fileParams.put("file", params.getFile());
        RequestBody body = RequestBodyFactory.buildMultipartBodyWithFiles(params.getMapNotNull(), fileParams);
        Call<UploadPictureResponse> call = service.uploadPicture(body);
        return ResponseHelper.parse(UploadPictureResponse.class, call);
    }

    /**
     * 上传素材到活动
     *
     * @param params 参数实体
     */
    public CommonResponse2 uploadShotToActivity(UploadMaterialParams params) {
        // Same request shape as uploadMaterial but sent to the activity endpoint.
        Call<CommonResponse2> call = service.uploadShotToActivity(params);
        return ResponseHelper.parse(CommonResponse2.class, call);
    }

    /**
     * 上传视频
     *
     * @param params 参数实体
     */
    public UploadVideoResponse uploadVideo(UploadVideoParams params) {
        HashMap<String, Object> fileParams = new HashMap<>();
        // Built the same way as uploadPicture, with the video file under the part name "file".
        fileParams.put("file", params.getFile());
        RequestBody body = RequestBodyFactory.buildMultipartBodyWithFiles(params.getMapNotNull(), fileParams);
        Call<UploadVideoResponse> call = service.uploadVideo(body);
        return ResponseHelper.parse(UploadVideoResponse.class, call);
    }

    /**
     * 上传视频回调
     *
     * @param params 参数实体
     */
    public UploadVideoCallbackResponse uploadVideoCallback(UploadVideoCallbackParams params) {
        // Passes the callback params object whole, like the list calls, with no multipart body.
        Call<UploadVideoCallbackResponse> call = service.uploadVideoCallback(params);
        return ResponseHelper.parse(UploadVideoCallbackResponse.class, call);
    }

}
