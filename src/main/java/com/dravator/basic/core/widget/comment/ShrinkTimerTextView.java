/*
 * A collapsible comment view that also shows a time stamp at 0.7 size in grey. setCloseText cuts
 * the text to the line limit at the width from setContentWidth. When it cuts, it appends a label
 * made of 展开 plus the time; when the text fits, it appends only the time. Tapping the label
 * reports onExpandRequested and shows fullText with no line limit, followed by the time. setTime
 * must come before the first setCloseText and setExpandText, because the label span and the time
 * span are each built once from the timeText of that moment.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

// 带全文收起功能的TextView
public class ShrinkTimerTextView extends AppCompatTextView {
    private int width = 0;
    /**
     * Collapsed limit, used by setCloseText while the view's own limit is Integer.MAX_VALUE after
     * an expand.
     */
    private int maxLines = 3;
    private SpannableString expandSpan = null;// 展开
    private SpannableString timeSpan = null;// 时间
    private String expandLabel = "展开";
    private String collapseLabel = "收起";
    private String fullText;
    private int headContentLength = 0;// 评论昵称长度
    /**
     * Grey color int applied to the time text.
     */
    private int timeColor = Color.parseColor("#999999");

    private ShrinkTimerActionListener contentListener;
    /**
     * Always the trailing part of expandLabel written by setTime, so its length marks where the
     * time starts in the label.
     */
    private String timeText = "";

    public ShrinkTimerTextView(Context context) {
        super(context);
    }

    public ShrinkTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkTimerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Layout buildLayout(String text) {
        return new StaticLayout(text, getPaint(), width - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }

    private void createExpandSpan() {
        expandSpan = new SpannableString(expandLabel);
        int themeType = AppThemeInstance.getInstance().getThemeType();
        int colorResId = themeType == 0 ? R.color.color_theme_blue : R.color.color_theme_red;
        // A tap on the label reports onExpandRequested, then expands fullText as stored by the
        // latest setCloseText.
        ColorClickableSpan readAllListener = new ColorClickableSpan(getContext(),new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contentListener != null) {
                    contentListener.onExpandRequested();
                }
                setExpandText(fullText);

            }
        }, colorResId);

        // The click span covers the whole label. The two spans after it cover only the last
        // timeText.length() characters, the time: with 展开 plus a 5-character time they run from
        // offset 2 to 7.
        expandSpan.setSpan(readAllListener, 0, expandLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色

        // 设置时间小字体和颜色
        expandSpan.setSpan(new RelativeSizeSpan(0.7f), expandLabel.length() - timeText.length(), expandLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 时间小字体
        // 设置字体颜色
        expandSpan.setSpan(new ForegroundColorSpan(timeColor), expandLabel.length() - timeText.length(), expandLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE );

    }

    public void setContentWidth(int width) {
        this.width = width;
    }

    public void setCloseText(CharSequence text) {
        if (expandSpan == null) {
            createExpandSpan();
        }
        // text must not be null, since toString is called on it.
        fullText = text.toString();
        boolean hasEllipsis = false;
        // After setExpandText the view's limit is Integer.MAX_VALUE, so the stored collapsed limit
        // is used. Otherwise the view's current limit is used, where -1 means a pixel height and
        // skips cutting.
        int maxLines = getMaxLines() == Integer.MAX_VALUE ? this.maxLines : getMaxLines();
        StringBuilder contentSB = new StringBuilder(fullText);

        if (maxLines != -1) {
            Layout layout = buildLayout(contentSB.toString());

            if (layout.getLineCount() > maxLines) {
                hasEllipsis = true;

                int endLastLineText = layout.getLineEnd(maxLines - 1);

                // Cuts at the end of the last allowed line, e.g. line index 2 for maxLines 3.
                String prefixText = fullText.substring(0, endLastLineText).trim();
                // The label is measured as plain characters, time included, at full size, because
                // concatenation drops the 0.7 size span.
                Layout subLayout = buildLayout(prefixText + "..." + expandSpan);

                while (subLayout.getLineCount() > maxLines) {
                    // Stops once prefixText is empty.
                    if (prefixText.length() - 1 != -1) {
                        prefixText = prefixText.substring(0, prefixText.length() - 1);
                    } else {
                        break;
                    }
                    subLayout = buildLayout(prefixText + "..." + expandSpan);
                }

                contentSB.setLength(0);
                contentSB.append(prefixText);
            }
        }

        // The ellipsis goes into the builder, so the spans below cover it.
        if (hasEllipsis) {
            contentSB.append("...");
        }

        SpannableString spannableString = new SpannableString(contentSB);

        // 设置正文点击事件
        ColorClickableSpan colorClickableSpan = new ColorClickableSpan(getContext(), this::onShrunkClick, R.color.comment_content_color);
        spannableString.setSpan(colorClickableSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色

        // 昵称设置颜色
        int colorId = getThemeTextColor();
        // When the cut text is shorter than headContentLength, the color span's end is clamped to
        // the text length.
        if (headContentLength > 0) {
            if (headContentLength > spannableString.length()) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(colorId)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
            } else {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(colorId)), 0, headContentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
            }
        }
        setText(spannableString);

        // Cut text gets the label, which already ends in the time. Uncut text gets a newly styled
        // copy of the time. Either way the time shows once.
        if (hasEllipsis) {
            append(expandSpan);
        } else {
            SpannableString timeSS = new SpannableString(timeText);
            timeSS.setSpan(new RelativeSizeSpan(0.7f), 0, timeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 时间小字体
            timeSS.setSpan(new ForegroundColorSpan(timeColor), 0, timeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
            append(timeSS);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private int getThemeTextColor(){
        return AppThemeInstance.getInstance().isBlueTheme() ? R.color.color_theme_blue : R.color.color_theme_red;
    }

    private void onShrunkClick(View view) {
        if (contentListener != null) {
            contentListener.onTextClicked();
        }
    }

    private void onExpandedClick(View view) {
        if (contentListener != null) {
            contentListener.onTextClicked();
        }
    }

    private void createTimeSpan(){
        // Built once, on the first setExpandText, from the timeText of that moment.
        timeSpan = new SpannableString(timeText);
        // 设置时间小字体和颜色
        timeSpan.setSpan(new RelativeSizeSpan(0.7f), 0, timeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE ); // 时间小字体
        timeSpan.setSpan(new ForegroundColorSpan(timeColor), 0, timeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE ); // 设置字体颜色
    }

    public void setContentListener(ShrinkTimerActionListener contentListener) {
        this.contentListener = contentListener;
    }

    public void setExpandText(String text) {
        // Lifts only the superclass limit, so the maxLines field still holds the collapsed value.
        super.setMaxLines(Integer.MAX_VALUE);

        if (timeSpan == null) {
            createTimeSpan();
        }

        // text must not be null. Unlike setCloseText, this method leaves fullText unchanged.
        SpannableString spannableString = new SpannableString(text);

        // 设置正文点击事件
        ColorClickableSpan colorClickableSpan = new ColorClickableSpan(getContext(), this::onExpandedClick, R.color.comment_content_color);
        spannableString.setSpan(colorClickableSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色

        // 昵称设置颜色
        int colorId = getThemeTextColor();
        if (headContentLength > 0) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(colorId)), 0, headContentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
        }

        setText(spannableString);
        // The time is appended after setText, so it follows the body and is outside the body's
        // spans.
        append(timeSpan);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setHeadContentLength(int headContentLength) {
        this.headContentLength = headContentLength;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Keeps the field equal to the view's limit.
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setTime(String time) {
        // Swaps the old time suffix of expandLabel for the new one. Example: 展开 with an empty
        // timeText and time "ab" gives 展开ab; a later "xyz" strips the two-character suffix, giving
        // 展开xyz. timeText is updated last, because the strip needs the old length.
        this.expandLabel = String.format("%s%s", expandLabel.substring(0, expandLabel.length() - timeText.length()), time);
        this.timeText = time;
    }

    public interface ShrinkTimerActionListener {
        void onTextClicked();

        void onExpandRequested();
    }
}
