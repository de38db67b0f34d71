/*
 * Declares Retrofit endpoints for the community and bbs services: reading plate and content lists,
 * comments and details, praising and commenting, and subscribing to or leaving communities. Every
 * method returns a Call that the caller executes or enqueues. Most send a form-encoded HashMap,
 * while savePlateContent takes a prebuilt RequestBody whose content type the caller sets.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.community.CommunityChannelListResponse;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.CommunityListResponse;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedListResponse;
import com.dravator.basic.dao.model.response.community.SpecifyStreetResponse;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommunityApi {

    /**
     * Replies with NeighborDetailedBean, the same model addPraise returns, so both praise actions
     * decode alike.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/delPraise")
    Call<NeighborDetailedBean> deletePraise(@FieldMap HashMap<String, String> map);

    /**
     * Posts the form fields and decodes the reply as SpecifyStreetResponse; a non-2xx status
     * leaves body() null.
     */
    @FormUrlEncoded
    @POST("communityapi/api/community/attention/info")
    Call<SpecifyStreetResponse> getAttentionInfo(@FieldMap HashMap<String, String> map);

    /**
     * Answered with the shared CommonResponse model rather than a comment-specific type.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/addContentComment")
    Call<CommonResponse> addContentComment(@FieldMap HashMap<String, String> map);

    /**
     * Decodes into StreetListResponse, the same model getCommunityListByGroupId returns.
     */
    @FormUrlEncoded
    @POST("communityapi/api/community/getSubscribeCommunityList")
    Call<StreetListResponse> getSubscribedCommunityList(@FieldMap HashMap<String, String> map);

    /**
     * Decodes into CommunityListResponse, shared with getSamePlateCodeContentList.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/content/getBbsContentList")
    Call<CommunityListResponse> getBbsContentList(@FieldMap HashMap<String, String> map);

    // 对社区发布的图文内容保存相关接口
    @POST("bbsapi/api/content/savePlateContent")
    Call<CommonResponse> savePlateContent(@Body RequestBody requestBody);

    // 取消关联街道
    @FormUrlEncoded
    @POST("communityapi/api/community/delSubscribeCommunity")
    Call<CommonResponse> deleteSubscribedCommunity(@FieldMap HashMap<String, String> map);

    /**
     * Decodes into CommunityChannelListResponse, the same model getChildPlateListByCode returns
     * for its code-based lookup.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/bbsPlate/getChildPlateList")
    Call<CommunityChannelListResponse> getChildPlateList(@FieldMap HashMap<String, String> map);

    // 按照栏目码查询内容列表
    @FormUrlEncoded
    @POST("bbsapi/api/content/getSamePlateCodeContentList")
    Call<CommunityListResponse> getSamePlateCodeContentList(@FieldMap HashMap<String, String> map);

    // 通过版块编码查询子版块
    @FormUrlEncoded
    @POST("bbsapi/api/bbsPlate/getChildPlateListByCode")
    Call<CommunityChannelListResponse> getChildPlateListByCode(@FieldMap HashMap<String, String> map);

    // 添加关联街道
    @FormUrlEncoded
    @POST("communityapi/api/community/addSubscribeCommunity")
    Call<CommonResponse> addSubscribedCommunity(@FieldMap HashMap<String, String> map);

    // 对社区发布的图文内容评论获取
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/getContentCommentList")
    Call<NeighborDetailedListResponse> getContentCommentList(@FieldMap HashMap<String, String> map);

    // 获取文章详情
    @FormUrlEncoded
    @POST("bbsapi/api/content/getContentDetail")
    Call<CommunityDetailResponse> getContentDetail(@FieldMap HashMap<String, String> map);

    // 通过条件获取社区集合列表
    @FormUrlEncoded
    @POST("communityapi/api/communityGroup/getCommunityGroupList")
    Call<StreetGroupListResponse> getCommunityGroupList(@FieldMap HashMap<String, String> map);

    // 对社区发布的图文内容点赞
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/addPraise")
    Call<NeighborDetailedBean> addPraise(@FieldMap HashMap<String, String> map);

    // 通过分组ID获取社区列表
    @FormUrlEncoded
    @POST("communityapi/api/communityGroup/getCommunityListByGroupId")
    Call<StreetListResponse> getCommunityListByGroupId(@FieldMap HashMap<String, String> map);
}
