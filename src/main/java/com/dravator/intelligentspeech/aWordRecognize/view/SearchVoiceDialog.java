/*
 * Push-to-talk search dialog on RecognizeDialog that inflates search_voice_board and sends the
 * speech button's touch events to the dialog itself. The base class's show hooks redraw the result
 * text, the hint, the button image and cancelRoot for the idle, recording, cancel and error
 * states. Recognition callbacks stream partial text into resultText. The completed text goes to
 * resultListener and closes the dialog. All strings, colors and sizes come from resources. The
 * windowAnimation on speechRoot runs from startRecognizing until refreshView clears it.
 */
package com.dravator.intelligentspeech.aWordRecognize.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.intelligentspeech.R;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeInfo;

public class SearchVoiceDialog extends RecognizeDialog {
    public static final String TAG = "AliTTS";
    RelativeLayout inputRoot;
    ImageView speechButton;
    LinearLayout cancelRoot;
    TextView dismissButton;
    TextView resultText;
    TextView operationHint;
    View touchArea;
    View speechRoot;

    public SearchVoiceDialog(@NonNull Context context) {
        super(context, R.style.search_voice_dialog);
    }

    @Override
    public void onRecognizedStarted(RecognizeInfo info, int flags) {

    }

    @Override
    public void onRecognizedResultChanged(RecognizeInfo info, int flags) {
        // A partial result replaces the displayed text rather than appending to it. A null info,
        // payload or result leaves the view unchanged.
        if (info != null && info.getPayload() != null) {
            final String result = info.getPayload().getResult();
            if (result != null) {
                resultText.setText(result);
            }
        }
    }

    @Override
    public void onRecognizedCompleted(RecognizeInfo info, int flags) {
        // With info and payload present the dialog always dismisses, but only a non-null result
        // reaches resultListener. A null info or payload leaves the dialog open.
        if (info != null && info.getPayload() != null) {
            final String result = info.getPayload().getResult();
            if (result != null) {
                resultText.setText(result);
                resultListener.onResult(result);
            }
            dismiss();
        }
    }

    @Override
    public void onChannelClosed() {

    }

    @Override
    public void onVoiceData(byte[] data, int size) {

    }

    @Override
    public void onVoiceVolume(int volume) {

    }

    @Override
    protected void startRecognizing() {
        // windowAnimation is assigned in initViews, so this relies on initViews having run first.
        speechRoot.startAnimation(windowAnimation);
    }

    @Override
    protected void refreshView() {
        speechRoot.clearAnimation();
    }

    @Override
    int computeBoundaryY() {
        // getLocationOnScreen fills x and then y, so index 1 is the top edge of touchArea in
        // screen coordinates, not relative to the dialog window.
        final int[] location = new int[2];
        touchArea.getLocationOnScreen(location);
        return location[1];
    }

    @Override
    int getLayoutId() {
        return R.layout.search_voice_board;
    }

    @Override
    protected void initViews() {
        cancelRoot = findViewById(R.id.ll_speechCancleRoot);
        inputRoot = findViewById(R.id.rl_voiceInputRoot);
        dismissButton = findViewById(R.id.tv_dismissVoiceBoard);
        speechButton = findViewById(R.id.iv_speechBtn);
        operationHint = findViewById(R.id.tv_speechOperationHint);
        resultText = findViewById(R.id.tv_speechResult);
        touchArea = findViewById(R.id.hold_touch_area);
        speechRoot = findViewById(R.id.view_speechRoot);
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // This assigns the base class's windowAnimation. The linear interpolator replaces any
        // easing from the resource, so the animation runs at constant speed.
        windowAnimation = AnimationUtils.loadAnimation(activity, R.anim.speech_loading);
        windowAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    void initData() {
        // Touch events on the speech button are delivered to this dialog, which is the listener.
        speechButton.setOnTouchListener(this);
    }

    @Override
    protected void resetViews() {
        // Switches to error styling: the hint gets the error color and size, and the result text
        // turns bold with the error bottom margin. showIdleView and showRecordingView undo the
        // bold text and the margin.
        operationHint.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_speech_operation_error));
        operationHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.dimen_tv_speech_operation_error_hint));
        resultText.getPaint().setFakeBoldText(true);
        applyBottomMargin(resultText, R.dimen.dimen_tv_speech_error_result_margin_bottom);
    }

    protected void applyBottomMargin(TextView textview, int id) {
        // Only RelativeLayout params carry a bottomMargin here, and other layout types are left
        // untouched. getDimension returns float pixels and the cast truncates, so 12.75 becomes
        // 12. Calling setLayoutParams again makes the new margin take effect on the next layout.
        ViewGroup.LayoutParams layoutParams = textview.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).bottomMargin = (int) activity.getResources().getDimension(id);
            textview.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void showNetworkError() {
        resultText.setText(R.string.hint_error_network);
        operationHint.setText(R.string.hint_check_network);
        speechButton.setImageResource(R.mipmap.search_btn_dark);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showPermissionError() {
        resultText.setText(R.string.hint_microphone_no_use);
        operationHint.setText(R.string.hint_access_microphone);
        // Only the permission error disables the button, and showIdleView is where it is enabled
        // again.
        speechButton.setEnabled(false);
        speechButton.setImageResource(R.mipmap.search_btn_dark);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showRecognizeError() {
        resultText.setText(R.string.sorry_no_listener);
        operationHint.setText(R.string.change_place_retry);
        speechButton.setImageResource(R.mipmap.search_btn_right);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showIdleView() {
        // Clears the bold text and error margin that resetViews may have applied before the prompt
        // is shown.
        resultText.getPaint().setFakeBoldText(false);
        resultText.setText("");
        applyBottomMargin(resultText, R.dimen.dimen_tv_speech_result_margin_bottom);

        operationHint.setText(R.string.hint_speech_speak);
        operationHint.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_speech_operation));
        operationHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.dimen_tv_speech_operation_hint));
        speechButton.setImageResource(R.mipmap.search_btn_right);
        speechButton.setEnabled(true);

        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showCancelView() {
        operationHint.setText(R.string.hint_up_cancel);
        speechButton.setImageResource(R.mipmap.search_btn_right);
        cancelRoot.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showRecordingView() {
        // The text is cleared only when the previous state was 0 or 3. Coming from any other state
        // keeps the text already shown.
        if (previousState == 0 || previousState == 3) {
            resultText.setText("");
        }

        resultText.getPaint().setFakeBoldText(false);
        applyBottomMargin(resultText, R.dimen.dimen_tv_speech_result_margin_bottom);

        resultText.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_speech_result));
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.dimen_tv_speech_result));

        operationHint.setText(R.string.hint_up_cancel);
        operationHint.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_speech_operation));
        operationHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.dimen_tv_speech_operation_hint));

        // cancelRoot stays hidden while recording and appears only in showCancelView.
        speechButton.setImageResource(R.mipmap.voice_btn_ing);
        cancelRoot.setVisibility(View.INVISIBLE);
    }
}
