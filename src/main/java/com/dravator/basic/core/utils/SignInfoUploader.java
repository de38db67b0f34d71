/*
 * Posts a sign-info string as a form-encoded body to the wallet sync URL from ApiUrls. The request
 * runs on an IO thread and the response is handled on the main thread. A non-empty data field in
 * the response is opened as a URL through NewsRouter, and errors are only printed.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.text.TextUtils;

import app.common.ApiUrls;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.http.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class SignInfoUploader {
    public static void uploadSignInfo(final Context context, String signInfo) {
        // Keeps the text from the first "signInfo=" onward, so "a=1&signInfo=xyz" becomes
        // "signInfo=xyz"; if the marker is absent, indexOf gives -1 and substring throws.
        signInfo = signInfo.substring(signInfo.indexOf("signInfo="));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), signInfo);
        RetrofitClient.getInstance().createService(SignInfoService.class)
                .postSignInfo(ApiUrls.INSTANCE.getWalletSyncUrl(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse3<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse3<String> data) {
                        // A null response or empty data opens nothing.
                        if (data != null && !TextUtils.isEmpty(data.data)) {
                            NewsRouter.openUrl(context, data.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public interface SignInfoService {
        @Headers("filterSignature:true")
        @POST
        Observable<BaseResponse3<String>> postSignInfo(@Url String url, @Body RequestBody requestBody);
    }
}
