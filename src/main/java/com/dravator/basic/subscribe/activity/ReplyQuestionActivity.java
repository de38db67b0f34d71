/*
 * Lets the user answer a question with typed text or a recorded voice clip, and edits an existing
 * text reply when one arrives in the launch extras. Typing locks the record button. A long press
 * on it records audio, timed by a per-second countdown helper, until the finger lifts or the
 * 120-second cap is reached. A new reply uploads any recording first, and the presenter's
 * handleRecord callback then sends the answer with the returned media id; edits go straight to
 * editAnswerQuestion. The static recordStatus is shared by every instance of the activity, which
 * is why onDestroy resets it.
 */
package com.dravator.basic.subscribe.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.CodeCountDownTimer;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.PermissionHelper;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.params.subscribe.AnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.presenter.subscribe.PrivateLettersPresenter;
import com.dravator.basic.dao.wrapper.subscribe.PrivateLettersWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.RecordDialogFragment;
import com.dravator.basic.subscribe.utils.RecordGuard;
import com.dravator.basic.subscribe.utils.record.AudioRecorder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/subscribe/ReplyQuestionActivity")
public class ReplyQuestionActivity extends BaseActivity<PrivateLettersPresenter> implements TextWatcher,
        PrivateLettersWrapper.View,
        CodeCountDownTimer.TickListener
{
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_confirm)
    TextView rightTv;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_qa_content)
    EditText qaContent;
    @BindView(R.id.tv_qa_length)
    TextView qaLength;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.iv_record_close)
    ImageView ivRecordClose;
    @BindView(R.id.record_view)
    XYRecordPlayer recordView;
    @BindView(R.id.tv_record_prompt)
    TextView mTvRecordPrompt;
    @BindView(R.id.tv_record_prompt_top)
    TextView mTvRecordPromptTop;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottie_view;
    @BindView(R.id.cl_record_container)
    ConstraintLayout cl_record_container;


    /**
     * Opened from the close icon on a finished recording; when it reports true, resetRecordView
     * discards the clip.
     */
    private RecordDialogFragment recordDialog;

    private int replyType;
    private String questionId;
    /**
     * Starts empty but is replaced by the "reply_content" extra, which may be null; a non-empty
     * value puts the screen in edit mode, and submit and the success handler check it again.
     */
    private String replyContent = "";
    private int mediaPosition = -1;
    private String askUserId;

    private static final int statusRecording = 1;
    private static final int statusFinished = 2;
    private static final int statusIdle = 0;
    /**
     * Static, so a value left by one instance is seen by the next; startRecording treats 1 or 2 as
     * a signal to stop rather than start, and onDestroy sets it back to 0.
     */
    private static int recordStatus = 0;

    private RxPermissions rxPermissions;
    private static final int maxRecordSeconds = 120;
    private static final int minRecordSeconds = 3;
    /**
     * Elapsed seconds, taken from each timer tick; it must exceed minRecordSeconds for the clip to
     * be kept, and it is sent as the answer's duration.
     */
    private int recordDuration;
    private CodeCountDownTimer countDownHelper;
    /**
     * Set only when a recording longer than minRecordSeconds finishes; whether it is null decides
     * if submit uploads audio or sends text alone.
     */
    private File recordFile;
    private AudioRecorder audioRecorder;
    private String recordPath;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_qa;
    }

    @Override
    protected void initView2() {
        rxPermissions = new RxPermissions(this);

        recordDialog = RecordDialogFragment.newInstance();
        // A true result from the dialog clears the current recording.
        recordDialog.setListener(callback -> onRecordDialogResult(callback));

        if (AppThemeInstance.getInstance().isBlueTheme()) {
            ivRecord.setImageResource(R.drawable.selector_question_record);
        } else {
            ivRecord.setImageResource(R.drawable.selector_question_record_red);
        }

        tvCancel.setVisibility(View.GONE);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.string_question_replay));
        titleTv.setTextColor(ContextCompat.getColor(activity, R.color.common_title));
        rightTv.setText(getString(R.string.string_submit));
        qaContent.setHint(getString(R.string.input_your_answer));
        rightTv.setTextColor(ContextCompat.getColor(activity, R.color.color_99));
        qaContent.addTextChangedListener(this);

        // The extras are optional; without them questionId and askUserId stay null and the screen
        // acts as a new text-or-voice reply.
        if (getIntent() != null && getIntent().getExtras() != null) {
            BaseBundle bundle = getIntent().getExtras();
            questionId = bundle.getString("id");
            replyType = bundle.getInt("replayType");
            replyContent = bundle.getString("reply_content");
            mediaPosition = bundle.getInt("media_position", -1);
            askUserId = bundle.getString("user_id");
            // Edit mode: prefill the old text, relabel submit and hide the recording controls,
            // since the edit request carries text only.
            if (!TextUtils.isEmpty(replyContent)) {
                qaContent.setText(replyContent);
                rightTv.setText(getString(R.string.sure));
                cl_record_container.setVisibility(View.GONE);
            }
        }

        findViewById(R.id.v_bottom).setVisibility(View.GONE);
        findViewById(R.id.v_bottom_1).setVisibility(View.GONE);
        initRecordListeners();
    }

    /**
     * Shows the loading dialog, then either uploads the clip, with the answer following in
     * handleRecord once the upload returns its id, or submits the text at once with an empty media
     * id.
     */
    private void uploadRecordAndSubmit() {
        LoadingDialogUtils.showLoadingDialog(this);
        if (recordFile != null) {
            InputQuestionUploadFileParams fileParams = new InputQuestionUploadFileParams();
            fileParams.file = recordFile;
            presenter.upLoadRecord(fileParams);
        } else {
            submitAnswer("");
        }
    }

    /**
     * All three permissions must be granted; if any one is missing, callers go to
     * requestRecordPermissions instead.
     */
    private boolean hasRecordPermissions() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Creates the timer whose onTick and onFinish callbacks drive recordDuration, and wires the
     * record button: touch hides the text and stops recording on release, long press starts
     * recording, and click asks for missing permissions.
     */
    private void initRecordListeners() {
        countDownHelper = new CodeCountDownTimer();
        countDownHelper.setListener(this);

        ivRecord.setClickable(true);
        ivRecord.setOnTouchListener((v, event) -> onRecordTouch(v, event));
        ivRecord.setOnLongClickListener((v) -> onRecordLongClick(v));
        ivRecord.setOnClickListener((v) -> onRecordClick(v));
        recordView.setOnClickListener((v) -> onRecordViewClick(v));
    }

    /**
     * 是否手指在按钮外
     */
    private boolean isOutsideView(View view, MotionEvent event) {
        // Compares the raw screen touch point with the view's on-screen bounds: it is outside when
        // left or right of the view, or more than 40 pixels above its top, while touches below
        // never count. With the top at y=500, a touch at y=455 is outside and one at y=470 is not.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        boolean isOut = false;
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()) {
            isOut = true;
        }

        if (event.getRawY() < location[1] - 40) {
            isOut = true;
        }
        if (isOut) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returning false lets the view's own touch handling run as well, so the long-click and click
     * listeners still fire; lifting or cancelling the touch calls finishRecording.
     */
    private boolean onRecordTouch(View v, MotionEvent event) {
        int motionEvent = event.getAction();
        switch (motionEvent) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                isOutsideView(v, event);
                qaContent.setVisibility(View.GONE);
                qaLength.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                finishRecording();
                break;
            default:
                break;

        }
        return false;
    }

    private boolean onRecordLongClick(View v) {
        // Drops any earlier clip so each attempt starts clean; returning false leaves the long
        // press unconsumed.
        recordFile = null;
        startRecordIfPermitted();
        return false;
    }

    private void onRecordClick(View v) {
        if (!hasRecordPermissions()) {
            requestRecordPermissions();
        }
    }

    private void onRecordViewClick(View v) {
        // Other players are released first so only this clip plays; it plays the file at
        // recordPath.
        VideoManager.releaseAll();
        VideoManager.releaseRecordPlayer();
        recordView.setUp(recordPath, false, "");
        recordView.startPlayLogic();
    }

    private void onRecordDialogResult(boolean callback) {
        if (callback) {
            resetRecordView();
        }
    }

    /**
     * Returns the screen to the text-input state and clears recordFile, so submit sends text only;
     * recordPath keeps its old value.
     */
    private void resetRecordView() {
        recordDuration = 0;
        qaContent.setVisibility(View.VISIBLE);

        recordView.setVisibility(View.GONE);
        ivRecordClose.setVisibility(View.GONE);
        ivRecord.setEnabled(true);

        qaLength.setVisibility(View.VISIBLE);
        rightTv.setTextColor(ContextCompat.getColor(activity, R.color.color_99));
        mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
        recordFile = null;
    }

    /**
     * The callbacks are empty, so a grant does not start recording; the user has to long-press
     * again.
     */
    private void requestRecordPermissions() {
        PermissionHelper.requestActivityStoragePermissions(this, getString(R.string.string_voice_qa),  new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(boolean canRequest) {
            }

            @Override
            public void onSettings() {
            }
        }, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text locks out recording and highlights submit; clearing the text restores both.
        if (s.length() > 0) {
            ivRecord.setEnabled(false);
            rightTv.setTextColor(ContextCompat.getColor(activity, R.color.color_tit_22_dd));
        } else {
            ivRecord.setEnabled(true);
            rightTv.setTextColor(ContextCompat.getColor(activity, R.color.color_99));
        }
        // Shows the current length against 1000, e.g. 42 characters gives "42/1000".
        qaLength.setText(s.length() + "/1000");
    }

    @OnClick({R.id.left_btn, R.id.tv_confirm, R.id.tv_cancel, R.id.iv_record_close})
    public void onViewClicked(View view) {
        if (R.id.left_btn == view.getId()) {
            finish();
        } else if (R.id.tv_confirm == view.getId()) {
            // Submit is refused only when there is neither text nor a kept recording.
            boolean isEmpty = TextUtils.isEmpty(qaContent.getText());
            if (isEmpty && recordFile == null) {
                ToastUtils.showToast(R.string.string_write_content);
                return;
            }
            // Disabled to block repeat submits; handleError and the success handlers enable it
            // again.
            rightTv.setEnabled(false);
            if (!TextUtils.isEmpty(replyContent)) {
                EditAnswerQuestionParams editAnswerQuestionParams = new EditAnswerQuestionParams();
                editAnswerQuestionParams.setContent(qaContent.getText().toString());
                editAnswerQuestionParams.setId(questionId);
                // The edit request carries only the text and the cached user key; a recording
                // plays no part on this path.
                editAnswerQuestionParams.setMediaId(UserInfoManager.getInstance().getCachedUserKey());
                editAnswerQuestionParams.setAskUserId(askUserId);
                presenter.editAnswerQuestion(editAnswerQuestionParams);
            } else {
                uploadRecordAndSubmit();
            }
        } else if (R.id.tv_cancel == view.getId()) {
            tvCancel.setEnabled(false);
            cancelReply();
        } else if (R.id.iv_record_close == view.getId()) {
            // A tap that ClickUtils reports as following too soon after the last one is dropped,
            // so a quick burst opens the dialog once.
            if (ClickUtils.isFastClick())
                return;
            recordDialog.showRecordDialog(getSupportFragmentManager());
        }
    }

    private void setRightTextColor(int resourceId) {
        rightTv.setTextColor(ContextCompat.getColor(activity, resourceId));
    }

    private void startRecordIfPermitted() {
        if (hasRecordPermissions()) {
            startRecording();
        } else {
            requestRecordPermissions();
        }
    }

    /**
     * Resets the duration and starts the animation first; if a recording is already marked as
     * running or finished, this call stops it instead. Otherwise, when RecordGuard allows it, the
     * method names the file after the current time, prepares and starts the recorder, then starts
     * the timer whose ticks fill recordDuration.
     */
    private void startRecording() {
        recordDuration = 0;
        lottie_view.playAnimation();
        lottie_view.setVisibility(View.VISIBLE);
        if (recordStatus == statusRecording || recordStatus == statusFinished) {
            finishRecording();
        } else if (RecordGuard.canRecord(this)) {
            recordStatus = statusRecording;
            mTvRecordPromptTop.setText(getString(R.string.recording));
            mTvRecordPromptTop.setVisibility(View.VISIBLE);
            mTvRecordPrompt.setVisibility(View.GONE);

            audioRecorder = null;
            audioRecorder = AudioRecorder.getInstance(true);
            // The name has one-second resolution, from the year down to the second.
            String timeFormat = "yyyyMMddHHmmss";
            SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormat);
            String fileName = dateFormat.format(new Date(System.currentTimeMillis()));
            recordPath = audioRecorder.buildFilePath(fileName, ".mp3");
            audioRecorder.setFilePath(recordPath);
            audioRecorder.prepare();
            audioRecorder.startRecord();
            countDownHelper.start();
        }
    }

    /**
     * Stops the animation and the recorder, then keeps the clip only if recordDuration is above
     * minRecordSeconds. A kept clip shows the player and locks the record button; a shorter one
     * shows the too-short toast and restores text input. Either way the status returns to idle and
     * the timer is cancelled.
     */
    private void finishRecording() {
        try {
            lottie_view.setProgress(0);
            lottie_view.cancelAnimation();
            lottie_view.setVisibility(View.GONE);
            audioRecorder.stopRecord();
            audioRecorder.release();
            // The check is strictly greater: a clip whose duration reads 3 is rejected, while one
            // that reads 4 is kept.
            if (recordDuration > minRecordSeconds) {
                recordFile = new File(recordPath);
                qaContent.setVisibility(View.GONE);
                ivRecordClose.setVisibility(View.VISIBLE);
                recordView.setVisibility(View.VISIBLE);
                recordView.setData(recordDuration);
                ivRecord.setEnabled(false);
                mTvRecordPromptTop.setVisibility(View.GONE);
                mTvRecordPrompt.setText(getString(R.string.record_done));
                mTvRecordPrompt.setVisibility(View.VISIBLE);
                setRightTextColor(R.color.color_tit_22_dd);
                qaLength.setVisibility(View.INVISIBLE);

            } else {
                mTvRecordPromptTop.setVisibility(View.GONE);
                mTvRecordPrompt.setVisibility(View.VISIBLE);
                ivRecord.setEnabled(true);
                qaContent.setVisibility(View.VISIBLE);
                recordDuration = 0;
                mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
                ToastUtils.showToast(R.string.record_short_three_seconds);
                qaLength.setVisibility(View.VISIBLE);
                setRightTextColor(R.color.color_99);
            }
            recordStatus = statusIdle;
            countDownHelper.cancel();

        } catch (Exception e) {
            // Any exception in the steps above resets the UI to the idle text-input state and
            // shows the same toast as a too-short clip.
            mTvRecordPromptTop.setVisibility(View.GONE);
            mTvRecordPrompt.setVisibility(View.VISIBLE);
            qaContent.setVisibility(View.VISIBLE);
            qaLength.setVisibility(View.VISIBLE);
            ivRecord.setEnabled(true);
            mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
            ToastUtils.showToast(R.string.record_short_three_seconds);
            setRightTextColor(R.color.color_99);
            recordStatus = statusIdle;
            countDownHelper.cancel();
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(int tick) {
        // Each tick stores the elapsed seconds. From tick 111 on, the top prompt appends the
        // seconds left: tick 111 shows 9 and tick 120 shows 0.
        recordDuration = tick;
        // show the remaining seconds during the last part of the recording
        if (tick >= maxRecordSeconds - 9) {
            String titleStr = getString(R.string.recording) + (maxRecordSeconds - tick);
            mTvRecordPromptTop.setText(titleStr);
        }
        // At tick 121 an active recording is marked finished, clamped to 120 seconds and stopped,
        // so a kept clip reports at most 120.
        if (recordDuration >= maxRecordSeconds + 1) {
            if (recordStatus == statusRecording) {
                recordStatus = statusFinished;
                recordDuration = maxRecordSeconds;
                finishRecording();
            }
        }
    }

    /**
     * The timer running out also ends the recording through the same path as lifting the finger.
     */
    @Override
    public void onFinish() {
        finishRecording();
    }

    @Override
    public void setPresenter(PrivateLettersWrapper.Presenter presenter) {
        // A presenter of any type other than PrivateLettersPresenter fails this cast.
        this.presenter = (PrivateLettersPresenter) presenter;
    }


    /**
     * Runs when a presenter request fails: it hides the loading dialog, shows the message and
     * enables submit again so the user can retry.
     */
    @Override
    public void handleError(boolean more, String action, int retryType, String msg) {
        LoadingDialogUtils.dismissLoadingDialog();
        ToastUtils.showMessage(msg);
        rightTv.setEnabled(true);
    }

    /**
     * Releases the clip player. Only for a new reply (empty replyContent) does it show success
     * and, when the user is logged in, post an AddIntegralEvent; it then closes the screen.
     */
    @Override
    public void handleAnswerQuestion(InputQuestionResponse baseResponse) {
        if (recordView != null) {
            recordView.onVideoPause();
            recordView.release();
        }
        if (TextUtils.isEmpty(replyContent)) {
            ToastUtils.showSuccess(R.string.string_submit_success);
            if (UserInfoManager.getInstance().isLoggedIn()) {
                EventBus.getDefault().post(new AddIntegralEvent("", 0, 9));
            }
        }
        rightTv.setEnabled(true);
        LoadingDialogUtils.dismissLoadingDialog();
        finish();
    }

    @Override
    public void handleAnswerMessage(InputQuestionResponse msg) {
        rightTv.setEnabled(true);
    }

    @Override
    public void handleCreateMessage(CommonResponse msg) {
        rightTv.setEnabled(true);
    }

    @Override
    public void handleEditAnswerMessage(CommonResponse msg) {

    }

    /**
     * The edit succeeded: hide the loading dialog, confirm the change, enable submit again and
     * close the screen.
     */
    @Override
    public void handleEditAnswerQuestion(CommonResponse baseResponse) {
        LoadingDialogUtils.dismissLoadingDialog();
        ToastUtils.showMessage(getString(R.string.replay_has_modify));
        rightTv.setEnabled(true);
        finish();
    }

    private void cancelReply() {
    }

    /**
     * Stops the timer and the recorder if they exist, and returns the static status to idle so the
     * next instance does not inherit a running or finished state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != countDownHelper) {
            countDownHelper.cancel();
        }
        if (null != audioRecorder) {
            audioRecorder.stopRecord();
            audioRecorder.release();
            audioRecorder = null;
        }
        recordStatus = 0;
        recordFile = null;
    }

    /**
     * Releases the shared players so the clip preview does not keep playing when the screen leaves
     * the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        VideoManager.releaseAll();
        VideoManager.releaseRecordPlayer();
    }

    /**
     * Builds the new-answer request: id is the uploaded clip's id, or "" for a text reply, and
     * duration is whatever recordDuration holds at submit time.
     */
    private void submitAnswer(String id) {
        AnswerQuestionParams answerQuestionParams = new AnswerQuestionParams();
        answerQuestionParams.setType(replyType);
        answerQuestionParams.setContent(qaContent.getText().toString());
        answerQuestionParams.setMediaId(UserInfoManager.getInstance().getCachedUserKey());
        answerQuestionParams.setPid(questionId);
        answerQuestionParams.setDuration(recordDuration);
        answerQuestionParams.setQuestionMediaId(id);
        answerQuestionParams.setAskUserId(askUserId);
        presenter.answerQuestion(answerQuestionParams);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The upload has finished, so the answer request is sent straight away with the returned media
     * id.
     */
    @Override
    public void handleRecord(InputQuestionResponse baseResponse) {
        submitAnswer(baseResponse.getId());
    }
}
