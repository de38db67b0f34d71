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
 * Text cut to its max lines with an open suffix (" 展开") at the end; tapping the suffix shows
 * the whole text followed by the close suffix, which folds it again. An empty close suffix keeps
 * the text open. initWidth gives the width the lines are measured at.
 */
public class EndTextView extends AppCompatTextView {

    private CharSequence originalText = "";
    private String openSuffix = " 展开";
    private String closeSuffix = " 收起";
    private int openSuffixColor = Color.parseColor("#3F7CFF");
    private int initWidth;
    private int maxLines = Integer.MAX_VALUE;
    private boolean opened;

    public EndTextView(Context context) {
        super(context);
    }

    public EndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initWidth(int width) {
        this.initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setOpenSuffix(String openSuffix) {
        this.openSuffix = openSuffix;
    }

    public void setCloseSuffix(String closeSuffix) {
        this.closeSuffix = closeSuffix;
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        this.openSuffixColor = openSuffixColor;
    }

    public void setOriginalText(CharSequence text) {
        this.originalText = text == null ? "" : text;
        this.opened = false;
        showText();
    }

    private void showText() {
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        Layout layout = width > 0 ? new StaticLayout(originalText, getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false) : null;
        if (layout == null || layout.getLineCount() <= maxLines) {
            super.setMaxLines(Integer.MAX_VALUE);
            setText(originalText);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (opened) {
            super.setMaxLines(Integer.MAX_VALUE);
            text.append(originalText);
            appendSuffix(text, closeSuffix);
        } else {
            super.setMaxLines(maxLines);
            // cut the last shown line until the ellipsis and the open suffix fit on it
            int end = layout.getLineEnd(maxLines - 1);
            float room = width - getPaint().measureText("..." + openSuffix);
            while (end > layout.getLineStart(maxLines - 1)
                    && layout.getPrimaryHorizontal(end) > room) {
                end--;
            }
            text.append(originalText.subSequence(0, end)).append("...");
            appendSuffix(text, openSuffix);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }

    private void appendSuffix(SpannableStringBuilder text, String suffix) {
        if (suffix == null || suffix.isEmpty()) {
            return;
        }
        int start = text.length();
        text.append(suffix);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                opened = !opened;
                showText();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(openSuffixColor);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
