/*
 * Lifecycle contract for a speech recognizer that delivers T results to a RecognizeCallback.
 */
package com.dravator.intelligentspeech.aWordRecognize.recognizer;

import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeCallback;

public interface Recognizer<T> {

    void start();

    void pause();

    void stop();

    void setCallback(RecognizeCallback<T> callback);

    void release();
}
