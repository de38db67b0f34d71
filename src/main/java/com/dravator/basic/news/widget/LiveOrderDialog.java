/*
 * Non-cancelable bottom dialog that asks for a code, which a listener verifies. On confirm, empty
 * trimmed input shows an error. A failed verify shows another error and keeps the dialog open,
 * while success clears the error and dismisses. The keyboard opens shortly after setup and is
 * hidden on dismiss.
 */
package com.dravator.basic.news.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.news.R;

public class LiveOrderDialog extends BaseBottomDialog {

    private EditText inputField;
    private TextView errorView;
    private LiveOrderListener listener;

    public void setListener(LiveOrderListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getStubLayoutRes() {
        return R.layout.dialog_live_order;
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.white;
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Back presses and outside taps cannot close it, so within this class only a successful
        // verify dismisses it.
        setCancelable(false);

        inputField = rootView.findViewById(R.id.etInput);
        // Deferred by 100 ms through the view's message queue, so it runs after initWidget has
        // returned.
        inputField.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(inputField);
            }
        }, 100);
        errorView = rootView.findViewById(R.id.tvError);

        rootView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself here; closing is left to the listener's
                // onClose.
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        rootView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This checks the trimmed text, so whitespace-only input is treated as empty.
                if (TextUtils.isEmpty(inputField.getText().toString().trim())) {
                    errorView.setText("请输入直播口令");
                    // The keyboard is reopened so the input can be corrected straight away.
                    KeyboardUtils.showSoftInput(inputField);
                    return;
                }

                String orderString = inputField.getText().toString().trim();
                // Without a listener, confirm does nothing after the empty check.
                if (listener != null) {
                    if (listener.verify(orderString)) {
                        errorView.setText("");
                        dismiss();
                    } else {
                        errorView.setText("直播口令错误");
                    }
                }
            }
        });

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // inputField is set only in initWidget, so a dismissal before setup skips hiding the
        // keyboard.
        if (null == inputField) {
            return;
        }
        KeyboardUtils.hideSoftInput(inputField);
    }

    public interface LiveOrderListener {
        boolean verify(String orderString);

        void onClose();
    }
}
