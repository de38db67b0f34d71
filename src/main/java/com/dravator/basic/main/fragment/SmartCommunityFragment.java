/*
 * Shows one image button that opens a mini-app through UniManager, using a pid cut from the
 * channel alias. The channel is read into mChannel from the arguments' "channel" parcelable, and
 * ButterKnife binds imageView in onCreateView before onViewCreated sets its image and click
 * handler. Resume and pause callbacks record channel-stay enter and exit events when a channel is
 * present.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.AnalyticsManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.uni.UniManager;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

/**
 * 描述： 智能社区
 */
@Route(path = "/main/SmartCommunityFragment")
public class SmartCommunityFragment extends BaseFragment2 {

    /**
     * Bound to R.id.tv_click by ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.tv_click)
    ImageView imageView;
    /**
     * Public so the ARouter injector can assign it.
     */
    @Autowired(name = "channel")
    public ChannelBean mChannel;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_community_splash, container, false);
        // Binding must happen here, because onViewCreated uses imageView right afterwards.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageView.setImageResource(R.drawable.bg_community_button);
        imageView.setOnClickListener(clicked -> {
            openCommunity(clicked);
        });
    }

    private void openCommunity(View view) {
        // Requires mChannel to be set and its alias to be at least 30 characters long. A
        // 36-character alias, for example, yields its last 6 characters as the pid.
        String pid = mChannel.getAlias().substring(30);
        UniManager.getInstance().openAppWithPid(getContext(), "__UNI__APP_ID_PLACEHOLDER", null, pid);
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Both the first lazy resume and later resumes record an enter event, and onPauseLoaded
        // records the matching exit.
        trackPageEnter();
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        trackPageEnter();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        trackPageExit();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unconsumed.
        return false;
    }

    //region 页面统计相关
    private void trackPageExit() {
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(false, mChannel.getName());
        }
    }

    private void trackPageEnter() {
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, mChannel.getName());
        }
    }
    //endregion
}
