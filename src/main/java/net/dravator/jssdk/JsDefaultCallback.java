/*
 * Turns a native result into a javascript: URL that hands it back to a web page through
 * window.xhWebJSBridge.nativeCallJS. The constructor reshapes the request object it is given. Each
 * later getCallbackJsAction call writes its result into that same object under "parameters" before
 * serializing it, so each call replaces the previous parameters.
 */
package net.dravator.jssdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsDefaultCallback implements JsCallback2 {

    /**
     * Request object, changed in place; it becomes the payload sent back to the page.
     */
    @NonNull
    private JSONObject jsonObject;


    public JsDefaultCallback(@NonNull JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        try {
            // optString yields an empty string when callbackActionName is absent, so actionName is
            // set even then.
            jsonObject.put("actionName", jsonObject.optString("callbackActionName"));
            jsonObject.remove("parameters");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    @Nullable
    public String getCallbackJsAction(Object object) {
        try {
            if (object instanceof String || object instanceof JSONObject) {
                jsonObject.put("parameters", object);
            } else if (object instanceof Collection) {
                @SuppressWarnings("rawtypes")
                Collection collection = (Collection) object;
                JSONArray array = new JSONArray();
                Gson gson = new Gson();
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    // Each element must serialize to a JSON object; a string or number element
                    // makes the JSONObject constructor throw, and the method then returns null.
                    array.put(new JSONObject(gson.toJson(iterator.next())));
                }
                jsonObject.put("parameters", array);
            } else {
                JSONObject parameters = new JSONObject(new Gson().toJson(object));
                jsonObject.put("parameters", parameters);
            }
            return String.format("javascript:window.%s.nativeCallJS(%s)", "xhWebJSBridge", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
