// Stand-in for iFlytek MSC's SpeechUtility: the SDK's one-time setup with the app id.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility sInstance;
    private final String mParams;

    private SpeechUtility(String params) {
        mParams = params;
    }

    /**
     * Only stores params, ignoring the context; the SDK's call also initialises its engine.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sInstance == null) {
            sInstance = new SpeechUtility(params);
        }
        return sInstance;
    }

    public static SpeechUtility getUtility() {
        return sInstance;
    }

    public String getParameter(String key) {
        for (String pair : mParams == null ? new String[0] : mParams.split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].trim().equals(key)) {
                return kv[1].trim();
            }
        }
        return null;
    }
}
