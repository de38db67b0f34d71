/*
 * Checks whether a link answers an HTTP HEAD request. isUrlReachable does the blocking request,
 * and checkUrlReachable runs it on an RxJava IO thread and delivers a single boolean to the
 * callback on the Android main thread.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.common.http.BackendHost;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;

public class UrlUtils {
    public static void checkUrlReachable(String linkUrl, UrlCheckCallback callback) {
        // The callback is called once, from onNext with the result or from onError with false; no
        // Disposable is kept.
        Observable.just(linkUrl).map(UrlUtils::isUrlReachable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                callback.onResult(aBoolean.booleanValue());
            }

            @Override
            public void onError(Throwable e) {
                callback.onResult(false);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public static Boolean isUrlReachable(String linkUrl) {
        try {
            // The link goes through BackendHost.redirect before the URL object is built.
            URL url = new URL(BackendHost.redirect(linkUrl));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setConnectTimeout(2000);
            conn.setReadTimeout(2000);
            conn.setRequestMethod("HEAD");
            try {
                conn.connect();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            int code = conn.getResponseCode();
            // Status codes 100 to 399 count as reachable, so a 404 or 500 gives false. Timeouts,
            // connection failures and malformed URLs are caught and also give false.
            if (code >= 100 && code <400){
                return true;
            }else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public interface UrlCheckCallback {
        void onResult(boolean isReachable);
    }
}
