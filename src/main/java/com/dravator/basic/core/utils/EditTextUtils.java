/*
 * Builds themed drawables from the AppThemeInstance colour read at call time. Widgets styled
 * before a theme change keep the old colour until they are styled again.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.widget.EditText;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.common.utils.DensityUtils2;

/**
 * Input and progress widgets drawn in the theme colour of the site (blue or red family).
 */
public class EditTextUtils {

    /** Cursor and selection of the comment field in the theme colour. */
    public static void applyTheme(Context context, EditText editText) {
        int color = AppThemeInstance.getInstance().getThemeColorRes();
        // The selection uses the theme colour at alpha 0x55, about one third opaque.
        editText.setHighlightColor(Color.argb(0x55, Color.red(color), Color.green(color), Color.blue(color)));
        // setTextCursorDrawable exists only from Android 10 (Q), so older versions keep the
        // default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(color);
            cursor.setSize(DensityUtils2.dp2px(2f), 0);
            editText.setTextCursorDrawable(cursor);
        }
    }

    /** Rounded vote/survey progress bar: grey track, theme-coloured progress. */
    public static Drawable getProgressDrawable(Context context) {
        float radius = DensityUtils2.dp2px(4f);
        GradientDrawable track = new GradientDrawable();
        track.setCornerRadius(radius);
        track.setColor(0xFFEEEEEE);
        GradientDrawable bar = new GradientDrawable();
        bar.setCornerRadius(radius);
        bar.setColor(AppThemeInstance.getInstance().getThemeColorRes());
        // The clip layer shows a share of the bar, measured from the start edge, equal to the
        // level that ProgressBar sets from the progress. For example, progress 30 of 100 reveals
        // the first 30 percent.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{track, new ClipDrawable(bar, Gravity.START, ClipDrawable.HORIZONTAL)});
        // ProgressBar finds its track and fill layers by these ids. Without them, it would not
        // find the progress layer to clip.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        return layers;
    }
}
