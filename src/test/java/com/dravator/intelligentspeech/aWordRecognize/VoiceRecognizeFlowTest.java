/*
 * Exercises VoiceRecognizeActivity with ScriptedRecognizer, registered through the
 * RecognizerManager factory. The test clicks the screen's buttons and plays the engine's callbacks
 * by hand to check partial, final and joined results, and the text returned on finish. A last test
 * builds a NuiRecognizer whose token loader always fails and checks that start reports that
 * failure. The factory is cleared after every test.
 */
package com.dravator.intelligentspeech.aWordRecognize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dravator.intelligentspeech.R;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeCallback;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeInfo;
import com.dravator.intelligentspeech.aWordRecognize.manager.RecognizerManager;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.NuiRecognizer;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.Recognizer;
import com.dravator.intelligentspeech.aWordRecognize.view.VoiceRecognizeActivity;
import com.dravator.intelligentspeech.token.TokenCallback;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dictation screen takes its recognizer from the factory registered in RecognizerManager,
 * shows partial and final results and returns the text of two sessions as KEY_VOICE_INPUT.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class VoiceRecognizeFlowTest {

    /** The engine side: records what the screen asks and hands back the callback. */
    static class ScriptedRecognizer implements Recognizer<RecognizeInfo> {
        /**
         * Captured from setCallback, so the test can play the engine's events into the screen.
         */
        RecognizeCallback<RecognizeInfo> callback;
        int starts;
        int stops;

        /**
         * Start and stop only count calls; no engine event follows unless the test sends one.
         */
        @Override public void start() { starts++; }
        @Override public void pause() { }
        @Override public void stop() { stops++; }
        @Override public void setCallback(RecognizeCallback<RecognizeInfo> callback) { this.callback = callback; }
        @Override public void release() { }
    }

    /**
     * Builds a result whose payload text is the given string, with the header status the screen
     * receives.
     */
    private static RecognizeInfo result(String text) {
        return new Gson().fromJson("{\"header\":{\"status\":20000000},\"payload\":{\"result\":\"" + text + "\"}}",
                RecognizeInfo.class);
    }

    @After
    public void unregister() {
        // Removes the registered factory so later tests do not get this recognizer.
        RecognizerManager.getInstance().setView(null);
    }

    @Test
    public void registeredRecognizerFeedsTheReturnedText() {
        ScriptedRecognizer recognizer = new ScriptedRecognizer();
        // The factory must be registered before the activity is built, as the screen takes its
        // recognizer from it.
        RecognizerManager.getInstance().setView(activity -> recognizer);
        VoiceRecognizeActivity activity = Robolectric.buildActivity(VoiceRecognizeActivity.class).setup().get();
        TextView content = activity.findViewById(R.id.tv_content);

        // The first click on iv_recognize starts a session.
        activity.findViewById(R.id.iv_recognize).performClick();
        assertEquals(1, recognizer.starts);
        recognizer.callback.onRecognizedStarted(null, 0);
        // A partial result is shown as it stands.
        recognizer.callback.onRecognizedResultChanged(result("今天"), 0);
        assertEquals("今天", content.getText().toString());
        // A second click during the session stops it.
        activity.findViewById(R.id.iv_recognize).performClick();
        assertEquals(1, recognizer.stops);
        // The final "今天天气" replaces the partial "今天".
        recognizer.callback.onRecognizedCompleted(result("今天天气"), 0);

        // A third click starts a second session whose final text "晴" is appended to the first,
        // giving "今天天气晴".
        activity.findViewById(R.id.iv_recognize).performClick();
        recognizer.callback.onRecognizedStarted(null, 0);
        recognizer.callback.onRecognizedCompleted(result("晴"), 0);
        assertEquals("今天天气晴", content.getText().toString());

        // Finishing returns result code 101 with the joined text under KEY_VOICE_INPUT.
        activity.findViewById(R.id.iv_finish).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(101, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("今天天气晴", data.getStringExtra(RecognizerManager.KEY_VOICE_INPUT));
    }

    @Test
    public void finishDuringRecognitionClosesTheScreenWhenRecognitionFails() {
        ScriptedRecognizer recognizer = new ScriptedRecognizer();
        RecognizerManager.getInstance().setView(activity -> recognizer);
        VoiceRecognizeActivity activity = Robolectric.buildActivity(VoiceRecognizeActivity.class).setup().get();

        activity.findViewById(R.id.iv_recognize).performClick();
        recognizer.callback.onRecognizedStarted(null, 0);
        recognizer.callback.onRecognizedResultChanged(result("今天"), 0);
        // Finish is pressed while the session is still running; the failure arrives only
        // afterwards.
        activity.findViewById(R.id.iv_finish).performClick();
        recognizer.callback.onTaskFailed(null, 1);

        assertTrue(activity.isFinishing());
        // The partial text of the failed session is what the screen returns.
        assertEquals("今天", shadowOf(activity).getResultIntent().getStringExtra(RecognizerManager.KEY_VOICE_INPUT));
    }

    /** A token that cannot be loaded reaches the caller as a failure instead of a start that never comes. */
    @Test
    public void failedTokenLoadIsReportedAsFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // RECORD_AUDIO is granted so that a missing permission cannot be the cause of the failure
        // counted below.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The loader hands its TokenCallback straight to onFailed, so no token is ever delivered.
        NuiRecognizer recognizer = NuiRecognizer.builder(activity).setTokenLoader(TokenCallback::onFailed).build();
        // A one-element array lets the anonymous callback change the count.
        int[] failures = {0};
        recognizer.setCallback(new RecognizeCallback<RecognizeInfo>() {
            @Override public void onRecognizedStarted(RecognizeInfo info, int flags) { }
            @Override public void onRecognizedResultChanged(RecognizeInfo info, int flags) { }
            @Override public void onRecognizedCompleted(RecognizeInfo info, int flags) { }
            @Override public void onTaskFailed(RecognizeInfo info, int flags) { failures[0]++; }
            @Override public void onChannelClosed() { }
        });

        recognizer.start();

        // Counted right after start with no looper idling between, so the failure must be reported
        // before start returns.
        assertEquals(1, failures[0]);
    }
}
