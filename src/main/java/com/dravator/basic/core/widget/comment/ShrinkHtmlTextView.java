/*
 * Shows an HTML comment body cut to a line limit, followed by a tappable 展开 label that expands it
 * in place. setCloseText measures the raw HTML source with StaticLayout at the width from
 * setContentWidth. It cuts the source back until the text, "..." and the label fit, then renders
 * it through Html.fromHtml. Tapping the label saves the current limit, lifts the superclass limit
 * and calls setExpandText; the next setCloseText puts the saved limit back. Taps on the body in
 * either state go to ShrinkHtmlContentListener, and the first headContentLength characters are
 * drawn grey.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

// 带全文收起功能的TextView
public class ShrinkHtmlTextView extends AppCompatTextView {
    private ShrinkHtmlContentListener contentListener;

    /**
     * Pixel width used for every measurement. It stays 0 until setContentWidth is called, so that
     * call must come before setCloseText.
     */
    private int width = 0;
    /**
     * Collapsed line limit. setMaxLines stores it here, and onExpandClick saves the current limit
     * here before lifting the view's own limit to Integer.MAX_VALUE.
     */
    private int maxLines = 5;
    private SpannableString expandSpan = null;// 展开
    private SpannableString collapseSpan = null;// 收起
    private String expandLabel = "展开";
    private String fullText;
    /**
     * Count of leading rendered characters that get the grey nickname color.
     */
    private int headContentLength = 0;// 评论昵称长度
    private static final String nbspEntity = "&nbsp;";

    public ShrinkHtmlTextView(Context context) {
        super(context);
    }

    public ShrinkHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkHtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Counts matches by the length lost when they are removed. Example: "a&nbsp;b&nbsp;" has 14
     * chars and 2 after removal, so (14-2)/6 = 2. keyword must not be empty, or the division
     * throws.
     */
    private int countOccurrences(String body, String keyword) {
        return (body.length() - body.replace(keyword, "").length()) / keyword.length();
    }

    /**
     * Lays out text without ellipsizing at the content width minus horizontal padding, using this
     * view's paint and line spacing, so line counts follow how this view would wrap the same
     * characters.
     */
    private Layout buildLayout(CharSequence text) {
        return new StaticLayout(text, getPaint(), width - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }

    /**
     * 将文本样式中的 text-align: right 替换为 text-align: end
     */
    private String normalizeAlignment(String textValueHtml) {
        // Null or empty input becomes "", so setExpandText never passes null to fromHtml. Example:
        // style="text-align: right" becomes style="text-align: end".
        if (TextUtils.isEmpty(textValueHtml)) {
            return "";
        }
        if (textValueHtml.contains("text-align: right")) {
            return textValueHtml.replace("text-align: right", "text-align: end");
        }
        return textValueHtml;
    }

    private void createExpandSpan() {
        expandSpan = new SpannableString(expandLabel);
        int themeType = AppThemeInstance.getInstance().getThemeType();
        // Theme type 0 gives the label the blue theme color; any other value gives red.
        int colorResId = themeType == 0 ? R.color.color_theme_blue : R.color.color_theme_red;
        ColorClickableSpan readAllListener = new ColorClickableSpan(getContext(), this::onExpandClick, colorResId);

        expandSpan.setSpan(readAllListener, 0, expandLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
    }

    private void onExpandClick(View view) {
        // The current limit is saved before the superclass limit is lifted. The override
        // setMaxLines is bypassed, so the field keeps the collapsed value for the next
        // setCloseText.
        maxLines = getMaxLines();
        super.setMaxLines(Integer.MAX_VALUE);
        setExpandText(fullText);
    }

    private void onShrunkClick(View view) {
        if (contentListener != null) {
            contentListener.onContentClicked();
        }
    }

    private void onFullClick(View view) {
        if (contentListener != null) {
            contentListener.onContentClicked();
        }
    }

    public void setContentWidth(int width) {
        this.width = width;
    }

    public void setCloseText(String text) {
        if (expandSpan == null) {
            createExpandSpan();
        }
        fullText = text;
        boolean hasEllipsis = false;
        // After an expand the view's limit is Integer.MAX_VALUE, so the saved collapsed limit is
        // put back before measuring.
        if (getMaxLines() == Integer.MAX_VALUE) {
            super.setMaxLines(this.maxLines);
        }
        // getMaxLines returns -1 when the height is limited in pixels rather than lines; in that
        // case no cutting happens.
        int maxLines = getMaxLines();
        StringBuilder contentSB = new StringBuilder(fullText);

        // 换行处理
        if (maxLines != -1) {
            // The raw HTML source is measured, tags and entities included, so the line ends below
            // are offsets into the source string, not into the rendered text.
            Layout layout = buildLayout(contentSB.toString());

            if (layout.getLineCount() > maxLines) {
                hasEllipsis = true;
                String prefixText = contentSB.toString();
                // End of the last allowed line: with maxLines 5, the end offset of line index 4.
                // The source is cut there only when that offset is before its end.
                int endLastLineText = layout.getLineEnd(maxLines - 1);
                if (endLastLineText < prefixText.length()) {
                    prefixText = prefixText.substring(0, endLastLineText).trim();
                }

                // 1、处理文字可能存在后面接nbsp空格，最后一个字可能刚好接入一部分nbsp字符
                int limitedLastTextIndex = layout.getLineEnd(Math.max(0, maxLines - (countOccurrences(prefixText, nbspEntity)+1)));
                // Each &nbsp; entity is six characters in the source but one space on screen, so
                // the cut steps back one line per entity. Example: maxLines 5 with 2 entities cuts
                // at the end of line index 2.
                if (limitedLastTextIndex < prefixText.length()) {
                    prefixText = prefixText.substring(0, limitedLastTextIndex).trim();
                }

                // 2、再按nbsp数量截取一次，仅用于首次测量
                int textEndPos = layout.getLineEnd(Math.max(0, maxLines - (countOccurrences(prefixText, nbspEntity)+1)));
                String measureText = textEndPos >= prefixText.length() ? prefixText : prefixText.substring(0, textEndPos).trim();

                // 逐字裁剪，直到加上省略号和展开后不超过最大行数
                Layout subLayout = buildLayout(measureText + "..." + expandSpan);
                // Concatenating expandSpan into a String drops its spans, so only the label's
                // characters are measured. Each pass removes one trailing character from
                // prefixText and measures again, until text, "..." and label fit within maxLines.
                while (subLayout.getLineCount() > maxLines) {
                    // Stops once prefixText is empty, so substring never gets a negative end.
                    if (prefixText.length() - 1 != -1) {
                        prefixText = prefixText.substring(0, prefixText.length() - 1);
                    } else {
                        break;
                    }
                    subLayout = buildLayout(prefixText.trim() + "..." + expandSpan);
                }

                // The cut, trimmed source replaces the whole builder before parsing.
                contentSB.setLength(0);
                contentSB.append(prefixText.trim());
            }
        }

        // 处理html标签
        String showText = contentSB.toString();
        // The cast relies on Html.fromHtml returning a SpannableStringBuilder. The tags in the cut
        // source are parsed only here.
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) Html.fromHtml(showText);

        // 清理后面可能存在的换行符，避免结尾出现...会后面多出换行
        while (true) {
            if (spannableStringBuilder.toString().endsWith("\n")) {
                spannableStringBuilder = spannableStringBuilder.replace(spannableStringBuilder.length() - 1, spannableStringBuilder.length(), "");
            } else {
                break;
            }
        }

        if (hasEllipsis) {
            spannableStringBuilder.append("...");
        }

        SpannableString spannableString = new SpannableString(spannableStringBuilder);

        // 昵称设置颜色 #999999
        if (headContentLength > spannableString.length()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
        } else {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, headContentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
        }

        // 设置正文点击事件
        ColorClickableSpan colorClickableSpan = new ColorClickableSpan(getContext(), this::onShrunkClick, R.color.comment_content_color);
        spannableString.setSpan(colorClickableSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色

        setText(spannableString);
        setMovementMethod(LinkMovementMethod.getInstance());

        // The label is appended only when text was cut, and the movement method is set again after
        // the append.
        if (hasEllipsis) {
            append(expandSpan);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setContentListener(ShrinkHtmlContentListener contentListener) {
        this.contentListener = contentListener;
    }

    public void setExpandText(String text) {
        // The normalized source is kept as fullText; onExpandClick passes fullText back into this
        // method.
        fullText = normalizeAlignment(text);

        // 处理展开H5样式和收起的不一致
        Layout beforeLayout = buildLayout(text);
        Layout afterLayout = buildLayout(text);
        // HtmlCompat flag 0 is the legacy parsing mode. Trailing newlines are then stripped, as in
        // setCloseText.
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) HtmlCompat.fromHtml(fullText, 0);
        // 去掉尾部多余的换行符
        while (spannableStringBuilder.toString().endsWith("\n")) {
            spannableStringBuilder = spannableStringBuilder.replace(spannableStringBuilder.length() - 1, spannableStringBuilder.length(), "");
        }

        SpannableString spannableString = new SpannableString(spannableStringBuilder);
        // 昵称设置颜色 #999999
        if (headContentLength > 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, headContentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
        }

        // 设置正文点击事件
        ColorClickableSpan colorClickableSpan = new ColorClickableSpan(getContext(), this::onFullClick, R.color.comment_content_color);
        spannableString.setSpan(colorClickableSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色

        if (afterLayout.getLineCount() > beforeLayout.getLineCount()) {
            append("\n");
        }

        setText(spannableString);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Must be set before setCloseText or setExpandText. It counts rendered characters, because the
     * spans are placed after HTML parsing.
     */
    public void setHeadContentLength(int headContentLength) {
        this.headContentLength = headContentLength;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Keeping the field equal to the view's limit lets setCloseText and onExpandClick see
        // limits set from outside.
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    /**
     * Single callback for taps on the comment body, whether collapsed or expanded.
     */
    public interface ShrinkHtmlContentListener {
        void onContentClicked();
    }
}
