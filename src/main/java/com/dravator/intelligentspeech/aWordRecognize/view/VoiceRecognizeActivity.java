/*
 * Voice input screen that gathers text across several recognition sessions and returns it to the
 * caller. The recognize button starts or stops the recognizer. The recognizer's callbacks then set
 * the recognizing flag, swap the button icon and pause or resume a Chronometer that counts only
 * recording time. resultBuffer holds the text of finished sessions, and each partial result is
 * shown appended to it. The finish button returns the text at once, or during a session it
 * releases the recognizer and leaves the return to the completion or failure callback.
 */
package com.dravator.intelligentspeech.aWordRecognize.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dravator.intelligentspeech.R;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeInfo;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeSimpleCallback;
import com.dravator.intelligentspeech.aWordRecognize.manager.RecognizerManager;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.Recognizer;

public class VoiceRecognizeActivity extends AppCompatActivity implements View.OnClickListener, RecognizeSimpleCallback {
    private RecognizerFactory recognizerFactory;
    private ImageView backButton;
    private ImageView recognizeButton;
    private TextView contentText;
    private ImageView finishButton;
    private Chronometer timer;

    private Drawable startIcon;
    private Drawable stopIcon;
    private long pausedElapsed = 0;

    private String resultBuffer = "";

    private Recognizer<RecognizeInfo> recognizer;
    /**
     * Only the callbacks set this flag, and start() or stop() never do, so the button toggles on
     * what the recognizer reports.
     */
    private boolean recognizing;
    private boolean finishRequested;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_input);

        final Intent bundle = getIntent();
        readExtras(bundle.getExtras());

        initViews();
        initRecognizer();
    }

    @Override
    protected void onDestroy() {
        if (this.recognizer != null) {
            this.recognizer.release();
        }

        super.onDestroy();
    }

    private void initRecognizer() {
        // A factory registered in RecognizerManager takes precedence, and the default factory is
        // the fallback. The activity registers itself as callback so every result arrives here.
        this.recognizerFactory = RecognizerManager.getInstance().getView();
        if (this.recognizerFactory == null) {
            this.recognizerFactory = new DefaultRecognizerFactory();
        }

        this.recognizer = this.recognizerFactory.createRecognizer(this);
        recognizer.setCallback(this);
    }

    private void readExtras(Bundle bundle) {

    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        contentText = findViewById(R.id.tv_content);
        recognizeButton = findViewById(R.id.iv_recognize);
        finishButton = findViewById(R.id.iv_finish);
        timer = findViewById(R.id.chronometer);

        backButton.setOnClickListener(this);
        recognizeButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        startIcon = ContextCompat.getDrawable(
                this, R.mipmap.ic_voice_input_start);
        stopIcon = ContextCompat.getDrawable(
                this, R.mipmap.ic_voice_input_stop);
    }

    /**
     * Callers should match request code 100 in onActivityResult and expect result code 101 with
     * the text under KEY_VOICE_INPUT.
     */
    public static void voiceRecognize(Activity activity) {
        final Intent intent = new Intent(activity, VoiceRecognizeActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_recognize) {
            if (recognizing) {
                recognizer.stop();
            } else {
                recognizer.start();
            }
        } else if (id == R.id.iv_finish) {
            // Finishing mid-session is deferred: finishRequested makes the next
            // onRecognizedCompleted or onTaskFailed call finishWithResult.
            if (recognizing) {
                // finish once the final result has been delivered
                recognizer.release();
                finishRequested = true;
            } else {
                finishWithResult();
            }
        }
    }

    @Override
    public void onRecognizedStarted(RecognizeInfo info, int flags) {
        recognizing = true;
        recognizeButton.setImageDrawable(startIcon);
        resumeTimer();
    }

    @Override
    public void onRecognizedResultChanged(RecognizeInfo info, int flags) {
        // Shows the finished text followed by the current partial with no separator, so buffer
        // "ab" and partial "c" display "abc".
        final String string = String.format("%s%s", resultBuffer, info.getPayload().getResult());
        contentText.setText(string);
    }

    @Override
    public void onRecognizedCompleted(RecognizeInfo info, int flags) {
        recognizing = false;
        recognizeButton.setImageDrawable(stopIcon);

        final String string = String.format("%s%s", resultBuffer, info.getPayload().getResult());
        contentText.setText(string);
        // The combined text becomes the new buffer, so a later partial "d" would display "abcd".
        resultBuffer = contentText.getText().toString();
        pauseTimer();

        if (finishRequested) {
            finishWithResult();
        }
    }

    @Override
    public void onTaskFailed(RecognizeInfo info, int flags) {
        recognizing = false;
        recognizeButton.setImageDrawable(stopIcon);
        // On failure the displayed text, including any last partial result, is kept as the buffer.
        resultBuffer = contentText.getText().toString();

        pauseTimer();

        if (finishRequested) {
            finishWithResult();
        }
    }

    @Override
    public void onChannelClosed() {
        recognizing = false;
        recognizeButton.setImageDrawable(stopIcon);
    }

    @Override
    public void onVoiceData(byte[] payload, int length) {

    }

    @Override
    public void onVoiceVolume(int volume) {

    }

    private void finishWithResult() {
        final String result = contentText.getText().toString();
        // With empty text no result is set, so the caller gets the default RESULT_CANCELED with no
        // data.
        if (!TextUtils.isEmpty(result)) {
            final Intent data = new Intent();
            data.putExtra("KEY_VOICE_INPUT", result);
            setResult(101, data);
        }

        finish();
    }

    private void pauseTimer() {
        timer.stop();
        // Stores how long the timer has run; a base of 1000 read at 6000 stores 5000.
        pausedElapsed = SystemClock.elapsedRealtime() - timer.getBase();
    }

    private void resumeTimer() {
        // Moves the base back by the stored time so counting continues. Resuming at 20000 with
        // 5000 stored sets the base to 15000, and the timer shows 00:05.
        timer.setBase(SystemClock.elapsedRealtime() - pausedElapsed);
        timer.start();
    }

    private void resetTimer() {
        // Zeroes the stored time and sets the display back to 00:00 without starting the timer.
        pausedElapsed = 0;
        timer.setBase(SystemClock.elapsedRealtime());
    }
}
