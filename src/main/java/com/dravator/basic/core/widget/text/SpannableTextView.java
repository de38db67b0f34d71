/*
 * Text view that can put an inline, vertically centred image in front of its text. It also
 * enforces maxLines during onDraw by cutting the text and appending a literal "...". The
 * ellipsized builder is kept between draws so the dots are not added again on each pass.
 */
package com.dravator.basic.core.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SpannableTextView extends AppCompatTextView {
    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void appendImage(CharSequence text, @NonNull Drawable drawable) {
        // Uses the drawable's intrinsic size as its bounds.
        appendSizedImage(text,drawable,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
    }

    public void appendSizedImage(CharSequence text, @NonNull Drawable drawable, int width, int height) {
        drawable.setBounds(0, 0, width, height);
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        // The image span covers only the first of two spaces. The second space stays as a gap
        // between the image and the text.
        SpannableString spannableString = new SpannableString("  ");
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setGravity(Gravity.CENTER_VERTICAL);
        // Any existing text is dropped, so the image always comes first.
        setText("");
        append(spannableString);
        append(text);
    }

    private SpannableStringBuilder ellipsizedText;

    @Override
    protected void onDraw(Canvas canvas) {
        // When the layout reaches maxLines and the text runs past the visible end of the last
        // allowed line, the text is replaced with a shortened copy plus "...". For example, with a
        // visible end of 40 and a length of 60, characters 0 to 38 are kept and the dots are
        // appended.
        CharSequence text = getText();
        Layout layout = getLayout();
        if (layout != null && layout.getLineCount() >= getMaxLines()) {
            int ellipsizedOffset = layout.getLineVisibleEnd(getMaxLines() - 1);
            if (text.length() > ellipsizedOffset) {
                // If the current text is the previously ellipsized text, its trailing three dots
                // are stripped first so repeated draws do not stack them.
                if (ellipsizedText != null && TextUtils.equals(text, ellipsizedText)) {
                    text = text.subSequence(0, text.length() - 3);
                }
                // One more character is dropped than the visible end, which makes room for the
                // dots.
                int end = Math.min(ellipsizedOffset, text.length()) - 1;
                if (ellipsizedText == null) {
                    ellipsizedText = new SpannableStringBuilder();
                } else {
                    ellipsizedText.clear();
                }
                ellipsizedText.append(text.subSequence(0, end)).append("...");
                // Setting text from onDraw triggers another layout and draw. That pass sees its
                // own ellipsized text again, and the equality check above handles it.
                setText(ellipsizedText);
            }
        }
        super.onDraw(canvas);
    }
}
