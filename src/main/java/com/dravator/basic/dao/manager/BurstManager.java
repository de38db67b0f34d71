/*
 * Accesses burst data through the Retrofit BurstService that the base constructor builds. Each
 * method turns a params object into one service call and lets ResponseHelper.execute map the reply
 * to the named result class. The detail and list queries send the map from getMapNotNull(). The
 * upload wraps the files in a body that reports progress.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.http.okhttp.ProgressRequestBody;
import com.dravator.basic.dao.model.params.burst.BurstDetailParams;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;

import java.util.HashMap;

import app.api.BurstService;
import app.api.ResponseHelper;

public class BurstManager extends BaseManager<BurstService> {
    public BurstManager(Context context) {
        super(context, BurstService.class);
    }

    public BurstDetailResult getBurstDetail(BurstDetailParams params) {
        return ResponseHelper.execute(BurstDetailResult.class, service.getBurstDetail(params.getMapNotNull()));
    }

    public MyBurstResult getMyBursts(MyBurstParams params) {
        return ResponseHelper.execute(MyBurstResult.class, service.getMyBursts(params.getMapNotNull()));
    }

    public CommonResponse uploadBurstInfo(UploadBurstInfoParams params, RetrofitClient.UploadProgressListener uploadProcessCallback) {
        // The files go under the part name "files", next to the text fields from getMapNotNull().
        // uploadProcessCallback is attached to the body, so progress is reported to it while it is
        // sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("files", params.getFiles());
        // responseClass is a raw Class, so the generic result loses its type and has to be cast
        // back to CommonResponse.
        Class responseClass = CommonResponse.class;
        ProgressRequestBody progressBody = RequestBodyFactory.createUploadBody(params.getMapNotNull(), map, uploadProcessCallback);
        return (CommonResponse) ResponseHelper.execute(responseClass, service.uploadBurstInfo(progressBody));
    }
}
