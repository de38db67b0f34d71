// Stand-in for bluemobi PhotoView's PhotoView: an ImageView that fits its photo and zooms it by pinch and
// double tap, pans it when zoomed, and reports taps.
package cn.bluemobi.dylan.photoview.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private float mMinScale = 1f;
    private float mMidScale = 1.75f;
    private float mMaxScale = 3f;
    /**
     * This is stored but never read. Zooms here jump at once, while PhotoView animates them over
     * this duration.
     */
    private int mZoomDuration = 200;
    private boolean mZoomEnabled = true;
    private ScaleType mScaleType = ScaleType.FIT_CENTER;
    private PhotoViewAttacher.OnViewTapListener mViewTapListener;
    private PhotoViewAttacher.OnPhotoTapListener mPhotoTapListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        // There is no fling handling, so a zoomed photo stops moving when the finger lifts, unlike
        // PhotoView.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > mMinScale) {
                    mSuppMatrix.postTranslate(-dx, -dy);
                    apply();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null && getDisplayRect() != null && getDisplayRect().contains(e.getX(), e.getY())) {
                    RectF r = getDisplayRect();
                    mPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                }
                if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float target = scale < mMidScale ? mMidScale : scale < mMaxScale ? mMaxScale : mMinScale;
                // The double-tap zoom lands in one step instead of being animated as in PhotoView.
                zoomBy(target / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mZoomEnabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getScale() > mMinScale && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(mMinScale, Math.min(mMaxScale, scale * factor));
        mSuppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        apply();
    }

    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale) {
        zoomBy(scale / getScale(), getWidth() / 2f, getHeight() / 2f);
    }

    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(mRect);
        return mRect;
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private void apply() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = 0;
            float dy = 0;
            int w = getWidth();
            int h = getHeight();
            if (rect.width() <= w) {
                dx = (w - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < w) {
                dx = w - rect.right;
            }
            if (rect.height() <= h) {
                dy = (h - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < h) {
                dy = h - rect.bottom;
            }
            mSuppMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(getDrawMatrix());
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        int w = getWidth();
        int h = getHeight();
        if (d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            setImageMatrix(getDrawMatrix());
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, w, h);
        if (mScaleType == ScaleType.CENTER_CROP) {
            float scale = Math.max(w / src.width(), h / src.height());
            mBaseMatrix.postScale(scale, scale);
            mBaseMatrix.postTranslate((w - src.width() * scale) / 2, (h - src.height() * scale) / 2);
        } else if (mScaleType == ScaleType.CENTER) {
            mBaseMatrix.postTranslate((w - src.width()) / 2, (h - src.height()) / 2);
        } else if (mScaleType == ScaleType.FIT_XY) {
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        } else if (mScaleType == ScaleType.FIT_START) {
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
        } else if (mScaleType == ScaleType.FIT_END) {
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
        } else {
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        mSuppMatrix.postScale(mMinScale, mMinScale, w / 2f, h / 2f);
        apply();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // MATRIX is silently ignored here, whereas PhotoView throws IllegalArgumentException for
        // it.
        if (scaleType == ScaleType.MATRIX) {
            return;
        }
        mScaleType = scaleType;
        updateBaseMatrix();
    }

    @Override
    public ScaleType getScaleType() {
        return mScaleType;
    }

    public void setZoomable(boolean zoomable) {
        mZoomEnabled = zoomable;
        if (!zoomable) {
            updateBaseMatrix();
        }
    }

    public boolean isZoomable() {
        return mZoomEnabled;
    }

    /**
     * There is no check that minimum < medium < maximum, unlike PhotoView, which throws
     * IllegalArgumentException when the zoom levels are out of order.
     */
    public void setMinimumScale(float minimumScale) {
        mMinScale = minimumScale;
    }

    public void setMediumScale(float mediumScale) {
        mMidScale = mediumScale;
    }

    public void setMaximumScale(float maximumScale) {
        mMaxScale = maximumScale;
    }

    public void setZoomTransitionDuration(int milliseconds) {
        mZoomDuration = milliseconds;
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public PhotoViewAttacher.OnPhotoTapListener getOnPhotoTapListener() {
        return mPhotoTapListener;
    }

    public PhotoViewAttacher.OnViewTapListener getOnViewTapListener() {
        return mViewTapListener;
    }
}
