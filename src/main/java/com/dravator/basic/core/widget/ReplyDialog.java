package com.dravator.basic.core.widget;

import android.content.Context;

/**
 * The reply box opened from a comment: the CommentView pop-up, hinting "回复" + the name replied
 * to (or "说点什么…" without one). The reply listener gets the typed text.
 */
public class ReplyDialog extends CommentView {

    public ReplyDialog(Context context, String replyName) {
        super(context, replyName);
    }

    public void show() {
        showPopupWindow();
    }
}
