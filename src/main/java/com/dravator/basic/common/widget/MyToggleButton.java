/*
 * Draws a pill-shaped switch and flips its checked state on click. The view is its own click
 * listener: onClick changes the state through setChecked, which redraws, and then reports the new
 * state, while setChecked alone redraws without reporting. onDraw reads checked and colorOn on
 * each draw.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A settings switch: a rounded track (on colour when checked, grey when not) with a white knob.
 * A tap toggles it and tells the listener.
 */
public class MyToggleButton extends View implements View.OnClickListener {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyToggleButton button, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private int colorOn = 0xFF037BFF;
    private OnCheckedChangeListener listener;

    public MyToggleButton(Context context) {
        this(context, null);
    }

    public MyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public boolean isChecked() {
        return checked;
    }

    /** Sets the state without telling the listener. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setColorBackLayerOn(int color) {
        colorOn = color;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
        if (listener != null) {
            // Reports the value after the flip.
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(checked ? colorOn : 0xFFDDDDDD);
        // A corner radius of half the height turns both ends of the track into semicircles.
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob is 2 px smaller than half the height, leaving a ring of track around it; its
        // centre sits half a height from the left edge when off and from the right edge when on,
        // so a 100 by 40 view puts it at x=20 or x=80.
        float r = h / 2 - 2;
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
