/*
 * Wraps user-profile network calls: each method builds a Flow through the base class's request
 * helper and converts it to LiveData, so the call runs only once observed.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.UserPageResponse
import net.dravator.topics.base.ApiResult
import net.dravator.topics.base.BaseViewModel

class UserPageViewModel : BaseViewModel() {
    fun requestUserInfo(userId: String): LiveData<ApiResult<UserPageResponse>> {
        return request {
            getUserPage(userId)
        }.asLiveData()
    }

    fun attentionUser(userId: String, toAttention: Boolean): LiveData<ApiResult<BaseResponse>> {
        return request(false) {
            // True calls followUser and false calls unfollowUser, so one LiveData type serves both
            // directions of the toggle.
            if (toAttention) followUser(userId) else unfollowUser(userId)
        }.asLiveData()
    }

    fun editIsShow(isShow: Int):LiveData<ApiResult<BaseResponse>>{
        return request(false) {
            setVisibility(isShow)
        }.asLiveData()
    }
}
