/*
 * Puts possibly long text into a TextView in collapsed form, cutting it by character count or by
 * laid-out line count and appending "...", a clickable expand label and a suffix drawn at 12dip in
 * suffixColor. setText writes the full text first and posts a TruncateRunnable, because line mode
 * needs the TextView's Layout, which exists only after layout. The runnable then replaces the text
 * with the cut, styled version. Tapping the label calls applyExpandedText to show everything,
 * while tapping the rest only notifies the ExpandListener. Settings come from the Builder at build
 * time.
 */
package com.dravator.basic.core.utils.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ExpandableTextView2 {
    /**
     * Values for collapseMode: with TYPE_LINES maxLines is a line count, with TYPE_CHARS it is a
     * character count.
     */
    public static final int TYPE_LINES = 1;
    public static final int TYPE_CHARS = 2;

    int maxLines;

    int collapseMode;

    int expandColor;

    /**
     * collapseColor and suffixColor have no builder setter, so every instance uses these values;
     * suffixColor also colors the prefix.
     */
    int collapseColor = Color.parseColor("#333333");

    int suffixColor = Color.parseColor("#999999");

    String expandText;

    /**
     * Must be non-null whenever text is set or expanded, because it is appended and its length
     * places spans; the builder gives it no default.
     */
    String suffixText;

    String prefixText;

    boolean underlineEnabled;

    boolean animateLayout;

    ExpandListener listener;

    private Context context;

    private ExpandableTextView2(Builder builder) {
        this.context = builder.context;
        this.maxLines = builder.maxLines;
        this.collapseMode = builder.collapseMode;
        this.expandText = builder.expandText;
        this.expandColor = builder.expandColor;
        this.underlineEnabled = builder.underlineEnabled;
        this.animateLayout = builder.animateLayout;
        this.suffixText = builder.suffixText;
        this.prefixText = builder.prefixText;
    }

    /**
     * Lifts the line cap and appends suffixText, then one collapse span covers the whole string,
     * so a tap anywhere calls onCollapse; nothing here restores the cut version.
     */
    final void applyExpandedText(TextView textView, CharSequence fullStr) {
        textView.setMaxLines(Integer.MAX_VALUE);

        SpannableString spString = SpannableString.valueOf(new SpannableStringBuilder(fullStr).append(suffixText));

        // 12 with dip set to true sizes the suffix in density-independent pixels.
        AbsoluteSizeSpan sizeSuffix = new AbsoluteSizeSpan(12, true);
        //字体颜色 文字中心颜色设置
        final ClickableSpan unexpandClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) listener.onCollapse();

            }

            @Override
            public void updateDrawState(TextPaint ds) {

                super.updateDrawState(ds);
                ds.setUnderlineText(underlineEnabled);
                ds.setColor(collapseColor);

            }
        };
        spString.setSpan(unexpandClickableSpan, 0, spString.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        //文字后缀的颜色设置
        spString.setSpan(new ForegroundColorSpan(suffixColor), spString.length()
                -suffixText.length(), spString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The suffix is the last suffixText.length() characters, so both its color and its size
        // start there; for a 2-character suffix on a 50-character string that is 48 to 50.
        spString.setSpan(sizeSuffix,spString.length()-suffixText.length(),
                spString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //前缀颜色设置
        if (!TextUtils.isEmpty(prefixText)) {
            // Colors the first prefixText.length() characters, whatever they are.
            spString.setSpan(new ForegroundColorSpan(suffixColor), 0, prefixText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spString);

        //支持滑动
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private int countTextLength(String postData) {
        return postData.replaceAll("[\\u4e00-\\u9fa5]", "aa").length();
    }

    /**
     * Does the cutting after the TextView has been laid out; it holds the owner for settings plus
     * the view and the full text, so the spans it creates can later expand the same text.
     */
    static class TruncateRunnable implements Runnable {
        final ExpandableTextView2 owner;

        final TextView textView;

        final CharSequence fullStr;

        TruncateRunnable(ExpandableTextView2 owner, TextView textView,
                         CharSequence fullStr) {
            this.owner = owner;
            this.textView = textView;
            this.fullStr = fullStr;
        }

        @Override
        public void run() {
            // In character mode the cut point is maxLines itself: with the default 100 and a
            // 150-character text, the view shows the first 100 characters, then "...", expandText
            // and suffixText.
            int spannableLength = owner.maxLines;
            if (owner.collapseMode == TYPE_LINES) {
                // Line mode: if the laid-out text already fits, the listener hears onNoOverflow
                // and the full text from setText stays. getLayout is read here, which is why the
                // runnable is posted instead of run directly.
                if (textView.getLayout().getLineCount() <= owner.maxLines) {
                    if (owner.listener != null) owner.listener.onNoOverflow();
                    return;
                }

                int startOffset = textView.getLayout().getLineStart(0);
                String sub = fullStr.toString();
                sub = sub.substring(startOffset, textView.getLayout().getLineEnd(owner.maxLines - 1));

                Layout layout = textView.getLayout();
                int lineCount = textView.getLineCount();
                // The view's current text is still fullStr as written by setText, so offsets from
                // this layout index into it.
                StringBuilder builder = new StringBuilder(textView.getText().toString());
                // This is the last kept line, line maxLines.
                CharSequence subSequence = builder.subSequence(layout.getLineStart(owner.maxLines - 1),
                        layout.getLineEnd(owner.maxLines - 1));
                String lastLineString = subSequence.toString();
                // Leaves room on the last kept line. For example, with sub = 60, a last line of
                // 20, "read more" = 9 and a suffix of 2, the result is 60 - 10 - 9 - 2 = 39. A
                // negative result is treated as 0.
                spannableLength = Math.max(0, sub.length() - lastLineString.length() / 2 - owner.expandText.length() - owner.suffixText.length());
            }

            // The cut text is fullStr from 0 to spannableLength, then "...", expandText and
            // suffixText; spannableLength has to stay within fullStr's length.
            SpannableString spString = SpannableString.valueOf(new SpannableStringBuilder(fullStr.subSequence(0, spannableLength)).append("...")
                    .append(owner.expandText).append(owner.suffixText));
            //可以点击的字符串展开
            final ClickableSpan expandClickableSpan = new ExpandSpan(this);
            //可以点击的字符串收起
            final ClickableSpan unexpandClickableSpan = new CollapseSpan(this);

            // Ranges are measured from the end: with "read more" (9) and a 2-character suffix on a
            // 114-character string, the expand span covers 103 to 114, the collapse span 0 to 103
            // including the dots, and the suffix color and size cover 112 to 114.
            AbsoluteSizeSpan sizeSuffix = new AbsoluteSizeSpan(12, true);
            //更多
            spString.setSpan(expandClickableSpan, spString.length() - (
                            owner.expandText.length() + owner.suffixText.length()),
                    spString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //收起
            spString.setSpan(unexpandClickableSpan, 0, spString.length()
                            -(owner.expandText.length() + owner.suffixText.length()),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //颜色
            spString.setSpan(new ForegroundColorSpan(owner.suffixColor), spString.length()
                            -owner.suffixText.length(), spString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (!TextUtils.isEmpty(owner.prefixText)) {
                spString.setSpan(new ForegroundColorSpan(owner.suffixColor), 0, owner.prefixText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spString.setSpan(sizeSuffix,spString.length() -owner.suffixText.length(),spString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //展开收起加载步进动画
            if (owner.animateLayout) {
                // Requires the TextView's parent to be a ViewGroup; the CHANGING transition
                // animates layout changes in that parent when the text is swapped.
                LayoutTransition transition = new LayoutTransition();
                transition.enableTransitionType(LayoutTransition.CHANGING);
                ((ViewGroup) textView.getParent()).setLayoutTransition(transition);
            }

            textView.setText(spString);

            // Without LinkMovementMethod the ClickableSpans would not respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Tapping the label writes the full text through applyExpandedText and then calls
         * onExpand.
         */
        static class ExpandSpan extends ClickableSpan {

            final TruncateRunnable runnable;

            ExpandSpan(TruncateRunnable runnable) {
                this.runnable = runnable;
            }

            @Override
            public void onClick(View widget) {

                runnable.owner.applyExpandedText(runnable.textView, runnable.fullStr);
                if (runnable.owner.listener != null) {
                    runnable.owner.listener.onExpand();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(runnable.owner.underlineEnabled);
                ds.setColor(runnable.owner.expandColor);

            }
        }

        /**
         * Tapping the visible cut text does not expand it; it only calls onCollapse.
         */
        static class  CollapseSpan extends ClickableSpan {
            final TruncateRunnable runnable;

            CollapseSpan(TruncateRunnable runnable) {
                this.runnable = runnable;
            }

            @Override
            public void onClick(View widget) {

                if (runnable.owner.listener != null) {
                    runnable.owner.listener.onCollapse();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(runnable.owner.underlineEnabled);
                ds.setColor(runnable.owner.collapseColor);

            }
        }
    }

    /**
     * In character mode a text no longer than maxLines is shown as is and nothing is posted.
     * Otherwise the full text appears at once and the cut happens on a later pass of the UI
     * thread's queue; line mode always posts, since fitting can only be judged after layout.
     */
    public void setText(TextView textView, CharSequence fullStr) {

        if (collapseMode == TYPE_CHARS) {
            if (fullStr.length() <= maxLines) {
                textView.setText(fullStr);
                return;
            }
        }
        textView.setText(fullStr);

        textView.post(new TruncateRunnable(this, textView, fullStr));
    }

    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }

    /**
     * onNoOverflow is raised only in line mode; in character mode a short text produces no
     * callback.
     */
    public interface ExpandListener {
        void onExpand();

        void onCollapse();

        void onNoOverflow();
    }

    /**
     * Defaults are 100, character mode, "read more", no underline and no animation; suffixText and
     * prefixText start null, so setSuffixText is required before use.
     */
    public static class Builder {

        private Context context;
        private int maxLines;
        private int collapseMode;

        private String expandText;
        private String suffixText;
        private String prefixText;

        private int expandColor;
        private boolean underlineEnabled;
        private boolean animateLayout;

        public Builder(Context context) {
            this.context = context;
            maxLines = 100;
            collapseMode = TYPE_CHARS;
            expandText = "read more";
            expandColor = Color.parseColor("#ff00ff");
            underlineEnabled = false;
            animateLayout = false;
        }

        public ExpandableTextView2 build() {
            return new ExpandableTextView2(this);
        }

        public Builder setAnimateLayout(boolean animateLayout) {
            this.animateLayout = animateLayout;
            return this;
        }

        public Builder setUnderlineEnabled(boolean underlineEnabled) {
            this.underlineEnabled = underlineEnabled;
            return this;
        }

        public Builder setExpandText(String expandText) {
            this.expandText = expandText;
            return this;
        }

        public Builder setExpandColor(int expandColor) {
            this.expandColor = expandColor;
            return this;
        }

        public Builder setPrefixText(String prefixText) {
            this.prefixText = prefixText;
            return this;
        }

        /**
         * Any collapseMode other than TYPE_LINES is cut by characters in the runnable, but only
         * TYPE_CHARS gets the short-text early return in setText.
         */
        public Builder setCollapse(int maxLines, int collapseMode) {

            this.maxLines = maxLines;
            this.collapseMode = collapseMode;
            return this;
        }

        public Builder setSuffixText(String suffixText) {
            this.suffixText = suffixText;
            return this;
        }
    }
}
