/*
 * Text view that collapses long text to three lines ending in "...", or shows it in full when
 * expanded. On every measure, it reports through ExpandListener whether the text was truncated,
 * expanded or short enough to fit. bind() must run before the first measure, because onMeasure
 * uses fullText and listener without null checks. setChanged() stores the new state and requests a
 * layout, which redoes the truncation and the height.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MineExpandTextView extends AppCompatTextView {

    final int maxLines = 3;
    final String ellipsis = "...";

    ExpandListener listener;

    String fullText;
    boolean expanded;

    public MineExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(String text, boolean isExpanded, ExpandListener expandListener) {
        fullText = text;
        expanded = isExpanded;
        listener = expandListener;
        setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Lays out the full text at the content width, so line counts and line bounds come from
        // fullText and not from any truncated text already set.
        StaticLayout layout = new StaticLayout(fullText, getPaint(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);

        int startPos, endPos;
        int totalLines = layout.getLineCount();
        if (totalLines > maxLines) {
            if (!expanded) {
                // 以第maxLines行作为结束点
                float endTextWidth = getPaint().measureText(ellipsis); // 这里省略号为...三个点

                endPos = layout.getLineEnd(maxLines - 1);
                startPos = layout.getLineStart(maxLines - 1);

                String endText = fullText.substring(startPos, endPos);
                int startRange = 0;
                // Walks back from the end of the last visible line until the tail is at least as
                // wide as the ellipsis, then cuts that tail. For example, if "..." measures 12px
                // and the last two characters 14px, those two characters are replaced. If no tail
                // is wide enough, the whole line becomes "...".
                for (int i = endText.length() - 1; i >= 0; i--) {
                    String fitText = endText.substring(i, endText.length());
                    float fitTextWidth = getPaint().measureText(fitText);
                    if (fitTextWidth >= endTextWidth) {
                        startRange = i;
                        break;
                    }
                }
                endText = endText.substring(0, startRange);
                endText += "..."; // 这里省略号为...三个点
                // Listener callbacks fire on every measure pass, not only when the state changes.
                setText(fullText.substring(0, startPos) + endText);
                listener.onTruncated();
                // In collapsed mode, only the first three lines count toward the height.
                totalLines = maxLines;
            }
            else {
                setText(fullText);
                listener.onExpanded();
            }
        }
        else {
            setText(fullText);
            listener.onNotTruncated();
        }

        // Height is the sum of the laid-out line heights plus vertical padding, replacing the
        // height from super; the measured width is kept.
        int height = 0;
        for (int i = 0; i < totalLines; i++) {
            Rect lineBounds = new Rect();
            layout.getLineBounds(i, lineBounds);
            height += lineBounds.height();
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    public void setChanged(boolean isExpanded) {
        expanded = isExpanded;
        requestLayout();
    }

    public interface ExpandListener {
        void onTruncated();
        void onNotTruncated();
        void onExpanded();
    }

}
