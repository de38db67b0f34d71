package com.dravator.xinhuasdk.widget.text;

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

    /**
     * Puts two spaces before the text. With an icon, the first space is drawn as the image and the
     * second stays as a gap. With a null icon, both spaces stay blank, so the text is indented the
     * same way either way.
     */
    public void setTextWithIcon(CharSequence charSequence, @Nullable Drawable icon) {
        // 文字前加两格空格
        String fillText = "  ";
        SpannableString spannableString = new SpannableString(fillText);
        // Bounds must be set before the span is made, because an ImageSpan sizes and draws the
        // drawable from its bounds.
        if (icon != null) {
            // 设置图标的大小
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            // Span为0~1，所以是替换第一个（0~1）空格
            spannableString.setSpan(new DrawableSpan(icon, ImageSpan.ALIGN_CENTER), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // view居中策略
        setGravity(Gravity.CENTER_VERTICAL);
        // Clearing and then appending keeps the spans of both the icon prefix and the given text.
        setText("");
        append(spannableString);
        append(charSequence);
    }

    private SpannableStringBuilder ellipsizedText;

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence textCharSequence = getText();
        Layout layout = getLayout();
        // Cuts the text to visibleEnd - 1 characters plus "...", and always to fewer characters than
        // it has now, so a later draw stops once the dots fit or nothing is left to cut. For
        // example, with maxLines 2 and the second line ending at index 40, characters 0 to 38 are
        // kept. With the default unlimited max lines, the line count never reaches it.
        if (layout != null && layout.getLineCount() >= getMaxLines()) {
            int visiblieEndIndex = layout.getLineVisibleEnd(getMaxLines() - 1);
            int cut = ellipsizedText != null && TextUtils.equals(textCharSequence, ellipsizedText) ? 3 : 0;
            int end = Math.min(visiblieEndIndex, textCharSequence.length() - cut) - 1;
            if (textCharSequence.length() > visiblieEndIndex && end >= 0) {
                // The builder is reused so drawing does not allocate a new one each time.
                if (ellipsizedText == null) {
                    ellipsizedText = new SpannableStringBuilder();
                } else {
                    ellipsizedText.clear();
                }
                ellipsizedText.append(textCharSequence.subSequence(0, end))
                        .append("...");
                setText(ellipsizedText);
            }
        }
        super.onDraw(canvas);
    }

}
