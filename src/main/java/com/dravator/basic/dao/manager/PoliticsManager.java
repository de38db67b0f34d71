/*
 * Covers the Q&A features through PoliticsApi, including listing codes, contents, units, open and
 * indexed Q&As, reading details, recording visits and satisfaction ratings, and submitting Q&As
 * and questions with attachments. Most methods turn their params into a non-null map, send one
 * request and return ResponseHelper's parsed response. The two submit methods instead build a
 * progress-reporting upload body. getNewsContent executes its call directly and maps the raw body
 * through ResultMapper.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.http.okhttp.ProgressRequestBody;
import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.dao.model.params.politics.AddContentVisitParams;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.utils.ResultMapper;

import java.io.IOException;
import java.util.HashMap;

import app.api.PoliticsApi;
import app.api.ResponseHelper;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class PoliticsManager extends BaseManager<PoliticsApi> {

    public PoliticsManager(Context appContext) {
        super(appContext, PoliticsApi.class);
    }

    public CommonResponse addContentVisit(AddContentVisitParams params) {
        // Records a visit to a content item; the caller reads the outcome from the parsed
        // CommonResponse.
        Call<CommonResponse> call = service.addContentVisit(params.getMapNotNull());
        return ResponseHelper.parse(CommonResponse.class, call);
    }

    public CommonResponse addQa(AddQaParams params, RetrofitClient.UploadProgressListener uploadProcessCallback) {
        HashMap<String, Object> fileParams = new HashMap<>();
        // Attachments go under the part name "files" next to the params' non-null fields.
        // createUploadBody wraps everything in a ProgressRequestBody that reports upload progress
        // to uploadProcessCallback.
        fileParams.put("files", params.getFiles());
        ProgressRequestBody body = RequestBodyFactory.createUploadBody(params.getMapNotNull(), fileParams, uploadProcessCallback);
        Call<CommonResponse> call = service.addQa(body);
        return ResponseHelper.parse(CommonResponse.class, call);
    }

    public CommonResponse addQuestion(AddQuestionParams params, RetrofitClient.UploadProgressListener uploadProcessCallback) {
        HashMap<String, Object> fileParams = new HashMap<>();
        // Built exactly like addQa but sent to the question endpoint, with the same "files" part
        // name and progress callback.
        fileParams.put("files", params.getFiles());
        ProgressRequestBody body = RequestBodyFactory.createUploadBody(params.getMapNotNull(), fileParams, uploadProcessCallback);
        Call<CommonResponse> call = service.addQuestion(body);
        return ResponseHelper.parse(CommonResponse.class, call);
    }

    public GetCodeListResponse getCodeList(GetCodeListParams params) {
        Call<GetCodeListResponse> call = service.getCodeList(params.getMapNotNull());
        return ResponseHelper.parse(GetCodeListResponse.class, call);
    }

    public GetContentListResponse getContentList(GetContentListParams params) {
        Call<GetContentListResponse> call = service.getContentList(params.getMapNotNull());
        return ResponseHelper.parse(GetContentListResponse.class, call);
    }

    public GetOpenQaListResponse getOpenQaList(GetOpenQaListParams params) {
        Call<GetOpenQaListResponse> call = service.getOpenQaList(params.getMapNotNull());
        return ResponseHelper.parse(GetOpenQaListResponse.class, call);
    }

    public NewsContentResult getNewsContent() {
        // Fetches the carousel list with only the common parameters and maps the raw body with the
        // same ResultMapper call MainManager uses for leader news.
        Call<ResponseBody> call = service.getCarouselList(new CommonParams().getMapNotNull());
        try {
            return ResultMapper.mapNewsContent(call.execute());
        } catch (IOException e) {
            // An IOException is printed and an empty NewsContentResult is returned, so callers
            // never get null from a network failure.
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public GetQaDetailResponse getQaDetail(GetQaDetailParams params) {
        // Reads one Q&A's details, identified by the params' non-null map.
        Call<GetQaDetailResponse> call = service.getQaDetail(params.getMapNotNull());
        return ResponseHelper.parse(GetQaDetailResponse.class, call);
    }

    public GetQaIndexListResponse getQaIndexList(GetQaIndexListParams params) {
        Call<GetQaIndexListResponse> call = service.getQaIndexList(params.getMapNotNull());
        return ResponseHelper.parse(GetQaIndexListResponse.class, call);
    }

    public GetQaListResponse getQaList(GetQaListParams params) {
        Call<GetQaListResponse> call = service.getQaList(params.getMapNotNull());
        return ResponseHelper.parse(GetQaListResponse.class, call);
    }

    public GetUnitListResponse getUnitList(GetUnitListParams params) {
        Call<GetUnitListResponse> call = service.getUnitList(params.getMapNotNull());
        return ResponseHelper.parse(GetUnitListResponse.class, call);
    }

    public CommonResponse setSatisfy(SetSatisfyParams params) {
        // Sends a satisfaction rating and returns the parsed CommonResponse, which is where the
        // caller checks whether it was accepted.
        Call<CommonResponse> call = service.setSatisfy(params.getMapNotNull());
        return ResponseHelper.parse(CommonResponse.class, call);
    }
}
