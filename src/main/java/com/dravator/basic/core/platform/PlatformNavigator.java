/*
 * Resolves platform URLs and opens them in the in-app O2O client activity through ARouter.
 * requestO2OUrl and openDuiBaWithCallback ask the server for a signed URL through Retrofit and
 * RxJava. If the response is unusable or the request fails, they fall back to the original
 * redirect. The result then goes either to a UrlCallback or to openUrl/openUrlWithBean.
 * fetchO2OToken follows the same request pattern for a login token, with error toasts in place of
 * a fallback.
 */
package com.dravator.basic.core.platform;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.dao.model.others.DuiBaLoginParams;
import com.dravator.basic.dao.model.others.DuiBaUrlData;
import com.dravator.basic.dao.model.others.O2OLoginParams;
import com.dravator.basic.dao.model.others.O2OUrlData;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.module_uar.bean.param.PageInfoBean;

import api.UrlApi;
import app.api.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PlatformNavigator {

    /**
     * When a UrlCallback is supplied, the resolved URL is handed to it and the navigator opens no
     * screen itself.
     */
    public interface UrlCallback {
        void onUrlResolved(String url);
    }

    /**
     * This callback is called only for a response whose utoken is non-empty.
     */
    public interface TokenCallback {
        void onTokenReceived(O2oTokenResponse tokenData);
    }

    /**
     * Checks whether the given URL shares the same host as the platform's base host.
     */
    public static boolean isSameHost(String url) {
        String baseHost = "";
        if (TextUtils.isEmpty(baseHost)) return false;
        if (TextUtils.isEmpty(url)) return false;
        Uri baseUri = Uri.parse(baseHost);
        Uri otherUri = Uri.parse(url);
        return TextUtils.equals(baseUri.getHost(), otherUri.getHost());
    }

    // --- O2O navigation ---

    /**
     * Opens an O2O URL. Requests a sign URL from the redirect, then navigates.
     */
    public static void openO2O(Context context, String redirectUrl) {
        openO2OWithNav(context, redirectUrl, null, null);
    }

    public static void openO2OWithCallback(Context context, String redirectUrl, UrlCallback callback) {
        openO2OWithNav(context, redirectUrl, callback, null);
    }

    public static void openO2OWithNav(Context context, String redirectUrl, UrlCallback callback, NavCallback navCallback) {
        // Every O2O overload ends here, and page info is null on this path.
        requestO2OUrl(context, redirectUrl, callback, navCallback, null);
    }

    /**
     * Requests a signed O2O URL from the API, then opens it.
     */
    public static void requestO2OUrl(Context context, String redirectUrl, UrlCallback callback, NavCallback navCallback, PageInfoBean pageInfo) {
        // The redirect is sent as the ryredirect parameter, and the map form of the params object
        // is passed to getO2OUrl.
        O2OLoginParams params = new O2OLoginParams();
        params.setRyredirect(redirectUrl);
        // subscribeOn(io) sits nearest the source, so the network call runs on an IO thread. The
        // later subscribeOn(mainThread) only moves the doOnSubscribe hook onto the main thread.
        // observeOn then delivers results to the observer on the main thread.
        RetrofitClient.getInstance()
                .createService(UrlApi.class)
                .getO2OUrl(params.getMap())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(PlatformNavigator::onO2OUrlRequestStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(PlatformNavigator::onO2OUrlRequestFinally)
                .subscribe(new Observer<O2OUrlData>() {
                    @Override public void onSubscribe(@NonNull Disposable d) {}

                    @Override public void onNext(@NonNull O2OUrlData o2OUrlData) {
                        // The URL starts as the caller's redirect. It is replaced only when the
                        // response succeeded and carries a non-empty http or https URL. For
                        // example, a successful response holding an ftp link still opens
                        // redirectUrl.
                        String url = redirectUrl;
                        if (o2OUrlData.isSuccess() && !TextUtils.isEmpty(o2OUrlData.getUrl()) && URLUtil.isNetworkUrl(o2OUrlData.getUrl())) {
                            url = o2OUrlData.getUrl();
                        }
                        // A UrlCallback takes priority, and in that case navCallback and pageInfo
                        // are not used.
                        if (callback != null) {
                            callback.onUrlResolved(url);
                        } else {
                            openUrlWithBean(context, url, navCallback, pageInfo);
                        }
                    }

                    @Override public void onError(@NonNull Throwable e) {
                        // On error, the original redirect goes through the same callback-or-open
                        // branch as an unusable response.
                        if (callback != null) {
                            callback.onUrlResolved(redirectUrl);
                        } else {
                            openUrlWithBean(context, redirectUrl, navCallback, pageInfo);
                        }
                    }

                    @Override public void onComplete() {}
                });
    }

    // --- DuiBa navigation ---

    public static void openDuiBa(Context context, String redirectUrl) {
        openDuiBaWithCallback(context, redirectUrl, null);
    }

    public static void openDuiBaWithCallback(Context context, String redirectUrl, UrlCallback callback) {
        DuiBaLoginParams params = new DuiBaLoginParams();
        // The redirect is sent as the dbredirect parameter.
        params.setDbredirect(redirectUrl);
        RetrofitClient.getInstance()
                .createService(UrlApi.class)
                .getDuiBaUrl(params.getMap())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(PlatformNavigator::onDuiBaUrlRequestStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(PlatformNavigator::onDuiBaUrlRequestFinally)
                .subscribe(new Observer<DuiBaUrlData>() {
                    @Override public void onSubscribe(@NonNull Disposable d) {}

                    @Override public void onNext(@NonNull DuiBaUrlData duiBaUrlData) {
                        String url = redirectUrl;
                        // Unlike the O2O path, this checks only for success and a non-empty base
                        // URL, with no test for http or https.
                        if (duiBaUrlData.isSuccess() && !TextUtils.isEmpty(duiBaUrlData.getBaseUrl())) {
                            url = duiBaUrlData.getBaseUrl();
                        }
                        if (callback != null) {
                            callback.onUrlResolved(url);
                        } else {
                            // Without a callback, this opens through openUrl, so no NavCallback or
                            // page info is passed.
                            openUrl(context, url);
                        }
                    }

                    @Override public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            callback.onUrlResolved(redirectUrl);
                        } else {
                            openUrl(context, redirectUrl);
                        }
                    }

                    @Override public void onComplete() {}
                });
    }

    // --- Token ---

    /**
     * Fetches the O2O login token from the API.
     */
    public static void fetchO2OToken(TokenCallback callback) {
        O2OBaseParams params = new O2OBaseParams();
        RetrofitClient.getInstance()
                .createService(UserApi.class)
                .getLoginTokenSingle(params.getMap())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(PlatformNavigator::onTokenRequestStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(PlatformNavigator::onTokenRequestFinally)
                .subscribe(new Observer<O2oTokenResponse>() {
                    @Override public void onSubscribe(Disposable d) {}

                    @Override public void onNext(O2oTokenResponse successCall) {
                        // An empty utoken counts as failure: a toast is shown and the callback is
                        // not called, the same as on error.
                        if (TextUtils.isEmpty(successCall.getUtoken())) {
                            ToastUtils.show("打开小程序失败");
                            return;
                        }
                        // With a null callback the request still runs, and the token is not passed
                        // anywhere.
                        if (callback != null) {
                            callback.onTokenReceived(successCall);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ToastUtils.show("打开小程序失败");
                    }

                    @Override public void onComplete() {}
                });
    }

    // --- General URL navigation ---

    /**
     * Navigation is not handled here; always returns {@code false}.
     */
    public static boolean navigate(Context context, String url) {
        return navigateWithCallback(context, url, null);
    }

    public static boolean navigateWithCallback(Context context, String url, NavCallback callback) {
        return tryNavigate(context, url, callback, null);
    }

    public static boolean tryNavigate(Context context, String url, NavCallback callback, PageInfoBean pageInfo) {
        if (TextUtils.isEmpty(url)) return false;
        return false;
    }

    /**
     * Opens a URL in the in-app O2O client activity.
     */
    public static void openUrl(Context context, String url) {
        openUrlWithCallback(context, url, null);
    }

    public static void openUrlWithCallback(Context context, String url, NavCallback navCallback) {
        openUrlWithBean(context, url, navCallback, null);
    }

    public static void openUrlWithBean(Context context, String url, NavCallback navCallback, PageInfoBean pageInfo) {
        // A null or empty URL returns without opening anything or giving feedback.
        if (TextUtils.isEmpty(url)) return;
        // Routes to the O2O client activity by its ARouter path. The URL goes under KEY_O2O_URL
        // and the page info under page_info, which may be null.
        Postcard postcard = ARouter.getInstance()
                .build("/core/activity/O2OClientActivity")
                .withParcelable("page_info", pageInfo)
                .withString("KEY_O2O_URL", url);
        // Without a NavCallback, ARouter navigates with its own context. With one, the given
        // context is used, and withTransition(0, 0) sets zero for the enter and exit animations.
        if (navCallback == null) {
            postcard.navigation();
        } else {
            postcard.withTransition(0, 0)
                    .navigation(context, navCallback);
        }
    }

    // --- RxJava lifecycle hooks ---

    private static void onO2OUrlRequestStart(Disposable d) throws Exception {}
    private static void onO2OUrlRequestFinally() throws Exception {}
    private static void onDuiBaUrlRequestStart(Disposable d) throws Exception {}
    private static void onDuiBaUrlRequestFinally() throws Exception {}
    private static void onTokenRequestStart(Disposable d) throws Exception {}
    private static void onTokenRequestFinally() throws Exception {}
}
