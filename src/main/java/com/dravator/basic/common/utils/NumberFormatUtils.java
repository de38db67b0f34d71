/*
 * Turns counts into the short labels lists show, reads and decodes text for display, and validates
 * what forms collect. formatCount is the core for numbers: the formatNumber overloads and the
 * two-argument formatCount all end there. The text getters trim and never return null. The format
 * helpers decode HTML only when an entity might be present. The validators share precompiled
 * patterns and return false for null rather than throwing.
 */
package com.dravator.basic.common.utils;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Counts shown in lists (10000 and up as "1.2万"), text read from inputs and the checks forms
 * make on it.
 */
public class NumberFormatUtils {

    /**
     * Exactly eleven digits, the first being 1, checked against the trimmed text.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Either 15 digits, or 17 digits followed by a digit or an X in either case.
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");

    public static String formatCount(long count) {
        // Worked examples: 12345 gives 1.2345, formatted as "1.2", so "1.2万"; 20000 gives "2.0",
        // cut to "2万"; 99999 rounds up to "10.0" and shows "10万". Locale.US keeps the decimal
        // point a dot whatever the device locale.
        if (count >= 10000) {
            String text = String.format(Locale.US, "%.1f", count / 10000.0);
            if (text.endsWith(".0")) {
                text = text.substring(0, text.length() - 2);
            }
            return text + "万";
        }
        // Below 10000 the plain number is shown, and negative counts show as "0".
        return String.valueOf(Math.max(count, 0));
    }

    /**
     * The count, or the label itself while there is none yet.
     */
    public static String formatCount(long count, String label) {
        return count > 0 ? formatCount(count) : label;
    }

    public static String formatNumber(long count) {
        return formatCount(count);
    }

    public static String formatNumber(String count) {
        try {
            // A null string makes trim throw and a non-number makes parseLong throw, and both land
            // in the catch. The catch gives "0" for null and the text unchanged otherwise: "abc"
            // stays "abc", while " 12000 " becomes "1.2万".
            return formatCount(Long.parseLong(count.trim()));
        } catch (RuntimeException e) {
            return count == null ? "0" : count;
        }
    }

    /**
     * Text from the server with its HTML entities decoded; null gives "".
     */
    public static String format(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Text without "&" is returned as it is, so any tags in it are not stripped. With an "&",
        // Html.fromHtml decodes entities and drops markup.
        return text.contains("&") ? Html.fromHtml(text).toString() : text;
    }

    public static String formatText(String text) {
        return format(text);
    }

    public static String getText(TextView view) {
        // A missing view or missing text gives "", and surrounding spaces are trimmed.
        return view == null || view.getText() == null ? "" : view.getText().toString().trim();
    }

    public static String getInputText(TextView view) {
        return getText(view);
    }

    public static String getTrimmedText(TextView view) {
        return getText(view);
    }

    /**
     * The text with every occurrence of the keyword in the given colour.
     */
    public static CharSequence highlightKeyword(int color, String text, String keyword) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        if (!TextUtils.isEmpty(keyword)) {
            // Matches are found left to right without overlap, since each search starts after the
            // previous match: in "aaa" the keyword "aa" is coloured once, at 0..2. An empty
            // keyword leaves the text uncoloured.
            int from = text.indexOf(keyword);
            while (from >= 0) {
                span.setSpan(new ForegroundColorSpan(color), from, from + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = text.indexOf(keyword, from + keyword.length());
            }
        }
        return span;
    }

    public static boolean isEmpty(CharSequence text) {
        // The literal text "null" also counts as empty, but only without surrounding spaces,
        // because that comparison uses the untrimmed text.
        return text == null || text.toString().trim().isEmpty() || "null".equals(text.toString());
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSame(Object a, Object b) {
        // Compares string forms, so 1 and "1" are the same. Unlike isEqual, two nulls are not the
        // same.
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    public static boolean isPhoneNumber(CharSequence text) {
        return text != null && PHONE.matcher(text.toString().trim()).matches();
    }

    public static boolean isIdCard(CharSequence text) {
        return text != null && ID_CARD.matcher(text.toString().trim()).matches();
    }

    public static boolean isNumeric(String text) {
        // No trimming is done and at least one digit is required, so "" and " 12" are not numeric.
        return text != null && NUMERIC.matcher(text).matches();
    }

    /**
     * Passwords must hold both letters and digits, and nothing else.
     */
    public static boolean isLetterAndDigit(String text) {
        // The two lookaheads demand at least one digit and one ASCII letter, and the character
        // class rejects anything else: "abc123" passes, while "abc" and "abc_123" fail.
        return text != null && text.matches("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]+$");
    }

    public static boolean containsNumAndChar(String text) {
        return isLetterAndDigit(text);
    }

    public static boolean containsNumberAndLetter(String text) {
        return isLetterAndDigit(text);
    }

    public static boolean isUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }

    /**
     * Gives a scheme to a URL that lacks one ("//host/x" and "host/x").
     */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }
        String u = url.trim();
        if (u.startsWith("//")) {
            return "https:" + u;
        }
        return u.contains("://") ? u : "http://" + u;
    }
}
