package com.dravator.basic.core.js.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.dravator.basic.common.utils.MiniProgramLauncher;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivityKt;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.others.WebBean;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UrlRouter {

    /**
     * context must be a BaseActivityKt because it is cast. When the user is logged out, the route
     * is handed to requireLogin as a callback to run after login.
     */
    private static void routeAfterLogin(Context context, String url) {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.requireLogin((BaseActivityKt) context, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    route(context, "", url, "", null);
                    return null;
                }
            });
        } else {
            route(context, "", url, "", null);
        }
    }

    /**
     * Example: {a=1, b=2} gives "a=1&b=2", in the map's iteration order. Values are appended with
     * toString and no URL encoding. An empty or null map gives "".
     */
    public static String buildQuery(Map<String, Object> params) {
        if (params == null) return "";
        StringBuilder stringBuilder = new StringBuilder();
        String result;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            stringBuilder.append(entry.getKey())
                    .append("=")
                    .append(entry.getValue())
                    .append("&");
        }
        result = stringBuilder.toString();
        if (result.endsWith("&")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Failures such as no activity being able to handle the URI are caught and only logged, so the
     * caller gets no signal.
     */
    public static void openUri(Context context, String uri) {
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.w("SpecialGo2Util", "exception occurred when call goAlipayMiniProgram and error msg is " + e.getMessage());
        }
    }

    /**
     * Path merge example: with h5url "page?x=1", path "detail?" becomes "detail?x=1",
     * "detail?id=2" becomes "detail?id=2&x=1", and "detail" becomes "detail?x=1". If h5url ends in
     * "?", nothing is merged. h5url must be non-null when url is empty and path is not.
     */
    public static void route(Context context, String h5url, String url, String path, Bundle bundle) {
        String targetUrl;
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(path)) {
                targetUrl = h5url;
            } else {
                String query = "";
                if (h5url.contains("?")) {
                    if (!h5url.endsWith("?")) {
                        query = h5url.substring(h5url.indexOf("?") + 1);
                    }
                }
                if (path.contains("?")) {
                    if (path.endsWith("?")) {
                        path += query;
                    } else if (!TextUtils.isEmpty(query)) {
                        path = path + "&" + query;
                    }
                } else {
                    if (!TextUtils.isEmpty(query)) {
                        path = path + "?" + query;
                    }
                }
                targetUrl = normalizeUrl(path);
            }
        } else {
            String trimmedUrl = url.trim();
            // A trimmed url beginning with "vr?" is dropped with no action at all.
            if (trimmedUrl.startsWith("vr?")) {
                return;
            }
            targetUrl = normalizeUrl(trimmedUrl);
        }
        // For http(s) links the markers below may appear anywhere in the string; for other strings
        // they must be the prefix.
        boolean isHttp = targetUrl.startsWith("http://") || targetUrl.startsWith("https://");
        if (targetUrl.startsWith("goWXMini/") || (isHttp && targetUrl.contains("goWXMini/"))) {
            // replace strips every occurrence, so "goWXMini/goWXMini?userName=u&path=p" becomes
            // "goWXMini?userName=u&path=p", which openWxMini then parses.
            targetUrl = targetUrl.replace("goWXMini/", "");
            openWxMini(context, targetUrl);
            return;
        } else if (targetUrl.startsWith("goToLogin/") || (isHttp && targetUrl.contains("goToLogin/"))) {
            targetUrl = targetUrl.replace("goToLogin/", "");
            routeAfterLogin(context, targetUrl);
            return;
        } else if (targetUrl.startsWith("hogeUrl://")) {
            targetUrl = targetUrl.replace("hogeUrl://", "");
            // Routes the stripped text again as an explicit url; h5url and the bundle are not
            // carried into the recursive call.
            route(context, "", targetUrl, "", null);
            return;
        } else if (targetUrl.startsWith("alipays:") || targetUrl.startsWith("alipay:")) {
            // 则打开支付宝
            openUri(context, targetUrl);
            return;
        } else if (targetUrl.startsWith("www.")) {
            targetUrl = "http://" + targetUrl;
        }
        // The first check matches anywhere in the string; the others require the whole target to
        // equal the keyword. The alias strings are passed to JsLinkHelper exactly as written.
        if (targetUrl.contains("my/RealNameVerification")) {
            JsLinkHelper.INSTANCE.openByAlias(context, "4");
            return;
        } else if (TextUtils.equals("my2", targetUrl)) {
            JsLinkHelper.INSTANCE.openByAlias(context, "5");
            return;
        } else if (TextUtils.equals("home2", targetUrl)) {
            JsLinkHelper.INSTANCE.openByAlias(context, "6");
            return;
        } else if (TextUtils.equals("home3", targetUrl)) {
            JsLinkHelper.INSTANCE.openByAlias(context, "6");
            return;
        } else if (TextUtils.equals("svlive", targetUrl)) {
            JsLinkHelper.INSTANCE.openByAlias(context, "alias-shipin1");
            return;
        } else if (TextUtils.equals("harvest", targetUrl)) {
            JsLinkHelper.INSTANCE.openByAlias(context, "3");
            return;
        } else if (TextUtils.equals("tgb", targetUrl)) {
            JsLinkHelper.INSTANCE.openByAlias(context, "2");
            return;
        } else if (TextUtils.equals("newds", targetUrl)) {
            JsLinkHelper.INSTANCE.openByAlias(context, "1");
            return;
        }
        openWebPage(context, h5url, targetUrl, bundle);
    }

    public static void openWxMini(Context context, String url) {
        // Expects userName and path keys. The path value is percent-decoded before launch, and
        // nothing is launched if parsing threw.
        Map<String, String> params = parseQuery(url.replace("goWXMini?", ""));
        if (params != null) {
            MiniProgramLauncher.launchMiniProgramWithPath(context, params.get("userName"), Uri.decode(params.get("path")));
        }
    }

    public static void openWebPage(Context context, String h5url, String url, Bundle bundle) {
        // Every occurrence of the push value is rewritten before the page is opened.
        if (url.contains("_ddtarget=push")) {
            url = url.replace("_ddtarget=push", "_ddtarget=1");
        }
        ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4,
                "", url))
                .withBoolean("getHtmlTitle", true)
                .withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation();
    }

    /**
     * http(s), the alipay schemes, qrScanList and anything containing my/Scan pass through
     * unchanged. A trailing "#" keeps only the text before the first "/", so "news/list#" becomes
     * "news", while "news#" is left unchanged. Any other "#" appends its fragment as an id, so
     * "detail#42" becomes "detail#42?id=42".
     */
    public static String normalizeUrl(String url) {
        if (url.startsWith("http://")
                || url.startsWith("https://")
                || url.startsWith("alipays:")
                || url.startsWith("alipay:")
                || url.startsWith("qrScanList")
                || url.contains("my/Scan")) {
            return url;
        }
        // Any exception is logged, and the url is returned as it stood at that point.
        try {
            if (url.contains("#")) {
                if (url.endsWith("#")) {
                    String newUrl = url.replace("#", "");
                    if (TextUtils.isEmpty(url)) {
                        url = newUrl;
                    } else if (url.contains("/")) {
                        url = url.split("/")[0];
                    }
                } else {
                    String[] split;
                    split = url.split("#");
                    if (TextUtils.isEmpty(url)) {
                        url = split[0];
                    } else {
                        url = url + "?id=" + split[1];
                    }
                }
            }
        } catch (Exception ex) {
            LogUtil.e("e = " + ex.getMessage());
        }
        return url;
    }

    /**
     * Example: "userName=u&path=p%2Fa" gives {userName=u, path=p%2Fa}. Pairs without a value are
     * skipped, "a=b=c" keeps only "b", and a repeated key keeps its last value. null is returned
     * only when parsing throws, for example on a null query.
     */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> response = null;
        try {
            response = new HashMap<>();
            if (query.contains("&")) {
                String[] paramsGroup = query.split("&");
                String[] keyGroup = null;
                for (String params : paramsGroup) {
                    keyGroup = params.split("=");
                    if (keyGroup != null && keyGroup.length > 1) {
                        response.put(keyGroup[0], keyGroup[1]);
                    }
                }
            } else {
                String[] keyGroup = query.split("=");
                if (keyGroup != null && keyGroup.length > 1) {
                    response.put(keyGroup[0], keyGroup[1]);
                }
            }
        } catch (Exception ex) {
            LogUtil.e(ex.getMessage());
            return null;
        }
        return response;
    }

}
