/*
 * Plays an ad's video. initView takes the ADDetailResponse from the arguments and configures the
 * player to start looping at once, showing the floating link icon only when the ad has a link URL.
 * Tapping that icon pauses playback, sets pendingResume and opens the ad detail screen, and the
 * next onResume resumes playback once. onPause pauses through VideoManager every time, and a back
 * press releases it. If the application's stored content id equals this video URL, playback seeks
 * to the application's stored position before starting.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.widget.media.PlayerEventAdapter;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.presenter.news.AdDetailPresenter;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.FloatImageView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class AdVideoFragment extends BasePresenterFragment<AdDetailPresenter> {

    @BindView(R.id.video_view)
    XYVideoPlayer videoPlayer;
    @BindView(R.id.left_btn)
    ImageButton ivBack;
    @BindView(R.id.iv_float)
    FloatImageView ivFloat;
    private String videoUrl;
    private ADDetailResponse response;
    /**
     * True only between opening the detail screen from the float icon and the next onResume, so
     * returning from other screens leaves the video paused.
     */
    private boolean pendingResume;

    public static AdVideoFragment getInstance(ADDetailResponse response) {
        AdVideoFragment videoFragment = new AdVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ADDetailResponse.class.getName(), response);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null && getArguments().getParcelable(ADDetailResponse.class.getName()) != null) {
            response = getArguments().getParcelable(ADDetailResponse.class.getName());
            initVideoPlayer();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    private void initVideoPlayer() {
        // Without a video path the user gets a toast and the player is left unconfigured, so
        // videoUrl stays null.
        if (response == null || TextUtils.isEmpty(response.getVideoPath())) {
            ToastUtils.show(R.string.invalid_video_url);
            return;
        }
        videoUrl = response.getVideoPath();
        if (TextUtils.isEmpty(response.getLinkUrl())) {
            ivFloat.setVisibility(View.GONE);
        } else {
            ivFloat.setVisibility(View.VISIBLE);
        }
        videoPlayer.getVoiceIcon().setOnClickListener(view -> toggleVoice(view));
        videoPlayer.setUpLazy(videoUrl, true, null, null, null);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getIvFull().setOnClickListener(view -> onFullscreenClick(view));
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.hideCoverControls();
        videoPlayer.setLooping(true);
        videoPlayer.setTouch(true);
        videoPlayer.setShowSmall(false);
        videoPlayer.setVoiceVisibility(true);
        videoPlayer.findViewById(R.id.v_replace).setVisibility(View.VISIBLE);
        videoPlayer.findViewById(R.id.bottom_progressbar).setVisibility(View.GONE);
        videoPlayer.findViewById(R.id.layout_bottom).setVisibility(View.INVISIBLE);
        //去掉全屏底部进度条
        videoPlayer.setHideBottomProgress(true);
        videoPlayer.setVideoAllCallBack(new PlayerEventAdapter() {
            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                videoPlayer.getIvFull().setImageResource(R.drawable.video_shrink);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                videoPlayer.getIvFull().setImageResource(R.drawable.video_enlarge);
            }
        });
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        // When the application last recorded this same URL, seek to its stored position so
        // playback carries on from there instead of from the start.
        if (videoUrl.equals(CoreApplication.instance().getContentId())) {
            videoPlayer.seekTo(CoreApplication.instance().getCurrentPosition());
        }
        videoPlayer.startPlayLogic();
        videoPlayer.getStartButton().setVisibility(View.GONE);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String s, Object... objects) {
                super.onPrepared(s, objects);
                // Once the video is prepared, the sound state is toggled a single time through the
                // player's own voice icon.
                videoPlayer.toggleVoice(videoPlayer.getVoiceIcon());
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                videoPlayer.getIvFull().setImageResource(R.drawable.video_shrink);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                videoPlayer.getIvFull().setImageResource(R.drawable.video_enlarge);
            }
        });

    }


    /**
     * The clicked view is ignored; the player toggles using its own voice icon.
     */
    private void toggleVoice(View view) {
        videoPlayer.toggleVoice(videoPlayer.getVoiceIcon());
    }

    private void onFullscreenClick(View view) {
        videoPlayer.startWindowFullscreen(activity, false, true);
    }

    /**
     * Runs on every pause, including when the float icon has opened another screen; only a click
     * on that icon sets up the later resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        VideoManager.pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingResume) {
            VideoManager.resumeVideo();
            pendingResume = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Releases the player completely, unlike onPause, which only pauses it.
     */
    @Override
    public boolean onBackPressed() {
        VideoManager.releaseVideo();
        return false;
    }

    @OnClick({R.id.left_btn, R.id.iv_float})
    public void click(View view) {
        if (R.id.left_btn == view.getId()) {
            getActivity().finish();
        } else if (R.id.iv_float == view.getId()) {
            VideoManager.pauseVideo();
            pendingResume = true;
            // The type is set on the same object this fragment keeps, and the object is then
            // passed to the detail screen under the "ADDetailResponse" key.
            response.setAdType(4);
            ARouter.getInstance().build("/news/AdDetailActivity").withParcelable("ADDetailResponse", response).navigation();
        }
    }
}
