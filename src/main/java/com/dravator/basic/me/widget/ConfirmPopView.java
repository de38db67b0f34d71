/*
 * Popup with a message and a single action text. Tapping the action calls the listener's onConfirm
 * and leaves the popup open. Back press and an outside touch close it. When it is shown against an
 * anchor, it is shifted left by its own width.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.me.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopView extends BasePopupWindow {
    ConfirmListener listener;
    TextView contentText, leftText;

    public ConfirmPopView(Context context, String content, String left,ConfirmListener confirmListener) {
        super(context);
        // BasePopup 3 takes its content through setContentView, before any findViewById.
        setContentView(onCreateContentView());
        setBackPressEnable(true);
        setOutSideDismiss(true);
        listener = confirmListener;
        contentText = findViewById(R.id.tv_content);
        leftText = findViewById(R.id.tv_left);
        contentText.setText(content);
        leftText.setText(left);
        setupClickListeners();
        setAlignBackground(false);

    }
    private void setupClickListeners()
    {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.tv_left){
                    // The listener is called without a null check, so a ConfirmListener must be
                    // supplied.
                    listener.onConfirm();
                }
            }
        },leftText);
    }
    @Override
    public void showPopupWindow(View contentView) {
        // A negative X offset equal to the popup width shifts it fully to the left, so a
        // 300px-wide popup is offset by -300.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(contentView);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_confirm_count);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
