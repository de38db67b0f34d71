/*
 * Maps each action name from the page to one call on the web fragment. Three actions answer:
 * copyShareUrl at once, and shareNeedPoster and showBackDialog later, from a callback the fragment
 * invokes. The call's callback turns the answer into a script, which runs in the fragment's web
 * view. The other actions and unknown names send nothing back.
 */
package com.dravator.basic.core.js;

import android.text.TextUtils;

import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

import net.dravator.jssdk.JsBridge2;
import net.dravator.jssdk.JsCallback2;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

/**
 * Runs the actions of the "xhAppJSBridge" bridge on the web fragment and sends results back to
 * the page through the call's callback.
 */
public class JsBridge2Handler implements JsBridge2.Handler {

    private final BaseWebViewFragment fragment;

    public JsBridge2Handler(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handle(String actionName, JSONObject parameters, JsCallback2 callback) {
        // Parameters are read with opt calls, so a missing key gives "", 0, false or the stated
        // default instead of an exception.
        switch (actionName) {
            case "scan":
                fragment.jsBridgeScan();
                break;
            case "copyShareUrl": {
                String url = fragment.jsBridgeCopyShareUrl();
                // A null URL still gets an answer, as an empty string.
                reply(callback, url == null ? "" : url);
            }
            break;
            case "singleShare":
                // Share fields that are missing from the parameters become empty strings.
                fragment.jsBridgeSingleShare(toShareInfo(parameters), toPlatform(parameters.optString("platform")));
                break;
            case "sharePoster":
                fragment.jsBridgeSharePoster();
                break;
            case "shareNeedPoster":
                fragment.jsBridgeShareNeedPoster(needPoster -> {
                    reply(callback, result("needPoster", needPoster));
                    return Unit.INSTANCE;
                });
                break;
            case "updateVisitCount":
                fragment.jsBridgeUpdateVisitCount(parameters.optString("id"), parameters.optInt("visitCount"));
                break;
            case "hideTitleBar":
                fragment.hideTitleBar(parameters.optBoolean("hide", true));
                break;
            case "hideProgressBar":
                fragment.hideProgressBar();
                break;
            case "closePage":
                fragment.finishActivity();
                break;
            case "goBack":
                fragment.goBackUntilFinish();
                break;
            case "showBackDialog":
                // The page gets 1 for confirm and 0 for cancel.
                fragment.showBackDialog(parameters.optString("ignoreText"), parameters.optString("content"),
                        parameters.optString("confirmText"), which -> {
                            reply(callback, result("result", which));
                            return null;
                        });
                break;
            case "pageLifecycle":
                // Empty or missing names become null, which clears that callback in the helper.
                // Without a helper, the call is dropped.
                if (fragment.getLifecycleHelper() != null) {
                    fragment.getLifecycleHelper().setCallbacks(optNullable(parameters, "showCallback"),
                            optNullable(parameters, "hideCallback"));
                }
                break;
            default:
                break;
        }
    }

    private void reply(JsCallback2 callback, Object result) {
        // The callback may give no script, and the fragment may already have lost its web view. In
        // either case the answer is dropped.
        String js = callback.getCallbackJsAction(result);
        if (js != null && fragment.webView != null) {
            fragment.evaluateJavascript(js);
        }
    }

    private static JSONObject result(String key, Object value) {
        JSONObject o = new JSONObject();
        try {
            // Example: result("needPoster", true) gives {"needPoster":true}. If put fails, the
            // object is returned empty.
            o.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o;
    }

    private static String optNullable(JSONObject o, String key) {
        String v = o.optString(key);
        return TextUtils.isEmpty(v) ? null : v;
    }

    private static ShareInfo toShareInfo(JSONObject p) {
        ShareInfo info = new ShareInfo();
        info.setShareTitle(p.optString("title"));
        info.setShareSummary(p.optString("summary"));
        info.setShareUrl(p.optString("url"));
        info.setSharePic(p.optString("image"));
        return info;
    }

    /** Unknown names share through the system sheet. */
    private static SHARE_MEDIA toPlatform(String name) {
        // optString yields "" for a missing platform, and valueOf("") throws, so that case also
        // ends at MORE. Names must match the enum constant exactly, case included.
        try {
            return SHARE_MEDIA.valueOf(name);
        } catch (IllegalArgumentException e) {
            return SHARE_MEDIA.MORE;
        }
    }
}
