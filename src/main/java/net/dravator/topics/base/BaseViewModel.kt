package net.dravator.topics.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravator.basic.common.base.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Stands in for the topics module's view model base: runs a TopicRepository call as a flow of
 * ApiResult (Loading, then Deleted or Error, then Finished). A BaseResponse that is not a success
 * becomes an Error with the server's msg.
 */
open class BaseViewModel : ViewModel() {

    val repository: TopicRepository by lazy { TopicRepository() }

    /** Gets the Finished of every request, for screens that end their refresh in one place. */
    val finishEvent = MutableLiveData<ApiResult<Nothing>>()

    fun <T> request(
        isShowLoading: Boolean = true,
        block: suspend TopicRepository.() -> T
    ): Flow<ApiResult<T>> = flow<ApiResult<T>> {
        val response = block(repository)
        if (response is BaseResponse && !response.isSuccess) {
            emit(ApiResult.Error(message = response.msg))
        } else {
            emit(ApiResult.Deleted(response))
        }
    }.onStart {
        if (isShowLoading) {
            emit(ApiResult.Loading)
        }
    }.catch {
        emit(ApiResult.Error(throwable = it, message = it.message))
    }.onCompletion {
        emit(ApiResult.Finished)
        finishEvent.postValue(ApiResult.Finished)
    }.flowOn(Dispatchers.IO)

    /**
     * async = false: no Loading state; the request still runs off the main thread.
     */
    fun <T> requestLiveData(
        async: Boolean = true,
        block: suspend TopicRepository.() -> T
    ): Flow<ApiResult<T>> = request(async, block)
}
