package com.dravator.basic.main.utils;

import android.animation.ArgbEvaluator;

/**
 * Colour helpers of the main screens: hex strings for the status bar and HTML highlights, alpha
 * and blends for title bars and channel titles that change while scrolling.
 */
public final class ColorHexUtils {

    private ColorHexUtils() {
    }

    /** "#RRGGBB" of a colour int, as the status bar colour is given. */
    public static String colorToHex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /** "#RRGGBB" of a colour int, for HTML font colours. */
    public static String toHexString(int color) {
        return colorToHex(color);
    }

    /** The colour with its alpha scaled by fraction (0..1). */
    public static int withAlpha(float fraction, int color) {
        int alpha = Math.round((color >>> 24) * fraction);
        return (alpha << 24) | (color & 0xFFFFFF);
    }

    /** Channel by channel: startColor at fraction 0, endColor at 1. */
    public static int blendColor(float fraction, int startColor, int endColor) {
        int a = blend(fraction, startColor >>> 24, endColor >>> 24);
        int r = blend(fraction, (startColor >> 16) & 0xFF, (endColor >> 16) & 0xFF);
        int g = blend(fraction, (startColor >> 8) & 0xFF, (endColor >> 8) & 0xFF);
        int b = blend(fraction, startColor & 0xFF, endColor & 0xFF);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /** The colour between startColor (fraction 0) and endColor (1), as animations evaluate it. */
    public static int evaluateColor(float fraction, int startColor, int endColor) {
        return (Integer) new ArgbEvaluator().evaluate(fraction, startColor, endColor);
    }

    private static int blend(float fraction, int start, int end) {
        return Math.round(start + (end - start) * fraction);
    }
}
