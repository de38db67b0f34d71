/*
 * Plays a short audio record as a bar that widens with the record length, with an animated icon in
 * place of the usual start button. Every instance listens on the default EventBus for String
 * events. startPlayLogic posts its own url before starting, so every registered player, this one
 * included, stores it in playedUrl. A later tap on the player whose url matches playedUrl pauses
 * it instead of restarting it. Each constructor registers the player, attaching registers it again
 * if needed, and detaching or release unregisters it.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class XYRecordPlayer extends StandardGSYVideoPlayer {

    private TextView durationText;

    private ImageView playIcon;

    private LinearLayout parentLayout;

    private int screenWidth;

    private AnimationDrawable playAnimation;

    private String sourceUrl;

    private String playedUrl;

    public XYRecordPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        EventBus.getDefault().register(this);
    }

    public XYRecordPlayer(Context context) {
        super(context);
        EventBus.getDefault().register(this);
    }

    public XYRecordPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        initView();
    }

    private void initView() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        durationText = findViewById(R.id.tv_record_duration);
        playIcon = findViewById(R.id.iv_record_play);
        parentLayout = findViewById(R.id.ll_record_parent);
        durationText.setText("0\"");
        // Theme type 0 gets the default animation; any other theme type gets the red variant.
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            playIcon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.anim_record_play));
        } else {
            playIcon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.anim_record_play_red));
        }
        // The cast only works when both drawables are AnimationDrawable resources;
        // updateStartImage drives the frames through this reference.
        playAnimation = (AnimationDrawable) playIcon.getBackground();
    }

    public void setData(int recordLength) {
        changeRecordView(DensityUtils2.dp2px(45.0F), recordLength);
    }

    public void setRecordLength(int recordLength, int baseWidth) {
        int padding = DensityUtils2.dp2px(baseWidth);
        changeRecordView(padding, recordLength);
    }

    /**
     * The width in pixels grows linearly from a fifth of the screen towards the full width. With a
     * 1080px screen, 135px of padding and recordLength 60: 1080/5 = 216, and (864 - 135) * 60 /
     * 120 = 364 in integer math, so the width is 580. Lengths of 3 or less, including zero and
     * negatives, stay at 216. Lengths of 120 or more take the screen width minus 50dp.
     */
    private void changeRecordView(int padding, int recordLength) {
        durationText.setText(String.format("%s%s", String.valueOf(recordLength), "\""));
        ViewGroup.LayoutParams params = parentLayout.getLayoutParams();
        if (recordLength > 3 && recordLength < 120) {
            params.width = screenWidth / 5 + (screenWidth * 4 / 5 - padding) * recordLength / 120;
        } else if (recordLength >= 120) {
            params.width = screenWidth - DensityUtils2.dp2px(50.0F);
        } else {
            params.width = screenWidth / 5;
        }
        params.height = DensityUtils2.dp2px(40.0F);
        parentLayout.setLayoutParams(params);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // Kept so startPlayLogic can compare this player's url with the last url announced on the
        // bus.
        sourceUrl = url;
        return super.setUp(url, cacheWithPlay, title);
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_record;
    }

    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        // Unlike the superclass, this keeps the bottom container and the start button visible
        // whenever widgets are hidden.
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructors already registered, but detaching and release unregister. Checking
        // first avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            // Announcements were missed while detached, so the recorded URL may be stale.
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                playedUrl = "";
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Receives every String posted on the default bus, including this player's own post from
     * startPlayLogic, and keeps it as the last started url.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUrl(String url) {
        if(!TextUtils.equals(playedUrl,url)){
            playedUrl = url;
        }
    }

    @Override
    public void startPlayLogic() {
        // Example: after player A starts, players A and B both hold A. Tapping A again pauses it
        // and clears the mark, so the next tap on A starts it again. Tapping B posts B, which
        // overwrites the mark in both players, and B starts.
        if (TextUtils.equals(sourceUrl,playedUrl)) {
            onVideoPause();
            playedUrl = "";
        } else {
            EventBus.getDefault().post(sourceUrl);
            super.startPlayLogic();
        }
    }

    @Override
    public void updateStartImage() {
        // While playing, the icon animates; in any other state it rewinds to its first frame and
        // stops.
        if (playAnimation != null) {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                playAnimation.start();
            } else {
                playAnimation.selectDrawable(0);
                playAnimation.stop();
            }
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Clearing the mark makes the next tap start playback again instead of taking the pause
        // branch.
        playedUrl = "";
    }

    @Override
    public void release() {
        super.release();
        // After release the player gets no announcements until it is attached to a window again.
        EventBus.getDefault().unregister(this);
    }
}
