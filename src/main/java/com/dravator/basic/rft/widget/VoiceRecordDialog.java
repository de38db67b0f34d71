/*
 * Shows a full-width dialog at the bottom of the screen where the user holds a button to record an
 * MP3 voice clip, then hands the file to a RecordFinishListener. onTouch drives everything: a
 * press checks permission and starts RecordManager plus a countdown timer, dragging above the
 * input area switches to a will-cancel state, and a release cancels, reports an error or sends.
 * state, previousState and lastState are shared between the touch handler and the show*Ui methods,
 * and every change goes through setState so previousState stays one step behind. A file reaches
 * the listener only if shouldSendResult is true when RecordManager reports it, so the sending
 * paths set the flag before stopping.
 */
package com.dravator.basic.rft.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.rft.R;
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

/**
 * 按住录音的语音输入弹窗
 */
public class VoiceRecordDialog extends Dialog implements View.OnTouchListener {
    /**
     * UI states held in state; in onTouch and checkRecordPermission, STATE_ERROR is always set
     * together with one of the ERROR_ codes below.
     */
    public static final int STATE_RECORDING = 1;
    public static final int STATE_WILL_CANCEL = 2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_ERROR = 3;
    public static final int ERROR_NO_NETWORK = 16;
    public static final int ERROR_NO_PERMISSION = 17;
    public static final int ERROR_TOO_SHORT = 18;

    protected RecordFinishListener recordListener;

    public RxPermissions rxPermissions;
    public boolean hasPermission;
    public int state = STATE_IDLE;
    public int previousState = STATE_IDLE;
    public int errorCode = ERROR_TOO_SHORT;
    public long pressTime;
    /**
     * Screen y of the top edge of inputRoot, captured on press; a finger above it means the
     * recording will be cancelled.
     */
    public int inputRootY;
    ImageView startButton;
    LinearLayout cancelRoot;
    RelativeLayout inputRoot;
    ImageView dismissButton;
    TextView operationHint;
    TextView resultText;
    ImageView loadingView;
    public Animation rotateAnimation;
    public Activity activity;
    /**
     * Last state drawn by the touch handler, so ACTION_MOVE redraws only when the state actually
     * flips.
     */
    int lastState = STATE_IDLE;
    /**
     * 说明录音权限用途的dialog
     */
    private PermissionApplyInformDialog permissionDialog;

    /**
     * 倒计时计时器
     */
    private Timer countDownTimer;
    private TimerTask countDownTask;
    /**
     * Seconds left once the countdown begins; reset to 6 by every startCountDown.
     */
    private int countDown = 6;

    /**
     * Gate read by the record result listener; cleared on each press and by the listener after one
     * delivery.
     */
    public boolean shouldSendResult;

    /**
     * The context must be an Activity, as the cast shows. initWindow sets the content view, so it
     * must run before initViews looks the views up, and bindTouchListener needs the startButton
     * that initViews finds.
     */
    public VoiceRecordDialog(@NonNull Context context) {
        super(context, R.style.search_voice_dialog);
        activity = (Activity) context;
        checkAndRequestPermission();
        initWindow();
        initViews();
        bindTouchListener();
    }

    /**
     * Timer and task are both set to null after cancelling because neither can be scheduled again
     * once cancelled; startCountDown then builds new ones. Synchronized since both the timer
     * thread and the UI thread call it.
     */
    private synchronized void stopCountDownAndRecording() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTask != null) {
            countDownTask.cancel();
            countDownTask = null;
        }
        RecordManager.getInstance().stop();
    }

    /**
     * Unlike checkAndRequestPermission this only checks, without prompting; on denial it switches
     * to the no-permission error screen and returns false so ACTION_DOWN stops before recording.
     */
    private boolean checkRecordPermission() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(activity);
        }
        hasPermission = rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
        if (!hasPermission) {
            setState(STATE_ERROR);
            errorCode = ERROR_NO_PERMISSION;
            showStateWithError(state, ERROR_NO_PERMISSION);
        }
        return hasPermission;
    }

    private void onDismissClicked(View view) {
        dismiss();
    }

    /**
     * Only mobile and Wi-Fi connections count; any other network type makes this return false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileNetInfo != null && mobileNetInfo.isConnected())
                || (wifiNetInfo != null && wifiNetInfo.isConnected());
    }

    private void startRecording() {
        // The countdown is scheduled before RecordManager is configured and started; recordings
        // are saved as MP3 in the app cache directory.
        startCountDown();
        RecordManager.getInstance().init(activity.getApplication(), true);
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        RecordManager.getInstance().changeRecordDir(activity.getCacheDir().getPath());
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                // Clearing the flag before calling out means at most one file is forwarded for
                // each time the flag is set.
                if (shouldSendResult) {
                    if (null != recordListener) {
                        shouldSendResult = false;
                        recordListener.onRecordFinished(file);
                    }
                }
            }
        });
        RecordManager.getInstance().start();
    }

    private void startCountDown() {
        countDown = 6;
        if (countDownTimer == null) {
            countDownTimer = new Timer();
        }
        if (countDownTask == null) {
            countDownTask = new TimerTask() {

                @Override
                public void run() {
                    activity.runOnUiThread(this::updateCountDownText);
                    countDown--;
                    if (countDown == 0) {
                        shouldSendResult = true;
                        stopCountDownAndRecording();
                        dismiss();
                    }

                }

                private void updateCountDownText() {
                    resultText.setText(activity.getString(R.string.record_audio_count_down, countDown));
                }
            };
        }
        // 录音25秒后开始每秒倒计时
        countDownTimer.schedule(countDownTask, 25 * 1000, 1000);
    }

    void hideLoading() {
        loadingView.setVisibility(View.INVISIBLE);
        loadingView.clearAnimation();
    }

    /**
     * Passes 3 as the error code, which matches neither ERROR_NO_NETWORK nor ERROR_NO_PERMISSION,
     * so a STATE_ERROR passed here only hides the loading icon.
     */
    public void showState(int state) {
        showStateWithError(state, 3);
    }

    public void showStateWithError(int state, int errorCode) {
        // Any state other than recording, will-cancel or error, including STATE_IDLE, falls to the
        // press-to-speak screen. ERROR_TOO_SHORT keeps the current text and only hides the loading
        // icon.
        switch (state) {
            case STATE_RECORDING:
                showRecordingUi();
                startLoadingAnimation();
                break;
            case STATE_WILL_CANCEL:
                showWillCancelUi();
                hideLoading();
                break;
            case STATE_ERROR:
                if (errorCode == ERROR_NO_NETWORK) {
                    showNoNetworkUi();
                    hideLoading();
                } else if (errorCode == ERROR_NO_PERMISSION) {
                    showNoPermissionUi();
                    hideLoading();
                } else {
                    hideLoading();
                }
                break;
            default:
                showPressToSpeakUi();
                hideLoading();
                break;

        }
    }

    /**
     * The reference is dropped only when the dialog was showing, so the next showPermissionDialog
     * builds a fresh one.
     */
    public void dismissPermissionDialog() {
        if (null != permissionDialog && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    /**
     * getLocationOnScreen gives screen coordinates, the same space as the MotionEvent.getRawY
     * value compared in ACTION_MOVE.
     */
    int getInputRootY() {
        int[] location = new int[2];
        inputRoot.getLocationOnScreen(location);
        return location[1];
    }

    public void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams win1dowLayoutParams = window.getAttributes();
        win1dowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win1dowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(win1dowLayoutParams);
        window.setContentView(R.layout.layout_send_voice_board);
    }

    void initViews() {
        cancelRoot = findViewById(R.id.ll_speech_cancel_root);
        inputRoot = findViewById(R.id.rl_voice_input_root);
        dismissButton = findViewById(R.id.iv_dismiss);
        startButton = findViewById(R.id.iv_speech_btn);
        operationHint = findViewById(R.id.tv_speech_operation_hint);
        resultText = findViewById(R.id.tv_speech_result);
        loadingView = findViewById(R.id.iv_speech_loading);
        dismissButton.setOnClickListener(this::onDismissClicked);
        // Turns almost a full circle about the view centre every 500 ms at a constant speed,
        // repeated 500 times, so it runs for roughly 250 seconds at most.
        rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * Shows the explanation dialog only when the permission is missing, but always sends the
     * request. The result arrives in onNext, which closes the explanation and stores the grant in
     * hasPermission.
     */
    public void checkAndRequestPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog(activity.getString(R.string.record_audio_permission_apply_tip), activity.getString(R.string.record_audio_permission_use_instructions));
        }
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(activity);
        }
        rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        dismissPermissionDialog();
                        hasPermission = aBoolean;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void setRecordListener(RecordFinishListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared on every press, so this recording is sent only if a later release or the
                // countdown sets the flag again.
                shouldSendResult = false;
                if (!checkRecordPermission()) {
                    break;
                }
                // Read on every press so the cancel line follows the dialog's current position.
                inputRootY = getInputRootY();
                // The idle screen is drawn first, then setState moves to recording with
                // previousState holding the pre-press state, which showRecordingUi reads to decide
                // whether to clear the text.
                showState(STATE_IDLE);
                pressTime = System.currentTimeMillis();
                setState(STATE_RECORDING);
                lastState = STATE_RECORDING;
                showState(state);
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with the top of inputRoot at y 1500, a finger at raw y 1400 means
                // will-cancel, and dragging back to 1600 returns to recording.
                if (motionEvent.getRawY() < inputRootY) {
                    setState(STATE_WILL_CANCEL);
                } else {
                    setState(STATE_RECORDING);
                }
                if (lastState != state) {
                    showState(state);
                    lastState = state;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Checks run in order: network first, then permission, then press length. Under
                // 1000 ms a release that is not cancelling is a too-short error, so 800 ms shows
                // ERROR_TOO_SHORT while 1200 ms sends the file and dismisses.
                long pressDuration = System.currentTimeMillis() - pressTime;
                if (!isNetworkConnected(activity)) {
                    stopCountDownAndRecording();
                    setState(STATE_ERROR);
                    errorCode = ERROR_NO_NETWORK;
                    showStateWithError(state, ERROR_NO_NETWORK);
                    break;
                }
                if (!hasPermission) {
                    RecordManager.getInstance().stop();
                    setState(STATE_ERROR);
                    errorCode = ERROR_NO_PERMISSION;
                    showStateWithError(state, ERROR_NO_PERMISSION);
                    break;
                }
                if (pressDuration < 1000) {
                    if (state == STATE_WILL_CANCEL) {
                        stopCountDownAndRecording();
                        setState(STATE_IDLE);
                        showState(state);
                    } else {
                        stopCountDownAndRecording();
                        setState(STATE_ERROR);
                        errorCode = ERROR_TOO_SHORT;
                        showStateWithError(state, ERROR_TOO_SHORT);
                    }
                } else {
                    if (state == STATE_WILL_CANCEL) {
                        stopCountDownAndRecording();
                        setState(STATE_IDLE);
                        showState(state);
                    } else {
                        // The flag is set before stopping so the file RecordManager reports for
                        // this recording passes the listener's check.
                        shouldSendResult = true;
                        stopCountDownAndRecording();
                        setState(STATE_IDLE);
                        showState(state);
                        dismiss();
                    }
                }
                break;
            default:
                // Unhandled actions return false; each handled one returns true so the button
                // keeps receiving the rest of the gesture.
                return false;
        }
        return true;
    }

    public void setState(int state) {
        previousState = this.state;
        this.state = state;
    }

    void bindTouchListener() {
        startButton.setOnTouchListener(this);
    }

    void showNoNetworkUi() {
        resultText.setText("网络无法连接");
        operationHint.setText("请查看网络连接或稍后重试");
        startButton.setImageResource(R.mipmap.second_search_btn_dark);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    void showNoPermissionUi() {
        resultText.setText("麦克风不可用");
        operationHint.setText("请允许访问您的麦克风");
        startButton.setImageResource(R.mipmap.second_search_btn_dark);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void show() {
        setState(STATE_IDLE);
        showState(STATE_IDLE);
        super.show();
    }

    void showPressToSpeakUi() {
        resultText.setText("按住说话");
        resultText.setTextColor(Color.parseColor("#999999"));
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        operationHint.setText("");
        startButton.setImageResource(R.mipmap.second_search_btn_right);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    void showWillCancelUi() {
        operationHint.setText("松开结束,上滑取消");
        startButton.setImageResource(R.mipmap.second_search_btn_right);
        cancelRoot.setVisibility(View.VISIBLE);
    }

    void showRecordingUi() {
        // Text is cleared only when recording starts from idle or error, so dragging back from
        // will-cancel keeps the countdown text.
        if (previousState == STATE_IDLE || previousState == STATE_ERROR) {
            resultText.setText("");
        }
        resultText.setTextColor(Color.parseColor("#1C1C1C"));
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        operationHint.setText("松开结束,上滑取消");
        startButton.setImageResource(R.mipmap.second_voice_btn_ing);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    public void showPermissionDialog(String tip, String instructions) {
        // A single explanation dialog is reused while the reference exists, and show is skipped if
        // it is already visible.
        if (null == permissionDialog) {
            permissionDialog = new PermissionApplyInformDialog(activity, tip, instructions);
        }
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    void startLoadingAnimation() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimation(rotateAnimation);
    }

    public interface RecordFinishListener {
        void onRecordFinished(File file);
    }

}
