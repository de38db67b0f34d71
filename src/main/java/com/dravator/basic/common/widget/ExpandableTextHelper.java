/*
 * Cuts a TextView's text short and appends "..." plus a clickable expand label that opens a detail
 * route through ARouter, passing the current action id. Settings come from the nested Builder.
 * setEllipsizedText picks the cut point either from a character count or, after layout, from where
 * a line limit ends. The clicked flag is set by a tap on the label and reset whenever the label's
 * span is redrawn.
 */
package com.dravator.basic.common.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

public class ExpandableTextHelper {

    private static final String TAG = "h";
    public static final String ROUTE_ACTION_DETAIL = "/civilization/actionShowDetailActivity";
    /**
     * In MODE_LINES, maxLines is a count of lines; in MODE_TEXT_LENGTH the same field is read as a
     * count of characters.
     */
    public static final int MODE_LINES = 1;
    public static final int MODE_TEXT_LENGTH = 2;
    private int maxLines;
    private int mode;
    private String expandText;
    private String collapseText;
    private int expandColor;
    private int collapseColor;
    private boolean underline;
    private boolean animate;

    private Context context;
    private String actionId;
    /**
     * This is true only between a tap on the label and the span's next redraw, because
     * updateDrawState sets it back to false.
     */
    private boolean clicked = false;

    public void setEllipsizedText(TextView textView, CharSequence text) {
        // In MODE_TEXT_LENGTH, text of at most maxLines characters is shown in full, with no label
        // and no posted work.
        if (mode == MODE_TEXT_LENGTH) {
            if (text.length() <= maxLines) {
                textView.setText(text);
                return;
            }
        } else {
            // Setting the full text first gives the view a layout, so the posted task can count
            // lines against it.
            textView.setText(text);
        }
        // Posting to the view's queue lets a pending layout pass run first, so getLayout can
        // reflect the text just set.
        textView.post(new Runnable() {
            @Override
            public void run() {
                // In MODE_TEXT_LENGTH, the cut point is simply maxLines characters.
                int endPosition = maxLines;
                if (mode == MODE_LINES) {
                    // With no layout yet, the full text stays and no label is added.
                    if (textView == null || textView.getLayout() == null) return;
                    // 显示行数不超过设置的最大行数，无需收起展开
                    if (textView.getLayout().getLineCount() <= maxLines) {
                        textView.setText(text);
                        return;
                    }
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    int marginRight = params.rightMargin;
                    // This is the number of characters on the first maxLines lines; e.g. with
                    // maxLines 3 and the third line ending at offset 90, it is 90.
                    endPosition = text.toString().substring(textView.getLayout().getLineStart(0), textView.getLayout().getLineEnd(maxLines - 1)).length();
                    // This makes room for the label on the last line. With the label 全文 (2
                    // characters), plus 1, plus a right margin of 30 giving 5, a cut point of 90
                    // becomes 82.
                    endPosition -= (expandText.length() + 1 + marginRight / 6);
                }

                // The visible text is the kept prefix, then "...", then the expand label.
                SpannableString ellipsizedSpanned = SpannableString.valueOf(new SpannableStringBuilder(text.subSequence(0, endPosition)).append("...").append(expandText));
                ClickableSpan expandSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        clicked = false;
                        ds.setUnderlineText(underline);
                        ds.setColor(expandColor);
                    }

                    @Override
                    public void onClick(View widget) {
                        clicked = true;
                        // actionId is read at click time, so whatever setActionId stored last is
                        // sent.
                        ARouter.getInstance().build(ROUTE_ACTION_DETAIL).withString("action_id", actionId).navigation();
                    }
                };
                // Only the trailing label is clickable, not the ellipsis or the body.
                ellipsizedSpanned.setSpan(expandSpan, ellipsizedSpanned.length() - expandText.length(), ellipsizedSpanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (animate) {
                    // This animates the parent's size change when the text is swapped; the parent
                    // must be a ViewGroup.
                    LayoutTransition lt = new LayoutTransition();
                    lt.enableTransitionType(LayoutTransition.CHANGING);
                    ((ViewGroup) textView.getParent()).setLayoutTransition(lt);
                }
                textView.setText(ellipsizedSpanned);
                // Without LinkMovementMethod, taps on a ClickableSpan are not delivered.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }

    private ExpandableTextHelper(Builder builder) {
        this.context = builder.context;
        this.maxLines = builder.maxLines;
        this.mode = builder.mode;
        this.expandText = builder.expandText;
        this.collapseText = builder.collapseText;
        this.expandColor = builder.expandColor;
        this.collapseColor = builder.collapseColor;
        this.underline = builder.underline;
        this.animate = builder.animate;
    }

    /**
     * Defaults are three lines in MODE_LINES, the labels 全文 and 收起, one shared colour for both
     * labels, no underline and no animation.
     */
    public static class Builder {
        private Context context;
        private int maxLines = 3;
        private int mode = MODE_LINES;
        private String expandText = "全文";
        private String collapseText = "收起";
        private int expandColor = Color.parseColor("#4385F4");
        private int collapseColor = Color.parseColor("#4385F4");
        private boolean underline = false;
        private boolean animate = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * lines is read according to mode: as lines for MODE_LINES and as characters for
         * MODE_TEXT_LENGTH.
         */
        public Builder setLinesAndMode(int lines, int mode) {
            this.maxLines = lines;
            this.mode = mode;
            return this;
        }

        public Builder setExpandText(String text) {
            this.expandText = text;
            return this;
        }

        public Builder setExpandColor(int expandColor) {
            this.expandColor = expandColor;
            return this;
        }

        public Builder setCollapseColor(int collapseColor) {
            this.collapseColor = collapseColor;
            return this;
        }

        public Builder setCollapseText(String collapseText) {
            this.collapseText = collapseText;
            return this;
        }

        public Builder setUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }

        public Builder setAnimate(boolean animate) {
            this.animate = animate;
            return this;
        }

        public ExpandableTextHelper build() {
            return new ExpandableTextHelper(this);
        }
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    private void appendCollapseSpan(TextView textView, CharSequence text) {
        textView.setMaxLines(Integer.MAX_VALUE);
        SpannableString spannableString = SpannableString.valueOf(new SpannableStringBuilder(text).append(collapseText));
        ClickableSpan collapseSpan = new ClickableSpan() {
            private void ellipsize(TextView textView, CharSequence text) {
                setEllipsizedText(textView, text);
            }

            @Override
            public void onClick(View widget) {
                clicked = true;
                Handler handler = new Handler();
                handler.post(() -> ellipsize(textView, text));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                clicked = false;
                ds.setUnderlineText(underline);
                ds.setColor(collapseColor);
            }
        };
        spannableString.setSpan(collapseSpan, spannableString.length() - collapseText.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
