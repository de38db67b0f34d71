/*
 * Screen for writing the text of a message for a media item, in one of three modes chosen from
 * intent extras in initView2: a new message, a reply to a message, or an edit of an existing
 * reply. Typing updates a length counter and tints the confirm label by the app theme. A confirm
 * click checks for non-empty text, disables the label and passes a params object to the presenter.
 * The presenter reports back through a handle callback, which re-enables the label, hides the
 * loading dialog, shows a toast and closes the screen. handleError re-enables the label but keeps
 * the screen open, so the user can retry.
 */
package com.dravator.basic.subscribe.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.BaseInfoEvent;
import com.dravator.basic.dao.model.params.subscribe.AnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerMessageParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.presenter.subscribe.PrivateLettersPresenter;
import com.dravator.basic.dao.wrapper.subscribe.PrivateLettersWrapper;
import com.dravator.basic.subscribe.R;

import org.greenrobot.eventbus.EventBus;

/**
 * description  发送和回复留言
 */
@Route(path = "/subscribe/SendAndReplyMsgActivity")
public class SendAndReplyMsgActivity extends BaseActivity<PrivateLettersPresenter> implements TextWatcher, PrivateLettersWrapper.View {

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

    /**
     * Read from the "mediaId" extra and sent only when creating a new message; the reply and edit
     * paths send the cached user key as the media id instead.
     */
    private String mediaId;
    private String messageId;
    private String askUserId;
    /**
     * A non-empty value puts the screen in edit mode: the text is prefilled, the confirm label
     * reads "sure", and a confirm click calls editAnswerMsg rather than submitMessage.
     */
    private String replyContent;
    /**
     * Read from the extra key "isReplay"; it picks the title and chooses answerMessage over
     * createMessage when not in edit mode.
     */
    private boolean isReply;
    private int messageType;

    private void setRightTvColor(int color) {
        rightTv.setTextColor(ContextCompat.getColor(activity, color));
    }

    @Override
    protected void initView2() {
        // Added before the prefill below, so setting replyContent into the field fires
        // onTextChanged and the counter and label colour match the prefilled text.
        qaContent.addTextChangedListener(this);
        // With no extras, isReply stays false and replyContent null, so a confirm click takes the
        // create path with a null mediaId.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mediaId = getIntent().getExtras().getString("mediaId");
            isReply = getIntent().getExtras().getBoolean("isReplay");
            messageId = getIntent().getStringExtra("id");
            askUserId = getIntent().getStringExtra("requestUserId");
            replyContent = getIntent().getStringExtra("reply_content");
            messageType = getIntent().getIntExtra("type", 0);
            if (!TextUtils.isEmpty(replyContent)) {
                rightTv.setText(getString(R.string.sure));
                qaContent.setText(replyContent);
            }
        }

        leftBtn.setVisibility(View.VISIBLE);

        if (isReply) {
            titleTv.setText(getString(R.string.string_leave_msg_replay));
        } else {
            titleTv.setText(getString(R.string.string_private_letter));
        }

        titleTv.setTextColor(ContextCompat.getColor(activity, R.color.common_title));
        findViewById(R.id.v_bottom_1).setVisibility(View.GONE);
        findViewById(R.id.cl_record_container).setVisibility(View.INVISIBLE);
        // Runs only when replyContent is empty, so it does not overwrite the "sure" label set
        // above in edit mode.
        if (TextUtils.isEmpty(replyContent)) {
            rightTv.setText(getString(R.string.string_submit));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_qa;
    }

    @Override
    public void handleError(boolean isNetwork, String operation, int code, String message) {
        // The screen stays open; re-enabling the confirm label undoes the disable done on click
        // and allows another attempt.
        LoadingDialogUtils.dismissLoadingDialog();
        ToastUtils.showToast(message);
        rightTv.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text gives theme colour (theme type 0 is blue, any other type red); an empty field
        // gives the grey colour_99.
        if (s.length() > 0) {
            if(AppThemeInstance.getInstance().getThemeType()==0){
                setRightTvColor(R.color.color_theme_blue);
            }else{
                setRightTvColor(R.color.color_theme_red);
            }
        } else {
            setRightTvColor(R.color.color_99);
        }
        // Displays the current length against 1000, e.g. 12 characters shows "12/1000".
        qaLength.setText(s.length() + "/1000");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.left_btn, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (R.id.left_btn == view.getId()) {
            finish();
        } else if (R.id.tv_confirm == view.getId()) {
            if (TextUtils.isEmpty(qaContent.getText())) {
                ToastUtils.showToast(R.string.string_write_content);
                return;
            }
            // Disabled so repeated taps cannot send duplicate requests; it is enabled again only
            // in a success callback or handleError.
            rightTv.setEnabled(false);

            if (TextUtils.isEmpty(replyContent)) {
                submitMessage();
            } else {
                LoadingDialogUtils.showLoadingDialog(activity);
                EditAnswerMessageParams params = new EditAnswerMessageParams();
                params.setContent(qaContent.getText().toString());
                params.setId(messageId);
                // The media id field is filled with the cached user key, not with the mediaId
                // extra.
                params.setMediaId(UserInfoManager.getInstance().getCachedUserKey());
                params.setAskUserId(askUserId);
                presenter.editAnswerMsg(params);
            }
        }
    }

    private void submitMessage() {
        if (isReply) {
            AnswerMessageParams params = new AnswerMessageParams();
            params.setContent(qaContent.getText().toString());
            params.setMediaId(UserInfoManager.getInstance().getCachedUserKey());
            params.setPid(messageId);
            params.setAskUserId(askUserId);
            presenter.answerMessage(params);
        } else {
            CreateMessageParams params = new CreateMessageParams();
            params.content = qaContent.getText().toString();
            params.mediaId = mediaId;
            params.userId = UserInfoManager.getInstance().getUserId();
            presenter.createMessage(params);
        }
        LoadingDialogUtils.showLoadingDialog(activity);
    }

    @Override
    public void setPresenter(PrivateLettersWrapper.Presenter presenter) {
        // Casts to the concrete presenter; any other Presenter implementation would throw
        // ClassCastException.
        this.presenter = (PrivateLettersPresenter) presenter;
    }

    @Override
    public void handleRecord(InputQuestionResponse response) {

    }

    @Override
    public void handleAnswerQuestion(InputQuestionResponse response) {

    }

    /**
     * Success callback for the reply path started in submitMessage.
     */
    @Override
    public void handleAnswerMessage(InputQuestionResponse response) {
        rightTv.setEnabled(true);
        ToastUtils.showToast(R.string.string_submit_success);
        LoadingDialogUtils.dismissLoadingDialog();
        finish();
    }

    @Override
    public void handleEditAnswerQuestion(CommonResponse response) {

    }

    @Override
    public void handleCreateMessage(CommonResponse response) {
        rightTv.setEnabled(true);
        // Only the create path posts this event (code 4, no payload); the reply and edit callbacks
        // post nothing.
        EventBus.getDefault().post(new BaseInfoEvent(4,null));
        ToastUtils.showToast(R.string.string_submit_success);
        LoadingDialogUtils.dismissLoadingDialog();
        finish();
    }

    /**
     * Success callback for the edit path; it shows a "reply changed" toast rather than the submit
     * toast.
     */
    @Override
    public void handleEditAnswerMessage(CommonResponse response) {
        ToastUtils.showToast(getString(R.string.string_reply_changed));
        rightTv.setEnabled(true);
        LoadingDialogUtils.dismissLoadingDialog();
        finish();
    }

}
