/*
 * Keeps one process-wide text-to-speech synthesizer and offers voice-input helpers. The private
 * constructor, run through getInstance, initialises the speech SDK with the SPEECH_APPID metadata
 * value and configures the static synthesizer. getSynthesizer applies the saved speed grade on
 * each fetch. startSpeaking attaches a TtsListener whose callbacks keep the static playback state
 * in step with the engine. release destroys the synthesizer and drops the singleton so the next
 * getInstance rebuilds both; separately, showRecognizerDialog appends recognised text, parsed by
 * parseRecognizerJson, to an EditText.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.MetaDataUtil;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SpeechHelper {
    /**
     * Shared by every instance and listener; it holds 0, matching none of the constants, until a
     * callback, setState or release writes it.
     */
    private static int state;
    /**
     * Index 0 is the default voice and index 1 is chosen when SiteFeatureUtils.useAlternateVoice()
     * is true; getResourcePath always uses index 0.
     */
    private static String[] voiceNames = {"xiaoyan", "xiaoyu", "catherine", "henry", "vimary", "vixy", "xiaoqi", "vixf", "xiaomei", "xiaolin",
            "xiaorong", "xiaoqian", "xiaokun", "xiaoqiang", "vixying", "xiaoxin", "nannan", "vils"};
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_IDLE = 3;
    private static SpeechSynthesizer synthesizer;
    private static SpeechHelper instance;

    private SpeechHelper() {
        Context context = AppContextUtils.getContext();
        // The engine is built only when no static synthesizer exists, so a second construction
        // would reuse it.
        if (synthesizer == null) {
            SpeechUtility.createUtility(context, SpeechConstant.APPID + "=" + MetaDataUtil.getMetaValue("SPEECH_APPID"));
            synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
            // One retry of both the utility and synthesizer creation; if the synthesizer is still
            // null, no parameters are set and getSynthesizer later returns null.
            if (synthesizer == null) {
                SpeechUtility.createUtility(context, SpeechConstant.APPID + "=" + MetaDataUtil.getMetaValue("SPEECH_APPID"));
                synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
            }
            if (synthesizer != null) {
                synthesizer.setParameter(SpeechConstant.PARAMS, null);
                synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD); // 设置云端
                synthesizer.setParameter(SpeechConstant.TTS_DATA_NOTIFY, "1");
                // Speed is set to "50" here, but getSynthesizer overwrites it with the saved grade
                // on every call.
                synthesizer.setParameter(SpeechConstant.VOICE_NAME, SiteFeatureUtils.useAlternateVoice() ? voiceNames[1] : voiceNames[0]);
                // 合成语速
                synthesizer.setParameter(SpeechConstant.SPEED, "50");
                // 音调
                synthesizer.setParameter(SpeechConstant.PITCH, "50");
                // 音量
                synthesizer.setParameter(SpeechConstant.VOLUME, "50");
                // 合成声音数据流类型
                synthesizer.setParameter(SpeechConstant.STREAM_TYPE, "3");
                // 设置播放器音频焦点策略（true: 播放时请求音频焦点, false: 播放时不请求音频焦点）
                synthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
                // 音频格式
                synthesizer.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
                // Output audio is also written to this file under the external storage root.
                synthesizer.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
            }
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the helper exists, and the inner
     * check stops two threads that both saw null from building two helpers.
     */
    public final static SpeechHelper getInstance() {
        if (instance == null) {
            synchronized (SpeechHelper.class) {
                if (instance == null) {
                    instance = new SpeechHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 加载资源文件
     */
    private static String getResourcePath(Context context) {
        // Joins two asset paths with ';': the common resource first, then the file for
        // voiceNames[0].
        StringBuffer tempBuffer = new StringBuffer();
        // 合成通用资源
        tempBuffer.append(ResourceUtil.generateResourcePath(context, ResourceUtil.RESOURCE_TYPE.assets, "tts/common.jet"));
        tempBuffer.append(";");
        // 发音人资源
        tempBuffer.append(ResourceUtil.generateResourcePath(context, ResourceUtil.RESOURCE_TYPE.assets, "tts/" + voiceNames[0] + ".jet"));
        return tempBuffer.toString();
    }

    /**
     * 初始化监听器。
     */
    private static InitListener initListener = code -> {
        Logger.error("InitListener init() code = " + code);
        if (code != ErrorCode.SUCCESS) {
            Logger.error("初始化失败,错误码：" + code);
        }
    };

    /**
     * The synthesizer must be non-null, for example the value from getInstance().getSynthesizer();
     * each call gets a fresh TtsListener.
     */
    public static void startSpeaking(SpeechSynthesizer synthesizer, String content) {
        synthesizer.startSpeaking(content, new TtsListener());
    }


    /**
     * Begin and resume set PLAYING, pause sets PAUSED, and completion sets IDLE.
     */
    public static class TtsListener implements SynthesizerListener {

        @Override
        public void onSpeakBegin() {
            state = STATE_PLAYING;
            Logger.info("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            state = STATE_PAUSED;
            Logger.info("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            state = STATE_PLAYING;
            Logger.info("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            Logger.info("onBufferProgress:", percent + " " + beginPos + " " + endPos);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            Logger.info("onSpeakProgress:", percent + " " + beginPos + " " + endPos);
        }

        @Override
        public void onCompleted(SpeechError error) {
            // IDLE is set before the error check, so a failed synthesis also ends in IDLE.
            state = STATE_IDLE;
            if (error == null) {
                Logger.info("播放完成");
            } else if (error != null) {
                Logger.info(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Logger.error("session id =" + sid);
            }

            // 合成音频数据
            if (21001 == eventType) {
                // Only the array reference is logged, not the audio bytes.
                byte[] buf = obj.getByteArray("buffer");
                Logger.error("MscSpeechLog", "buf is =" + buf);
            }
        }
    }

    /**
     * 按保存的语速等级设置语速并返回合成对象
     */
    public SpeechSynthesizer getSynthesizer() {
        Context context = AppContextUtils.getContext();
        // The saved grade, 1 by default, indexes broadcast_voice_list. Example: with no saved
        // value, data[1] becomes the SPEED parameter; a stored grade must be a valid index into
        // that array.
        int position = SpUtils.getInt(context, "BROADCAST_VOICE_SPEED_GRADE", 1);
        String[] data = context.getResources().getStringArray(R.array.broadcast_voice_list);
        // When the engine failed to build, null is returned and no speed is set.
        if (synthesizer != null) {
            synthesizer.setParameter(SpeechConstant.SPEED, data[position]);
        }
        return synthesizer;
    }

    /**
     * 退出时释放连接
     */
    public void release() {
        // Both synthesizer and instance are cleared after destroy. A later getInstance builds a
        // new helper and rebuilds the engine.
        if (synthesizer != null) {
            // State is reset directly here rather than waiting for a listener callback.
            setState(STATE_IDLE);
            synthesizer.stopSpeaking();
            synthesizer.destroy();
            synthesizer = null;
        }
        // The singleton is cleared even when no synthesizer existed.
        instance = null;
    }

    // 语音识别

    /**
     * 将识别结果json解析为文字
     */
    public static String parseRecognizerJson(String json) {
        // Malformed input returns whatever was appended before the exception. Example:
        // {"ws":[{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}]} gives "你好", and if the second entry
        // lacked "cw" the result would be "你".
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only the first candidate word of each slot is used.
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * 解析语音结果
     */
    private static String parseRecognizerResult(RecognizerResult recognizerResult) {
        return parseRecognizerJson(recognizerResult.getResultString());
    }

    /**
     * 显示语音识别弹窗
     */
    public static void showRecognizerDialog(Context context, EditText editText) {
        // No InitListener is passed, so initialisation results are not observed.
        RecognizerDialog iatDialog = new RecognizerDialog(context, null);
        Log.e("VOICE_INPUT", "DIALOG" + iatDialog);

        iatDialog.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        iatDialog.setParameter(SpeechConstant.ACCENT, "mandarin");

        iatDialog.setListener(new RecognizerDialogListener() {
            // 返回结果
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                // Each result is appended to the existing text, never replacing it; the boolean
                // flag is ignored.
                String result = parseRecognizerResult(recognizerResult);
                editText.append(result);
            }

            // 返回错误
            @Override
            public void onError(SpeechError speechError) {
                // The toast text is chosen by error code, and any code not listed gets the generic
                // "异常" message.
                switch (speechError.getErrorCode()) {
                    case 10118:
                        Toast.makeText(context, "您好像没有说话", Toast.LENGTH_SHORT).show();
                        break;
                    case 20001:
                        Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
                        break;
                    case 20016:
                        Toast.makeText(context, "请允许程序获取录音权限", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(context, "异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
        iatDialog.show();
    }


    public int getState() {
        return state;
    }

    /**
     * Overwrites the shared static state, so every holder of this helper sees the new value.
     */
    public void setState(int stateIdle) {
        state = stateIdle;
    }
}
