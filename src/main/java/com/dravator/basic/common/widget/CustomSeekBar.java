/*
 * A playback seek bar that draws elapsed and total time as text that travels with the thumb. It
 * also reports a horizontal position for an outside popup on every draw. Playback code pushes
 * progress and times through updateProgress, which leaves progress alone while the user drags. The
 * tracking flag is set both by the framework change listener and by onTouchEvent. Callers register
 * through the SeekBarListener overload of setOnSeekBarChangeListener, which keeps the internal
 * framework listener in place.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.DateUtils;

public class CustomSeekBar extends AppCompatSeekBar {
    private Rect textBounds = new Rect();
    private SeekBarListener positionListener;

    private int totalValue;
    private int currentValue;
    /**
     * Width in pixels of the slot the time text is centered in. The slot slides from the left edge
     * at progress 0 to the right edge at full progress.
     */
    private int thumbWidth = dpToPx(66);
    private int popupWidth = dpToPx(50);
    private boolean tracking = false;
    private float offset = 0.f;
    private Paint textPaint;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setTextSize(spToPx(9));
        // This resolves to the framework overload because the argument is an
        // OnSeekBarChangeListener. It forwards the start and stop of a drag to positionListener.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                if (positionListener != null) {
                    positionListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (positionListener != null) {
                    positionListener.onStopTrackingTouch(seekBar);
                }
            }
        });

    }

    private int spToPx(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,spValue,getResources().getDisplayMetrics());
    }

    public int dpToPx(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue,getResources().getDisplayMetrics());
    }


    /**
     * @param progress     进度
     * @param current      正在播放
     * @param totalInMills 总时长
     */
    public void updateProgress(final int progress, final int max, final int current, final int totalInMills) {
        // While the user drags, max and progress are not overwritten, so the thumb does not jump
        // away from the finger. The time text is still updated.
        if (!tracking) {
            setMax(max);
            setProgress(progress, true);
        }
        currentValue = current;
        totalValue = totalInMills;
        invalidate();

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float progressRate = getProgress() / (float) getMax();
        String text = String.format("%s/%s", DateUtils.formatTime(currentValue), DateUtils.formatTime(totalValue));
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // Example at density 2: thumbWidth is 132 px and text width 80 gives delta 26. At progress
        // rate 0.5 on a 1000 px bar, popC is 66 and the text's left x is 500 + 26 - 66 = 460, so
        // the text is centered at 500.
        float delta = (thumbWidth - textBounds.width()) / 2;
        float popC = progressRate * thumbWidth;
        float k = delta - popC;
        float center = getWidth() * progressRate + k;
        // drawText takes the baseline, so adding half the text height roughly centers the text
        // vertically.
        float y = ((getHeight() / 2.f) + ((textBounds.height() / 2.f)));
        canvas.drawText(text, center, y, textPaint);
        if (positionListener != null) {
            float rate = progressRate * getWidth();
            // v is negative because popupWidth is narrower than thumbWidth. positionX is the left
            // edge of a popupWidth-wide box centered on the same slot, e.g. 500 + 16 - 66 = 450 in
            // the example above.
            float v = (popupWidth - thumbWidth) / 2;
            float positionX = rate - v - popC;
            positionListener.onProgressPosition(this, getProgress(), positionX);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // tracking stays true only during move events, so a down or up resets it and lets
        // updateProgress drive the bar again.
        if (event != null && event.getAction() == MotionEvent.ACTION_MOVE) {
            tracking = true;
        } else {
            tracking = false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * This overload replaces only positionListener. The framework listener installed in initView
     * remains active.
     */
    public void setOnSeekBarChangeListener(final SeekBarListener listener) {
        this.positionListener = listener;
    }

    @Override
    public void setProgress(int progress, boolean animate) {
        super.setProgress(progress, animate);
    }

    public static interface SeekBarListener {
        void onProgressPosition(SeekBar seekBar, int currentPosition, float progressPosition);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);


    }
}
