/*
 * Draws a scan frame overlay: a translucent mask over the whole view except a square frame, then a
 * border around that square. The setters keep the style they are given. Those whose value onDraw
 * reads (frame width, border colour and size, mask colour, vertical bias) call invalidate, so the
 * overlay is drawn again with the new value.
 */
package com.dravator.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the scan frame overlay: a plain view that keeps the style it is given and draws the
 * mask around a square frame with its border; no animated line.
 */
public class ScanView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rectWidth;
    private String tipText;
    private int scanLineColor = Color.GREEN;
    private Bitmap scanLineBitmap;
    private int borderColor = Color.WHITE;
    /**
     * Black with a partial alpha in ARGB, so whatever is under the view shows through the mask.
     */
    private int maskColor = 0x66000000;
    private int cornerColor = Color.GREEN;
    private int cornerLength;
    private int cornerSize;
    private boolean onlyDecodeScanBoxArea;
    private boolean showLocationPoint;
    private int animTime;
    private int borderSize = 1;
    private int scanLineMargin;
    /**
     * Where the frame sits in the free vertical space: 0 puts it at the top, 1 at the bottom and
     * 0.5 in the centre.
     */
    private float verticalBias = 0.5f;
    private boolean tipTextBelowRect;
    private int tipBackgroundRadius;

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The frame is rectWidth pixels, capped at the view width, or two thirds of the shorter
        // side when rectWidth is 0 or less. For example, a 1080x1920 view gives size 720, left
        // (1080-720)/2 = 180 and top (1920-720)*0.5 = 600.
        int size = rectWidth > 0 ? Math.min(rectWidth, w) : Math.min(w, h) * 2 / 3;
        int left = (w - size) / 2;
        int top = (int) ((h - size) * verticalBias);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        // The four mask rectangles tile everything outside the frame without overlap: full-width
        // bands above and below it, then side pieces only as tall as the frame, so no area gets
        // the translucent colour twice.
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, top + size, w, h, paint);
        canvas.drawRect(0, top, left, top + size, paint);
        canvas.drawRect(left + size, top, w, top + size, paint);
        // The border is stroked on the frame's edge after the mask, so it stays on top of it.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderSize);
        paint.setColor(borderColor);
        canvas.drawRect(left, top, left + size, top + size, paint);
    }

    public void setRectWidth(int rectWidth) { this.rectWidth = rectWidth; invalidate(); }
    public void setTipText(String tipText) { this.tipText = tipText; }
    public void setScanLineColor(int scanLineColor) { this.scanLineColor = scanLineColor; }
    public void setScanLineBitmap(Bitmap scanLineBitmap) { this.scanLineBitmap = scanLineBitmap; }
    public void setBorderColor(int borderColor) { this.borderColor = borderColor; invalidate(); }
    public void setMaskColor(int maskColor) { this.maskColor = maskColor; invalidate(); }
    public void setCornerColor(int cornerColor) { this.cornerColor = cornerColor; }
    public void setCornerLength(int cornerLength) { this.cornerLength = cornerLength; }
    public void setCornerSize(int cornerSize) { this.cornerSize = cornerSize; }
    public void setOnlyDecodeScanBoxArea(boolean only) { this.onlyDecodeScanBoxArea = only; }
    public void setShowLocationPoint(boolean show) { this.showLocationPoint = show; }
    public void setAnimTime(int animTime) { this.animTime = animTime; }
    public void setBorderSize(int borderSize) { this.borderSize = borderSize; invalidate(); }
    public void setScanLineMargin(int scanLineMargin) { this.scanLineMargin = scanLineMargin; }
    public void setVerticalBias(float verticalBias) { this.verticalBias = verticalBias; invalidate(); }
    public void setTipTextBelowRect(boolean below) { this.tipTextBelowRect = below; }
    public void setTipBackgroundRadius(int radius) { this.tipBackgroundRadius = radius; }
}
