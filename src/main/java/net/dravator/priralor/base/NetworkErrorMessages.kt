/*
 * Turns a request failure into a short user-facing message chosen by exception type.
 */
package net.dravator.priralor.base

import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

object NetworkErrorMessages {
    /**
     * 把 Throwable 转成用户可读的简短提示
     */
    fun getErrorMessage(error: Throwable?): String {
        // Branches are tried in order, so the two socket exception types, which are IOException
        // subclasses, must come before the IOException case; a null error falls through to else.
        return when (error) {
            is SocketException -> {
                "服务器连接异常"
            }
            is HttpException -> {
                "服务器连接失败"
            }
            is SocketTimeoutException -> {
                "请求超时"
            }
            is IOException -> {
                "服务器连接失败"
            }
            is CancellationException -> {
                ""
            }
            else -> {
                "网络异常"
            }
        }
    }
}
