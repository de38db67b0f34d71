/*
 * Lays the original text out in a StaticLayout at the known width to decide whether it exceeds
 * maxLines. If it does, the last shown line is shortened until the ellipsis and the open suffix
 * fit, and a ClickableSpan is appended. Clicking that span flips opened and calls show again,
 * which renders either the full text with an optional close span or the cut text. The maxLines
 * field holds the fold count, while the TextView's own line limit is set directly through super.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text cut to a number of lines, ending with "…" and an open suffix (" 展开") that shows the whole
 * text; the whole text ends with a close suffix, which cuts it again (none when it is empty).
 * initWidth gives the width the text is laid out in before the view is measured.
 */
public class EndTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "…";

    private CharSequence originalText = "";
    private int initWidth;
    private int maxLines;
    private String openSuffix = "";
    private String closeSuffix = "";
    private int openSuffixColor = Color.BLUE;
    private boolean opened;

    public EndTextView(Context context) {
        super(context);
        // maxLines has no initializer, so a value stored by the overridden setMaxLines while the
        // super constructor ran is kept. Only when nothing was stored does the limit become
        // unlimited.
        if (maxLines == 0) maxLines = Integer.MAX_VALUE;
    }

    public EndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (maxLines == 0) maxLines = Integer.MAX_VALUE;
    }

    public EndTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (maxLines == 0) maxLines = Integer.MAX_VALUE;
    }

    public void initWidth(int width) {
        initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        // Stores the fold count that show() compares against, as well as applying it to the
        // TextView.
        super.setMaxLines(maxLines);
    }

    public void setOpenSuffix(String openSuffix) {
        this.openSuffix = openSuffix == null ? "" : openSuffix;
    }

    public void setCloseSuffix(String closeSuffix) {
        this.closeSuffix = closeSuffix == null ? "" : closeSuffix;
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
    }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        opened = false;
        show();
    }

    private void show() {
        // initWidth is used first. If it gives no positive width, the measured width is used
        // instead. If both are zero, layout stays null and the text is shown whole and uncut.
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            width = getWidth() - getPaddingLeft() - getPaddingRight();
        }
        Layout layout = width > 0 ? new StaticLayout(originalText, getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()) : null;
        if (layout == null || layout.getLineCount() <= maxLines) {
            // Calls super so the TextView shows every line while the maxLines field keeps the fold
            // count for later calls.
            super.setMaxLines(Integer.MAX_VALUE);
            setText(originalText);
            return;
        }
        // Without LinkMovementMethod a ClickableSpan does not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        if (opened) {
            super.setMaxLines(Integer.MAX_VALUE);
            SpannableStringBuilder all = new SpannableStringBuilder(originalText);
            if (!closeSuffix.isEmpty()) {
                appendToggle(all, closeSuffix);
            }
            setText(all);
            return;
        }
        super.setMaxLines(maxLines);
        // Cuts the last shown line until it holds the ellipsis and the open suffix.
        int end = layout.getLineEnd(maxLines - 1);
        int lineStart = layout.getLineStart(maxLines - 1);
        TextPaint paint = getPaint();
        float room = width - paint.measureText(ELLIPSIS + openSuffix);
        while (end > lineStart && paint.measureText(originalText, lineStart, end) > room) {
            end--;
        }
        // Trailing newlines are dropped so the ellipsis and suffix stay on the last shown line
        // instead of starting a new one.
        while (end > lineStart && originalText.charAt(end - 1) == '\n') {
            end--;
        }
        SpannableStringBuilder cut = new SpannableStringBuilder(originalText.subSequence(0, end)).append(ELLIPSIS);
        appendToggle(cut, openSuffix);
        setText(cut);
    }

    private void appendToggle(SpannableStringBuilder builder, String label) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Flips opened and lays the text out again at the current width, switching between
                // the cut and full forms.
                opened = !opened;
                show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Both toggles, open and close, use openSuffixColor and have no underline.
                ds.setColor(openSuffixColor);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
