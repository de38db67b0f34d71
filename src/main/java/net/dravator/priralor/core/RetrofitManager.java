/*
 * Builds and caches one OkHttp client and one Retrofit instance for the SDK's API calls. Both are
 * created on the first getRetrofit call and reused after that, so the interceptor list and the
 * debug flag must be set before then. The client signs and decorates each request through its
 * interceptors and logs full bodies at network level.
 */
package net.dravator.priralor.core;

import com.google.gson.Gson;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.utils.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import api.ApiCommonInterceptor;
import api.ApiSignInterceptor;

public class RetrofitManager {
    /**
     * The builders are fields; buildClient adds interceptors to okHttpBuilder only while no client
     * is cached, so they are added once.
     */
    private final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    private final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private List<Interceptor> interceptors;
    private boolean debugMode;

    private RetrofitManager() {
    }

    private static class SingleHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    private OkHttpClient buildClient() {
        if (okHttpClient == null) {
            // Custom interceptors run before the signing and common ones.
            if (interceptors != null && !interceptors.isEmpty()) {
                for (Interceptor interceptor : interceptors) {
                    okHttpBuilder.addInterceptor(interceptor);
                }
            }
            // Connect, read and write timeouts are each 30 seconds. The logging interceptor is a
            // network interceptor, so it sees each request after the application interceptors
            // above have changed it.
            okHttpClient = okHttpBuilder
                    .addInterceptor(new ApiSignInterceptor())
                    .addInterceptor(new ApiCommonInterceptor())
                    .addInterceptor(new BackendHost())
                    .addNetworkInterceptor(new HttpLoggingInterceptor(RetrofitManager::logResponse)
                            .setLevel(HttpLoggingInterceptor.Level.BODY))
                    .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS).build();
        }
        return okHttpClient;
    }

    private static void logResponse(Object o) {
        Logger.info(o);
    }

    public String getBaseUrl() {
        // Read only when getRetrofit first builds; later setDebugMode calls do not change the URL
        // of the cached instance.
        return debugMode ? "https://test.service.example/" : "https://service.example/";
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = retrofitBuilder
                    .baseUrl(getBaseUrl())
                    .client(buildClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
        }
        return retrofit;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setInterceptors(Interceptor... interceptors) {
        // The array is cloned and wrapped in a fixed-size list, so later changes to the caller's
        // array are not seen; the list is read once, by the first buildClient.
        this.interceptors = Arrays.asList(interceptors.clone());
    }
}
