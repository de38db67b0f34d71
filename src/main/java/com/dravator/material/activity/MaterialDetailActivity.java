/*
 * Shows one material passed from the list screen: its title, description and file size, plus
 * either a zoomable image or a video player that starts on its own. initView2 fills the views from
 * the material_bean extra. myClick and dispatchTouchEvent share detailVisible to show and hide the
 * info panel. The lifecycle methods pause a playing video when the activity pauses, resume it only
 * if it was playing, and release the player on destroy.
 */
package com.dravator.material.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.FileUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.response.material.FileBean;
import com.dravator.basic.dao.model.response.material.MaterialBean;
import com.dravator.material.R;

@Route(path = "/material/MaterialDetailActivity")
public class MaterialDetailActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.rl_detail)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_description_content)
    TextView tvDescriptionContent;
    @BindView(R.id.tv_size_content)
    TextView tvSizeContent;
    @BindView(R.id.iv_video)
    XYVideoPlayer videoPlayer;
    @BindView(R.id.photo_view)
    PhotoView photoView;

    /**
     * Whether the rl_detail info panel is shown; the right button toggles it and the next touch
     * clears it.
     */
    private Boolean detailVisible = false;
    /**
     * Set in onPause when the video was playing, then read and reset in onResume.
     */
    private boolean resumeOnResume = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_detail;
    }

    @Override
    protected void initView2() {
        Intent intent = getIntent();
        MaterialBean bean = intent.getParcelableExtra("material_bean");
        // Without the extra, the screen keeps its default layout content and no media is loaded.
        if (bean == null) {
            return;
        }
        FileBean fileBean = bean.getFileInfo();
        tvTitle.setText(bean.getTitle());
        tvDescriptionContent.setText(bean.getInfo());
        tvTitleContent.setText(bean.getTitle());
        // Missing file info shows as a size of 0.
        tvSizeContent.setText(FileUtils.formatFileSize(fileBean != null ? fileBean.getSize() : 0));
        // 1=图片，否则为视频
        if (bean.getType() == 1) {
            photoView.setVisibility(View.VISIBLE);
            // The stored url is a relative path appended to a fixed prefix; the placeholder shows
            // until the image loads.
            Glide.with(this).load("https://cdn.example/" + bean.getUrl())
                    .placeholder(R.drawable.vc_default_image_1_1)
                    .into(photoView);
        } else {
            // For video, the cover image goes into the player's own cover view before the player
            // is made visible.
            Glide.with(this).load("https://cdn.example/" +bean.getCoverUrl())
                    .placeholder(R.drawable.vc_default_image_1_1)
                    .into(videoPlayer.getmCoverImage());
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setUpLazy("https://cdn.example/" + bean.getUrl(), true, null, null, null);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.setShowSmall(false);
            videoPlayer.setShowPauseCover(true);
            // Replaces the player's fullscreen click handling with onFullscreenClick.
            videoPlayer.getFullscreenButton().setOnClickListener(this::onFullscreenClick);
            videoPlayer.setAutoFullWithSize(true);
            videoPlayer.setReleaseWhenLossAudio(false);
            videoPlayer.setShowFullAnimation(false);
            videoPlayer.setIsTouchWiget(false);
            // Simulating a tap on the start button begins playback without user input.
            videoPlayer.getStartButton().performClick();
        }
    }

    private void onFullscreenClick(View v) {
        videoPlayer.startWindowFullscreen(context, false, true);
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void myClick(View view) {
        if (view.getId() == R.id.left_btn) {
            this.finish();
        } else if (view.getId() == R.id.right_btn) {
            // Visibility is set before the flag flips, so the flag always matches what is on
            // screen.
            if (detailVisible) {
                relativeLayout.setVisibility(View.GONE);
            } else {
                relativeLayout.setVisibility(View.VISIBLE);
            }
            detailVisible = !detailVisible;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the panel is open, the first touch anywhere only hides it and is consumed, so that
        // touch never reaches the views underneath.
        if (detailVisible) {
            relativeLayout.setVisibility(View.GONE);
            detailVisible = false;
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected String getStatusBarColorHex() {
        // Black status bar for this screen.
        return "#000000";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放所有
        VideoManager.releaseVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The visibility check skips image items, where the player stays hidden.
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
            // 2 = 正在播放
            if (videoPlayer.getCurrentState() == 2) {
                resumeOnResume = true;
            }
            videoPlayer.onVideoPause();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE && resumeOnResume) {
            // Clearing the flag first means a later pause that finds the video stopped will not
            // resume it.
            resumeOnResume = false;
            videoPlayer.onVideoResume();
        }

    }
}
