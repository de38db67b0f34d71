// Stand-in for iFlytek MSC's SpeechSynthesizer: keeps its parameters; with no engine a text is
// "spoken" at once, begin then completed, without audio.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer sSynthesizer;
    private final Map<String, String> mParams = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SynthesizerListener mListener;
    private boolean mSpeaking;
    private boolean mPaused;

    private SpeechSynthesizer() {
    }

    /** Null until SpeechUtility.createUtility has run, as in the SDK. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        if (sSynthesizer == null) {
            sSynthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            sSynthesizer.mHandler.post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        return sSynthesizer;
    }

    public static SpeechSynthesizer getSynthesizer() {
        return sSynthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            mParams.clear();
        } else if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return mParams.get(key);
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        mListener = listener;
        mSpeaking = true;
        mPaused = false;
        // The text and the stored parameters go unused, and a pause made before this runs does not
        // hold it back, so begin and completion still fire. The SDK instead synthesizes and plays
        // the text, and keeps a paused playback waiting until it is resumed.
        mHandler.post(() -> {
            if (listener != mListener || !mSpeaking) {
                return;
            }
            listener.onSpeakBegin();
            mSpeaking = false;
            mListener = null;
            listener.onCompleted(null);
        });
        return ErrorCode.SUCCESS;
    }

    public void pauseSpeaking() {
        if (mSpeaking && !mPaused) {
            mPaused = true;
            if (mListener != null) {
                mListener.onSpeakPaused();
            }
        }
    }

    public void resumeSpeaking() {
        if (mSpeaking && mPaused) {
            mPaused = false;
            if (mListener != null) {
                mListener.onSpeakResumed();
            }
        }
    }

    public void stopSpeaking() {
        mSpeaking = false;
        mPaused = false;
        mListener = null;
    }

    public boolean isSpeaking() {
        return mSpeaking;
    }

    public boolean destroy() {
        stopSpeaking();
        synchronized (SpeechSynthesizer.class) {
            if (sSynthesizer == this) {
                sSynthesizer = null;
            }
        }
        return true;
    }
}
