/*
 * Converts drawables to bitmaps and rescales them, and also holds small numeric helpers (clamp,
 * dp-to-pixel, linear range mapping) and the default praise item list. scaleDrawable first calls
 * toBitmap, which draws a vector drawable at the requested size or returns a bitmap drawable's own
 * bitmap. It then scales the result to the target size and wraps it in a new BitmapDrawable. None
 * of the methods keep state.
 */
package com.dravator.basic.common.widget.zoom_praise;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.TypedValue;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.dravator.basic.common.R;

import java.util.ArrayList;
import java.util.List;

public class DrawableUtils {

    /**
     * Clamps val into [min, max]: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0. If min
     * exceeds max, the result is always max.
     */
    public static double clamp(double val, double min, double max) {
        return Math.min(Math.max(val, min), max);
    }

    public static float dipToPx(Context context, float dp) {
        // Multiplies dp by the display density, so 10 dp at density 3.0 gives 30 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static Bitmap toBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap;

        // A BitmapDrawable's existing bitmap is returned at its own size, so width and height
        // apply only to the two vector branches; any other drawable type is rejected.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawableCompat) {
            bitmap = vectorCompatToBitmap((VectorDrawableCompat) drawable, width, height);
        } else if (drawable instanceof VectorDrawable) {
            bitmap = vectorDrawableToBitmap((VectorDrawable) drawable, width, height);
        } else {
            throw new IllegalArgumentException("Unsupported drawable type");
        }

        return bitmap;
    }

    @TargetApi(21)
    private static Bitmap vectorDrawableToBitmap(VectorDrawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Stretching the bounds over the whole canvas renders the vector at width by height; with
        // the default empty bounds nothing would be drawn.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private static Bitmap vectorCompatToBitmap(VectorDrawableCompat drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    // Linearly maps dX from the range [dA, dB] onto [mappedA, mappedB].
    public static double mapRange(double dX, double dA, double dB, double mappedA, double mappedB) {
        // Example: dX 5 in [0, 10] mapped onto [100, 200] gives 100 + 0.5 * 100 = 150. Values
        // outside [dA, dB] extrapolate, and equal dA and dB divide by zero, giving infinity or
        // NaN.
        return mappedA + ((dX - dA) / (dB - dA)) * (mappedB - mappedA);
    }

    public static List<PraiseItem> createPraiseItems() {
        List<PraiseItem> list = new ArrayList<>();
        // The single heart item pairs the red praised icon with the white unpraised one.
        list.add(new PraiseItem(R.drawable.ic_praise_red_30, R.drawable.ic_unpraise_white_30, PraiseItem.PraiseType.Heart));
        return list;
    }

    public static Drawable scaleDrawable(Context context, Drawable origDrawable, int screenWidth, int screenHeight) {
        Drawable scaledDrawable;

        Bitmap origBitmap = toBitmap(origDrawable, screenWidth, screenHeight);
        // Vector results are already at the target size here; this call matters for bitmap
        // drawables, whose bitmap keeps its source size. Filtering is on.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(origBitmap, screenWidth, screenHeight, true);
        scaledDrawable = new BitmapDrawable(context.getResources(), scaledBitmap);
        return scaledDrawable;
    }
}
