/*
 * Contract for a speech synthesis backend: set up with a context and listener, log in by app id,
 * speak segments, control playback, report state and signal finish.
 */
package com.dravator.intelligentspeech.speechSynthesizer.xunfei;

import android.content.Context;

import com.dravator.intelligentspeech.speechSynthesizer.SpeechSegment;

import v4.SpeechListener;

public interface SpeechEngine {

    //初始化引擎
    void init(Context context, final SpeechListener callback);

    //释放资源
    void release();

    void speak(SpeechSegment speechSegment);

    void login(Context context, String appid);

    void setOnFinishListener(XunfeiSpeechEngine.SpeechFinishListener mListener);

    int getState();

    boolean isSpeaking();

    void pause();

    void resume();

    void stop();
}
