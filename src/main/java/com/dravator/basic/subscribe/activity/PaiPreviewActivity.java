/*
 * Previews one video, given by path, in a vertical player with its own play/pause icons, seek bar
 * and time labels. The player's progress listener drives the labels and the seek bar, and the seek
 * bar's listener drives the player back. The isSeeking flag, set only while the user drags, keeps
 * the two from fighting. The controls appear on touch release or at the end of playback, and they
 * hide on a single tap or three seconds after the video is prepared, through one shared Handler
 * task. Lifecycle callbacks pause, resume and release playback through VideoManager.
 */
package com.dravator.basic.subscribe.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYVerticalVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.subscribe.R;

import java.lang.reflect.Field;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

@Route(path = "/subscribe/PaiPreviewActivity")
public class PaiPreviewActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.videoPlayer)
    XYVerticalVideoPlayer videoPlayer;
    @BindView(R.id.iv_p_state)
    ImageView videoBtn;
    @BindView(R.id.video_seekBar)
    SeekBar video_seekBar;
    @BindView(R.id.currentTime)
    TextView currentTime;
    @BindView(R.id.toalTime)
    TextView toalTime;
    @BindView(R.id.iv_p_state_big)
    ImageView iv_p_state_big;
    @BindView(R.id.ll_detail_comment)
    LinearLayout ll_detail_comment;
    /**
     * Both paths arrive as Intent extras and are set only by ARouter's inject in initView2.
     */
    @Autowired(name = "videoPath")
    String videoPath;
    @Autowired(name = "coverPath")
    String coverPath;

    /**
     * The Handler is created on the thread that constructs the activity, so its posted tasks run
     * there and may touch views; onDestroy removes everything it holds.
     */
    Handler handler = new Handler();
    /**
     * True only while the user is pressing the seek bar thumb, from press to release.
     */
    private boolean isSeeking;

    /**
     * Hides the comment bar and the large play-state icon. It is scheduled in onPrepared and
     * cancelled on touch release, so controls the user has just revealed stay visible.
     */
    Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            ll_detail_comment.setVisibility(View.GONE);
            iv_p_state_big.setVisibility(View.GONE);
        }
    };

    /**
     * Turns milliseconds into mm:ss, or into hh:mm:ss once an hour is reached. Example: 3,725,000
     * ms is 3725 s, which gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, so "01:02:05"; 65,000
     * ms gives "01:05".
     */
    private String formatTime(long milliseconds) {
        int totalSeconds = (int) (milliseconds / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    private void setupVideoPlayer() {
        // The controls start with the stop icon because playback is started at the end of this
        // method.
        videoBtn.setImageResource(R.drawable.video_vertical_stop);
        iv_p_state_big.setImageResource(R.drawable.video_vertical_stop);
        // The player's own start button is hidden, but the custom icons still toggle playback by
        // calling performClick on it.
        videoPlayer.getStartButton().setVisibility(View.GONE);
        videoPlayer.setTouchCallBack(new XYVerticalVideoPlayer.TouchCallback() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                // On finger release, the icons show the current state (stop while playing, start
                // while paused), any pending auto-hide is cancelled, and the controls are shown.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (videoPlayer.getGSYVideoManager().isPlaying()) {
                            videoBtn.setImageResource(R.drawable.video_vertical_stop);
                            iv_p_state_big.setImageResource(R.drawable.video_vertical_stop);
                        } else {
                            videoBtn.setImageResource(R.drawable.video_vertical_start);
                            iv_p_state_big.setImageResource(R.drawable.video_vertical_start);
                        }
                        handler.removeCallbacks(hideControlsTask);
                        ll_detail_comment.setVisibility(View.VISIBLE);
                        iv_p_state_big.setVisibility(View.VISIBLE);
                        break;
                }

            }

            @Override
            public void onSingleTap() {
                // A single tap hides the controls at once, with no delay.
                ll_detail_comment.setVisibility(View.GONE);
                iv_p_state_big.setVisibility(View.GONE);
            }
        });
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {

            @Override
            public void onPrepared(String url, Object... objects) {
                // The controls shown at start hide after 3000 ms unless a touch release cancels
                // the task first.
                handler.postDelayed(hideControlsTask, 3000);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // At the end of playback the icons go back to start, the seek bar goes to zero and
                // the controls are shown so the user can replay.
                videoBtn.setImageResource(R.drawable.video_vertical_start);
                iv_p_state_big.setImageResource(R.drawable.video_vertical_start);
                video_seekBar.setProgress(0);
                ll_detail_comment.setVisibility(View.VISIBLE);
                iv_p_state_big.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });
        // Each progress tick from the player passes the position and duration in milliseconds to
        // updateProgress.
        videoPlayer.setVideoProgressListener(this::updateProgress);
        video_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. The setProgress calls in updateProgress happen
                // while isSeeking is false, so they never loop back into seekTo. Progress is in
                // milliseconds because the bar's max is set to the duration.
                if (isSeeking) {
                    videoPlayer.seekTo(progress);
                    currentTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // If the video was paused, releasing the thumb also resumes it: the stop icon is
                // set first, then the hidden start button toggles playback.
                isSeeking = false;
                if (!videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoBtn.setImageResource(R.drawable.video_vertical_stop);
                    iv_p_state_big.setImageResource(R.drawable.video_vertical_stop);
                    videoPlayer.getStartButton().performClick();
                }
            }
        });

        videoPlayer.loadCoverWithGlide(coverPath, R.drawable.vc_default_image_9_16);
        videoPlayer.setUpLazy(videoPath, true, null, null, null);
        // videoPath also serves as this player's play tag.
        videoPlayer.setPlayTag(videoPath);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });
        videoPlayer.hideTitleAndTime();
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false); //手势调整
        // Playback starts immediately, which matches the stop icon set at the top of this method.
        videoPlayer.startPlayLogic();
        videoPlayer.getTvTotalTime().setVisibility(View.VISIBLE);
    }

    /**
     * The time labels update on every tick, but the seek bar moves only while the user is not
     * dragging it, so the thumb stays under the finger. Example: position 65,000 of 3,725,000 ms
     * shows "01:05" and "01:02:05".
     */
    private void updateProgress(long progress, long secProgress, long currentPosition, long duration) {
        toalTime.setText(formatTime(duration));
        currentTime.setText(formatTime(currentPosition));
        if (!isSeeking) {
            video_seekBar.setMax((int) duration);
            video_seekBar.setProgress((int) currentPosition);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the player library's cache manager to ProxyCacheManager.
        CacheFactory.setCacheManager(ProxyCacheManager.class);
    }

    @Override
    protected void initView2() {
        // This must come before setupVideoPlayer, which reads videoPath and coverPath.
        ARouter.getInstance().inject(this);
        setupVideoPlayer();
        // Theme type 0 gets the first pair of seek bar drawables; any other theme type gets the
        // red pair.
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            video_seekBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.video_seek_progress));
            video_seekBar.setThumb(context.getResources().getDrawable(R.drawable.simple_player_control_selector_holo_dark));
        } else {
            video_seekBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.red_simple_player_progress_horizontal_holo_dark));
            video_seekBar.setThumb(context.getResources().getDrawable(R.drawable.shape_red_seekbar_btn));
        }
        // Force the seek bar track to 2dp by setting ProgressBar's private height limits
        try {
            // Two superclass steps from SeekBar lead to ProgressBar, where both fields are
            // declared. If the runtime class is a subclass, the lookup throws, and the catch
            // leaves the default track height.
            Class<?> c = video_seekBar.getClass().getSuperclass().getSuperclass();
            Field f1 = c.getDeclaredField("mMaxHeight");
            f1.setAccessible(true);
            f1.set(video_seekBar, DensityUtils2.dp2px(2.0f));
            Field f2 = c.getDeclaredField("mMinHeight");
            f2.setAccessible(true);
            f2.set(video_seekBar, DensityUtils2.dp2px(2.0f));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases playback, then removes every pending Handler task so hideControlsTask cannot
        // touch views after destruction.
        VideoManager.releaseVideo();
        handler.removeCallbacksAndMessages(null);
        // presenter comes from BaseActivity; it is destroyed and cleared only if one was set.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground.
        VideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only on Wi-Fi; on mobile data the video stays paused after returning
        // until the user presses play.
        if (CommonUtil.isWifiConnected(context))
            VideoManager.resumeVideo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pai_preview;
    }

    /**
     * The icons are first set to the state playback is about to enter, then the hidden start
     * button toggles playback: paused becomes playing with the stop icon, and playing becomes
     * paused with the start icon.
     */
    @OnClick({R.id.left_btn, R.id.iv_p_state, R.id.iv_p_state_big})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            onBackPressed();
        } else if (id == R.id.iv_p_state || id == R.id.iv_p_state_big) {
            if (!videoPlayer.getGSYVideoManager().isPlaying()) {
                videoBtn.setImageResource(R.drawable.video_vertical_stop);
                iv_p_state_big.setImageResource(R.drawable.video_vertical_stop);
            } else {
                videoBtn.setImageResource(R.drawable.video_vertical_start);
                iv_p_state_big.setImageResource(R.drawable.video_vertical_start);
            }
            videoPlayer.getStartButton().performClick();
        }
    }
}
