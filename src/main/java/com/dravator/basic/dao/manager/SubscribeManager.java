/*
 * Fetches and posts shots and reads the followed and hot feeds. Most methods wrap one ShotApi call
 * in ResponseHelper.parse. The two feeds instead run the Retrofit call themselves with execute()
 * and hand the raw response to ResultMapper.parseNewsContent. The shot upload combines text fields
 * and files into one multipart body with progress reporting.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.model.params.shot.AddShotCommentParams;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.params.shot.ShotCommentListParams;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.params.shot.ShotSubmitParams;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.dao.utils.ResultMapper;

import app.api.ResponseHelper;
import app.api.ShotApi;
import java.io.IOException;
import java.util.HashMap;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Shots (随手拍) and the followed/hot media feeds of the subscription tab, over ShotApi.
 */
public class SubscribeManager extends BaseManager<ShotApi> {

    public SubscribeManager(Context context) {
        super(context, ShotApi.class);
    }

    public CommonResponse addShotComment(AddShotCommentParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.addShotComment(params.getMapNotNull()));
    }

    /**
     * execute() runs the request on the calling thread, so this method must be called off the
     * Android main thread. An IOException is printed and the method returns a new, empty
     * NewsContentResult, so a network failure reaches the caller as an empty feed rather than an
     * exception. Other exceptions propagate.
     */
    public NewsContentResult getFollowList(FollowListParams params) {
        Call<ResponseBody> call = service.getFollowList(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Same flow as getFollowList but against getHotList, with the same empty result on an
     * IOException.
     */
    public NewsContentResult getHotList(HotListParams params) {
        Call<ResponseBody> call = service.getHotList(params.getMapNotNull());
        try {
            return ResultMapper.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * ListParams is also used by requestMyShotList and requestShotList, so the endpoint alone
     * separates the three.
     */
    public CommentResponse requestMyShotCommentList(ListParams params) {
        return ResponseHelper.parse(CommentResponse.class, service.requestMyShotCommentList(params.getMapNotNull()));
    }

    public ShotListResoponse requestMyShotList(ListParams params) {
        return ResponseHelper.parse(ShotListResoponse.class, service.requestMyShotList(params.getMapNotNull()));
    }

    public CommentResponse requestShotCommentList(ShotCommentListParams params) {
        return ResponseHelper.parse(CommentResponse.class, service.requestShotCommentList(params.getMapNotNull()));
    }

    /**
     * Parses the detail reply straight into a ShotBean rather than a wrapper response.
     */
    public ShotBean requestShotDetails(ShotDetailsParams params) {
        return ResponseHelper.parse(ShotBean.class, service.requestShotDetails(params.getMapNotNull()));
    }

    public ShotListResoponse requestShotList(ListParams params) {
        return ResponseHelper.parse(ShotListResoponse.class, service.requestShotList(params.getMapNotNull()));
    }

    /**
     * Shot files go under the key "files" next to the text fields, as in the feedback upload. The
     * listener receives progress for the whole multipart body.
     */
    public CommonResponse uploadShot(ShotSubmitParams params, RetrofitClient.UploadProgressListener uploadProcessCallback) {
        HashMap<String, Object> files = new HashMap<>();
        files.put("files", params.getFiles());
        return ResponseHelper.parse(CommonResponse.class,
                service.uploadShot(RequestBodyFactory.createUploadBody(params.getMapNotNull(), files, uploadProcessCallback)));
    }
}
