/*
 * A singleton that implements the rxdownload4 Request interface by sending streaming GET requests
 * through a Retrofit service. A shared OkHttpClient is built first, with the BackendHost
 * interceptor, HTTP/1.1 only and long read/write timeouts. createService then builds ApiService on
 * that client, and get forwards the url and headers straight to ApiService.fetch.
 */
package com.dravator.basic.common.utils

import io.reactivex.Flowable
import zlc.season.rxdownload4.request.Request
import com.dravator.basic.common.http.BackendHost
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import io.reactivex.schedulers.Schedulers
import java.util.Collections

object ApiClient : Request {
    /**
     * The connect timeout is 15 s, but reads and writes may each stall up to 600 s, which lets
     * long downloads finish.
     */
    val okHttpClient: OkHttpClient = OkHttpClient()
            .newBuilder()
            .addInterceptor(BackendHost())
            .connectTimeout(15L, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(600L, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(600L, java.util.concurrent.TimeUnit.SECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .build()

    inline fun <reified T> createService(baseUrl: String = "http://www.example.com",
                                         client: OkHttpClient = okHttpClient,
                                         callAdapterFactory: CallAdapter.Factory = RxJava2CallAdapterFactory.createWithScheduler(
                                             Schedulers.io()),
                                         converterFactory: Converter.Factory = GsonConverterFactory.create()): T {

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()

        return retrofit.create(T::class.java)
    }

    /**
     * This must stay declared after okHttpClient, because object properties initialise top to
     * bottom. The default client argument would otherwise still be null here.
     */
    private val api: ApiService = createService<ApiService>()

    interface ApiService {
        // @Streaming stops Retrofit from buffering the whole body, so the ResponseBody is read
        // from the network as it is consumed.
        @Streaming
        @GET
        fun fetch(@Url url: String,
                  @HeaderMap headers: Map<String, String>): Flowable<Response<ResponseBody>>
    }

    override fun get(url: String,
                       headers: Map<String, String>): Flowable<Response<ResponseBody>> {
        return api.fetch(url, headers)
    }
}
