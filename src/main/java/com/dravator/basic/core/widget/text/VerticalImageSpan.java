/*
 * Image span whose getSize reports ascent and descent sized to the drawable, and whose draw
 * centres the drawable on the text midline. SpannableTextView depends on this to line icons up
 * with text.
 */
package com.dravator.basic.core.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 使图片与文字垂直居中对齐。
 */
public class VerticalImageSpan extends ImageSpan {

    /**
     * Same value as the platform's ImageSpan.ALIGN_CENTER, so spans created with that constant
     * take the centring branch in draw.
     */
    private static final int ALIGN_CENTER = 2;

    public VerticalImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        FontMetricsInt fm = paint.getFontMetricsInt();
        // By default the drawable's bottom sits on the line's bottom. ALIGN_BASELINE raises it by
        // the font descent.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fm.descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // Takes the midpoint between baseline plus descent and baseline plus ascent, then
            // subtracts half the drawable height. For example, y=100, ascent=-40 and descent=10
            // give a midpoint of 85, so a 30px drawable is drawn from 70 to 100.
            transY = (y + fm.descent + (y + fm.ascent)) / 2
                    - b.getBounds().bottom / 2;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end, FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Produces line metrics exactly as tall as the drawable, shifted by a quarter of the
            // font height. For example, a font height of 48 gives 12, and a 30px drawable gives
            // 15, so top=3, bottom=27, ascent=-27 and descent=3.
            int centerY = fontHeight / 4 ;
            int halfDrHeight = drHeight / 2 ;
            int top = halfDrHeight - centerY;
            int bottom = centerY + halfDrHeight;
            fm.top = fm.ascent = - bottom;
            fm.bottom = fm.descent =  top;
        }
        // The width is bounds.right, which equals the width when the bounds start at 0, as
        // SpannableTextView sets them.
        return rect.right;
    }
}
