/*
 * Lazily created singleton that owns one OkHttpClient and the Retrofit instance built on it;
 * createService returns API interfaces from whichever Retrofit was built most recently. Requests
 * pass through the application interceptors BackendHost, SignatureInterceptor and any extra
 * interceptor, in that order, and then through the Stetho and download-progress network
 * interceptors. Calls go through a BaseUrlCallFactory that swaps MEDIA_BASE_URL for the
 * BaseUrlName header value.
 */
package com.dravator.basic.common.http;

import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.dravator.basic.common.http.okhttp.ProgressResponseBody;
import com.dravator.basic.common.utils.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static final int CONNECT_TIMEOUT_SECONDS = 10;
    private static final int WRITE_TIMEOUT_SECONDS = 60;
    private static final int READ_TIMEOUT_SECONDS = 60;

    private Retrofit retrofit;
    private DownloadProgressListener downloadListener;
    private UploadProgressListener uploadListener;

    private OkHttpClient okHttpClient;

    public static RetrofitClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void initClient() {
        buildClient(null);
    }

    /**
     * Replaces both okHttpClient and retrofit. Services created earlier stay bound to the previous
     * Retrofit and its client, so services have to be created again after a rebuild.
     */
    private void buildClient(Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(this::proceedWithDownloadProgress)
                .addInterceptor(new BackendHost())
                .addInterceptor(new SignatureInterceptor())
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        // The extra interceptor is added after SignatureInterceptor, so it sees the request only
        // after it has been signed.
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }

        okHttpClient = builder.build();

        // Retrofit sends its calls through the BaseUrlCallFactory below, which wraps this same
        // okHttpClient, so calls with a swapped URL still pass through every interceptor above.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiConstants.MEDIA_BASE_URL)
                .callFactory(new BaseUrlCallFactory(okHttpClient) {
                    @Override
                    protected HttpUrl resolveBaseUrl(String baseUrlName, Request request) {
                        String url = request.url().toString();

                        if (!TextUtils.isEmpty(baseUrlName)) {
                            url = url.replace(ApiConstants.MEDIA_BASE_URL, baseUrlName);

                            return HttpUrl.get(url);
                        }

                        // An empty header value returns the current URL, so the request is rebuilt
                        // with the same URL.
                        return request.url();
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Reads downloadListener each time a response arrives, so a listener set with
     * setDownloadListener applies to every later response from this client, not just to one
     * download.
     */
    private Response proceedWithDownloadProgress(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), downloadListener))
                .build();
    }

    private RetrofitClient() {
        initClient();
    }

    private static void logValue(Object value) {
        Logger.info(value);
    }

    /**
     * The holder class delays construction until the first getInstance call, and the JVM runs that
     * construction only once, even when the first calls arrive at the same time.
     */
    private static class InstanceHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public void rebuildWithInterceptor(Interceptor interceptor) {
        buildClient(interceptor);
    }

    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public void setDownloadListener(DownloadProgressListener listener) {
        this.downloadListener = listener;
    }

    public void setUploadListener(UploadProgressListener listener) {
        this.uploadListener = listener;
    }

    public interface DownloadProgressListener {
        void onProgress(long currentBytes, long totalBytes, boolean done);
    }

    public interface UploadProgressListener {
        void onProgress(long currentBytes, long totalBytes, boolean done);
    }
}
