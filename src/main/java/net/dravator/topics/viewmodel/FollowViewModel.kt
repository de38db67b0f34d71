/*
 * Wraps three queries in BaseViewModel's request block and turns each returned Flow into LiveData
 * with asLiveData, which starts collecting once an observer is active. Each call yields a new
 * LiveData, and nothing is cached in the view model.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.HaveAttentionResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.RecommendFriendListResponse
import net.dravator.topics.base.ApiResult
import net.dravator.topics.base.BaseViewModel

class FollowViewModel : BaseViewModel() {
    fun getAttentionUserContentList(pageNum: Int): LiveData<ApiResult<PostListResponse>> {
        return request {
            getRecommendPosts(pageNum)
        }.asLiveData()
    }

    fun getRankUser(pageNum: Int): LiveData<ApiResult<RecommendFriendListResponse>> {
        return request {
            getRecommendFriendList(pageNum)
        }.asLiveData()
    }

    fun isHaveAttention(): LiveData<ApiResult<HaveAttentionResponse>>{
        // Only this request passes isShowLoading as false; the two paged calls above keep
        // request's default.
        return request(isShowLoading = false) {
             getAttentionInfo()
        }.asLiveData()
    }
}
