/*
 * Shows a vertical short-video list of already-praised videos under a title bar with a back
 * button. parseArguments reads the shortVideoType int. initWidget sets the title and back handler.
 * initData builds the list fragment through ARouter, passes that type on, and puts the fragment
 * into fragmentContainer.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityAlreadyPraiseVideoBinding;

/**
 * 已点赞纵向短视频
 */
@Route(path = "/main/AlreadyPraiseVideoActivity")
public class AlreadyPraiseVideoActivity extends BaseViewBindingActivity<ActivityAlreadyPraiseVideoBinding> {

    /**
     * Read from the launch extras; without them the value stays at 0.
     */
    private int videoType;

    @Override
    protected boolean parseArguments(Bundle savedInstanceState) {
        // Only the bundle handed to parseArguments is read. If it is null, videoType keeps 0 and
        // that 0 is what the fragment receives.
        if (savedInstanceState != null) {
            videoType = savedInstanceState.getInt("shortVideoType");
        }
        return super.parseArguments(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.alreadyPraise);
        ImageButton backBtn = findViewById(R.id.left_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this::onBackClicked);
        super.initWidget(savedInstanceState);
    }
    /**
     * Back only finishes this activity. It does not touch the hosted fragment.
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // videoType is read at build time, so the fragment gets whatever value parsing left in it.
        Fragment f = (Fragment)ARouter.getInstance().build("/main/VerticalShortVideoFragment")
                .withInt("shortVideoType",videoType).navigation();
        switchFragment(R.id.fragmentContainer,f);
    }
}
