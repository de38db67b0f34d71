/*
 * Hosts a single child that the user drags to the right, then either slides it off the right edge
 * or snaps it back on release. Touch down records the start x, moves shift the child by
 * translationX clamped at zero, and release or cancel decides by distance. Only the slide-off
 * animation reports to the OnMoveFinishListener. setmMoveView must be called before any touch
 * arrives, since every handler uses movingView.
 */
package com.dravator.intelligentspeech.speechSynthesizer.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class UnderView extends RelativeLayout {
    private View movingView;
    private float downX;
    private OnMoveFinishListener moveListener;

    public UnderView(Context context) {
        this(context,null);
    }

    public UnderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UnderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void handleRelease(float toX) {
        // Dragging more than 40% of the width dismisses: on a 1000-pixel wide layout, releasing
        // 401 pixels right of the touch-down point slides off, while 400 snaps back.
        if ((toX-downX)>getWidth()*0.4){
            // Targets are translations: width minus left puts the child's left edge at this
            // layout's right border, and minus left puts it at x 0.
            animateTo(getWidth()-movingView.getLeft(),true);
        }else {
            animateTo(-movingView.getLeft(),false);
        }
    }

    private void moveView(float toX) {

        float delta=toX-downX;
        // Leftward drags are clamped, so the child never moves left of its laid-out spot.
        if (delta<0){
            delta=0;
        }
        movingView.setTranslationX(delta);
    }

    private void animateTo(float toLocation, boolean callBack) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(movingView, "translationX", toLocation);
        oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

            }
        });
        // Both directions run for 250 ms; the end listener is attached only for the dismiss case.
        oa.setDuration(250).start();
        if (callBack){
            oa.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (moveListener!=null){
                        moveListener.onFinish();
                    }
                    super.onAnimationEnd(animation);
                }
            });
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX=x;
                // View.onAnimationEnd is called, then the case falls through to move, where x
                // equals downX and the translation resets to zero.
                onAnimationEnd();
            }
            case MotionEvent.ACTION_MOVE: {
                moveView(x);
            }
            break;
            case MotionEvent.ACTION_CANCEL:
                handleRelease(x);
                break;
            case MotionEvent.ACTION_UP: {
                handleRelease(x);
            }
            break;
            default:
        }
        // Consuming every event keeps this layout receiving the move and up events of the gesture.
        return true;
    }

    public void setMoveListen(OnMoveFinishListener listener) {
        this.moveListener = listener;
    }

    public void setmMoveView(View view) {
        this.movingView = view;
        // Any earlier child is removed, so only the given view is dragged.
        removeAllViews();
        addView(view);
    }

    public interface OnMoveFinishListener{
         void onFinish();
    }
}
