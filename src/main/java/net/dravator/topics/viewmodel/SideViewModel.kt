package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import net.dravator.topics.base.ApiResult
import net.dravator.topics.base.BaseViewModel

/**
 * Stands in for the circle side view model: the hot topics of the site's bbs plate, and the posts
 * of the "shenbian" (nearby) plate that the circle's publish button posts to.
 */
class SideViewModel : BaseViewModel() {
    fun fetchTopics(pageNum: Int, bbsCode: String): LiveData<ApiResult<TopicConvListResponse>> {
        return request {
            getTopicConvListByPlate(pageNum, bbsCode)
        }.asLiveData()
    }

    fun requestList(pageNum: Int, code: String = "shenbian"): LiveData<ApiResult<PostListResponse>> {
        return request {
            getPostsByCode(pageNum, code)
        }.asLiveData()
    }
}
