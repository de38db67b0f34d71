// Stand-in for ENViews' ENPlayView: a start button drawn as a play triangle or pause bars.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;
    public static final int DEFAULT_DURATION = 1200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mCurrentState = STATE_PAUSE;
    private int mDuration = DEFAULT_DURATION;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Shows the playing form (pause bars). */
    public void play() {
        if (mCurrentState == STATE_PLAY) {
            return;
        }
        mCurrentState = STATE_PLAY;
        invalidate();
    }

    /** Shows the paused form (play triangle). */
    public void pause() {
        if (mCurrentState == STATE_PAUSE) {
            return;
        }
        mCurrentState = STATE_PAUSE;
        invalidate();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Stored but never read: the stub swaps forms at once, where ENViews animates the change over
     * this duration.
     */
    public void setDuration(int duration) {
        mDuration = duration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h) / 2f;
        float cx = w / 2f;
        float cy = h / 2f;
        if (mCurrentState == STATE_PLAY) {
            float bar = size / 3f;
            canvas.drawRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + bar, cy + size / 2f, mPaint);
            canvas.drawRect(cx + size / 2f - bar, cy - size / 2f, cx + size / 2f, cy + size / 2f, mPaint);
        } else {
            mPath.reset();
            mPath.moveTo(cx - size / 2f, cy - size / 2f);
            mPath.lineTo(cx + size / 2f, cy);
            mPath.lineTo(cx - size / 2f, cy + size / 2f);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
