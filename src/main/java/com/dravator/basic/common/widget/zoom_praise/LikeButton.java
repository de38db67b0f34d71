/*
 * Stacks an icon above a count label and keeps a liked flag that picks which of two drawable
 * resources the icon shows. The icons start as the first PraiseItem from
 * DrawableUtils.createPraiseItems and can be replaced; every state or resource change goes through
 * update. A click flips the state, zooms the icon from 60% to full size and calls liked or unLiked
 * for the new state; setLiked changes the state without a callback.
 */
package com.dravator.basic.common.widget.zoom_praise;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils2;

/**
 * A praise button: an icon (praised or not) over its count. A tap toggles the state, zooms the
 * icon and tells the listener which way it went.
 */
public class LikeButton extends LinearLayout implements View.OnClickListener {

    public interface LikeListener {
        void liked(LikeButton likeButton);

        void unLiked(LikeButton likeButton);
    }

    private final ImageView icon;
    private final TextView text;
    private int likeDrawableRes;
    private int unlikeDrawableRes;
    private boolean liked;
    private LikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Uses the first entry of createPraiseItems, so that list must hold at least one item when
        // the button is built.
        PraiseItem item = DrawableUtils.createPraiseItems().get(0);
        likeDrawableRes = item.getOnIconResourceId();
        unlikeDrawableRes = item.getOffIconResourceId();
        icon = new ImageView(context);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        // The icon is a 30 dp square; the label wraps its text below it and is centred by the
        // horizontal gravity.
        int size = DensityUtils2.dp2px(30);
        addView(icon, new LayoutParams(size, size));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
        // Shows the unliked icon, since liked starts false.
        update();
    }

    public boolean isLiked() {
        return liked;
    }

    /** Sets the state without telling the listener. */
    public void setLiked(boolean liked) {
        this.liked = liked;
        update();
    }

    public void setLikeDrawableRes(int resId) {
        likeDrawableRes = resId;
        update();
    }

    public void setUnlikeDrawableRes(int resId) {
        unlikeDrawableRes = resId;
        update();
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    public void setOnLikeListener(LikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        setLiked(!liked);
        // Starts the icon at 60% and grows it back to full size in 250 ms; a second tap
        // mid-animation restarts it from 60%.
        icon.setScaleX(0.6f);
        icon.setScaleY(0.6f);
        icon.animate().scaleX(1f).scaleY(1f).setDuration(250).start();
        if (listener != null) {
            // Branches on the flipped value, so tapping an unliked button calls liked.
            if (liked) {
                listener.liked(this);
            } else {
                listener.unLiked(this);
            }
        }
    }

    private void update() {
        // The only place the icon image is set, so each state or resource change shows at once.
        icon.setImageResource(liked ? likeDrawableRes : unlikeDrawableRes);
    }
}
