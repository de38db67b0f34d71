/*
 * Each method turns its params into a request on the PaipaiApi service that BaseManager holds and
 * reads the reply synchronously. Most replies go through ResponseHelper.parse into a typed
 * response. The user's own list is read with ResultMapper.parseNewsContent instead. The two upload
 * methods send one file as a multipart body.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.GetALFileInfoParams;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.ResultMapper;

import app.api.PaipaiApi;
import app.api.ResponseHelper;
import java.io.IOException;
import java.util.HashMap;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Paipai (拍拍) short videos: create, file info, the user's list, media upload and publish, over
 * PaipaiApi.
 */
public class ALRecordManager extends BaseManager<PaipaiApi> {

    public ALRecordManager(Context context) {
        // Passing PaipaiApi.class to the base constructor is what gives the inherited service
        // field its PaipaiApi endpoints.
        super(context, PaipaiApi.class);
    }

    public CreatPaipaiResponse createPaipai(CreatALPaipaiParams params) {
        return ResponseHelper.parse(CreatPaipaiResponse.class, service.createPaipai(params.getMapNotNull()));
    }

    public ALImputFileInfoResponse getALFileInfo(GetALFileInfoParams params) {
        return ResponseHelper.parse(ALImputFileInfoResponse.class, service.getALFileInfo(params.getMapNotNull()));
    }

    public NewsContentResult getMyPaipai(GetMyPaipaiParams params) {
        Call<ResponseBody> call = service.getMyPaipai(params.getMapNotNull());
        try {
            // Call.execute blocks the calling thread until the reply arrives. An IOException is
            // printed and falls through to an empty NewsContentResult, so a network failure
            // reaches the caller as an empty list rather than as an exception.
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public InputFileResponse inputFile(UploadFileParams params) {
        HashMap<String, Object> files = new HashMap<>();
        // The single file goes under the part name "file", next to the params map from
        // getMapNotNull; uploadFile builds the same body for a different endpoint.
        files.put("file", params.file);
        return ResponseHelper.parse(InputFileResponse.class,
                service.inputFile(RequestBodyFactory.buildMultipartBodyWithFiles(params.getMapNotNull(), files)));
    }

    public CommonResponse publishPaipai(PublishPaipaiParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.publishPaipai(params.getMapNotNull()));
    }

    public MediaUploadResponse uploadFile(UploadFileParams params) {
        HashMap<String, Object> files = new HashMap<>();
        // Same multipart body as inputFile, but sent to uploadFile and parsed as
        // MediaUploadResponse.
        files.put("file", params.file);
        return ResponseHelper.parse(MediaUploadResponse.class,
                service.uploadFile(RequestBodyFactory.buildMultipartBodyWithFiles(params.getMapNotNull(), files)));
    }
}
