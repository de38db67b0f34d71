package net.dravator.jssdk;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's "xhAppJSBridge" object. A page calls JSCallNative with
 * {"actionName", "callbackActionName", "parameters"}; the action runs on the main thread in the
 * handler, which answers through the callback as window.xhWebJSBridge.nativeCallJS.
 */
public class JsBridge2 {

    /** Runs one action of the page. */
    public interface Handler {
        void handle(String actionName, JSONObject parameters, JsCallback2 callback);
    }

    private final Activity activity;
    private final Handler handler;

    public JsBridge2(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @JavascriptInterface
    public void JSCallNative(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        final JSONObject json;
        try {
            json = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        final String actionName = json.optString("actionName");
        if (TextUtils.isEmpty(actionName)) {
            return;
        }
        JSONObject given = json.optJSONObject("parameters");
        // Read before the callback drops "parameters" from the request it reuses as the reply.
        final JSONObject parameters = given == null ? new JSONObject() : given;
        final JsCallback2 callback = new JsDefaultCallback(json);
        activity.runOnUiThread(() -> handler.handle(actionName, parameters, callback));
    }
}
