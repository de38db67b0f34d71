package com.dravator.basic.core.widget;

import android.content.Context;
import android.widget.TextView;

import com.dravator.basic.core.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup with a message and one button; the button only reports to the listener, which closes
 * the popup when it is done.
 */
public class ConfirmPopView extends BasePopupWindow {

    public ConfirmPopView(Context context, String content, String buttonText, ConfirmListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_confirm_count));
        setBackPressEnable(false);
        setOutSideDismiss(false);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView button = findViewById(R.id.tv_left);
        button.setText(buttonText);
        button.setOnClickListener(v -> listener.onConfirm());
    }

    public void show() {
        showPopupWindow();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
