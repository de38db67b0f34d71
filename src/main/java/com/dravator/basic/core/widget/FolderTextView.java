/*
 * Folds text to FOLD_LINES lines once the TextView has laid it out. onLayout builds the folded
 * text and posts it through setInnerText, and the settingInner flag stops that internal setText
 * from replacing fullText. The toggle spans switch between the full text with a fold label and the
 * plain full text, and the plain text is folded again on the next layout.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;

/**
 * Text (comments, descriptions) folded to three lines with "…展开" at the end; the link unfolds it,
 * and the unfolded text ends with "收起", which folds it again.
 */
public class FolderTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 3;
    private static final String ELLIPSIS = "…";

    private CharSequence fullText;
    private boolean unfolded;
    private boolean settingInner;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only outside calls replace fullText and reset the state, so any new text starts folded.
        if (!settingInner) {
            fullText = text == null ? "" : text;
            unfolded = false;
        }
        super.setText(text, type);
    }

    private void setInnerText(CharSequence text) {
        settingInner = true;
        // Routed through the setText override with the flag raised, so fullText keeps the unfolded
        // original.
        setText(text);
        settingInner = false;
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        // Folds once per text: only while the full text is what is shown.
        if (unfolded || layout == null || getText() != fullText && !fullText.toString().equals(getText().toString())
                || layout.getLineCount() <= FOLD_LINES) {
            return;
        }
        String expand = getContext().getString(R.string.string_expand);
        int end = layout.getLineEnd(FOLD_LINES - 1) - expand.length() - ELLIPSIS.length();
        SpannableStringBuilder folded = new SpannableStringBuilder(fullText.subSequence(0, Math.max(0, end)))
                .append(ELLIPSIS);
        appendToggle(folded, expand, true);
        // Posted so the text is not replaced in the middle of onLayout. It is set after this
        // layout pass finishes.
        post(() -> setInnerText(folded));
    }

    private void appendToggle(SpannableStringBuilder builder, String label, final boolean unfold) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Setting unfolded to true keeps onLayout from folding the full text back. Folding
                // sets it to false and shows fullText, which the next onLayout folds again.
                unfolded = unfold;
                if (unfold) {
                    SpannableStringBuilder all = new SpannableStringBuilder(fullText);
                    appendToggle(all, getContext().getString(R.string.string_pack_up), false);
                    setInnerText(all);
                } else {
                    setInnerText(fullText);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Uses the view's link colour when one is set, otherwise the paint's own link
                // colour.
                ds.setColor(getLinkTextColors() != null ? getLinkTextColors().getDefaultColor() : ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
