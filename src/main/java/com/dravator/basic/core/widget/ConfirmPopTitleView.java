/*
 * A BasePopupWindow built from pop_title_confirm whose texts are set once in the constructor. Its
 * two buttons call the listener's onCancel or onConfirm.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Confirm popup with a title, a message and two buttons: left cancels, right confirms. The
 * listener decides whether the popup closes.
 */
public class ConfirmPopTitleView extends BasePopupWindow {

    private final ConfirmListener listener;

    public ConfirmPopTitleView(Context context, String title, CharSequence content, String leftText, String rightText,
                               ConfirmListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_title_confirm));
        this.listener = listener;
        // Back press and outside taps do not close it, and the click handler does not dismiss
        // either. The popup stays open until the listener or other code dismisses it.
        setBackPressEnable(false);
        setOutSideDismiss(false);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView leftView = findViewById(R.id.tv_left);
        TextView rightView = findViewById(R.id.tv_right);
        leftView.setText(leftText);
        rightView.setText(rightText);
        setViewClickListener(this::onButtonClick, leftView, rightView);
        setAlignBackground(false);
    }

    private void onButtonClick(View view) {
        // Only the two text views are registered, so any id other than tv_left means the right
        // button.
        if (view.getId() == R.id.tv_left) {
            listener.onCancel();
        } else {
            listener.onConfirm();
        }
    }

    /**
     * The listener must not be null, since the constructor stores it unchecked and each click
     * calls it.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
