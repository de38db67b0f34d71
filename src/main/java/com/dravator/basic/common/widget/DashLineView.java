/*
 * Draws one horizontal dashed line across the full width of the view at its vertical middle, using
 * the color resource color_ba.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dravator.basic.common.R;

public class DashLineView extends View {
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path;

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(getResources().getColor(R.color.color_ba));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
        int dashLength = 15;
        int gapLength = 5;
        // The pattern is in pixels: 15 drawn, then 5 skipped, repeated from phase 0.
        linePaint.setPathEffect(new DashPathEffect(new float[]{dashLength ,gapLength}, 0));
        path = new Path();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int middle = getHeight() / 2;
        // The path is reused between draws, so it is reset before being rebuilt for the current
        // size.
        path.reset();
        path.moveTo(0, middle);
        path.lineTo(getWidth(), middle);
        canvas.drawPath(path, linePaint);
    }
}
