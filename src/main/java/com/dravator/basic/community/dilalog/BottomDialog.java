/*
 * Bottom-anchored comment input dialog. It reads the content id, parent id and reply name from its
 * arguments, shows the keyboard, and enables the send button only when the text is non-blank.
 * Sending builds CommentParams and hands them to the presenter created in onCreateView, whose
 * callbacks show a toast and, on success, close the dialog. Views are bound in onCreateView and
 * unbound in onDestroy, which runs after onDestroyView, so the view fields stay usable through
 * onDestroyView.
 */
package com.dravator.basic.community.dilalog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.community.R;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.BaseInfoEvent;
import com.dravator.basic.dao.model.params.community.CommentParams;
import com.dravator.basic.dao.presenter.community.NeighborCommentPersenter;
import com.dravator.basic.dao.wrapper.community.NeighborCommentWrapper;

import org.greenrobot.eventbus.EventBus;

public class BottomDialog extends DialogFragment implements NeighborCommentWrapper.View {
    @BindView(10771)
    EditText comment_content_et;
    @BindView(10772)
    TextView comment_dissmiss;
    @BindView(10776)
    TextView comment_push;

    /**
     * Replaced in onCreateView by a new presenter, so any value set earlier through setPresenter
     * does not last. It is set to null once destroyed.
     */
    private NeighborCommentWrapper.Presenter presenter;

    private String parentId;
    private String contentId;
    private   String replyName;
    private Unbinder unbinder;

    @Override
    public void setPresenter(NeighborCommentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Arguments go under the keys contentId, pid and replyName, which onCreateView reads back.
     * parentId and replyName may be null.
     */
    public static BottomDialog newInstance(String contentId, String parentId,String  replyName) {
        Bundle args = new Bundle();
        BottomDialog fragment = new BottomDialog();
        args.putString("contentId", contentId);
        args.putString("pid", parentId);
        args.putString("replyName", replyName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        unbinder = ButterKnife.bind(this, view);

        //初始化数据
        presenter = new NeighborCommentPersenter(getActivity(), this);
        // A presenter must exist before any send click, because onViewClicked calls it without a
        // null check.
        presenter.start();

        comment_content_et.setFocusable(true);
        comment_content_et.setFocusableInTouchMode(true);
        comment_content_et.requestFocus();

        keyboardTask = new HideKeyboardTask();
        // Shows the soft keyboard after a 200 ms delay. The task is kept so onDestroyView can
        // cancel it.
        comment_content_et.postDelayed(keyboardTask, 200);

        // The send button starts gray and unclickable because the field starts empty.
        comment_push.setTextColor(getResources().getColor(R.color.color_99));
        comment_push.setClickable(false);

        if (getArguments() != null) {
            contentId = getArguments().getString("contentId");
            parentId = getArguments().getString("pid");
            replyName = getArguments().getString("replyName");
            if (!TextUtils.isEmpty(replyName)) {
                // The hint becomes the reply prefix string, then the name, then a colon. For
                // example, the name Tom gives the prefix followed by "Tom:".
                comment_content_et.setHint(getString(R.string.community_neighbor_detailed_item_comment) + replyName + ":");
            }
        }
        comment_content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed length is what counts, so whitespace-only text keeps the button
                // disabled.
                if (s.toString().trim().length() > 0) {
                    comment_push.setTextColor(getResources().getColor(R.color.color_tit_22_dd));
                    comment_push.setClickable(true);
                } else {
                    comment_push.setTextColor(getResources().getColor(R.color.color_99));
                    comment_push.setClickable(false);
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the view fields. onDestroyView has already finished by this point, so it
        // no longer needs them.
        unbinder.unbind();

        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    private class HideKeyboardTask implements Runnable {

        @Override
        public void run() {
            // The delayed run may fire after the dialog is gone, so it checks that the activity
            // and the field still exist.
            if (getActivity() != null && comment_content_et != null)
                DensityUtils.showSoftInput(getActivity(), comment_content_et);
        }

    }

    private HideKeyboardTask keyboardTask;

    @Override
    public void onDestroyView() {
        // Cancels a keyboard task still pending if the dialog closes within 200 ms, then hides the
        // keyboard while the views are still bound.
        comment_content_et.removeCallbacks(keyboardTask);
        DensityUtils.hideSoftInput(getActivity(), comment_content_et);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // 0x000000 has zero alpha, so the window background is fully transparent and only the
        // layout's own background shows.
        ColorDrawable dw = new ColorDrawable(0x000000);
        window.setBackgroundDrawable(dw);
    }


    @OnClick({10772, 10776})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.comment_dissmiss) {
            dismiss();
        } else if (id == R.id.comment_push) {
            String comment = comment_content_et.getText().toString();

            // Only an empty string is rejected here. Text with content is sent as typed,
            // untrimmed.
            if (TextUtils.isEmpty(comment)) {
                return;
            }
            CommentParams params = new CommentParams();
            params.setContent(comment);
            params.setContentId(contentId);
            params.setPid(parentId);
            params.setUserId(UserInfoManager.getInstance().getUserId());
            // The dialog is not dismissed here; it closes only through setCommentSuccessful or the
            // cancel button.
            presenter.setAddComment(params);

            //评论送积分
            if (UserInfoManager.getInstance().isLoggedIn()) {
                // Posted right after the comment is handed to the presenter, not after it
                // succeeds, and only for a logged-in user.
                EventBus.getDefault().post(new AddIntegralEvent(contentId, 0, 9));
            }
        }
    }

    @Override
    public void setCommentFailure(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setCommentSuccessful() {
        ToastUtils.showShort("评论成功");
        // The event is posted to EventBus subscribers before the dialog closes.
        EventBus.getDefault().post(new BaseInfoEvent(1, null));
        dismiss();
    }

    @Override
    public void handleError(boolean isSync, String errorMsg, int type, String url) {
    }


}
