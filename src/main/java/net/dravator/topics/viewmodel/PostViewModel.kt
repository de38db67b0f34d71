/*
 * Exposes post actions (loading detail, counting a share, deleting, following and liking) as
 * LiveData of ApiResult. Each method hands a block to the inherited requestLiveData with async set
 * to false and adapts the returned flow through asLiveData. As a result, the request runs only
 * once the LiveData has an active observer, and each call returns a new LiveData.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.PostDetailResponse
import net.dravator.topics.base.ApiResult
import net.dravator.topics.base.BaseViewModel
import net.dravator.topics.base.TopicRepository

class PostViewModel : BaseViewModel() {

    fun getPostDetail(contentId: String): LiveData<ApiResult<PostDetailResponse>> {
        return requestLiveData(async = false) {
            return@requestLiveData getPostDetail(contentId)
        }.asLiveData()
    }

    fun addShareCount(contentId: String): LiveData<ApiResult<BaseResponse>> {
        return requestLiveData(async = false) {
            return@requestLiveData addShareCount(contentId)
        }.asLiveData()
    }

    fun deletePost(contentId: String): LiveData<ApiResult<BaseResponse>> {
        return requestLiveData(async = false) {
            return@requestLiveData deleteContent(contentId)
        }.asLiveData()
    }

    fun attentionUser(userId: String, toAttention: Boolean): LiveData<ApiResult<BaseResponse>> {
        return requestLiveData(async = false) {
            // A true flag issues a follow request and false issues an unfollow, so the caller
            // passes the state it wants.
            return@requestLiveData if (toAttention)
                followUser(userId)
            else
                unfollowUser(userId)
        }.asLiveData()
    }

    fun praise(contentId: String, toPraise: Boolean): LiveData<ApiResult<BaseResponse>> {
        return requestLiveData(async = false) {
            // True sends a like and false cancels it, mirroring attentionUser's toggle.
            return@requestLiveData if (toPraise)
                likePost(contentId)
            else
                cancelPraise(contentId)
        }.asLiveData()
    }

}
