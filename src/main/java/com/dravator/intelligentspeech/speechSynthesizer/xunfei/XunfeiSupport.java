package com.dravator.intelligentspeech.speechSynthesizer.xunfei;

import android.content.Context;

/**
 * Whether the iFlytek speech SDK is in the app.
 */
public class XunfeiSupport {

    public static boolean isAvailable(Context context) {
        try {
            Class.forName("com.iflytek.cloud.SpeechSynthesizer", false, context.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
