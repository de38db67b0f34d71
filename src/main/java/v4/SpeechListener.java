/*
 * Callback contract for read-aloud playback. Segment-level events carry the SpeechSegment they
 * concern, run-wide events carry nothing, and errors carry a code with a message.
 */
package v4;

import com.dravator.intelligentspeech.speechSynthesizer.SpeechSegment;

/**
 * Events of read-aloud playback, from the synthesizer manager and the engines.
 */
public interface SpeechListener {
    void onSpeakBegin(SpeechSegment segment);

    void onSpeakPaused(SpeechSegment segment);

    void onSpeakResumed(SpeechSegment segment);

    void onGroupStart(SpeechSegment group);

    void onSegmentComplete(String content, SpeechSegment segment);

    void onSynthesisEnd();

    void onAllComplete();

    void onStop();

    void onStartFailed();

    void onFocusChange(boolean focused);

    void onError(int code, String message);
}
