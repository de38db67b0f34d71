package com.dravator.intelligentspeech.aWordRecognize.callback;

/**
 * Events of one recognition: started, partial result, final result, failure, channel closed.
 * flags carries the engine's code (an error code on failure).
 */
public interface RecognizeCallback<T> {
    void onRecognizedStarted(T info, int flags);

    void onRecognizedResultChanged(T info, int flags);

    void onRecognizedCompleted(T info, int flags);

    void onTaskFailed(T info, int flags);

    void onChannelClosed();
}
