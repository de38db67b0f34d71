/*
 * Shows a confirmation popup from pop_title_confirm_only with a message and left and right
 * buttons, passing each button tap to a ConfirmClickListener.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.dravator.basic.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmOnlyPopView extends BasePopupWindow {

    TextView leftView, rightView;
    ConfirmClickListener listener;

    public ConfirmOnlyPopView(Context context, CharSequence content, String rightText, ConfirmClickListener listener) {
        super(context);
        // BasePopup 3 takes its content through setContentView, before any findViewById.
        setContentView(onCreateContentView());
        this.listener = listener;
        // Neither the back key nor an outside tap closes the popup, and the click handler does not
        // dismiss it either, so closing is left to the listener's callbacks.
        setBackPressEnable(false);
        setOutSideDismiss(false);
        setOutSideDismiss(false);
        TextView titleView = (TextView) findViewById(R.id.tv_content);
        leftView = (TextView) findViewById(R.id.tv_left);
        rightView = (TextView) findViewById(R.id.tv_right);
        titleView.setText(content);
        // Only the right label is set here; the left one keeps the text from the layout.
        rightView.setText(rightText);
        bindClickListeners();
        setAlignBackground(false);
    }

    private void bindClickListeners() {
        // The listener is called without a null check, so the constructor needs a non-null one.
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.tv_left) {
                    listener.onLeftClick();
                } else if (id == R.id.tv_right) {
                    listener.onRightClick();
                }
            }
        }, leftView, rightView);
    }

    @Override
    public void showPopupWindow(View anchor) {

        // Shifts the popup by minus its own width; for example, a 300-pixel-wide popup gets an X
        // offset of −300.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(anchor);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_title_confirm_only);
    }

    public void setRightTextColor(@ColorRes int color) {
        // Takes a colour resource id and resolves it through Resources.getColor.
        rightView.setTextColor(getContext().getResources().getColor(color));
    }

    public interface ConfirmClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
