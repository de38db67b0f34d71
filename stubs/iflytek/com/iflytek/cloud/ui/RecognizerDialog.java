// Stand-in for iFlytek MSC's RecognizerDialog: with no engine, showing it yields one last,
// empty result (no words recognised).
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog {
    private final Map<String, String> mParams = new HashMap<>();
    private RecognizerDialogListener mListener;

    public RecognizerDialog(Context context, InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
        }
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        mListener = listener;
    }

    public void show() {
        final RecognizerDialogListener listener = mListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onResult(new RecognizerResult("{\"sn\":1,\"ls\":true,\"bg\":0,\"ed\":0,\"ws\":[]}"), true));
        }
    }

    /**
     * This does nothing because no dialog is ever shown here, unlike the SDK, whose dialog closes
     * on dismiss.
     */
    public void dismiss() {
    }
}
