/*
 * Kotlin extension helpers for views that take a bitmap snapshot and toggle the enabled or
 * visibility state.
 */
package view.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

fun View.toBitmap(): Bitmap {
    // Uses the current width and height, so the view must already be laid out; a zero size makes
    // createBitmap throw.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    draw(canvas)
    return bitmap
}

fun View.enableView() {
    isEnabled = true
    isClickable = true
}

fun View.disableView() {
    isEnabled = false
    isClickable = false
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
