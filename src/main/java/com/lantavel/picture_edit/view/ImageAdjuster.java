package com.lantavel.picture_edit.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness, contrast and saturation of the adjust tool as colour matrices over the source
 * bitmap. Each value is a seek bar progress of 0..255, 127 leaving the picture as it is.
 * applyAdjustment(flag) rebuilds the matrix the flag names (0 saturation, 1 brightness,
 * 2 contrast) and draws the source through all three.
 */
public class ImageAdjuster {
    private static final float MIDDLE = 127f;

    private Bitmap source;
    private int brightness = 127, contrast = 127, saturation = 127;
    private final ColorMatrix saturationMatrix = new ColorMatrix();
    private final ColorMatrix brightnessMatrix = new ColorMatrix();
    private final ColorMatrix contrastMatrix = new ColorMatrix();

    public ImageAdjuster(Bitmap source) {
        this.source = source;
    }

    public void setSourceBitmap(Bitmap source) {
        this.source = source;
        brightness = contrast = saturation = 127;
        saturationMatrix.reset();
        brightnessMatrix.reset();
        contrastMatrix.reset();
    }

    public void setBrightness(int progress) {
        brightness = progress;
    }

    public void setContrast(int progress) {
        contrast = progress;
    }

    public void setSaturation(int progress) {
        saturation = progress;
    }

    /** The adjusted copy of the source; null without a source. */
    public Bitmap applyAdjustment(int flag) {
        if (source == null) return null;
        if (flag == 0) {
            saturationMatrix.setSaturation(saturation / MIDDLE);
        } else if (flag == 1) {
            float offset = brightness - MIDDLE;
            brightnessMatrix.set(new float[]{1, 0, 0, 0, offset, 0, 1, 0, 0, offset, 0, 0, 1, 0, offset, 0, 0, 0, 1, 0});
        } else if (flag == 2) {
            float scale = contrast / MIDDLE;
            float offset = 128 * (1 - scale);
            contrastMatrix.set(new float[]{scale, 0, 0, 0, offset, 0, scale, 0, 0, offset, 0, 0, scale, 0, offset, 0, 0, 0, 1, 0});
        }
        ColorMatrix all = new ColorMatrix();
        all.postConcat(saturationMatrix);
        all.postConcat(brightnessMatrix);
        all.postConcat(contrastMatrix);
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(all));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
