/*
 * Plays one video on a full page. initView2 moves the back button below the transparent status
 * bar, injects videoUrl, videoImg and showSmall, then initVideo configures the player and starts
 * it. Playback shares state with CoreApplication and VideoManager: it seeks to a stored position
 * when the URL matches the stored content id, and the small-window button hands the stream to a
 * floating player before closing the page. Playback pauses in onPause, resumes in onResume only on
 * Wi-Fi, and is released on destroy unless the floating window is showing.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.PermissionHelper;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

@Route(path = "/news/videoSingleDetail")
public class VideoSingleActivity extends BaseActivity {
    @BindView(R.id.video_view)
    XYVideoPlayer videoPlayer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @Autowired
    String videoUrl;
    @Autowired
    String videoImg;
    @Autowired
    boolean showSmall;

    /**
     * Expects the injected fields to be set already; with an empty or null URL it shows a toast
     * and leaves the player unconfigured.
     */
    private void initVideo() {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showShort(R.string.invalid_video_url);
            return;
        }
        videoPlayer.setShowSmall(showSmall);
        // With no videoImg, the cover is loaded from the video URL itself.
        String coverUrl = videoUrl;
        if (!TextUtils.isEmpty(videoImg)){
            coverUrl = videoImg;
        }
        videoPlayer.loadCoverWithGlide(coverUrl,R.drawable.vc_default_image_16_9);
        videoPlayer.setPlayButtonPosition(1);
        videoPlayer.setUpLazy(videoUrl, true, null, null, null);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);

        // videoUrl is known to be non-empty here, so equals cannot hit a null receiver; the saved
        // position is applied only to the video CoreApplication last recorded.
        if (videoUrl.equals(CoreApplication.instance().getContentId())) {
            videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
        }
        videoPlayer.startPlayLogic();

        // On natural completion, fullscreen is left first if active, and then the page closes.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                finish();
            }

        });
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the floating-window permission the tap does nothing.
                if (PermissionHelper.checkFloatPermission(videoPlayer.getContext())) {
                    VideoManager.releaseVideo();
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContextUtils.getAppContext());
                    CoreApplication.instance().setCurrentLiveId(videoUrl);
                    floatPlayerView.play(videoUrl, videoUrl, 1000, "", videoPlayer.getGSYVideoManager().getCurrentPosition());
                    // The floating window is 224 by 126 dp. Its left edge is 224 dp from the right
                    // side of the screen, so its right edge touches it, and its top is 226 dp
                    // above the bottom, leaving a 100 dp gap under it.
                    FloatWindowUtils.with(AppContextUtils.getAppContext())
                            .setView(floatPlayerView)
                            .setWidth(DensityUtils2.dp2px(224.0F))
                            .setHeight(DensityUtils2.dp2px(126.0F))
                            .setX(DensityUtils2.getScreenWidth(AppContextUtils.getAppContext()) - DensityUtils2.dp2px(224.0F))
                            .setY(DensityUtils2.getScreenHeight(AppContextUtils.getAppContext()) - DensityUtils2.dp2px(226.0F))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    FloatWindowUtils.get().show();
                    finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_single;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView2() {
        // The cast requires ivBack's parent to be a RelativeLayout. The margin pushes the button
        // below the status bar, which is transparent here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        ivBack.setLayoutParams(layoutParams);
        // Must run before initVideo, which reads the injected fields.
        ARouter.getInstance().inject(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initVideo();
    }

    @Override
    public void onBackPressed() {
        // When VideoManager consumes the back press, the page stays open and the video is kept;
        // otherwise the video is released before the activity closes.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        VideoManager.releaseVideo();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断是否在wifi下
        if (CommonUtil.isWifiConnected(context)) {
            VideoManager.resumeVideo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // keep the video alive while it plays in the floating window
        if (!FloatWindowUtils.isShowing()) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that injection in initView2 reads the new extras; the margin is
        // set, not added, so repeating it is harmless.
        setIntent(intent);
        initView2();
    }

}
