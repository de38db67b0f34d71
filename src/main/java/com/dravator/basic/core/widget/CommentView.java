/*
 * Shows a popup for typing a comment or reply, built on BasePopupWindow with the view_comment
 * layout. Both constructors wire up the same views and disable the reply button. 200 ms later they
 * raise the soft keyboard and make the popup focusable; the second constructor attaches the popup
 * to a Dialog. Reply becomes enabled once the trimmed text is non-empty. Tapping it hands the text
 * to the ReplyListener and then closes the popup, hiding the keyboard on the way.
 */
package com.dravator.basic.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.EditTextUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import razerdp.basepopup.BasePopupWindow;

public class CommentView extends BasePopupWindow implements View.OnClickListener, TextWatcher {
    private EditText editText;
    private TextView cancelView;
    private TextView replyView;
    private ReplyListener replyListener;
    private Context context;

    public CommentView(Context context, String replyName) {
        super(context);
        // BasePopup 3 takes its content through setContentView, before any findViewById.
        setContentView(onCreateContentView());
        this.context = context;
        editText = (EditText) findViewById(R.id.et_comment);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        replyView = (TextView) findViewById(R.id.tv_reply);
        setReplyName(replyName);
        cancelView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        editText.addTextChangedListener(this);
        // Starts disabled; afterTextChanged is the only place that enables it.
        replyView.setEnabled(false);
        //设置获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard and window focus are applied after a short delay. getPopupWindow().update()
        // pushes the focusable change to the popup already on screen.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                DensityUtils.showSoftInput(getContext(), editText);
                getPopupWindow().setFocusable(true);
                getPopupWindow().update();
            }
        }, 200L);
        initTheme();
    }

    public CommentView(Context context, String replyName, Dialog dialog) {
        super(dialog);
        setContentView(onCreateContentView());
        // Keeps an Activity as it is and unwraps a ContextThemeWrapper to its base; any other
        // context leaves this.context null. The delayed task below casts it to Activity, and
        // initTheme loads drawables with it, so callers must pass an Activity or a wrapper around
        // one.
        if (context instanceof Activity) {
            this.context = context;
        } else if (context instanceof ContextThemeWrapper) {
            this.context = ((ContextThemeWrapper) context).getBaseContext();
        }
        editText = (EditText) findViewById(R.id.et_comment);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        replyView = (TextView) findViewById(R.id.tv_reply);
        setReplyName(replyName);
        cancelView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        editText.addTextChangedListener(this);
        replyView.setEnabled(false);
        //设置获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                DensityUtils.showSoftInput((Activity) CommentView.this.context, editText);
                getPopupWindow().setFocusable(true);
                getPopupWindow().update();
            }
        }, 200L);
        initTheme();
    }


    private void initTheme() {
        View replyButton = (TextView) findViewById(R.id.tv_reply);
        // The blue theme picks the blue send background; every other theme gets the red one.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            replyButton.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_shape_comment_send_bg));
        } else {
            replyButton.setBackground(ContextCompat.getDrawable(context, R.drawable.red_shape_comment_send_bg));
        }
        EditTextUtils.applyTheme(context, editText);
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setReplyName(String replyName) {
        // A non-empty name becomes the hint "回复name:"; null or empty falls back to the
        // say_something string.
        if (!TextUtils.isEmpty(replyName)) {
            editText.setHint(String.format("回复%s:", replyName));
        } else {
            editText.setHint(getContext().getString(R.string.say_something));
        }
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.view_comment);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming keeps reply disabled for input that is only whitespace, although onClick sends
        // the text untrimmed.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            replyView.setEnabled(true);
        } else {
            replyView.setEnabled(false);
        }
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the popup closes, so neither cancel nor reply leaves the
        // keyboard up.
        DensityUtils.hideSoftInput(getContext(), editText);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_reply) {
            // The popup closes after a reply even when no listener is set.
            if (replyListener != null) {
                replyListener.onReply(v, editText.getText().toString());
            }
            dismiss();
        }
    }

    public interface ReplyListener {

        public void onReply(View v, String comment);
    }
}
