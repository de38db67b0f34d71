/*
 * Hosts the burst detail fragment, found by route path, and passes it the burst id from the launch
 * intent. It also drives the shared video player over the screen's lifecycle: back presses go to
 * the player first, playback pauses and resumes with the screen, and the video is released on
 * destroy unless a floating window is showing.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.me.R;

/**
 * description: 突发详情
 */
@Route(path = "/me/BurstDetailActivity")
public class BurstDetailActivity extends BaseActivity {
    private static final String EXTRA_BURST_ID = "BURST_ID";
    @BindView(R.id.left_btn)
    ImageButton leftBtn;

    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Launches this screen directly by class with the id under EXTRA_BURST_ID, the key that
     * initView2 reads back.
     */
    public static void startAction(Activity activity, String id) {
        Intent intent = new Intent(activity, BurstDetailActivity.class);
        intent.putExtra(EXTRA_BURST_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_burst;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);

        leftBtn.setVisibility(View.VISIBLE);

        String burstId = getIntent().getStringExtra(EXTRA_BURST_ID);
        // The same key is used to hand the id to the fragment; a missing extra passes null on.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/activity/BurstDetailFragment")
                .withString(EXTRA_BURST_ID, burstId)
                .navigation();
        switchFragment(R.id.fragment, fragment);
    }


    /**
     * When the player consumes the back press, for example to leave full screen, the activity
     * stays open.
     */
    @Override
    public void onBackPressed() {
        //返回键先交给视频播放处理
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A floating window still showing keeps the video alive after this screen is destroyed.
        if (!FloatWindowUtils.isShowing()){
            VideoManager.releaseVideo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing after the superclass call and resuming after it keeps playback in step with the
        // screen being visible.
        VideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.resumeVideo();
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }
}
