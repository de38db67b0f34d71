/*
 * Wraps the paged post-list call for one topic in a LiveData, built from BaseViewModel's request
 * flow with asLiveData.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.base.ApiResult
import net.dravator.topics.base.BaseViewModel

class TopicPostListViewModel : BaseViewModel() {
    fun requestPostList(
        pageNum: Int,
        topicId: String,
        type: Int
    ): LiveData<ApiResult<PostListResponse>> {
        // Passes false to request explicitly, unlike QuestionAskViewModel, which relies on the
        // default argument.
        return request(false) {
            getTopicPosts(pageNum, topicId, type)
        }.asLiveData()
    }
}
