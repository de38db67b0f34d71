/*
 * Alternative push-to-talk dialog on RecognizeDialog using layout_voice_board. It handles
 * recognition callbacks the same way as SearchVoiceDialog: partial text replaces resultText, and
 * completion reports to resultListener and dismisses. It draws its states with literal strings,
 * parsed colors and sp sizes instead of resources. A spinning loadingView marks recognition:
 * startRecognizing shows it and starts the spin, and refreshView hides it and clears the
 * animation. The speech button's touches go to the dialog itself, and the dismiss icon only closes
 * it.
 */
package com.dravator.intelligentspeech.aWordRecognize.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.intelligentspeech.R;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeInfo;

public class VoiceBoardDialog extends RecognizeDialog {
    RelativeLayout inputRoot;
    ImageView speechButton;
    LinearLayout cancelRoot;
    ImageView dismissButton;
    ImageView loadingView;
    TextView resultText;
    TextView operationHint;

    public VoiceBoardDialog(@NonNull Context context) {
        super(context, R.style.search_voice_dialog);
    }

    @Override
    public void onRecognizedStarted(RecognizeInfo info, int flags) {

    }

    @Override
    public void onRecognizedResultChanged(RecognizeInfo info, int flags) {
        // Each partial result replaces the shown text, and null at any level leaves it unchanged.
        if (info != null && info.getPayload() != null) {
            final String result = info.getPayload().getResult();
            if (result != null) {
                resultText.setText(result);
            }
        }
    }

    @Override
    public void onRecognizedCompleted(RecognizeInfo info, int flags) {
        // A null result still dismisses without notifying resultListener, while a null info or
        // payload keeps the dialog open.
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
    void startRecognizing() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimation(windowAnimation);
    }

    @Override
    void refreshView() {
        loadingView.setVisibility(View.INVISIBLE);
        loadingView.clearAnimation();
    }

    @Override
    int computeBoundaryY() {
        final int[] location = new int[2];
        // Returns the screen y of inputRoot's top edge, which is index 1 of the filled array.
        inputRoot.getLocationOnScreen(location);
        return location[1];
    }

    @Override
    int getLayoutId() {
        return R.layout.layout_voice_board;
    }

    @Override
    void initViews() {
        cancelRoot = findViewById(R.id.ll_speechCancleRoot);
        inputRoot = findViewById(R.id.rl_voiceInputRoot);
        dismissButton = findViewById(R.id.iv_dismissVoiceBoard);
        speechButton = findViewById(R.id.iv_speechBtn);
        operationHint = findViewById(R.id.tv_speechOperationHint);
        resultText = findViewById(R.id.tv_speechResult);
        loadingView = findViewById(R.id.iv_speechLoding);
        dismissButton.setOnClickListener(this::onDismissClicked);

        // Pivots of 0.5 relative to self on both axes spin the icon about its own center. A 500 ms
        // duration with a repeat count of 500 gives 501 runs, about 250.5 seconds, unless
        // refreshView clears it sooner.
        RotateAnimation mRotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // This is the same object as mRotateAnimation, so the settings below also apply to
        // windowAnimation.
        windowAnimation = mRotateAnimation;
        //整个周期
        mRotateAnimation.setDuration(500);
        //循环方式
        mRotateAnimation.setRepeatMode(Animation.RESTART);
        //循环次数
        mRotateAnimation.setRepeatCount(500);
        //设置动画时间插之器，默认是先加速后减速,这里设置为匀速
        mRotateAnimation.setInterpolator(new LinearInterpolator());
    }

    private void onDismissClicked(View view) {
        dismiss();
    }

    @Override
    void initData() {
        speechButton.setOnTouchListener(this);
    }

    @Override
    void resetViews() {
        // Greys the result text at 18sp. Unlike SearchVoiceDialog, it changes no margin or bold
        // state.
        resultText.setTextColor( Color.parseColor("#999999"));
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    @Override
    void showNetworkError() {
        // Each error view swaps the button image and hides cancelRoot, and the button stays
        // enabled.
        resultText.setText("\u7f51\u7edc\u65e0\u6cd5\u8fde\u63a5");
        operationHint.setText("\u8bf7\u67e5\u770b\u7f51\u7edc\u8fde\u63a5\u6216\u7a0d\u540e\u91cd\u8bd5");
        speechButton.setImageResource(R.mipmap.second_search_btn_dark);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    void showPermissionError() {
        resultText.setText("\u9ea6\u514b\u98ce\u4e0d\u53ef\u7528");
        operationHint.setText("\u8bf7\u5141\u8bb8\u8bbf\u95ee\u60a8\u7684\u9ea6\u514b\u98ce");

        speechButton.setImageResource(R.mipmap.second_search_btn_dark);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    void showRecognizeError() {
        resultText.setText("\u62b1\u6b49\uff0c\u6211\u6ca1\u542c\u6e05\u695a");
        operationHint.setText("\u8bf7\u8bf4\u8bdd\u5927\u58f0\u70b9\u6216\u6362\u4e2a\u5b89\u9759\u7684\u73af\u5883\u91cd\u65b0\u8bd5\u8bd5");
        speechButton.setImageResource(R.mipmap.second_search_btn_right);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    void showIdleView() {
        // The idle prompt goes into resultText, and operationHint is emptied.
        resultText.setText("\u6309\u4f4f\u8bf4\u8bdd");
        resultText.setTextColor(Color.parseColor("#999999"));
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        operationHint.setText("");
        speechButton.setImageResource(R.mipmap.second_search_btn_right);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    void showCancelView() {
        operationHint.setText("\u677e\u5f00\u7ed3\u675f,\u4e0a\u6ed1\u53d6\u6d88");
        speechButton.setImageResource(R.mipmap.second_search_btn_right);
        cancelRoot.setVisibility(View.VISIBLE);
    }

    @Override
    void showRecordingView() {
        // The text is cleared only when previousState is 0 or 3.
        if (previousState == 0 || previousState == 3) {
            resultText.setText("");
        }

        // Recording uses darker 14sp text, smaller than the 18sp idle style.
        resultText.setTextColor(Color.parseColor("#1C1C1C"));
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        operationHint.setText("\u677e\u5f00\u7ed3\u675f,\u4e0a\u6ed1\u53d6\u6d88");

        speechButton.setImageResource(R.mipmap.second_voice_btn_ing);
        cancelRoot.setVisibility(View.INVISIBLE);
    }
}
