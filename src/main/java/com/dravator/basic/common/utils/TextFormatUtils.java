package com.dravator.basic.common.utils;

/**
 * Titles and text from the server with their HTML entities decoded.
 */
public class TextFormatUtils {

    public static String formatText(String text) {
        return NumberFormatUtils.format(text);
    }

    public static String formatTitle(String title) {
        return NumberFormatUtils.format(title);
    }
}
