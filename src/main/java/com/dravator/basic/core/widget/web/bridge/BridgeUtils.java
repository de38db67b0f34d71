package com.dravator.basic.core.widget.web.bridge;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * URL forms of the WebViewJavascriptBridge protocol: the page answers a
 * "javascript:WebViewJavascriptBridge._fetchQueue();" call by loading
 * "yy://return/_fetchQueue/&lt;data&gt;".
 */
public class BridgeUtils {

    private static final String RETURN_DATA = "yy://return/";
    private static final String CALL_PREFIX = "javascript:WebViewJavascriptBridge.";
    private static final String SPLIT_MARK = "/";

    /** "yy://return/_fetchQueue/[...]" gives "[...]"; a URL with no data part gives null. */
    public static String getDataFromReturnUrl(String url) {
        String temp = url.replace(RETURN_DATA, "");
        int index = temp.indexOf(SPLIT_MARK);
        if (index < 0) {
            return null;
        }
        return temp.substring(index + 1);
    }

    /** "yy://return/_fetchQueue/[...]" gives "_fetchQueue". */
    public static String getFunctionFromReturnUrl(String url) {
        String temp = url.replace(RETURN_DATA, "");
        int index = temp.indexOf(SPLIT_MARK);
        return index < 0 ? temp : temp.substring(0, index);
    }

    /** "javascript:WebViewJavascriptBridge._fetchQueue();" gives "_fetchQueue". */
    public static String parseFunctionName(String jsUrl) {
        return jsUrl.replace(CALL_PREFIX, "").replaceAll("\\(.*\\);", "");
    }

    /** Runs a script from the app's assets in the page; nothing happens when it is missing. */
    public static void loadLocalJs(WebView view, String path) {
        String js = assetFile2Str(view.getContext(), path);
        if (js != null) {
            view.loadUrl("javascript:" + js);
        }
    }

    private static String assetFile2Str(Context c, String path) {
        try (InputStream in = c.getAssets().open(path);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Whole-line comments are dropped: the script is joined into one line.
                if (!line.matches("^\\s*//.*")) {
                    sb.append(line);
                }
            }
            return sb.toString();
        } catch (IOException e) {
            return null;
        }
    }
}
