/*
 * Draws an OvalImageView cell of NineGridView, clipped to a rounded rectangle with 4 dp corners
 * once enableRoundCorner is called; until then radius is zero and nothing is clipped.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.dravator.basic.common.widget.OvalImageView;

/**
 * One cell of NineGridView: an image, with its corners rounded once enableRoundCorner is called.
 */
public class NineGridViewWrapper extends OvalImageView {

    /**
     * Reused on every draw so clipping allocates nothing per frame, and rebuilt each time because
     * the view size may change.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public NineGridViewWrapper(Context context) {
        super(context);
    }

    public void enableRoundCorner() {
        radius = 4 * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (radius > 0) {
            clip.reset();
            bounds.set(0, 0, getWidth(), getHeight());
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.draw(canvas);
    }
}
