package com.dravator.basic.me.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.me.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup with a content line and one tappable text. Tapping that text only reports through
 * ConfirmListener; this class never closes the popup itself.
 */
public class ConfirmPopView extends BasePopupWindow {
    ConfirmListener listener;
    TextView contentText, leftText;

    public ConfirmPopView(Context context, String content, String left,ConfirmListener confirmListener) {
        super(context);
        G0(true);
        B0(true);
        listener = confirmListener;
        contentText = j(R.id.tv_content);
        leftText = j(R.id.tv_left);
        contentText.setText(content);
        leftText.setText(left);
        setupClickListeners();
        z0(false);

    }
    /**
     * Only tv_left is wired. The listener is not null-checked, so the constructor must receive a
     * non-null ConfirmListener.
     */
    private void setupClickListeners()
    {
        C1(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.tv_left){
                    listener.onConfirm();
                }
            }
        },leftText);
    }
    @Override
    public void I1(View contentView) {
        f1(-E());
        g1(0);
        super.I1(contentView);
    }

    @Override
    public View Y() {
        return d(R.layout.pop_confirm_count);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
