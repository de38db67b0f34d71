/*
 * Builds its content in code, shown centred in a BasePopupWindow. The panel is vertical and white,
 * with a black message above a blue clickable text that acts as the button.
 */
package com.dravator.basic.common.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DensityUtils2;

import razerdp.basepopup.BasePopupWindow;

/**
 * A centred pop-up in the live room with one message and one button that runs the given action
 * (for example "log in again" after the account was used elsewhere).
 */
public class ALConfirmPopView extends BasePopupWindow {

    public ALConfirmPopView(Activity activity, String message, String buttonText, Runnable onConfirm) {
        super(activity);
        // The panel gets 20dp of padding on every side, and the button uses half of that above
        // itself.
        int pad = DensityUtils2.dp2px(20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackground(ColorUtils2.createShapeDrawable(0, 0, Color.WHITE, DensityUtils2.dp2px(8)));
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextColor(Color.BLACK);
        TextView button = new TextView(activity);
        button.setText(buttonText);
        button.setTextColor(0xFF037BFF);
        button.setPadding(pad, pad / 2, pad, 0);
        // The click only runs the action and nothing here dismisses the pop-up, so the action must
        // close it if it should go away.
        button.setOnClickListener(v -> onConfirm.run());
        root.addView(messageView);
        root.addView(button);
        setContentView(root);
        setPopupGravity(Gravity.CENTER);
        // Neither a tap outside nor the back key closes it, which leaves the button as the
        // pop-up's only way out.
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }
}
