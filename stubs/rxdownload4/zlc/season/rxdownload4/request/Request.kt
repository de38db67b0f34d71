// Stand-in for RxDownload4's Request: how a download fetches its url (the app can supply its own).
package zlc.season.rxdownload4.request

import io.reactivex.Flowable
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

interface Request {
    fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>>
}

/** The default Request: a plain OkHttp GET. */
object RequestImpl : Request {
    private val client = OkHttpClient()

    override fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>> =
            Flowable.fromCallable {
                val builder = okhttp3.Request.Builder().url(url)
                headers.forEach { (k, v) -> builder.header(k, v) }
                val raw = client.newCall(builder.build()).execute()
                val body = raw.body
                if (raw.isSuccessful && body != null) Response.success(body, raw)
                else Response.error(body ?: ByteArray(0).toResponseBody(null), raw)
            }
}
