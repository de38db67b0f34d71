package com.dravator.xinhuasdk.widget.text;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span for a drawable that already has its bounds.
 */
public class DrawableSpan extends ImageSpan {
    public DrawableSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
