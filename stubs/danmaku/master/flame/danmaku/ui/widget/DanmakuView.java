// Stand-in for DanmakuFlameMaster's DanmakuView: draws the comments scrolling right to left (or
// fixed at the top or bottom) on their own clock, which pauses, resumes and seeks.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    private static final long DURATION = 4000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private DrawHandler.Callback mCallback;
    private DanmakuContext mContext;
    private IDanmakus mDanmakus = new Danmakus();
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused;
    private boolean mShown = true;
    private long mBaseTime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mContext = config;
        parser.setConfig(config);
        // Parsing runs on the caller's thread; DanmakuFlameMaster prepares on its own drawing
        // thread.
        IDanmakus parsed = parser.getDanmakus();
        mDanmakus = parsed != null ? parsed : new Danmakus();
        mPrepared = true;
        post(() -> {
            if (mCallback != null) {
                mCallback.prepared();
            }
        });
    }

    @Override
    public void start() {
        mStarted = true;
        mPaused = false;
        mBaseTime = SystemClock.uptimeMillis() - mTimer.currMillisecond;
        invalidate();
    }

    @Override
    public void seekTo(Long ms) {
        mTimer.currMillisecond = ms == null ? 0 : ms;
        mBaseTime = SystemClock.uptimeMillis() - mTimer.currMillisecond;
        invalidate();
    }

    @Override
    public void pause() {
        if (mStarted && !mPaused) {
            mTimer.update(SystemClock.uptimeMillis() - mBaseTime);
            mPaused = true;
        }
    }

    @Override
    public void resume() {
        if (mPrepared && mPaused) {
            start();
        }
    }

    @Override
    public void release() {
        mStarted = false;
        mPrepared = false;
        mDanmakus = new Danmakus();
        invalidate();
    }

    @Override
    public void show() {
        mShown = true;
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        mShown = false;
        setVisibility(INVISIBLE);
    }

    @Override
    public boolean isShown() {
        return mShown && super.isShown();
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        mDanmakus.addItem(item);
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        if (mStarted && !mPaused) {
            mTimer.update(SystemClock.uptimeMillis() - mBaseTime);
        }
        return mTimer.currMillisecond;
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    /**
     * Does nothing in this stub; DanmakuFlameMaster turns its drawing cache on or off here.
     */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mStarted || !mShown) {
            return;
        }
        long now = getCurrentTime();
        float speed = mContext != null ? mContext.scrollSpeedFactor : 1f;
        long duration = (long) (DURATION / speed);
        int line = 0;
        boolean active = false;
        for (BaseDanmaku d : mDanmakus.getCollection()) {
            long elapsed = now - d.getTime();
            if (elapsed < 0 || elapsed > duration || d.text == null) {
                if (elapsed < 0) {
                    active = true;
                }
                continue;
            }
            active = true;
            float size = d.textSize > 0 ? d.textSize : 18 * getResources().getDisplayMetrics().scaledDensity;
            if (mContext != null) {
                size *= mContext.scaleTextSize;
            }
            mPaint.setTextSize(size);
            mPaint.setColor(d.textColor != 0 ? d.textColor : Color.WHITE);
            String text = d.text.toString();
            float width = mPaint.measureText(text) + d.padding * 2;
            float lineHeight = size + d.padding * 2;
            float y;
            float x;
            if (d.getType() == BaseDanmaku.TYPE_FIX_TOP || d.getType() == BaseDanmaku.TYPE_FIX_BOTTOM) {
                x = (getWidth() - width) / 2;
                y = d.getType() == BaseDanmaku.TYPE_FIX_TOP ? lineHeight : getHeight() - d.padding;
            } else {
                float progress = elapsed / (float) duration;
                float travel = getWidth() + width;
                x = d.getType() == BaseDanmaku.TYPE_SCROLL_LR ? -width + travel * progress : getWidth() - travel * progress;
                // Scrolling comments cycle through five fixed rows, and maximumLinesPair,
                // overlappingEnablePair and duplicate merging are never read, unlike
                // DanmakuFlameMaster, which lays comments out by them.
                y = lineHeight * (line % 5 + 1);
                line++;
            }
            canvas.drawText(text, x + d.padding, y, mPaint);
            if (mCallback != null && elapsed < 20) {
                mCallback.danmakuShown(d);
            }
        }
        if (mCallback != null) {
            mCallback.updateTimer(mTimer);
        }
        if (active && !mPaused) {
            postInvalidateOnAnimation();
        } else if (mCallback != null) {
            mCallback.drawingFinished();
        }
    }
}
