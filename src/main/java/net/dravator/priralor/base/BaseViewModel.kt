/*
 * Wraps repository calls in cold flows of Resource2 states for subclassing view models. Each
 * request runs its block against a shared repository on Dispatchers.IO, optionally emitting
 * Loading first, then Success or Error from the response. Thrown exceptions become Error, and
 * finishing posts Completion to completionLiveData.
 */
package net.dravator.priralor.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

open class BaseViewModel : ViewModel() {

    /**
     * Filled with postValue because onCompletion sits upstream of flowOn and so runs on an IO
     * thread.
     */
    val completionLiveData = MutableLiveData<Resource2.Completion>()

    /**
     * Created on first use, then reused by every request of this view model.
     */
    val repository: PriraLorRepository2 by lazy {
        PriraLorRepository2()
    }

    fun <T> request(
        showLoading: Boolean = true,
        showCompletion: Boolean = true,
        request: suspend PriraLorRepository2.() -> PriraLorBaseResponse<T>,
    ): Flow<Resource2<T>> = flow<Resource2<T>> {
        val response = request(repository)
        if (response.isSuccess) {
            emit(Resource2.Success(response.data))
        } else {
            emit(Resource2.Error(message = response.message))
        }
    }.onStart {
        if (showLoading) {
            emit(Resource2.Loading)
        }
    }.catch {
        emit(Resource2.Error(throwable = it))
    }.onCompletion {
        if (showCompletion) {
            // Fires after success, error or cancellation.
            completionLiveData.postValue(Resource2.Completion)
        }
    }.flowOn(Dispatchers.IO)

    // Emits the given customResult on success instead of the response data
    fun <T> request(
        showLoading: Boolean = true,
        showCompletion: Boolean = true,
        customResult: T,
        request: suspend PriraLorRepository2.() -> BaseResponse,
    ): Flow<Resource2<T>> = flow<Resource2<T>> {
        val response = request(repository)
        // Only the success flag is read; the response body is dropped.
        if (response.isSuccess) {
            emit(Resource2.Success(customResult))
        } else {
            emit(Resource2.Error(message = response.msg))
        }
    }.onStart {
        if (showLoading) {
            emit(Resource2.Loading)
        }
    }.catch {
        emit(Resource2.Error(throwable = it))
    }.onCompletion {
        if (showCompletion) {
            completionLiveData.postValue(Resource2.Completion)
        }
    }.flowOn(Dispatchers.IO)

}
