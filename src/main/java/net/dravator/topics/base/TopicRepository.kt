/*
 * Builds request parameters for the community API (posts, topics, comments, follows, uploads, user
 * pages) and forwards each call to one Retrofit service created with the repository. Every method
 * starts from the common parameters of BaseParam, or BaseListParam(pageNum) for paged lists, and
 * adds its own keys. It adds them either through ParamBuilder.build or by writing into the map
 * directly. The service response is returned unchanged and exceptions are not caught, so callers
 * run these suspend functions from a coroutine and handle failures themselves.
 */
package net.dravator.topics.base

import api.ApiService
import params.ParamBuilder
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.http.RequestBodyFactory
import com.dravator.basic.common.http.RetrofitClient
import com.dravator.basic.common.http.okhttp.ProgressRequestBody
import com.dravator.basic.dao.appConifg.UserInfoManager
import com.dravator.basic.dao.model.params.BaseListParam
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.response.community.CommunityChannelListResponse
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

class TopicRepository {
    /**
     * Created once per repository instance from the shared RetrofitClient; every method below goes
     * through this one service.
     */
    private var service =
        RetrofitClient.getInstance().createService(ApiService::class.java)

    suspend fun getPostList(pageNum: Int): PostListResponse {
        return service.getPostList(BaseListParam(pageNum).map)
    }

    suspend fun getRecommendPosts(pageNum: Int): PostListResponse {
        // The paging parameters are merged with a fixed type of 0.
        return service.getRecommendPosts(ParamBuilder.build(BaseListParam(pageNum), mapOf("type" to 0)))
    }

    suspend fun getPostListByCodeAndUser(pageNum: Int, code: String, userId: String): PostListResponse {
        val params = BaseListParam(pageNum).map
        // Whatever userId the base map carries is dropped so that the userId argument is the one
        // sent, alongside the code.
        params.remove("userId")
        params["code"] = code
        params["userId"] = userId
        return service.getPostListByCodeAndUser(params)
    }

    suspend fun getUserPosts(pageNum: Int, userId: String): PostListResponse {
        val params = BaseListParam(pageNum).map
        // 替换通用 userId 为目标用户 ID，并附加登录用户 ID
        params.remove("userId")
        params["userId"] = userId
        val loginUserId = UserInfoManager.getInstance().userId
        // loginUserId is added only when the current user id is non-null and non-empty; otherwise
        // the key is left out entirely.
        if (!loginUserId.isNullOrEmpty()) {
            params["loginUserId"] = loginUserId
        }
        return service.getUserPosts(params)
    }

    suspend fun getPostsByCode(pageNum: Int, code: String): PostListResponse {
        return service.getPostsByCode(ParamBuilder.build(BaseListParam(pageNum), mapOf("code" to code)))
    }

    suspend fun getTopicConv(topicId: String): TopicConvResponse {
        return service.getTopicConv(ParamBuilder.build(BaseParam(), mapOf("topicId" to topicId)))
    }

    suspend fun getTopicPosts(pageNum: Int, topicId: String, type: Int): PostListResponse {
        // Both topicId and the caller's type go out together with the paging parameters.
        return service.getTopicPosts(ParamBuilder.build(BaseListParam(pageNum), mapOf("topicId" to topicId, "type" to type)))
    }

    suspend fun getPostDetail(contentId: String): PostDetailResponse {
        return service.getPostDetail(ParamBuilder.build(BaseParam(), mapOf("contentId" to contentId)))
    }

    suspend fun getCommentList(pageNum: Int, contentId: String): CommentListResponse {
        return service.getCommentList(ParamBuilder.build(BaseListParam(pageNum), mapOf("contentId" to contentId)))
    }

    suspend fun publishPost(
        id: String? = null,
        plateCode: String? = null,
        topicIds: String? = null,
        title: String? = null,
        content: String,
        address: String? = null,
        fileIds: String,
    ): BaseResponse {
        // Each optional field is added only when non-null, so a null argument omits the key rather
        // than sending it empty. For example, title = null and id = null send no title or id.
        // content and fileIds are always present.
        val params = hashMapOf<String, Any>()
        id?.let { params["id"] = it }
        plateCode?.let { params["plateCode"] = it }
        topicIds?.let { params["topicIds"] = it }
        title?.let { params["title"] = it }
        address?.let { params["address"] = it }
        params["content"] = content
        params["fileIds"] = fileIds
        // The collected fields are merged with the base parameters before sending.
        return service.publishPost(ParamBuilder.build(BaseParam(), params))
    }

    suspend fun uploadFiles(files: List<String>, plateCode: String): UploadFileResponse {
        val params = BaseParam().map
        params["plateCode"] = plateCode
        // The base parameters plus plateCode become the form fields, and the list of file paths
        // goes under the "files" key of a ProgressRequestBody.
        val body: ProgressRequestBody = RequestBodyFactory.createUploadBody(params, hashMapOf<String, Any>("files" to files), null)
        return service.uploadFiles(body)
    }

    suspend fun addShareCount(contentId: String): BaseResponse {
        return service.addShareCount(ParamBuilder.build(BaseParam(), mapOf("contentId" to contentId)))
    }

    /**
     * The map is filled in place rather than through ParamBuilder; only contentId is added to the
     * base parameters.
     */
    suspend fun likePost(contentId: String): BaseResponse =
        service.likePost(BaseParam().map.apply { put("contentId", contentId) })

    suspend fun praiseComment(commentId: String, isAddPraise: Boolean): BaseResponse {
        // One parameter map serves both endpoints.
        val params = ParamBuilder.build(BaseParam(), mapOf("commentId" to commentId))
        // isAddPraise selects the endpoint: true calls addCommentPraise and false calls
        // cancelCommentPraise.
        return if (isAddPraise) service.addCommentPraise(params) else service.cancelCommentPraise(params)
    }

    suspend fun unfollowTopic(topicId: String): BaseResponse {
        return service.unfollowTopic(ParamBuilder.build(BaseParam(), mapOf("topicId" to topicId)))
    }

    suspend fun replyComment(content: String, contentId: String, pid: String): BaseResponse {
        // pid is sent as given with the reply content and the target contentId.
        return service.replyComment(ParamBuilder.build(BaseParam(), mapOf("content" to content, "contentId" to contentId, "pid" to pid)))
    }

    suspend fun setVisibility(isShow: Int): BaseResponse {
        return service.setVisibility(
            BaseParam().map.apply {
                // isShow is sent as text, so 1 becomes "1".
                put("isShow", isShow.toString())
            }
        )
    }

    suspend fun removeComment(contentId: String): BaseResponse {
        return service.removeComment(ParamBuilder.build(BaseParam(), mapOf("contentId" to contentId)))
    }

    suspend fun getTopicConvListByPlate(pageNum: Int, plateCode: String): TopicConvListResponse {
        return service.getTopicConvListByPlate(ParamBuilder.build(BaseListParam(pageNum), mapOf("plateCode" to plateCode)))
    }

    suspend fun getSubscribeRecommendList(pageNum: Int): SubscribeRecommendListResult {
        // Only the paging parameters are sent; no other keys are added.
        val params = BaseListParam(pageNum).map
        return service.getSubscribeRecommendList(params)
    }

    suspend fun getTopicConvList(pageNum: Int): TopicConvListResponse {
        val params = BaseListParam(pageNum).map
        return service.getTopicConvList(params)
    }

    suspend fun getFollowUserList(pageNum: Int): FollowUserListResponse {
        val params = BaseListParam(pageNum).map
        return service.getFollowUserList(params)
    }

    suspend fun getAttentionInfo(): HaveAttentionResponse {
        // Only the base parameters are sent, with no extra keys.
        val params = BaseParam().map
        return service.getAttentionInfo(params)
    }

    suspend fun getPersonalIntegral(): PersonalIntegralResponse {
        val params = BaseParam().map
        return service.getPersonalIntegral(params)
    }

     suspend fun getRecommendFriendList(pageNum: Int): RecommendFriendListResponse {
        // pageSize is set to 9 inside apply, before map is read, so the override can appear in the
        // parameters.
        val params = BaseListParam(pageNum).apply { pageSize = 9 }.map
        return service.getRecommendFriendList(params)
    }

    suspend fun getUserPage(userId: String): UserPageResponse {
        val params = BaseParam().map
        // 登录用户 ID 非空时附加
        val loginUserId = UserInfoManager.getInstance().userId
        // The same non-empty check as in getUserPosts applies here: no loginUserId key is sent for
        // a null or empty id.
        if (!loginUserId.isNullOrEmpty()) {
            params["loginUserId"] = loginUserId
        }
        // Written after the base map is built, so the argument replaces any userId already in it.
        params["userId"] = userId
        return service.getUserPage(params)
    }

    suspend fun getCommunityChannel(plateId: String): CommunityChannelListResponse {
        // The channel list is selected by plateId only.
        val params = mapOf("plateId" to plateId)
        return service.getCommunityChannel(ParamBuilder.build(BaseParam(), params))
    }

    suspend fun deleteContent(contentId: String): BaseResponse {
        return service.deleteContent(ParamBuilder.build(BaseParam(), mapOf("contentId" to contentId)))
    }

    suspend fun getCommentDetail(id: String): CommentListResponse {
        // The comment is looked up by its id, and the result comes back in the list response type.
        return service.getCommentDetail(ParamBuilder.build(BaseParam(), mapOf("id" to id)))
    }

    suspend fun followTopic(topicId: String): BaseResponse {
        return service.followTopic(ParamBuilder.build(BaseParam(), mapOf("topicId" to topicId)))
    }

    suspend fun followUser(targetUserId: String): BaseResponse {
        // followUser and unfollowUser build identical maps keyed by targetUserId; only the
        // endpoint differs.
        val params = BaseParam().map
        params["targetUserId"] = targetUserId
        return service.followUser(params)
    }

    suspend fun unfollowUser(targetUserId: String): BaseResponse {
        val params = BaseParam().map
        params["targetUserId"] = targetUserId
        return service.unfollowUser(params)
    }

    suspend fun cancelPraise(contentId: String): BaseResponse {
        val params = BaseParam().map
        // This uses the same contentId key as likePost, and it cancels what likePost adds.
        params["contentId"] = contentId
        return service.cancelPraise(params)
    }
}
