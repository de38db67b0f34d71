/*
 * Cover-image variant of BaseVideoPlayer. It never asks for network confirmation, hides the top
 * bar, start and back buttons, and loads a still into thumbImage through Glide. Surface touches
 * are declined. A horizontal swipe sets mChangePosition, which makes touchSurfaceMove and
 * touchSurfaceUp skip the parent's seeking. Reaching playback fades the cover out, an error shows
 * it again, and preparation tags the shared manager with "coverVideo".
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.common.R;

public class CoverVideoPlayer extends BaseVideoPlayer {

    private ImageView thumbImage;
    private RelativeLayout surfaceContainer;

    public CoverVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverVideoPlayer(Context context) {
        super(context);
    }

    public void loadCover(Context context, String url){
        Glide.with(context).load(url).into(thumbImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_cover_video;
    }

    public RelativeLayout getSurface_container() {
        return surfaceContainer;
    }

    public ImageView getThumbImage() {
        return thumbImage;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mTopContainer.setVisibility(View.GONE);
        mStartButton.setVisibility(View.GONE);
        mBackButton.setVisibility(View.GONE);
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        surfaceContainer = (RelativeLayout) findViewById(R.id.surface_container);
        // In the listed idle states the cover is shown as soon as the view is set up.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // 去掉左右滑动更改进度
        if (!mChangePosition) {
            super.touchSurfaceMove(deltaX, deltaY, y);
        }
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // A horizontal swipe past mThreshold that starts far enough from the right edge is marked
        // as a seek. For example, with width 1080, mDownX 1000 and mSeekEndOffset 100, the
        // distance is 80, which is not more than 100, so the parent handles it. The marked seek is
        // never applied, because touchSurfaceMove and touchSurfaceUp both skip it.
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            int width = CommonUtil.getScreenWidth(getContext());
            boolean isDown = absDeltaX >= mThreshold;
            if (isDown && Math.abs(width - mDownX) > mSeekEndOffset) {
                // 横向滑动超过阈值，标记为拖动进度
                mChangePosition = true;
                mDownPosition = getCurrentPositionWhenPlaying();
            } else {
                super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
            }
        }
    }

    @Override
    protected void touchSurfaceUp() {
        // 不再处理左右滑动
        if (mChangePosition) {
            // A marked seek ends here without the parent's release handling.
            return;
        }
        super.touchSurfaceUp();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.surface_container) {
            // 如果是播放区域，拦截该事件，避免暂停或快进
            return false;
        }
        return super.onTouch(v, event);
    }

    @Override
    protected void hideAllWidget() {
        // While adPrepared is set, the widgets are left as they are.
        if(adPrepared) return;
        super.hideAllWidget();
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // 去掉点击事件
    }

    @Override
    protected void changeUiToPreparingShow() {
        // 去掉loading效果
    }

    @Override
    protected void startProgressTimer() {
        // 去掉进度条更新
    }

    @Override
    public boolean isShowNetConfirm() {
        // Always false, so startPlayLogic and clickStartIcon never show the mobile-data prompt for
        // this player.
        return false;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Unlike AdvertVideoPlayer, the flag is set on the shared singleton after the parent's
        // prepared handling.
        VideoManager.getInstance().setPreparedFlag(true);
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            if (view == mThumbImageViewLayout) {
                view.setVisibility(visibility);
            } else {
                view.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        // The parent's playing UI is not applied. If the cover is visible it fades from 1 to 0.2
        // alpha over 500 ms with an accelerating curve, then becomes INVISIBLE. A hidden cover is
        // left alone.
        if (mThumbImageViewLayout.getVisibility() == VISIBLE) {
            // 如果有封面，则添加封面消失的动画
            AlphaAnimation mHideAlphaAnimation =
                    new AlphaAnimation(1f, 0.2f);
            mHideAlphaAnimation.setInterpolator(new AccelerateInterpolator());
            mHideAlphaAnimation.setDuration(500);
            mHideAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mThumbImageViewLayout.setVisibility(INVISIBLE);
                    mThumbImageViewLayout.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mThumbImageViewLayout.startAnimation(mHideAlphaAnimation);
        }
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        // 播放错误时显示封面
        mThumbImageViewLayout.setVisibility(VISIBLE);
    }

    @Override
    protected void startPrepare() {
        super.startPrepare();
        // The tag goes on the manager after the parent has started preparing.
        getGSYVideoManager().setPlayTag("coverVideo");
    }

}
