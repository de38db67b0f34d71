package com.dravator.basic.core.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Draws a gift icon, fetched from its URL, in place of the "★" it spans in a chat or gift-record
 * line; the icon is as tall as the text. Until the icon arrives the star's place stays empty, and
 * the TextView is redrawn when it does.
 */
public class ClickableTextSpan extends ReplacementSpan {

    private Drawable icon;

    public ClickableTextSpan(String iconUrl, TextView textView) {
        if (iconUrl == null || iconUrl.isEmpty() || textView == null) {
            return;
        }
        Glide.with(textView).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                icon = new BitmapDrawable(textView.getResources(), resource);
                textView.invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                icon = null;
            }
        });
    }

    private static int iconSize(Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return fm.descent - fm.ascent;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        return iconSize(paint);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (icon == null) {
            return;
        }
        int size = iconSize(paint);
        int iconTop = y + paint.getFontMetricsInt().ascent;
        icon.setBounds((int) x, iconTop, (int) x + size, iconTop + size);
        icon.draw(canvas);
    }
}
