package net.dravator.topics.base

import com.dravator.basic.common.utils.ToastUtils

/**
 * Stands in for the topics module's request result: Deleted carries the answer, Error the server
 * message or the thrown cause; Loading and Finished mark the start and end of a request. Not
 * sealed: each screen handles only the states it cares about.
 */
abstract class ApiResult<out T> {

    class Deleted<out T>(val data: T) : ApiResult<T>()

    class Error(val message: String? = null, val throwable: Throwable? = null) : ApiResult<Nothing>() {
        fun showToast() {
            if (!message.isNullOrEmpty()) {
                ToastUtils.show(message)
            }
        }

        fun showError() = showToast()

        fun handleError() = showToast()
    }

    object Loading : ApiResult<Nothing>()

    object Finished : ApiResult<Nothing>()
}
