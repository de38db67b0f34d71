/*
 * Keeps its text on one line and, at each measure, lowers the paint's text size in 1-pixel steps
 * until the text fits the width or reaches 8 sp. The size starts from mBaseSize every time, so
 * text that becomes shorter grows back to the base size.
 */
package com.dravator.xinhuasdk.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label whose text shrinks to fit its width, one line.
 */
public class AdjustTextView extends AppCompatTextView {
    private float mBaseSize;

    public AdjustTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBaseSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Any size set later becomes the new base; the shrinking loop sets the paint's size
        // directly and so never changes the base.
        mBaseSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence text = getText();
        // Compound padding includes any compound drawables, so an icon takes space from the text.
        int available = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (text == null || available <= 0) return;
        float size = mBaseSize;
        // Reset before measuring, because an earlier pass may have left the paint smaller.
        getPaint().setTextSize(size);
        // The smallest size in pixels: 8 sp, for example 16 px at a scaled density of 2.
        float min = getResources().getDisplayMetrics().scaledDensity * 8;
        while (size > min && getPaint().measureText(text, 0, text.length()) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
    }
}
