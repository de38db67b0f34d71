/*
 * Shows text folded to its first three lines with a tappable expand hint, or in full with a shrink
 * hint once expanded. setText records each caller's text as fullText and posts refreshText,
 * because refreshText needs the laid-out width. refreshText lays fullText out in a StaticLayout,
 * builds the text to show, and writes it back through setText with the formatting flag set, so
 * that write does not replace fullText. The hint's ClickableSpan flips expanded and rebuilds;
 * reset and the hint colour setters rebuild as well.
 */
package com.dravator.basic.common.widget;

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
 * Text that shows its first three lines followed by "…展开"; tapping the hint shows all of it
 * followed by "收起", which folds it again. A tap elsewhere on the text goes to the view click
 * listener.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int MAX_LINES = 3;
    private static final String EXPAND = "…展开";
    private static final String SHRINK = " 收起";

    private CharSequence fullText;
    private boolean expanded;
    /**
     * True only while refreshText writes its own built text, so setText then keeps fullText as the
     * caller's original text.
     */
    private boolean formatting;
    private int expandHintColor = 0xFF037BFF;
    private int shrinkHintColor = 0xFF037BFF;
    private OnClickListener viewClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinkMovementMethod is what delivers taps to the hint's ClickableSpan; the transparent
        // highlight keeps the tapped hint from being tinted.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        // The real click listener is set once here and forwards to viewClickListener, so callers
        // change it through setViewClickListener.
        super.setOnClickListener(v -> {
            if (viewClickListener != null) {
                viewClickListener.onClick(v);
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!formatting) {
            fullText = text;
            // Posted because the width is 0 before the first layout, and refreshText returns
            // without doing anything while it is.
            post(this::refreshText);
        }
        super.setText(text, type);
    }

    public void setViewClickListener(OnClickListener listener) {
        viewClickListener = listener;
    }

    public void setToExpandHintColor(int color) {
        expandHintColor = color;
        refreshText();
    }

    public void setToShrinkHintColor(int color) {
        shrinkHintColor = color;
        refreshText();
    }

    /** Folds the text back to its first lines. */
    public void reset() {
        expanded = false;
        refreshText();
    }

    /** Lays the current text out again in its folded or unfolded form. */
    public void refreshText() {
        // The width text may use, which is the width the StaticLayout below wraps to, so its line
        // count matches what the view shows.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (fullText == null || width <= 0) {
            return;
        }
        Layout layout = new StaticLayout(fullText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        SpannableStringBuilder shown;
        if (layout.getLineCount() <= MAX_LINES) {
            shown = new SpannableStringBuilder(fullText);
        } else if (expanded) {
            shown = new SpannableStringBuilder(fullText);
            appendHint(shown, SHRINK, shrinkHintColor);
        } else {
            // The offset just past the third line; a newline ending that line is dropped so the
            // hint stays on the third line.
            int end = layout.getLineEnd(MAX_LINES - 1);
            if (end > 0 && fullText.charAt(end - 1) == '\n') {
                end--;
            }
            float hintWidth = getPaint().measureText(EXPAND);
            // Cuts one character at a time until the third line plus the hint fits: with width
            // 300, hint 40 and a third line measuring 280, characters go until the line measures
            // 260 or less.
            while (end > 0 && getPaint().measureText(fullText, layout.getLineStart(MAX_LINES - 1), end) + hintWidth > width) {
                end--;
            }
            shown = new SpannableStringBuilder(fullText.subSequence(0, end));
            appendHint(shown, EXPAND, expandHintColor);
        }
        formatting = true;
        setText(shown);
        formatting = false;
    }

    private void appendHint(SpannableStringBuilder text, String hint, int color) {
        int start = text.length();
        text.append(hint);
        // The span covers only the appended hint, so taps elsewhere reach the view click listener;
        // tapping it flips the state and rebuilds the text.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                refreshText();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
