package com.dravator.intelligentspeech.aWordRecognize.callback;

/**
 * The recognition callback of the screens, typed to the engine's RecognizeInfo.
 */
public interface RecognizeSimpleCallback extends RecognizeCallback<RecognizeInfo> {
}
