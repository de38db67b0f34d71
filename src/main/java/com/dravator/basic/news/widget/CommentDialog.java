/*
 * Bottom dialog with a text field that opens the soft keyboard on show and hides it on dismiss.
 * Send checks the trimmed text, closes the dialog and only then hands the text to the listener.
 * Cancel just closes.
 */
package com.dravator.basic.news.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.news.R;

/**
 * Bottom dialog for a free-text suggestion. Reports through RecommendDeletePopup's listener with the
 * flag set to true.
 */
public class CommentDialog extends BaseBottomDialog implements View.OnClickListener {

    private EditText commentInput;
    private RecommendDeletePopup.OnReasonSelectListener listener;

    public void setListener(RecommendDeletePopup.OnReasonSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    protected int getStubLayoutRes() {
        return R.layout.dialog_recommend_suggest;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_send).setOnClickListener(this);
        commentInput = rootView.findViewById(R.id.et_comment);
        // Deferred by 100 ms through the view's message queue, so it runs after initWidget has
        // returned.
        commentInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(commentInput);
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_send) {
            // Whitespace-only input counts as empty: the toast is shown and the dialog stays open.
            String comment = commentInput.getText().toString().trim();
            if (TextUtils.isEmpty(comment)) {
                ToastUtils.show("请输入您的建议");
                return;
            }
            // dismiss() is called before the listener is notified. With a null listener the text
            // is simply dropped.
            dismiss();
            if (listener != null) {
                listener.onReasonSelected(comment, true);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // commentInput is set only in initWidget, so a dismissal before the widgets are set up
        // skips hiding the keyboard.
        if (null == commentInput) {
            return;
        }
        KeyboardUtils.hideSoftInput(commentInput);
    }
}
