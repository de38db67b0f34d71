/*
 * Shows plain text cut to a line limit, followed by a tappable 展开 label, and colors the first
 * headContentLength characters with the theme color. setCloseText measures at the width from
 * setContentWidth and trims the cut text one character at a time until it, "..." and the label
 * fit. The label is appended only when text was cut. Tapping it calls onExpandRequested, then
 * setExpandText shows fullText with no line limit. Taps on the body in either state call
 * onTextClicked.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import java.util.concurrent.atomic.AtomicBoolean;

// 带全文收起功能的TextView
public class ShrinkTextView extends AppCompatTextView {
    private int width = 0;
    /**
     * Collapsed limit read directly by setCloseText. setExpandText lifts only the superclass
     * limit, so this value stays the same across an expand.
     */
    private int maxLines = 3;
    private SpannableString expandSpan = null;// 展开
    private SpannableString collapseSpan = null;// 收起
    private String expandLabel = "展开";
    private String fullText;
    private int headContentLength = 0;// 评论昵称长度

    private int contentColor = R.color.theme_black;

    private ShrinkTextActionListener contentListener;

    public ShrinkTextView(Context context) {
        // Chains to the attribute constructor with textViewStyle as the default style attribute,
        // so this constructor and the attribute one both reach the same superclass call.
        this(context, null);
    }

    public ShrinkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShrinkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Layout buildLayout(String text) {
        return new StaticLayout(text, getPaint(), width - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }

    private void createExpandSpan() {
        expandSpan = new SpannableString(expandLabel);
        // A tap on the label notifies the listener first, then expands using the fullText stored
        // by the latest setCloseText.
        ColorClickableSpan readAllListener = new ColorClickableSpan(getContext(),(view)-> {
                if (contentListener != null) {
                    contentListener.onExpandRequested();
                }
                setExpandText(fullText);
        }, getThemeTextColor());

        expandSpan.setSpan(readAllListener, 0, expandLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
    }

    private int getThemeTextColor(){
        return AppThemeInstance.getInstance().isBlueTheme() ? R.color.color_theme_blue : R.color.color_theme_red;
    }

    /**
     * Clears the flag captured by setCloseText, then forwards the tap.
     */
    private void onCollapseClick(AtomicBoolean collapsable, View widget) {
        collapsable.set(false);
        if (contentListener != null) {
            contentListener.onTextClicked();
        }
    }

    private void onExpandClick(View view) {
        if (contentListener != null) {
            contentListener.onTextClicked();
        }
    }

    public void setContentWidth(int width) {
        this.width = width;
    }

    public void setCloseText(CharSequence text) {// 收起展开
        // Null text is treated as empty; empty text is never cut and gets no label.
        if (text == null) {
            text = "";
        }

        if (expandSpan == null) {
            createExpandSpan();
        }

        // An AtomicBoolean is used as a mutable holder, because the click lambda below can only
        // capture effectively final locals.
        AtomicBoolean collapsable = new AtomicBoolean(false);// 是否收起
        fullText = text.toString();
        int maxLines = this.maxLines;
        StringBuilder contentSB = new StringBuilder(fullText);

        if (maxLines != -1) {
            Layout layout = buildLayout(contentSB.toString());
            if (layout.getLineCount() > maxLines) {
                // With maxLines 3 this is the end offset of line index 2. The cut is taken from
                // fullText and trimmed, and concatenating expandSpan measures only its characters.
                int endLastLineText = layout.getLineEnd(maxLines - 1);
                String prefix = fullText.substring(0, endLastLineText).trim();
                Layout subLayout = buildLayout(prefix + "..." + expandSpan);
                // Removes one trailing character per pass until the layout fits maxLines, stopping
                // at an empty prefix.
                while (subLayout.getLineCount() > maxLines) {
                    if (prefix.length() - 1 != -1) {
                        prefix = prefix.substring(0, prefix.length() - 1);
                    } else {
                        break;
                    }
                    subLayout = buildLayout(prefix + "..." + expandSpan);
                }
                collapsable.set(true);
                contentSB.setLength(0);
                // The ellipsis is placed in the builder, so the click and color spans below cover
                // it too.
                contentSB.append(prefix).append("...");
            }
        }

        SpannableString spannableString = new SpannableString(contentSB);
        spannableString.setSpan(new ColorClickableSpan(getContext(), (view)-> onCollapseClick(collapsable, view), contentColor), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色

        int colorId = getThemeTextColor();
        if (headContentLength > 0) {// 昵称设置颜色
            // When the text is shorter than headContentLength, the color span's end is clamped to
            // the text length.
            if (headContentLength > spannableString.length()) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(colorId)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
            } else {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(colorId)), 0, headContentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
            }
        }
        setText(spannableString);

        // Only cut text gets the label. The movement method is set afterwards, so the spans
        // receive taps.
        if (collapsable.get()) {
            append(expandSpan);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public void setContentListener(ShrinkTextActionListener contentListener) {
        this.contentListener = contentListener;
    }

    public void setExpandText(CharSequence text) {
        // Lifts only the superclass limit and leaves the maxLines field for the next setCloseText.
        super.setMaxLines(Integer.MAX_VALUE);
        // Null or empty text keeps the previous fullText, so setExpandText(null) shows the last
        // stored text again.
        if (!TextUtils.isEmpty(text)) {
            fullText = text.toString();
        }
        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(new ColorClickableSpan(getContext(), this::onExpandClick, contentColor), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色

        int colorId = getThemeTextColor();
        // The span end is not clamped here, so headContentLength must not exceed the length of
        // fullText.
        if (headContentLength > 0) {
            // 昵称设置颜色
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(colorId)), 0, headContentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
        }

        setText(spannableString);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setHeadContentLength(int headContentLength) {
        this.headContentLength = headContentLength;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public interface ShrinkTextActionListener {
        void onTextClicked();

        void onExpandRequested();
    }
}
