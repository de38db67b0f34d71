/*
 * Exposes topic and personal integral requests as LiveData: each method wraps one backend call in
 * BaseViewModel's request block and converts the returned flow with asLiveData. Every call builds
 * a new LiveData, and no state is kept between methods.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvResponse
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import net.dravator.topics.base.ApiResult
import net.dravator.topics.base.BaseViewModel

class QuestionAskViewModel : BaseViewModel() {
    /**
     * 获取专题列表
     */
    fun requestTopicList(
        pageNum: Int,
        plateCode: String = "wenda"
    ): LiveData<ApiResult<TopicConvListResponse>> {
        return request {
            // plateCode defaults to "wenda", so callers that pass only a page number get that
            // plate's list.
            getTopicConvListByPlate(pageNum, plateCode)
        }.asLiveData()
    }

    fun getTopicInfo(topicId: String): LiveData<ApiResult<TopicConvResponse>> {
        return request {
            getTopicConv(topicId)
        }.asLiveData()
    }

    fun attentionTopic(topicId: String, goAttention: Boolean): LiveData<ApiResult<BaseResponse>> {
        return request {
            // One method serves both directions: true follows the topic and false unfollows it,
            // and either call yields a BaseResponse.
            if (goAttention)
                followTopic(topicId)
            else
                unfollowTopic(topicId)
        }.asLiveData()
    }

    fun getPersonalIntegral(): LiveData<ApiResult<PersonalIntegralResponse>> {
        return request {
            getPersonalIntegral()
        }.asLiveData()
    }
}
