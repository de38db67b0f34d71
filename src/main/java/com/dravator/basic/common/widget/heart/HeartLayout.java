/*
 * Adds a heart ImageView at the bottom centre on each addHeart call, moves it up and sideways
 * while it fades to transparent over two seconds, then removes it from its parent so finished
 * hearts do not pile up. Many calls in a row give several hearts in flight at once.
 */
package com.dravator.basic.common.widget.heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.DensityUtils2;

import java.util.Random;

/**
 * The live room's praise effect: each addHeart sends a heart up from the bottom centre, drifting
 * sideways and fading out.
 */
public class HeartLayout extends RelativeLayout {

    private final Random random = new Random();

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.ic_praise_red_30);
        int size = DensityUtils2.dp2px(30);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        // Random sideways drift: nextFloat in [0,1) minus 0.5 gives [-0.5,0.5), times half the
        // width, so a 400 px layout drifts from -100 up to just under 100.
        float drift = (random.nextFloat() - 0.5f) * getWidth() / 2;
        // Rises by the height minus the heart size, but by at least one heart size, so a short
        // layout still moves it.
        heart.animate().translationY(-Math.max(getHeight() - size, size)).translationX(drift).alpha(0f)
                .setDuration(2000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Reads the current parent because the heart may already have been taken
                        // out of the layout before the animation ends.
                        ViewGroup parent = (ViewGroup) heart.getParent();
                        if (parent != null) {
                            parent.removeView(heart);
                        }
                    }
                }).start();
    }
}
