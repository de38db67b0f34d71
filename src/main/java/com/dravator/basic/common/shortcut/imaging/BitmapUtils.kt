package com.dravator.basic.common.shortcut.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Bitmaps for launcher shortcut icons.
 */
object BitmapUtils {

    /** The drawable drawn at its own size (1x1 when it has none); an empty bitmap for null. */
    fun drawable2Bitmap(drawable: Drawable?): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val w = drawable?.intrinsicWidth?.takeIf { it > 0 } ?: 1
        val h = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        drawable?.let {
            it.setBounds(0, 0, w, h)
            it.draw(Canvas(bitmap))
        }
        return bitmap
    }

    /**
     * The icon placed in the middle of an adaptive-icon canvas (108 dp), inside its 72 dp safe
     * zone, so the launcher's mask does not cut it.
     */
    fun toLauncherBitmap(bitmap: Bitmap, context: Context): Bitmap {
        val density = context.resources.displayMetrics.density
        val size = (108 * density).toInt()
        val inner = (72 * density).toInt()
        val out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val offset = (size - inner) / 2
        Canvas(out).drawBitmap(bitmap, null, Rect(offset, offset, offset + inner, offset + inner), null)
        return out
    }
}
