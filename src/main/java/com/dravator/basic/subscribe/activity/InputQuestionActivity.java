/*
 * Lets the user type or record a question and submit it to a media account. A long press on the
 * record button starts AudioRecorder and CodeCountDownTimer; lifting the finger, the timer's end
 * or the 120-second limit stops both, and only a recording longer than three seconds is kept.
 * Submitting uploads a kept recording first through the presenter, whose handleRecord passes the
 * returned file id on to submitQuestion; typed text goes there directly. submitQuestion sends paid
 * questions to PayController and free ones to presenter.createQuestion, and both successes end in
 * onQuestionCreated, which closes the screen. recording, recordFile and recordDuration are the
 * state that the record, tick and submit paths share.
 */
package com.dravator.basic.subscribe.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.CodeCountDownTimer;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.PermissionHelper;
import com.dravator.basic.core.utils.pay.PayController;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.subscribe.CreateQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.params.user.CreateQuestionFeeParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.presenter.subscribe.CreateQuestionPresenter;
import com.dravator.basic.dao.wrapper.subscribe.CreateQuestionWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.RecordDialogFragment;
import com.dravator.basic.subscribe.utils.RecordGuard;
import com.dravator.basic.subscribe.utils.record.AudioRecorder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Ask a media account a question, typed or recorded, from the media page ("questionPrice",
 * "mediaId") or as a follow-up from a question ("source_root_id", price "0"). A question with a
 * price goes through the pay flow (createQuestionByCharge); a free one is created directly.
 */
@Route(path = "/subscribe/InputQuestionActivity")
public class InputQuestionActivity extends BaseActivity<CreateQuestionPresenter> implements TextWatcher,
        CreateQuestionWrapper.View, CodeCountDownTimer.TickListener {
    /**
     * View references read by initView2 and the handlers below, so they must be set before
     * initView2 runs.
     */
    ImageButton leftBtn;
    TextView titleTv;
    TextView rightTv;
    TextView tvCancel;
    TextView qaLength;
    RecyclerView qaChoosePicRecycler;
    EditText qaContent;
    ImageView ivRecord;
    ImageView ivRecordClose;
    XYRecordPlayer recordView;
    TextView mTvRecordPrompt;
    TextView mTvRecordPromptTop;
    LottieAnimationView lottie_view;
    LinearLayout ll_public_choose;
    MyToggleButton openButton;

    /**
     * Upper bound for recordDuration; the last ten seconds before it show a countdown in onTick.
     */
    private static final int maxRecordSeconds = 120;
    /**
     * A recording must last strictly longer than this to be kept.
     */
    private static final int minRecordSeconds = 3;

    /**
     * Read from the route extras in initView2; each is null when its key is absent.
     */
    private String mediaId;
    private String questionPrice;
    private String sourceRootId;
    /**
     * Created only when isPaid is true in initView2, and the paid branch of submitQuestion uses
     * it, so questionPrice must not change after setup.
     */
    private PayController payController;
    private RecordDialogFragment recordDialog;
    private CodeCountDownTimer countDownHelper;
    /**
     * Recorder of the current or last session; it is stopped and released in finishRecording, or
     * in onDestroy while still recording.
     */
    private AudioRecorder audioRecorder;
    /**
     * Where the recorder writes; recordView plays from it, and it becomes recordFile only when the
     * recording is kept.
     */
    private String recordPath;
    private File recordFile;
    /**
     * Seconds counted by the timer, capped at maxRecordSeconds.
     */
    private int recordDuration;
    /**
     * Guards finishRecording: the finger lift, the timer's end and the limit in onTick can each
     * call it, and only the first stops the recorder.
     */
    private boolean recording;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_qa;
    }

    @Override
    protected void initView2() {
        // With no extras all three stay null, so isPaid is false and the question is created free.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mediaId = extras.getString("mediaId");
            questionPrice = extras.getString("questionPrice");
            sourceRootId = extras.getString("source_root_id");
        }
        tvCancel.setVisibility(View.GONE);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.string_make_question));
        titleTv.setTextColor(ContextCompat.getColor(activity, R.color.common_title));
        rightTv.setText(getString(R.string.string_submit));
        rightTv.setTextColor(ContextCompat.getColor(activity, R.color.color_99));
        qaContent.setHint(getString(R.string.input_your_question));
        qaContent.addTextChangedListener(this);
        qaChoosePicRecycler.setVisibility(View.GONE);
        // The public toggle starts on, which a free question sends as isPublic 1.
        openButton.setChecked(true);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            ivRecord.setImageResource(R.drawable.selector_question_record);
            openButton.setColorBackLayerOn(ContextCompat.getColor(activity, R.color.color_theme_blue));
        } else {
            ivRecord.setImageResource(R.drawable.selector_question_record_red);
            openButton.setColorBackLayerOn(ContextCompat.getColor(activity, R.color.color_theme_red));
        }
        if (isPaid()) {
            // A pay message re-enables submit so the user can try again, and a confirmed check
            // ends the screen the same way a free question does.
            payController = new PayController(this, new PayController.PayCallback() {
                @Override
                public void showMessage(String msg, boolean isMedia) {
                    ToastUtils.showMessage(msg);
                    rightTv.setEnabled(true);
                }

                @Override
                public void onCheckResult(CommonResponse response, boolean isMedia) {
                    onQuestionCreated();
                }
            }, false);
        }
        recordDialog = RecordDialogFragment.newInstance();
        // Discarding from the dialog drops the kept recording and returns to typing; keeping it
        // changes nothing.
        recordDialog.setListener(discard -> {
            if (discard) {
                resetRecordView();
            }
        });
        countDownHelper = new CodeCountDownTimer();
        countDownHelper.setListener(this);
        // Returning false leaves the event to the view itself, which is what lets the long press
        // below be detected; lifting or cancelling ends a recording that long press began.
        ivRecord.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                finishRecording();
            }
            return false;
        });
        ivRecord.setOnLongClickListener(v -> {
            startRecording();
            return false;
        });
        // Other players are released first, then the kept recording is loaded from recordPath and
        // played.
        recordView.setOnClickListener(v -> {
            VideoManager.releaseAll();
            recordView.setUp(recordPath, false, "");
            recordView.startPlayLogic();
        });
    }

    /**
     * Only a price above zero is paid; the follow-up from a question passes "0".
     */
    private boolean isPaid() {
        try {
            // "9.9" is paid; "0", "0.00", null, empty or unparsable text such as "free" all count
            // as free.
            return !TextUtils.isEmpty(questionPrice) && Double.parseDouble(questionPrice) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        } else if (view.getId() == R.id.tv_confirm) {
            // A kept recording is enough without text; the text field stays hidden while one is
            // kept.
            if (TextUtils.isEmpty(qaContent.getText()) && recordFile == null) {
                ToastUtils.showToast(R.string.string_write_content);
                return;
            }
            // Submit stays disabled until success, an error or the pay step hands control back, so
            // a second tap cannot send the question twice.
            rightTv.setEnabled(false);
            LoadingDialogUtils.showLoadingDialog(this);
            // A recording is uploaded first and handleRecord finishes the submission with the id
            // the server returned; typed text goes straight on with an empty id.
            if (recordFile != null) {
                InputQuestionUploadFileParams fileParams = new InputQuestionUploadFileParams();
                fileParams.file = recordFile;
                presenter.upLoadRecord(fileParams);
            } else {
                submitQuestion("");
            }
        } else if (view.getId() == R.id.iv_record_close) {
            if (ClickUtils.isFastClick())
                return;
            recordDialog.showRecordDialog(getSupportFragmentManager());
        }
    }

    /**
     * fileId is the uploaded recording's id, or empty for a typed question.
     */
    private void submitQuestion(String fileId) {
        String content = qaContent.getText().toString();
        if (isPaid()) {
            // The loading dialog closes here because PayController runs its own flow from this
            // point.
            LoadingDialogUtils.dismissLoadingDialog();
            CreateQuestionFeeParams feeParams = new CreateQuestionFeeParams();
            feeParams.setContent(content);
            feeParams.setFileIds(fileId);
            feeParams.setMediaId(mediaId);
            feeParams.setUserId(UserInfoManager.getInstance().getUserId());
            // the pay dialog takes over; the question is created once the payment is confirmed
            payController.requestCreateQuestionFee(feeParams, questionPrice);
            rightTv.setEnabled(true);
            return;
        }
        CreateQuestionParams params = new CreateQuestionParams();
        params.setMediaId(mediaId);
        params.setContent(content);
        params.setFileIds(fileId);
        // Duration counts only with a kept recording, so a typed question sends 0.
        params.setDuration(recordFile != null ? recordDuration : 0);
        params.setSourceRootId(sourceRootId);
        params.setIsPublic(openButton.isChecked() ? 1 : 0);
        presenter.createQuestion(params);
    }

    @Override
    public void handleRecord(InputQuestionResponse response) {
        // The upload response's id is the file id the question links to.
        submitQuestion(response.getId());
    }

    @Override
    public void handleCreateQuestion(InputQuestionResponse response) {
        onQuestionCreated();
    }

    private void onQuestionCreated() {
        LoadingDialogUtils.dismissLoadingDialog();
        rightTv.setEnabled(true);
        ToastUtils.showSuccess(R.string.string_submit_success);
        finish();
    }

    @Override
    public void handleError(boolean isNetworkError, String logicName, int errorCode, String errorMsg) {
        // Every failed presenter call, upload or creation alike, ends here: loading closes and
        // submit is enabled again for a retry.
        LoadingDialogUtils.dismissLoadingDialog();
        ToastUtils.showMessage(errorMsg);
        rightTv.setEnabled(true);
    }

    @Override
    public void setPresenter(CreateQuestionWrapper.Presenter presenter) {
        this.presenter = (CreateQuestionPresenter) presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing blocks recording and highlights submit, like the answer screen.
        ivRecord.setEnabled(s.length() == 0);
        rightTv.setTextColor(ContextCompat.getColor(activity, s.length() > 0 ? R.color.color_tit_22_dd : R.color.color_99));
        // The counter shows the current length, e.g. 12 characters show "12/1000".
        qaLength.setText(s.length() + "/1000");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void startRecording() {
        // Without permission the request is shown and nothing starts; the callbacks are empty, so
        // after a grant the user long-presses again.
        if (!RecordGuard.canRecord(this)) {
            PermissionHelper.requestActivityStoragePermissions(this, getString(R.string.string_voice_qa), new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied(boolean canRequest) {
                }

                @Override
                public void onSettings() {
                }
            }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }
        // Clears any earlier result so the new session starts from zero.
        recordFile = null;
        recordDuration = 0;
        recording = true;
        qaContent.setVisibility(View.GONE);
        qaLength.setVisibility(View.INVISIBLE);
        lottie_view.setVisibility(View.VISIBLE);
        lottie_view.playAnimation();
        mTvRecordPromptTop.setText(getString(R.string.recording));
        mTvRecordPromptTop.setVisibility(View.VISIBLE);
        mTvRecordPrompt.setVisibility(View.GONE);
        audioRecorder = AudioRecorder.getInstance(true);
        // The file is named by the start time to the second.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        recordPath = audioRecorder.buildFilePath(fileName, ".mp3");
        audioRecorder.setFilePath(recordPath);
        audioRecorder.prepare();
        audioRecorder.startRecord();
        // The timer's ticks feed recordDuration through onTick; finishRecording cancels it
        // together with the recorder.
        countDownHelper.start();
    }

    /**
     * Keeps the recording only when it is longer than minRecordSeconds; else back to typing.
     */
    private void finishRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        countDownHelper.cancel();
        lottie_view.cancelAnimation();
        lottie_view.setVisibility(View.GONE);
        audioRecorder.stopRecord();
        audioRecorder.release();
        mTvRecordPromptTop.setVisibility(View.GONE);
        mTvRecordPrompt.setVisibility(View.VISIBLE);
        // Ticks count whole seconds, so a recording that reached 3 is dropped and one that reached
        // 4 is kept.
        if (recordDuration > minRecordSeconds) {
            recordFile = new File(recordPath);
            // A kept recording disables the record button until the close button's dialog discards
            // it.
            ivRecord.setEnabled(false);
            ivRecordClose.setVisibility(View.VISIBLE);
            recordView.setVisibility(View.VISIBLE);
            recordView.setData(recordDuration);
            mTvRecordPrompt.setText(getString(R.string.record_done));
            rightTv.setTextColor(ContextCompat.getColor(activity, R.color.color_tit_22_dd));
        } else {
            ToastUtils.showToast(R.string.record_short_three_seconds);
            resetRecordView();
        }
    }

    private void resetRecordView() {
        recordFile = null;
        recordDuration = 0;
        qaContent.setVisibility(View.VISIBLE);
        qaLength.setVisibility(View.VISIBLE);
        recordView.setVisibility(View.GONE);
        ivRecordClose.setVisibility(View.GONE);
        ivRecord.setEnabled(true);
        mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
        rightTv.setTextColor(ContextCompat.getColor(activity, R.color.color_99));
    }

    @Override
    public void onTick(int tick) {
        // At tick 111 the top text shows the recording label plus 9, counting down to 0 at 120;
        // tick 121 is past the limit, recordDuration stays 120 and the recording stops.
        recordDuration = Math.min(tick, maxRecordSeconds);
        if (tick >= maxRecordSeconds - 9) {
            mTvRecordPromptTop.setText(getString(R.string.recording) + Math.max(0, maxRecordSeconds - tick));
        }
        if (tick > maxRecordSeconds) {
            finishRecording();
        }
    }

    @Override
    public void onFinish() {
        // The timer running out ends the recording too; the recording flag makes a later finger
        // lift do nothing.
        finishRecording();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the players through VideoManager when the screen is paused.
        VideoManager.releaseAll();
        VideoManager.releaseRecordPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recording still running at destruction is stopped and released, since no finger lift
        // will come to end it.
        if (recording && audioRecorder != null) {
            audioRecorder.stopRecord();
            audioRecorder.release();
        }
        // Only a paid question created the controller, so it may be null here.
        if (payController != null) {
            payController.release();
        }
    }
}
