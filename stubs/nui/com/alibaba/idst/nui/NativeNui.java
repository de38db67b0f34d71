// Stand-in for Alibaba NUI's NativeNui: accepts the calls of the recognizer and the synthesizer;
// with no engine, a dialog ends with an empty result and a synthesis starts and ends without audio.
package com.alibaba.idst.nui;

import android.os.Handler;
import android.os.Looper;

public class NativeNui {
    private final Constants.ModeType mode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private INativeNuiCallback nuiCallback;
    private INativeTtsCallback ttsCallback;
    private String params;
    private boolean dialogRunning;
    private String ttsTaskId;

    public NativeNui() {
        this(Constants.ModeType.MODE_DIALOG);
    }

    public NativeNui(Constants.ModeType mode) {
        this.mode = mode;
    }

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        nuiCallback = callback;
        params = parameters;
        return Constants.NuiResultCodeSuccess;
    }

    public int setParams(String parameters) {
        params = parameters;
        return Constants.NuiResultCodeSuccess;
    }

    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        if (nuiCallback == null) {
            return -1;
        }
        // No audio is requested through onNuiNeedAudioData and no partial results arrive, unlike
        // the NUI engine.
        dialogRunning = true;
        nuiCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        return Constants.NuiResultCodeSuccess;
    }

    public int stopDialog() {
        if (!dialogRunning || nuiCallback == null) {
            return Constants.NuiResultCodeSuccess;
        }
        dialogRunning = false;
        final INativeNuiCallback callback = nuiCallback;
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        // The only recognition result is an empty final one, posted to the main looper after the
        // close state is reported.
        handler.post(() -> callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null,
                new AsrResult(true, 0, "")));
        return Constants.NuiResultCodeSuccess;
    }

    public int cancelDialog() {
        if (dialogRunning && nuiCallback != null) {
            dialogRunning = false;
            nuiCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        }
        return Constants.NuiResultCodeSuccess;
    }

    public int release() {
        dialogRunning = false;
        nuiCallback = null;
        return Constants.NuiResultCodeSuccess;
    }

    public int tts_initialize(INativeTtsCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        ttsCallback = callback;
        params = parameters;
        return Constants.NuiResultCodeSuccess;
    }

    public int setparamTts(String param, String value) {
        return Constants.NuiResultCodeSuccess;
    }

    public int startTts(String priority, final String taskId, String text) {
        if (ttsCallback == null) {
            return -1;
        }
        final INativeTtsCallback callback = ttsCallback;
        ttsTaskId = taskId;
        // START and END are posted together, with no audio delivered through onTtsDataCallback in
        // between. A cancelTts or a newer startTts that runs before this post clears or replaces
        // ttsTaskId, so END is then skipped for this task.
        handler.post(() -> {
            callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, taskId, 0);
            if (taskId.equals(ttsTaskId)) {
                ttsTaskId = null;
                callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, taskId, 0);
            }
        });
        return Constants.NuiResultCodeSuccess;
    }

    public int pauseTts() {
        if (ttsCallback != null) {
            ttsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE, ttsTaskId, 0);
        }
        return Constants.NuiResultCodeSuccess;
    }

    public int resumeTts() {
        if (ttsCallback != null) {
            ttsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME, ttsTaskId, 0);
        }
        return Constants.NuiResultCodeSuccess;
    }

    public int cancelTts(String taskId) {
        if (ttsTaskId != null && ttsCallback != null) {
            String id = ttsTaskId;
            ttsTaskId = null;
            ttsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL, id, 0);
        }
        return Constants.NuiResultCodeSuccess;
    }

    public int tts_release() {
        ttsCallback = null;
        ttsTaskId = null;
        return Constants.NuiResultCodeSuccess;
    }
}
