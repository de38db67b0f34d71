/*
 * Fetches a page of a user's posts; the request helper returns a Flow that asLiveData runs once
 * observed, so each call starts a new fetch.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.base.ApiResult
import net.dravator.topics.base.BaseViewModel

class UserPostListViewModel : BaseViewModel() {
    fun requestPostList(pageNum: Int, userId: String): LiveData<ApiResult<PostListResponse>> {
        return request {
            getUserPosts(pageNum, userId)
        }.asLiveData()
    }
}
