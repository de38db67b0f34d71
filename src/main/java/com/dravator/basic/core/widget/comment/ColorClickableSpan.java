/*
 * A clickable text span that draws its text in one color with no underline and passes taps to an
 * optional View.OnClickListener. The constructor resolves the color from a resource once. setColor
 * replaces it with an already resolved color value, not a resource id.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;

public class ColorClickableSpan extends ClickableSpan {
    View.OnClickListener listener;
    private int color;
    private Context context;

    public ColorClickableSpan(Context context, View.OnClickListener listener) {
       this(context,listener, R.color.color_4385f4);
    }

    public ColorClickableSpan(Context context, View.OnClickListener listener,int colorRes) {
        this.listener = listener;
        this.context = context;
        color=context.getResources().getColor(colorRes);
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Clears the TextView's tap highlight before forwarding the click, so the span must sit in a
     * TextView or the cast fails.
     */
    @Override
    public void onClick(View view) {
        ((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        if (listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);//不显示下划线
    }
}
