// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: full-screen and small-window players, made by
// cloning this one into the activity's content view and moving the manager's listener over.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.lang.reflect.Constructor;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    protected int mSystemUiVisibility;
    protected int mEnlargeImageRes = 0;
    protected int mShrinkImageRes = 0;
    protected boolean mActionBar = false;
    protected boolean mStatusBar = false;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand = false;
    protected boolean mRotateWithSystem = true;
    protected boolean mShowFullAnimation = true;
    protected boolean mAutoFullWithSize = false;
    protected boolean mNeedOrientationUtils = true;
    protected View.OnClickListener mBackFromFullScreenListener;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract int getFullId();

    protected abstract int getSmallId();

    protected ViewGroup getViewGroup() {
        return CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content);
    }

    private void removeVideo(ViewGroup vp, int id) {
        View old = vp.findViewById(id);
        if (old != null && old.getParent() != null) {
            vp.removeView((ViewGroup) old.getParent());
        }
    }

    private GSYBaseVideoPlayer newPlayer(Context context, boolean full) {
        try {
            if (full) {
                try {
                    Constructor<? extends GSYBaseVideoPlayer> c = getClass().getConstructor(Context.class, Boolean.class);
                    return c.newInstance(getActivityContext(), true);
                } catch (NoSuchMethodException ignored) {
                    // fall through to the one-argument constructor
                }
            }
            Constructor<? extends GSYBaseVideoPlayer> c = getClass().getConstructor(Context.class);
            return c.newInstance(getActivityContext());
        } catch (Exception e) {
            Debuger.printfError(e.toString());
            return null;
        }
    }

    protected Context getActivityContext() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity != null ? activity : getContext();
    }

    /**
     * This stub switches to full screen at once, with no transition and no orientation helper, so
     * mShowFullAnimation, mRotateViewAuto and mRotateWithSystem do not change what this method
     * does; in GSYVideoPlayer they animate the switch and let the full-screen player rotate with
     * the device.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(final Context context, final boolean actionBar, final boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        mSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        if (mHideKey) {
            CommonUtil.hideNavKey(context);
        }
        mActionBar = actionBar;
        mStatusBar = statusBar;
        final ViewGroup vp = getViewGroup();
        removeVideo(vp, getFullId());
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        final GSYBaseVideoPlayer gsyVideoPlayer = newPlayer(context, true);
        if (gsyVideoPlayer == null) {
            return null;
        }
        gsyVideoPlayer.setId(getFullId());
        gsyVideoPlayer.setIfCurrentIsFullscreen(true);
        gsyVideoPlayer.setVideoAllCallBack(mVideoAllCallBack);
        cloneParams(this, gsyVideoPlayer);
        final FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(gsyVideoPlayer, lp);
        vp.addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        gsyVideoPlayer.setVisibility(INVISIBLE);
        frameLayout.setVisibility(INVISIBLE);
        resolveFullVideoShow(context, gsyVideoPlayer, frameLayout);
        gsyVideoPlayer.addTextureView();
        if (gsyVideoPlayer.getFullscreenButton() != null) {
            if (getShrinkImageRes() != 0) {
                gsyVideoPlayer.getFullscreenButton().setImageResource(getShrinkImageRes());
            }
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(v -> {
                if (mBackFromFullScreenListener == null) {
                    clearFullscreenLayout();
                } else {
                    mBackFromFullScreenListener.onClick(v);
                }
            });
        }
        if (gsyVideoPlayer.getBackButton() != null) {
            gsyVideoPlayer.getBackButton().setVisibility(VISIBLE);
            gsyVideoPlayer.getBackButton().setOnClickListener(v -> {
                if (mBackFromFullScreenListener == null) {
                    clearFullscreenLayout();
                } else {
                    mBackFromFullScreenListener.onClick(v);
                }
            });
        }
        getGSYVideoManager().setLastState(mCurrentState);
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(gsyVideoPlayer);
        gsyVideoPlayer.setStateAndUi(mCurrentState);
        return gsyVideoPlayer;
    }

    protected void resolveFullVideoShow(Context context, final GSYBaseVideoPlayer gsyVideoPlayer, final FrameLayout frameLayout) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) gsyVideoPlayer.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        gsyVideoPlayer.setLayoutParams(lp);
        gsyVideoPlayer.setIfCurrentIsFullscreen(true);
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity != null && isLockLandByAutoFullSize()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        gsyVideoPlayer.setVisibility(VISIBLE);
        frameLayout.setVisibility(VISIBLE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, gsyVideoPlayer);
        }
        mIfCurrentIsFullscreen = true;
    }

    protected boolean isVerticalVideo() {
        int width = getCurrentVideoWidth();
        int height = getCurrentVideoHeight();
        return width > 0 && height > 0 && height > width;
    }

    protected void checkAutoFullSizeWhenFull() {
        if (mIfCurrentIsFullscreen && mAutoFullWithSize) {
            Activity activity = CommonUtil.scanForActivity(getContext());
            if (activity != null) {
                activity.setRequestedOrientation(isVerticalVideo()
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    protected boolean isLockLandByAutoFullSize() {
        boolean isLockLand = mLockLand;
        if (mAutoFullWithSize) {
            int width = getGSYVideoManager().getCurrentVideoWidth();
            int height = getGSYVideoManager().getCurrentVideoHeight();
            isLockLand = width <= 0 || height <= 0 || width >= height;
        }
        return isLockLand || !mAutoFullWithSize;
    }

    protected void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity != null && mNeedOrientationUtils) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        backToNormal();
    }

    protected void backToNormal() {
        final ViewGroup vp = getViewGroup();
        final View oldF = vp.findViewById(getFullId());
        if (oldF instanceof GSYVideoPlayer) {
            GSYVideoPlayer gsyVideoPlayer = (GSYVideoPlayer) oldF;
            resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        } else {
            resolveNormalVideoShow(null, vp, null);
        }
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) oldF.getParent();
            vp.removeView(viewGroup);
        }
        mCurrentState = getGSYVideoManager().getLastState();
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
        }
        if (getGSYVideoManager().lastListener() != null) {
            getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        }
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
        mIfCurrentIsFullscreen = false;
        if (mHideKey) {
            CommonUtil.showNavKey(mContext, mSystemUiVisibility);
        }
        CommonUtil.showSupportActionBar(mContext, mActionBar, mStatusBar);
        if (getFullscreenButton() != null && getEnlargeImageRes() != 0) {
            getFullscreenButton().setImageResource(getEnlargeImageRes());
        }
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mSpeed = from.mSpeed;
        to.mRotate = from.mRotate;
        to.mLooping = from.mLooping;
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mMapHeadData = from.mMapHeadData;
        to.mNetChanged = from.mNetChanged;
        to.mNetSate = from.mNetSate;
        to.mSetUpLazy = from.mSetUpLazy;
        to.mHadPrepared = from.mHadPrepared;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mSeekRatio = from.mSeekRatio;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mBackFromFullScreenListener = from.mBackFromFullScreenListener;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYStateUiListener = from.mGSYStateUiListener;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mCurrentState = from.mCurrentState;
        if (to.mTitleTextView != null && from.mTitle != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, final boolean actionBar, final boolean statusBar) {
        final ViewGroup vp = getViewGroup();
        removeVideo(vp, getSmallId());
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        final GSYBaseVideoPlayer gsyVideoPlayer = newPlayer(getContext(), false);
        if (gsyVideoPlayer == null) {
            return null;
        }
        gsyVideoPlayer.setId(getSmallId());
        FrameLayout frameLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams lpParent = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END);
        frameLayout.addView(gsyVideoPlayer, lp);
        vp.addView(frameLayout, lpParent);
        cloneParams(this, gsyVideoPlayer);
        gsyVideoPlayer.setIsTouchWiget(false);
        gsyVideoPlayer.addTextureView();
        gsyVideoPlayer.onClickUiToggle(null);
        gsyVideoPlayer.setVideoAllCallBack(mVideoAllCallBack);
        getGSYVideoManager().setLastState(mCurrentState);
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(gsyVideoPlayer);
        gsyVideoPlayer.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, gsyVideoPlayer);
        }
        return gsyVideoPlayer;
    }

    public void hideSmallVideo() {
        final ViewGroup vp = getViewGroup();
        GSYVideoPlayer gsyVideoPlayer = (GSYVideoPlayer) vp.findViewById(getSmallId());
        removeVideo(vp, getSmallId());
        mCurrentState = getGSYVideoManager().getLastState();
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
        }
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, this);
        }
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        View v = getViewGroup().findViewById(getFullId());
        return v instanceof GSYVideoPlayer ? (GSYVideoPlayer) v : null;
    }

    public GSYVideoPlayer getSmallWindowPlayer() {
        View v = getViewGroup().findViewById(getSmallId());
        return v instanceof GSYVideoPlayer ? (GSYVideoPlayer) v : null;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        if (getFullWindowPlayer() != null) {
            return getFullWindowPlayer();
        }
        if (getSmallWindowPlayer() != null) {
            return getSmallWindowPlayer();
        }
        return (GSYVideoPlayer) this;
    }

    public int getEnlargeImageRes() {
        return mEnlargeImageRes;
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
        mEnlargeImageRes = enlargeImageRes;
    }

    public int getShrinkImageRes() {
        return mShrinkImageRes;
    }

    public void setShrinkImageRes(int shrinkImageRes) {
        mShrinkImageRes = shrinkImageRes;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    public void setBackFromFullScreenListener(View.OnClickListener backFromFullScreenListener) {
        mBackFromFullScreenListener = backFromFullScreenListener;
    }
}
