/*
 * A caption bar for photos, holding one scrollable TextView that shows a title and an optional
 * description. setText shows the plain title when the description is empty. Otherwise it joins the
 * two with a newline, makes the title white at 1.2x size and draws the description in color_bb.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.news.R;

public class PhotoBottomLayout extends LinearLayout {

    private TextView contentView;
    private View rootView;
    private Context context;

    public PhotoBottomLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public PhotoBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PhotoBottomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot set to true adds the content as children of this layout, and
        // the returned rootView is this layout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.phtoto_bottom_layout, this, true);
        contentView = rootView.findViewById(R.id.tv_content);
        contentView.setMovementMethod(new ScrollingMovementMethod());
        this.context = context;
    }

    public void setText(String title, String desc) {
        if (TextUtils.isEmpty(desc)) {
            contentView.setText(title);
        } else {
            SpannableString spannableString = new SpannableString(title + "\n" + desc);
            // The description covers the last desc.length() characters. For example, title "Abc"
            // and desc "de" give "Abc\nde" with length 6: the description span is 4 to 6, the
            // title spans are 0 to 3, and the newline gets no style.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_bb)), spannableString.length() - desc.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            contentView.setText(spannableString);
        }
        contentView.setMovementMethod(new ScrollingMovementMethod());
    }
}
