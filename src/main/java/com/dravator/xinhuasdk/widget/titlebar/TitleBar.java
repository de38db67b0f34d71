/*
 * Builds a title bar in code, with three TextViews: hidden buttons at the left and right edges and
 * a title centred over the bar. Callers set the title and colours directly; a button appears only
 * when one of the setLeft or setRight methods gives it text and/or an icon. Those setters all go
 * through show, which sets text and icon, adds a listener when one is given and makes the button
 * visible.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A simple title bar: a button at each side (icon and/or text) and a centred title.
 */
public class TitleBar extends RelativeLayout {
    private final TextView leftButton;
    private final TextView titleView;
    private final TextView rightButton;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels, used as the buttons' side padding: 36 px at a density of 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // Buttons are added before the title, so the title draws above them where they overlap.
        leftButton = button(context, pad, ALIGN_PARENT_LEFT);
        rightButton = button(context, pad, ALIGN_PARENT_RIGHT);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        // The title fills the bar's height; its CENTER gravity centres the text vertically as well
        // as horizontally.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, lp);
    }

    private TextView button(Context context, int pad, int rule) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, 0, pad, 0);
        // GONE until a setter shows the button.
        button.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        addView(button, lp);
        return button;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleBarBackgroundRes(int resId) {
        setBackgroundResource(resId);
    }

    /** A button with text (0 for none) and icon (0 for none). */
    public void setLeftBtn(int textRes, int iconRes, View.OnClickListener listener) {
        // Text 0 gives no text, and icon 0 gives no drawable, so either part can be left out.
        show(leftButton, textRes == 0 ? null : getResources().getText(textRes), iconRes, listener);
    }

    public void setLeftBtnTextColor(int color) {
        leftButton.setTextColor(color);
    }

    public void setRightBtnTextColor(int color) {
        rightButton.setTextColor(color);
    }

    public void setRightBtn(int textRes, int iconRes, View.OnClickListener listener) {
        show(rightButton, textRes == 0 ? null : getResources().getText(textRes), iconRes, listener);
    }

    /**
     * Clears any earlier text; with a null listener, a click listener set earlier stays in place.
     */
    public void setLeftBtnOnlyImage(int iconRes) {
        show(leftButton, null, iconRes, null);
    }

    public void setRightBtnOnlyImage(int iconRes) {
        show(rightButton, null, iconRes, null);
    }

    /**
     * Clears any icon, since icon 0 sets no drawable.
     */
    public void setRightBtnOnlyText(CharSequence text) {
        show(rightButton, text, 0, null);
    }

    private void show(TextView button, CharSequence text, int iconRes, View.OnClickListener listener) {
        button.setText(text);
        // The icon always sits to the left of the text.
        button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        // A null listener does not clear an earlier one.
        if (listener != null) button.setOnClickListener(listener);
        button.setVisibility(VISIBLE);
    }
}
