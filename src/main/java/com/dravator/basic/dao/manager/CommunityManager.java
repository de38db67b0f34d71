/*
 * Wraps the community endpoints of CommunityApi. Each method turns its params object into a map
 * through getMapNotNull and builds the Retrofit call on the inherited service. It then passes that
 * call, with the expected response class, to ResponseHelper.parse and returns what it yields. The
 * class keeps no state of its own beyond what BaseManager sets up. uploadNeighborPublic is the
 * only multipart path and reports upload progress to the caller's listener. praiseComment is the
 * only method that changes the parsed result before returning it.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import app.api.CommunityApi;
import app.api.ResponseHelper;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.http.okhttp.ProgressRequestBody;
import com.dravator.basic.dao.model.params.community.CancelFollowCommunityParams;
import com.dravator.basic.dao.model.params.community.CommentParams;
import com.dravator.basic.dao.model.params.community.CommentPraiseParams;
import com.dravator.basic.dao.model.params.community.CommunityChannelParams;
import com.dravator.basic.dao.model.params.community.CommunityListParams;
import com.dravator.basic.dao.model.params.community.CommunitySearchParams;
import com.dravator.basic.dao.model.params.community.FollowCommunityParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedCommentParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedParams;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;
import com.dravator.basic.dao.model.params.community.RequestGroupStreetListParams;
import com.dravator.basic.dao.model.params.community.RequestMyStreetParams;
import com.dravator.basic.dao.model.params.community.RequestSpecifyStreetParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.community.CommunityChannelListResponse;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.CommunityListResponse;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedListResponse;
import com.dravator.basic.dao.model.response.community.SpecifyStreetResponse;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class CommunityManager extends BaseManager<CommunityApi> {

    /**
     * Takes only a Context; BaseManager receives it together with CommunityApi.class as the
     * interface type.
     */
    public CommunityManager(Context context) {
        super(context, CommunityApi.class);
    }


    public CommunityListResponse getCommunityList(CommunityListParams params) {
        // The plain community list comes from the same-plate-code content endpoint;
        // searchCommunity returns the same response type from a different endpoint.
        Call<CommunityListResponse> responseBodyCall = service.getSamePlateCodeContentList(params.getMapNotNull());
        return ResponseHelper.parse(CommunityListResponse.class, responseBodyCall);
    }

    public StreetListResponse getGroupStreetList(RequestGroupStreetListParams params) {
        // Same response type as getMyStreets; this one lists streets of one group, while
        // getMyStreets lists the subscribed ones.
        Call<StreetListResponse> responseBodyCall = service.getCommunityListByGroupId(params.getMapNotNull());
        return ResponseHelper.parse(StreetListResponse.class, responseBodyCall);
    }

    public StreetListResponse getMyStreets(RequestMyStreetParams params) {
        Call<StreetListResponse> responseBodyCall = service.getSubscribedCommunityList(params.getMapNotNull());
        return ResponseHelper.parse(StreetListResponse.class, responseBodyCall);
    }

    /**
     * Search goes through the content-list endpoint, not a search-specific one. Results come back
     * in the same CommunityListResponse shape as getCommunityList.
     */
    public CommunityListResponse searchCommunity(CommunitySearchParams params) {
        // Any change to the search params must fit what the content-list endpoint accepts, since
        // it is shared in shape with getCommunityList.
        Call<CommunityListResponse> responseBodyCall = service.getBbsContentList(params.getMapNotNull());
        return ResponseHelper.parse(CommunityListResponse.class, responseBodyCall);
    }

    public SpecifyStreetResponse getSpecifyStreet(RequestSpecifyStreetParams params) {
        Call<SpecifyStreetResponse> responseBodyCall = service.getAttentionInfo(params.getMapNotNull());
        return ResponseHelper.parse(SpecifyStreetResponse.class, responseBodyCall);
    }

    public StreetGroupListResponse getStreetGroups() {
        // Takes no params, so a fresh CommonParams map is sent to keep whatever common fields that
        // class supplies on the request.
        Call<StreetGroupListResponse> responseBodyCall = service.getCommunityGroupList(new CommonParams().getMapNotNull());
        return ResponseHelper.parse(StreetGroupListResponse.class, responseBodyCall);
    }

    public CommonResponse uploadNeighborPublic(NeighborPublicParams params,
                                               RetrofitClient.UploadProgressListener uploadProcessCallback) {
        // The files travel under the key files in a map of their own, while the params' own fields
        // go as the form map.
        HashMap<String, Object> files = new HashMap<>();
        files.put("files", params.getFiles());
        // The ProgressRequestBody carries the callback, so progress reaches the caller while the
        // body is being written.
        ProgressRequestBody body = RequestBodyFactory.createUploadBody(params.getMapNotNull(),
                files, uploadProcessCallback);
        return ResponseHelper.parse(CommonResponse.class, service.savePlateContent(body));
    }

    public CommunityChannelListResponse getCommunityChannels(CommunityChannelParams params) {
        // Shares params and response type with getCommunityChannelList; the two differ only in the
        // endpoint, getChildPlateList here and getChildPlateListByCode there.
        return ResponseHelper.parse(CommunityChannelListResponse.class, service.getChildPlateList(params.getMapNotNull()));
    }

    public CommunityChannelListResponse getCommunityChannelList(CommunityChannelParams params) {
        return ResponseHelper.parse(CommunityChannelListResponse.class, service.getChildPlateListByCode(params.getMapNotNull()));
    }

    public CommunityDetailResponse getNeighborDetailed(NeighborDetailedParams params) {
        return ResponseHelper.parse(CommunityDetailResponse.class, service.getContentDetail(params.getMapNotNull()));
    }

    public NeighborDetailedListResponse getNeighborDetailedComments(NeighborDetailedCommentParams params) {
        return ResponseHelper.parse(NeighborDetailedListResponse.class, service.getContentCommentList(params.getMapNotNull()));
    }

    public CommonResponse publishComment(CommentParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.addContentComment(params.getMapNotNull()));
    }

    /**
     * Returns the parsed item rather than a CommonResponse, so the caller can refresh the item
     * from the answer.
     */
    public NeighborDetailedBean cancelPraise(CommentPraiseParams params) {
        return ResponseHelper.parse(NeighborDetailedBean.class, service.deletePraise(params.getMapNotNull()));
    }

    public CommonResponse cancelFollowCommunity(CancelFollowCommunityParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.deleteSubscribedCommunity(params.getMapNotNull()));
    }

    public CommonResponse followCommunity(FollowCommunityParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.addSubscribedCommunity(params.getMapNotNull()));
    }

    public NeighborDetailedBean praiseComment(CommentPraiseParams params) {
        NeighborDetailedBean neighborDetailedBean = ResponseHelper.parse(NeighborDetailedBean.class, service.addPraise(params.getMapNotNull()));
        // Keeps the praise count at least 1 after a successful praise, e.g. a returned 0 or -3
        // becomes 1 while 5 stays 5; a null result is passed back as is.
        if (neighborDetailedBean != null)
            neighborDetailedBean.setPraiseCount(neighborDetailedBean.getPraiseCount() > 0 ? neighborDetailedBean.getPraiseCount() : 1);
        return neighborDetailedBean;
    }
}
