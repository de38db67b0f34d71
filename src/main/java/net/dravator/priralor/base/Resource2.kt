package net.dravator.priralor.base

/**
 * Stands in for the PriraLor SDK's request state: loading, a result, an error (server message or
 * the thrown cause) and the end of a request.
 */
sealed class Resource2<out T> {
    object Loading : Resource2<Nothing>()
    data class Success<out T>(val data: T) : Resource2<T>()
    data class Error(val message: String? = null, val throwable: Throwable? = null) : Resource2<Nothing>()
    object Completion : Resource2<Nothing>()
}
