package com.dravator.intelligentspeech.aWordRecognize.callback;

/**
 * The recognition callback of the screens, typed to the engine's RecognizeInfo, with the raw
 * voice data and volume.
 */
public interface RecognizeSimpleCallback extends RecognizeCallback<RecognizeInfo> {
    void onVoiceData(byte[] payload, int length);

    void onVoiceVolume(int volume);
}
