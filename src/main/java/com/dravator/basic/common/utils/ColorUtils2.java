/*
 * Turns configuration colour strings into colour ints, builds rounded-rectangle and two-colour
 * gradient backgrounds, and finds the app's drawables by resource name. Many of the create and get
 * names are thin aliases over createShapeDrawable, createGradientDrawable, getResourceId and
 * getAppIconId, so a change to one of those four reaches its aliases too. Named lookups try the
 * drawable type first and then mipmap, and the logo and notification icon fall back to the app
 * icon when their resource is missing.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Colours from the site configuration, drawn shapes, and the app's icons and drawables looked up
 * by name.
 */
public class ColorUtils2 {

    /**
     * "#RRGGBB", "#AARRGGBB" or the same without "#"; black when unreadable.
     */
    public static int parseColor(String color) {
        // Null and "" both land here, since TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        String c = color.trim();
        try {
            // A bare "FF0000" becomes "#FF0000"; Color.parseColor throws IllegalArgumentException
            // on anything it cannot read, which is caught below.
            return Color.parseColor(c.startsWith("#") ? c : "#" + c);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    /**
     * Whether white text reads better than black on this colour.
     */
    public static boolean isDark(int color) {
        // Weighted brightness in 0..1 from the red, green and blue channels, with alpha ignored;
        // pure red gives 0.299 and so counts as dark, while white gives 1.0.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.5;
    }

    /**
     * A rounded rectangle: stroke width and colour (0 width for none), fill colour, corner radius
     * in pixels.
     */
    public static GradientDrawable createShapeDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        // The same radius is applied to all four corners; 0 gives square corners.
        d.setCornerRadius(radius);
        d.setColor(fillColor);
        // Only a positive width adds a border; 0 or less leaves just the filled, rounded shape.
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, strokeColor);
        }
        return d;
    }

    /**
     * Returns exactly what createShapeDrawable builds, as do the four methods after this one.
     */
    public static GradientDrawable createRoundDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createShapeDrawable(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createRoundBackground(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createShapeDrawable(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createRoundRectDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createShapeDrawable(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createRoundedDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createShapeDrawable(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createStrokeDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createShapeDrawable(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createGradientDrawable(GradientDrawable.Orientation orientation, int startColor, int endColor) {
        // The gradient runs from startColor to endColor along the given orientation; TOP_BOTTOM,
        // for example, puts startColor at the top.
        return new GradientDrawable(orientation, new int[]{startColor, endColor});
    }

    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation, int startColor, int endColor) {
        return createGradientDrawable(orientation, startColor, endColor);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * A drawable (or mipmap) of the app by name; null when there is none.
     */
    public static Drawable getDrawable(Context context, String name) {
        int id = getResourceId(context, name);
        // Looking the name up first means a missing name gives null instead of asking
        // ContextCompat for id 0, which does not exist.
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    public static int getResourceId(Context context, String name) {
        // getIdentifier returns 0 when no resource of that name and type exists, which is what
        // triggers the mipmap lookup; 0 from both means none.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name);
    }

    public static int getAppIconId(Context context) {
        // The icon set on the application in the manifest; 0 when none is set.
        return context.getApplicationInfo().icon;
    }

    public static int getAppIcon(Context context) {
        return getAppIconId(context);
    }

    public static int getDefaultIcon(Context context) {
        return getAppIconId(context);
    }

    /**
     * The site's logo drawable ("ic_logo"), else the app icon.
     */
    public static int getAppLogo(Context context) {
        int id = getResourceId(context, "ic_logo");
        return id != 0 ? id : getAppIconId(context);
    }

    public static int getLogoResId(Context context) {
        return getAppLogo(context);
    }

    /**
     * The notification's small icon ("icon_push_small"), else the app icon.
     */
    public static int getSmallIconRes(Context context) {
        int id = getResourceId(context, "icon_push_small");
        return id != 0 ? id : getAppIconId(context);
    }
}
