/*
 * Exposes three paged queries as LiveData by running each call inside BaseViewModel's request
 * block and converting the resulting Flow of ApiResult with asLiveData. No state is kept between
 * calls, and every invocation builds a fresh LiveData, so the caller observes the instance
 * returned for each page.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.FollowUserListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import net.dravator.topics.base.ApiResult
import net.dravator.topics.base.BaseViewModel

class AttentionViewModel : BaseViewModel() {

    /**
     * pageNum is passed through unchanged, with no range check here.
     */
    fun getMediaListByUserId(pageNum: Int): LiveData<ApiResult<SubscribeRecommendListResult>> {
        return request {
            getSubscribeRecommendList(pageNum)
        }.asLiveData()
    }

    fun getMyAttentionTopic(pageNum:Int): LiveData<ApiResult<TopicConvListResponse>>{
        return request {
            getTopicConvList(pageNum)
        }.asLiveData()
    }

    fun getMyAttentionUser(pageNum:Int): LiveData<ApiResult<FollowUserListResponse>>{
        return request {
            getFollowUserList(pageNum)
        }.asLiveData()
    }

}
