/*
 * Declares Retrofit endpoints in three call styles on one interface. The communityapi paths are
 * suspend functions that return the parsed model directly, so a coroutine caller gets either the
 * body or a thrown exception, and a non-2xx status surfaces as retrofit2.HttpException. The two
 * mpapi news lists return Observable<ResponseBody>, which leaves JSON parsing to the subscriber.
 * The rmwz-app paths start with a slash, so Retrofit resolves them against the host root and drops
 * any path of the base URL. Every other path is resolved relative to the base URL's path.
 */
package api

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.params.priralor.PriraLorHeaderMemberParam
import com.dravator.basic.dao.model.params.priralor.PriraLorInitParam
import com.dravator.basic.dao.model.params.priralor.PriraLorUserParam
import com.dravator.basic.dao.model.response.community.CommunityChannelListResponse
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse
import com.dravator.basic.dao.model.response.priralor.PriraLorInitData
import com.dravator.basic.dao.model.response.strait.CommentListResponse
import com.dravator.basic.dao.model.response.strait.FollowUserListResponse
import com.dravator.basic.dao.model.response.strait.HaveAttentionResponse
import com.dravator.basic.dao.model.response.strait.PostDetailResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.RecommendFriendListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvResponse
import com.dravator.basic.dao.model.response.strait.UploadFileResponse
import com.dravator.basic.dao.model.response.strait.UserPageResponse
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The strait-circle community (posts, topics, comments, follows) as the topics screens call it,
 * the media news lists of the subscription tab, and the PriraLor SDK calls (licence, member sync,
 * followed events) on the PriraLor host.
 */
interface ApiService {

    @GET("communityapi/api/strait/getPostList")
    suspend fun getPostList(@QueryMap params: Map<String, String>): PostListResponse

    @GET("communityapi/api/strait/getRecommendPosts")
    suspend fun getRecommendPosts(@QueryMap params: Map<String, String>): PostListResponse

    @GET("communityapi/api/strait/getPostListByCodeAndUser")
    suspend fun getPostListByCodeAndUser(@QueryMap params: Map<String, String>): PostListResponse

    @GET("communityapi/api/strait/getUserPosts")
    suspend fun getUserPosts(@QueryMap params: Map<String, String>): PostListResponse

    @GET("communityapi/api/strait/getPostsByCode")
    suspend fun getPostsByCode(@QueryMap params: Map<String, String>): PostListResponse

    /**
     * getTopicConv returns the single TopicConvResponse, while getTopicConvList and
     * getTopicConvListByPlate return the list form TopicConvListResponse.
     */
    @GET("communityapi/api/strait/getTopicConv")
    suspend fun getTopicConv(@QueryMap params: Map<String, String>): TopicConvResponse

    @GET("communityapi/api/strait/getTopicPosts")
    suspend fun getTopicPosts(@QueryMap params: Map<String, String>): PostListResponse

    @GET("communityapi/api/strait/getPostDetail")
    suspend fun getPostDetail(@QueryMap params: Map<String, String>): PostDetailResponse

    /**
     * getCommentDetail further down returns the same CommentListResponse as this list call, so one
     * comment's detail is parsed with the list model.
     */
    @GET("communityapi/api/strait/getCommentList")
    suspend fun getCommentList(@QueryMap params: Map<String, String>): CommentListResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/publishPost")
    suspend fun publishPost(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/likePost")
    suspend fun likePost(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/addCommentPraise")
    suspend fun addCommentPraise(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/cancelCommentPraise")
    suspend fun cancelCommentPraise(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/unfollowTopic")
    suspend fun unfollowTopic(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/replyComment")
    suspend fun replyComment(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/setVisibility")
    suspend fun setVisibility(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/removeComment")
    suspend fun removeComment(@FieldMap params: Map<String, String>): BaseResponse

    @GET("communityapi/api/strait/getTopicConvListByPlate")
    suspend fun getTopicConvListByPlate(@QueryMap params: Map<String, String>): TopicConvListResponse

    /**
     * This sits under the strait path but returns SubscribeRecommendListResult, the model MediaApi
     * uses for its recommended, followed and searched media lists.
     */
    @GET("communityapi/api/strait/getSubscribeRecommendList")
    suspend fun getSubscribeRecommendList(@QueryMap params: Map<String, String>): SubscribeRecommendListResult

    @GET("communityapi/api/strait/getTopicConvList")
    suspend fun getTopicConvList(@QueryMap params: Map<String, String>): TopicConvListResponse

    @GET("communityapi/api/strait/getFollowUserList")
    suspend fun getFollowUserList(@QueryMap params: Map<String, String>): FollowUserListResponse

    @GET("communityapi/api/strait/getAttentionInfo")
    suspend fun getAttentionInfo(@QueryMap params: Map<String, String>): HaveAttentionResponse

    @GET("communityapi/api/strait/getPersonalIntegral")
    suspend fun getPersonalIntegral(@QueryMap params: Map<String, String>): PersonalIntegralResponse

    @GET("communityapi/api/strait/getRecommendFriendList")
    suspend fun getRecommendFriendList(@QueryMap params: Map<String, String>): RecommendFriendListResponse

    @GET("communityapi/api/strait/getUserPage")
    suspend fun getUserPage(@QueryMap params: Map<String, String>): UserPageResponse

    @GET("communityapi/api/strait/getCommunityChannel")
    suspend fun getCommunityChannel(@QueryMap params: Map<String, String>): CommunityChannelListResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/deleteContent")
    suspend fun deleteContent(@FieldMap params: Map<String, String>): BaseResponse

    @GET("communityapi/api/strait/getCommentDetail")
    suspend fun getCommentDetail(@QueryMap params: Map<String, String>): CommentListResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/followTopic")
    suspend fun followTopic(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/followUser")
    suspend fun followUser(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/unfollowUser")
    suspend fun unfollowUser(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/cancelPraise")
    suspend fun cancelPraise(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/strait/addShareCount")
    suspend fun addShareCount(@FieldMap params: Map<String, String>): BaseResponse

    @POST("communityapi/api/strait/uploadFiles")
    suspend fun uploadFiles(@Body body: RequestBody): UploadFileResponse

    @GET("mpapi/api/mp/content/getMediaNewsByCode")
    fun getMediaNewsByCode(@QueryMap params: Map<String, String>): Observable<ResponseBody>

    @GET("mpapi/api/mp/content/getAttentionNewsList")
    fun getAttentionNewsList(@QueryMap params: Map<String, String>): Observable<ResponseBody>

    /** Licence of the PriraLor SDK; the signed headers come from ApiSigner. */
    @POST("/rmwz-app/sdk/init")
    fun init(@HeaderMap headers: Map<String, String>, @Body param: PriraLorInitParam): Observable<PriraLorBaseResponse<PriraLorInitData>>

    @POST("/rmwz-app/sdk/syncMember")
    fun syncMember(@Body param: PriraLorHeaderMemberParam): Observable<PriraLorBaseResponse<Any>>

    /** Ids of the events the member follows. */
    @POST("/rmwz-app/sdk/followList")
    fun getFollowList(@Body param: PriraLorUserParam): Observable<PriraLorBaseResponse<List<String>>>
}
