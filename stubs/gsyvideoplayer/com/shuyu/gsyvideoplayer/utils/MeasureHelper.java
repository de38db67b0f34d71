// Stand-in for GSYVideoPlayer's MeasureHelper: fits the render view to the video's aspect ratio.
package com.shuyu.gsyvideoplayer.utils;

import android.view.View;

import java.lang.ref.WeakReference;

public class MeasureHelper {

    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();

        int getVideoSarNum();

        int getVideoSarDen();
    }

    private final WeakReference<View> mWeakView;
    private final MeasureFormVideoParamsListener mParamsListener;
    private int mMeasuredWidth;
    private int mMeasuredHeight;

    public MeasureHelper(View view, MeasureFormVideoParamsListener listener) {
        mWeakView = new WeakReference<>(view);
        mParamsListener = listener;
    }

    public void prepareMeasure(int widthMeasureSpec, int heightMeasureSpec, int rotate) {
        int videoWidth = 0;
        int videoHeight = 0;
        if (mParamsListener != null) {
            videoWidth = mParamsListener.getCurrentVideoWidth();
            videoHeight = mParamsListener.getCurrentVideoHeight();
            int sarNum = mParamsListener.getVideoSarNum();
            int sarDen = mParamsListener.getVideoSarDen();
            if (sarNum > 0 && sarDen > 0) {
                videoWidth = videoWidth * sarNum / sarDen;
            }
        }
        if (rotate == 90 || rotate == 270) {
            int tmp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tmp;
        }
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        // Only SCREEN_MATCH_FULL and SCREEN_TYPE_FULL change the result in this stub;
        // SCREEN_TYPE_16_9 and SCREEN_TYPE_4_3 fall through to the plain aspect fit, unlike
        // GSYVideoPlayer's MeasureHelper, which forces the view to those ratios.
        int showType = GSYVideoType.getShowType();
        if (showType == GSYVideoType.SCREEN_MATCH_FULL || videoWidth <= 0 || videoHeight <= 0) {
            mMeasuredWidth = width;
            mMeasuredHeight = height;
            return;
        }
        int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        if (specWidth > 0 && specHeight > 0) {
            boolean fill = showType == GSYVideoType.SCREEN_TYPE_FULL;
            if (fill == (videoWidth * specHeight > specWidth * videoHeight)) {
                height = specHeight;
                width = specHeight * videoWidth / videoHeight;
            } else {
                width = specWidth;
                height = specWidth * videoHeight / videoWidth;
            }
        }
        mMeasuredWidth = width;
        mMeasuredHeight = height;
    }

    public int getMeasuredWidth() {
        return mMeasuredWidth;
    }

    public int getMeasuredHeight() {
        return mMeasuredHeight;
    }
}
