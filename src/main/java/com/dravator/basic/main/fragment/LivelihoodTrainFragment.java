/*
 * Channel page that shows a single image button, which opens a uni app through UniManager. It
 * reports entering and leaving the channel to analytics by the channel's name. mChannel is filled
 * from the "channel" argument by the injector class, and while it is null no events are sent.
 * onCreateView binds the views with ButterKnife, so the image and click listener can be set in
 * onViewCreated.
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

@Route(path = "/main/LivelihoodTrainFragment")
public class LivelihoodTrainFragment extends BaseFragment2 {
    /**
     * Bound as an ImageView even though its id is tv_click.
     */
    @BindView(R.id.tv_click)
    ImageView imageView;

    @Autowired(name = "channel")
    public ChannelBean mChannel;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Reports an enter on the lazy first show as well as from onResumeLoaded.
     */
    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        reportPageEnter();
    }

    private void openUniApp(View v){
        UniManager.getInstance().openApp(getContext(),"YOUR_UNI_APP_ID");
    }

    private void reportPageLeave() {
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(false, mChannel.getName());
        }
    }

    private void reportPageEnter() {
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, mChannel.getName());
        }
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        // Paired with onResumeLoaded so each visible stretch yields one enter and one leave.
        reportPageLeave();
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        reportPageEnter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_livelihood_splash, container, false);
        // Binding must happen here, before onViewCreated reads imageView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageView.setImageResource(R.drawable.bg_livelihood_button);
        // The click opens the uni app with the fixed id in openUniApp.
        imageView.setOnClickListener(this::openUniApp);
    }

}
