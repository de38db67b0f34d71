/*
 * Exposes post and channel lookups as LiveData by wrapping each call in the inherited request
 * builder and converting its Flow of ApiResult with asLiveData, so the work runs only while the
 * LiveData is observed.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.community.CommunityChannelListResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.base.ApiResult
import net.dravator.topics.base.BaseViewModel

class MyReleaseViewModel : BaseViewModel() {
    /**
     * 获取我的帖子列表
     */
    fun getMyContentList(pageNum: Int): LiveData<ApiResult<PostListResponse>> {
        // Each call builds a fresh LiveData and a separate request, so observe the returned
        // instance instead of calling again for the same page.
        return request {
            getPostList(pageNum)
        }.asLiveData()
    }

    /**
     * plateId goes unchanged to getCommunityChannel.
     */
    fun requestCommunityChannelList(plateId: String): LiveData<ApiResult<CommunityChannelListResponse>> {
        return request {
            getCommunityChannel(plateId)
        }.asLiveData()
    }
}
