/*
 * Adapts an iFlytek SpeechSynthesizer to SpeechEngine. init stores the context and listener and
 * creates the synthesizer. speak recreates it if missing or released, reapplies voice and audio
 * parameters, starts synthesis and sets the state when the start call returns 0. SDK callbacks are
 * forwarded: begin, pause and resume to the SpeechListener with the current segment, errors as
 * code and description, and error-free completion to the separate SpeechFinishListener. pause,
 * resume and stop change the state before commanding the synthesizer.
 */
package com.dravator.intelligentspeech.speechSynthesizer.xunfei;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSegment;

import v4.SpeechListener;

public class XunfeiSpeechEngine implements SpeechEngine {

    private final String TAG = XunfeiSpeechEngine.class.getSimpleName();
    // 引擎类型
    private String engineType = "cloud";
    private SpeechSynthesizer synthesizer;
    //引擎状态
    private volatile int state = 0x0001;
    //上下文
    private Context context;
    //初始化监听器
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // A non-zero init code is only logged; nothing here stops later calls from using the
            // synthesizer.
            if (code != 0) {
                Log.d(TAG, "初始化失败,错误码：" + code);
            } else {
                Log.d(TAG, "初始化成功");
            }
        }
    };
    //发音人
    private String voiceName = "xiaoyan";
    //回调
    private SpeechListener callback;
    //当前朗读内容
    private SpeechSegment speechItem;
    //发音合成器监听器
    private SynthesizerListener synthesizerListener = new SynthesizerListener() {
        //会话结束回调接口，没有错误时，error为null
        @Override
        public void onCompleted(SpeechError error) {
            // Only an error-free completion reaches the finish listener and an error goes to the
            // SpeechListener, so at most one of them is told, and neither if it is unset.
            if (error == null) {
                Log.d(TAG, "onCompleted");
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            } else {
                Log.d(TAG, "onError" + error.getPlainDescription(true));
                if (callback != null) {
                    int errorCode = error.getErrorCode();
                    String errorDesciption = error.getErrorDescription();
                    callback.onError(errorCode, errorDesciption);
                }
            }
        }

        //缓冲进度回调接口
        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        //开始播放回调接口
        @Override
        public void onSpeakBegin() {
            Log.d(TAG, "onSpeakBegin");
            if (callback != null) {
                // speechItem is the segment last passed to speak, so a newer speak call changes
                // which segment later callbacks report.
                callback.onSpeakBegin(speechItem);
            }
        }

        //暂停播放回调接口，调用pauseSpeaking()暂停播放后，会回调该接口
        @Override
        public void onSpeakPaused() {
            Log.d(TAG, "onSpeekPaused");
            if (callback != null) {
                callback.onSpeakPaused(speechItem);
            }
        }

        //恢复播放回调接口
        @Override
        public void onSpeakResumed() {
            Log.d(TAG, "onSpeakResumed");
            if (callback != null) {
                callback.onSpeakResumed(speechItem);
            }
        }

        //播放进度回调
        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        //会话事件回调接口
        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    //完成监听器
    private SpeechFinishListener finishListener;

    private boolean released=false;

    private void applyParameters() {
        if (synthesizer == null) {
            return;
        }
        // 清空参数
        synthesizer.setParameter("params", null);
        // 根据合成引擎设置相应参数
        if (engineType.equals("cloud")) {
            synthesizer.setParameter("engine_type", "cloud");
            // 设置在线合成发音人
            synthesizer.setParameter("voice_name", voiceName);
            //设置合成语速
            synthesizer.setParameter("speed", "50");
            //设置合成音调
            synthesizer.setParameter("pitch", "50");
            //设置合成音量
            synthesizer.setParameter("volume", "50");
        } else {
            synthesizer.setParameter("engine_type", "local");
            // 设置本地合成发音人 voice_name。
            synthesizer.setParameter("voice_name", "");
        }
        //设置播放器音频流类型
        synthesizer.setParameter("stream_type", "3");
        // 设置音频焦点模式
        synthesizer.setParameter("request_audio_focus", "false");
        //设置音频格式为wav
        synthesizer.setParameter("audio_format", "wav");
    }

    @Override
    public void init(Context context, SpeechListener callback) {
        this.context = context;
        this.callback = callback;
        initSynthesizer();
    }

    @Override
    public void release() {
        // Marking released makes the next speak create a new synthesizer.
        synthesizer.destroy();
        released=true;
    }

    @Override
    public void speak(SpeechSegment speechItem) {
        this.speechItem = speechItem;
        // A missing or released synthesizer is recreated before speaking, though initSynthesizer
        // keeps one that still reports speaking.
        if (synthesizer == null) {
            initSynthesizer();
        }
        if (released){
            initSynthesizer();
        }
        if (synthesizer != null) {
            //每次播放都设置参数
            applyParameters();
            int errorCode = synthesizer.startSpeaking(speechItem.getContent(), synthesizerListener);
            // A non-zero start code leaves the state unchanged and is not reported to any listener
            // here.
            if (errorCode == 0) {
                setState(0x0010);
            }
        }
    }

    @Override
    public void login(Context context, String appid) {
        // 设置应用appid
        SpeechUtility.createUtility(context, "appid=" + appid+",force_login=true");
    }

    @Override
    public void setOnFinishListener(SpeechFinishListener factory) {
        this.finishListener=factory;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public boolean isSpeaking() {
        if (synthesizer!=null){
            return synthesizer.isSpeaking();
        }
        return false;
    }

    public synchronized void setState(int state){
        this.state=state;
    }

    public void initSynthesizer() {
        // A synthesizer that is still speaking is kept: the call returns without replacing it, and
        // released stays as it was.
        if (synthesizer != null) {
            if (synthesizer.isSpeaking()){
                return;
            }
        }

        synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
        released=false;
    }

    @Override
    public void pause() {
        setState(0x0100);
        if (synthesizer != null) {
            synthesizer.pauseSpeaking();
        }
    }

    @Override
    public void resume() {
        // Only a paused state moves back to 0x0010; the resume command is sent whatever the state.
        if (state == 0x0100) {
            setState(0x0010);
        }
        if (synthesizer != null) {
            synthesizer.resumeSpeaking();
        }
    }

    @Override
    public void stop() {
        // The state changes even when no synthesizer exists.
        setState(0x1000);
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
    }

    public interface SpeechFinishListener {
        void onFinish();
    }
}
