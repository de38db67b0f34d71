/*
 * Fetches a page of posts matching both a code and a user id; request wraps the call in a Flow,
 * which asLiveData runs only when the caller observes it.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.base.ApiResult
import net.dravator.topics.base.BaseViewModel

class UserQuestionAskViewModel : BaseViewModel() {
    fun requestTopicList(
        pageNum: Int,
        code: String,
        userId: String
    ): LiveData<ApiResult<PostListResponse>> {
        return request {
            getPostListByCodeAndUser(pageNum, code, userId)
        }.asLiveData()
    }
}
