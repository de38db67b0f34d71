/*
 * Records 16 kHz mono 16-bit PCM with AudioRecord, feeds it to the NativeNui speech engine and
 * relays the engine's events to a RecognizeCallback on the UI thread. start() checks the
 * microphone permission, then takes the token either directly or through a TokenLoader.
 * handleToken initializes the engine by copying assets, sending the init JSON and then the config
 * JSON, and starts a push-to-talk dialog. After that the engine drives everything through
 * callbacks: audio-state changes open, stop and release the recorder, onNuiNeedAudioData pulls
 * frames, and onNuiEventCallback forwards results and errors. The volatile paused flag is shared
 * between caller-side methods and these callbacks. Every UI-thread hop casts context to Activity.
 */
package com.dravator.intelligentspeech.aWordRecognize.recognizer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.google.gson.Gson;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeCallback;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeInfo;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeSimpleCallback;
import com.dravator.intelligentspeech.aWordRecognize.config.RecognizerRequestParam;
import com.dravator.intelligentspeech.aWordRecognize.utils.RecognizerUtils;
import com.dravator.intelligentspeech.token.AccessToken;
import com.dravator.intelligentspeech.token.TokenCallback;
import com.dravator.intelligentspeech.token.TokenLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：录音与语音识别模块
 */
public class NuiRecognizer implements INativeNuiCallback, Recognizer<RecognizeInfo> {
    private static final String TAG = "NewAliWordRecognizer";
    /**
     * Bytes per frame. The recorder buffer is four frames, 640 * 4 = 2560 bytes. At 16000
     * samples/s with 2-byte mono samples that is 32000 bytes/s, so the buffer holds 80 ms and each
     * frame 20 ms.
     */
    static final int FRAME_SIZE = 640;
    /**
     * Used both for the AudioRecord and for the sample_rate init parameter, so capture and engine
     * agree.
     */
    public static final int SAMPLE_RATE = 16000;

    private NativeNui nativeNui = new NativeNui();
    private RecognizerRequestParam requestParam;
    /**
     * Replaced on every initEngine call; it is released there or in the STATE_CLOSE branch.
     */
    private AudioRecord audioRecord;
    private Context context;
    private RecognizeCallback<RecognizeInfo> callback;
    /**
     * Set only when NativeNui.initialize returns 0. pause(), stop() and release() do nothing while
     * it is false.
     */
    private boolean initialized = false;
    /**
     * Set by pause() and cleared by stop(), release() and when a dialog begins. While true, the
     * start notice and full and partial results are dropped, but errors still reach the callback.
     */
    private volatile boolean paused ;
    /**
     * start() checks only the first entry.
     */
    private String[] permissions = {
            android.Manifest.permission.RECORD_AUDIO
    };

    /**
     * Created lazily by whichever param builder or parseResult runs first.
     */
    private Gson gson;

    /**
     * Takes the request params already filled by Builder.build(); the simple callback is stored as
     * a RecognizeCallback of RecognizeInfo.
     */
    public NuiRecognizer(Context context, RecognizerRequestParam requestParam, RecognizeSimpleCallback callback) {
        this.context = context;
        this.requestParam = requestParam;
        this.callback = callback;
    }

    /**
     * Stops any running dialog before freeing the engine; release() runs this on the UI thread.
     */
    private void releaseDialog() {
        nativeNui.stopDialog();
        nativeNui.release();
    }

    /**
     * Clears paused before starting, so a new dialog delivers results even after an earlier
     * pause().
     */
    private void beginDialog() {
        String asrParams = buildDialogParams();
        paused = false;
        nativeNui.startDialog(Constants.VadMode.TYPE_P2T, asrParams);
    }

    private void stopDialog() {
        nativeNui.stopDialog();
    }

    public static NuiRecognizer.Builder builder(Context context) {
        return new NuiRecognizer.Builder(context);
    }

    /**
     * An empty token is ignored without any callback. Otherwise the engine is initialized on the
     * calling thread, which may be the token loader's thread, and if init succeeded the dialog is
     * then started on the UI thread; otherwise the failure is reported there.
     */
    private void handleToken(String token) {
        // An empty token ends here silently, as the method's own comment states; a token-load
        // failure is reported through onFailed instead.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Log.i(TAG, "token received");
        initEngine();
        if (!initialized) {
            ((Activity) context).runOnUiThread(() -> notifyFailed(-1));
            return;
        }
        startDialogOnUiThread();
    }

    /**
     * Throws IllegalArgumentException rather than NullPointerException, so a missing context,
     * cache dir or params surfaces from start() with that type.
     */
    private static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
        return obj;
    }

    private void startDialogOnUiThread() {
        ((Activity) context).runOnUiThread(this::beginDialog);
    }



    /**
     * Serializes an empty map, giving "{}". The dialog gets no options beyond the P2T mode that
     * beginDialog passes.
     */
    private String buildDialogParams() {
        Map<String, Object> dialog_param = new HashMap<>(1);
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(dialog_param);
    }

    /**
     * Builds the JSON for NativeNui.initialize: the credentials, gateway URL, device ID, sample
     * rate, opus format, the asset workspace and a new debug directory.
     */
    private String buildInitParams(String appKey, String token) {
        // Each init makes a new folder named debug_ followed by the current time in milliseconds
        // under the external cache dir. A null cache dir throws IllegalArgumentException.
        String debugPath = requireNonNull(context.getExternalCacheDir(), "ExternalCacheDir may be null!").getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        RecognizerUtils.prepareDebugDir(debugPath);

        Map<String, String> param = new HashMap<>(8);
        param.put("app_key", appKey);
        param.put("token", token);
        param.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
        param.put("device_id", RecognizerUtils.getDeviceId());
        param.put("sample_rate", String.valueOf(SAMPLE_RATE));
        param.put("format", "opus");
        param.put("workspace", CommonUtils.getModelPath(context));
        param.put("debug_path", debugPath);
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(param);
    }

    /**
     * Produces {"nls_config":{...six options...},"service_type":0}, the shape passed to setParams.
     * With Gson's default settings a null customization or vocabulary ID is left out of the JSON.
     */
    private String buildConfigParams() {
        Map<String, Object> config = new HashMap<>(6);
        config.put("enable_intermediate_result", requestParam.isEnableIntermediateResult());
        config.put("enable_punctuation_prediction", requestParam.isEnablePunctuationPrediction());
        config.put("enable_inverse_text_normalization", requestParam.isEnableInverseTextNormalization());
        config.put("enable_voice_detection", requestParam.isEnableVoiceDetection());
        config.put("customization_id", requestParam.getCustomizationId());
        config.put("vocabulary_id", requestParam.getVocabularyId());
        Map<String, Object> asr_config = new HashMap<>(2);
        asr_config.put("nls_config", config);
        asr_config.put("service_type", 0);
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(asr_config);
    }

    /**
     * Returns null for an empty string or for text Gson cannot map, so callbacks must accept a
     * null RecognizeInfo.
     */
    private RecognizeInfo parseResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            if (gson == null) {
                gson = new Gson();
            }
            try {
                return gson.fromJson(result, RecognizeInfo.class);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Order matters here: the old recorder is released before a new one is built, assets are
     * copied before init, and init comes before setParams.
     */
    private void initEngine() {
        if (audioRecord != null) {
            audioRecord.release();
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                FRAME_SIZE * 4);

        // On a copy failure the method returns before init and leaves initialized as it was. On a
        // first start that is false, so handleToken reports -1.
        if (CommonUtils.copyAssetsData(context)) {
            Log.i(TAG, "copy assets data done");
        } else {
            Log.i(TAG, "copy assets failed");
            return;
        }
        String initParams = buildInitParams(requestParam.getAppKey(),requestParam.getToken());
        int ret = nativeNui.initialize(this, initParams, Constants.LogLevel.LOG_LEVEL_VERBOSE, false);
        // Only a return of 0 counts as success; setParams below runs either way.
        if (ret == 0) {
            initialized = true;
            Log.d(TAG, "Init_SUCCESS");
        }
        nativeNui.setParams(buildConfigParams());
    }

    /**
     * pause() runs this on the UI thread after setting paused, so results arriving while the
     * cancel takes effect are dropped.
     */
    private void cancelDialog() {
        nativeNui.cancelDialog();
    }

    /**
     * Sends null info and code 0. Like the other notify methods, it does nothing when there is no
     * callback and is always posted to the UI thread.
     */
    private void notifyStarted() {
        if (callback != null) {
            callback.onRecognizedStarted(null, 0);
        }
    }

    private void notifyChannelClosed() {
        if (callback != null) {
            callback.onChannelClosed();
        }
    }


    /**
     * Hands over the engine's result text parsed into RecognizeInfo; an empty or unparsable string
     * reaches the callback as null.
     */
    private void notifyCompleted(AsrResult result) {
        if (callback != null) {
            callback.onRecognizedCompleted(parseResult(result.asrResult), 0);
        }
    }

    private void notifyResultChanged(AsrResult result) {
        if (callback != null) {
            callback.onRecognizedResultChanged(parseResult(result.asrResult), 0);
        }
    }

    /**
     * The code is -1 for local failures (engine init or token load) and otherwise the engine's
     * resultCode.
     */
    private void notifyFailed(int code) {
        if (callback != null) {
            callback.onTaskFailed(null, code);
        }
    }


    /**
     * 开始录音
     */
    @SuppressLint("CheckResult")
    @Override
    public void start() {
        // On Android 6+ without RECORD_AUDIO, this only requests the permission with request code
        // 321 and returns. Nothing here resumes afterwards, so start() must be called again once
        // access is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            requireNonNull((Activity) context, "context maybe null !!").requestPermissions(permissions, 321);
        } else {
            RecognizerRequestParam recognizerRequestParam = requireNonNull(requestParam, "the recognizerRequestParam maybe null");

            // A preset token is used at once. An empty one needs a TokenLoader, and without one
            // start() throws IllegalArgumentException.
            String token = recognizerRequestParam.getToken();
            if (TextUtils.isEmpty(token)) {
                TokenLoader tokenLoader = recognizerRequestParam.getTokenLoader();
                if (tokenLoader == null) {
                    throw new IllegalArgumentException("tokenLoader and token all null !!!");
                }
                // handleToken runs on whatever thread the loader calls back on, and it moves to
                // the UI thread itself for the dialog and for failures.
                tokenLoader.loadToken(new TokenCallback() {
                    @Override
                    public void onTokenLoaded(AccessToken accessToken) {
                        // A null AccessToken ends the flow with no failure callback.
                        if (accessToken == null) {
                            return;
                        }
                        // The loaded token replaces the request's token; the loaded appKey
                        // replaces the request's appKey only when it is non-empty.
                        if (requestParam != null) {
                            if (!TextUtils.isEmpty(accessToken.getAppKey())) {
                                requestParam.setAppKey(accessToken.getAppKey());
                            }
                            requestParam.setToken(accessToken.getToken());
                        }
                        handleToken(accessToken.getToken());
                    }

                    // A load failure is reported as code -1 on the UI thread.
                    @Override
                    public void onFailed() {
                        ((Activity) context).runOnUiThread(() -> notifyFailed(-1));
                    }
                });
            } else {
                handleToken(token);
            }
        }
    }

    /**
     * Sets paused before the cancel is posted, so events the engine sends in between are already
     * suppressed.
     */
    @Override
    public void pause() {
        //取消
        if (initialized) {
            paused = true;
            ((Activity) context).runOnUiThread(this::cancelDialog);
        }
    }

    /**
     * Clears paused, so the final result of the stopped dialog still reaches the callback.
     */
    @Override
    public void stop() {
        //结束
        if (initialized) {
            paused = false;
            ((Activity) context).runOnUiThread(this::stopDialog);
        }
    }

    /**
     * Replaces the target of all later notifications; a null callback silences them.
     */
    @Override
    public void setCallback(RecognizeCallback<RecognizeInfo> callback) {
        this.callback = callback;
    }

    /**
     * The engine drives the recorder: OPEN starts capture, CLOSE releases the recorder, and PAUSE
     * stops capture and reports onChannelClosed.
     */
    @Override
    public void onNuiAudioStateChanged(Constants.AudioState state) {
        Log.d(TAG, "onNuiAudioStateChanged");
        if (state == Constants.AudioState.STATE_OPEN) {
            Log.d(TAG, "audio recorder start");
            // Capture starts even while paused; only the start notice is suppressed.
            audioRecord.startRecording();
            Log.d(TAG, "audio recorder start done");
            if (paused){
                return;
            }
            ((Activity) context).runOnUiThread(this::notifyStarted);
        } else if (state == Constants.AudioState.STATE_CLOSE) {
            Log.d(TAG, "audio recorder close");
            // A released recorder cannot record again, so onNuiNeedAudioData returns -1 until
            // initEngine builds a new one.
            audioRecord.release();
        } else if (state == Constants.AudioState.STATE_PAUSE) {
            Log.d(TAG, "audio recorder pause");
            audioRecord.stop();
            ((Activity) context).runOnUiThread(this::notifyChannelClosed);
        }
    }

    @Override
    public void onNuiAudioRMSChanged(float v) {

    }

    @Override
    public void onNuiVprEventCallback(Constants.NuiVprEvent nuiVprEvent) {

    }

    /**
     * Only final results, partial results and errors are forwarded, each on the UI thread, and
     * every other event is dropped. Errors skip the paused check.
     */
    @Override
    public void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult) {
        if (event == Constants.NuiEvent.EVENT_ASR_RESULT) {
            Log.d(TAG, "EVENT_ASR_RESULT");
            if (paused){
                return;
            }
            ((Activity)context).runOnUiThread(()->notifyCompleted(asrResult));
        } else if (event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
            Log.d(TAG, "EVENT_ASR_PARTIAL_RESULT");
            if (paused){
                return;
            }
            ((Activity)context).runOnUiThread(()->notifyResultChanged(asrResult));
        } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
            Log.d(TAG, "EVENT_ASR_ERROR   code:" + resultCode);
            ((Activity)context).runOnUiThread(()->notifyFailed(resultCode));
        }
    }

    /**
     * Called by the engine to pull PCM into buffer. It returns the number of bytes read, -1 when
     * the recorder is not initialized, or AudioRecord.read's own negative error code unchanged.
     */
    @Override
    public int onNuiNeedAudioData(byte[] buffer, int len) {
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "audio recorder not init");
            return -1;
        }
        return audioRecord.read(buffer, 0, len);
    }

    /**
     * Posts stopDialog and then engine release to the UI thread. The recorder is released only by
     * the STATE_CLOSE branch or by the next initEngine.
     */
    @Override
    public void release() {
        if (initialized) {
            paused = false;
            ((Activity) context).runOnUiThread(this::releaseDialog);
        }
    }

    /**
     * Collects options through fluent setters. build() copies them into a new
     * RecognizerRequestParam, so later setter calls do not change a recognizer that was already
     * built.
     */
    public static class Builder {

        /**
         * NuiRecognizer casts this to Activity on every UI hop, so any other Context type fails
         * with ClassCastException.
         */
        private Context context;
        private RecognizeSimpleCallback callback;
        private String appKey;
        private String customizationId;
        private long maxEndSilence;
        private long maxStartSilence;
        private String token;
        private TokenLoader tokenLoader;
        private String vocabularyId;
        private boolean enableIntermediateResult;
        private boolean enableInverseTextNormalization;
        private boolean enablePunctuationPrediction;
        private boolean enableVoiceDetection;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * Does no validation: a missing token and loader only shows up when start() throws.
         */
        public NuiRecognizer build() {
            RecognizerRequestParam requestParam = new RecognizerRequestParam();
            requestParam.setToken(getToken());
            requestParam.setAppKey(getAppKey());
            requestParam.setCustomizationId(getCustomizationId());
            requestParam.setVocabularyId(getVocabularyId());
            requestParam.setMaxStartSilence(getMaxStartSilence());
            requestParam.setMaxEndSilence(getMaxEndSilence());
            requestParam.setEnableInverseTextNormalization(isEnableInverseTextNormalization());
            requestParam.setEnablePunctuationPrediction(isEnablePunctuationPrediction());
            requestParam.setEnableIntermediateResult(isEnableIntermediateResult());
            requestParam.setEnableVoiceDetection(isEnableVoiceDetection());
            requestParam.setTokenLoader(getTokenLoader());
            return new NuiRecognizer(context, requestParam, callback);
        }

        public Builder setCustomizationId(String customizationId) {
            this.customizationId = customizationId;
            return this;
        }

        public Builder setEnableIntermediateResult(boolean enableIntermediateResult) {
            this.enableIntermediateResult = enableIntermediateResult;
            return this;
        }

        public Builder setEnableInverseTextNormalization(boolean enableInverseTextNormalization) {
            this.enableInverseTextNormalization = enableInverseTextNormalization;
            return this;
        }

        public Builder setEnablePunctuationPrediction(boolean enablePunctuationPrediction) {
            this.enablePunctuationPrediction = enablePunctuationPrediction;
            return this;
        }

        public Builder setEnableVoiceDetection(boolean enableVoiceDetection) {
            this.enableVoiceDetection = enableVoiceDetection;
            return this;
        }

        public String getAppKey() {
            return appKey;
        }

        public Context getContext() {
            return context;
        }

        public String getCustomizationId() {
            return customizationId;
        }

        public long getMaxEndSilence() {
            return maxEndSilence;
        }

        public long getMaxStartSilence() {
            return maxStartSilence;
        }

        public RecognizeSimpleCallback getCallback() {
            return callback;
        }

        public String getToken() {
            return token;
        }

        public TokenLoader getTokenLoader() {
            return tokenLoader;
        }

        public String getVocabularyId() {
            return vocabularyId;
        }

        public boolean isEnableIntermediateResult() {
            return enableIntermediateResult;
        }

        public boolean isEnableInverseTextNormalization() {
            return enableInverseTextNormalization;
        }

        public boolean isEnablePunctuationPrediction() {
            return enablePunctuationPrediction;
        }

        public boolean isEnableVoiceDetection() {
            return enableVoiceDetection;
        }

        public Builder setMaxEndSilence(long maxEndSilence) {
            this.maxEndSilence = maxEndSilence;
            return this;
        }

        public Builder setMaxStartSilence(long maxStartSilence) {
            this.maxStartSilence = maxStartSilence;
            return this;
        }

        public Builder setCallback(RecognizeSimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setTokenLoader(TokenLoader tokenLoader) {
            this.tokenLoader = tokenLoader;
            return this;
        }

        public Builder setVocabularyId(String vocabularyId) {
            this.vocabularyId = vocabularyId;
            return this;
        }
    }

}
