/*
 * Process-wide holder for the current RecognizerFactory view, two request codes and a result key.
 * The Holder idiom creates the single instance lazily, and thread-safely through class loading, on
 * the first getInstance() call.
 */
package com.dravator.intelligentspeech.aWordRecognize.manager;

import com.dravator.intelligentspeech.aWordRecognize.view.RecognizerFactory;

/**
 * Description：管理器
 */
public class RecognizerManager {
    public static final int CODE_START=100;
    public static final int CODE_STOP=101;
    public static final String KEY_VOICE_INPUT="KEY_VOICE_INPUT";//语音输入的结果
    private RecognizerFactory view;
    static class Holder{
        static final RecognizerManager INSTANCE= new RecognizerManager();
    }

    public static RecognizerManager getInstance() {
        return Holder.INSTANCE;
    }

    public RecognizerFactory getView() {
        return view;
    }

    public void setView(RecognizerFactory view) {
        this.view = view;
    }
}
