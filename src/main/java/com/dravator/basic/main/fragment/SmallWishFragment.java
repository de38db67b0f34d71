/*
 * Shows a single image button that opens a uni app through UniManager, and reports the start and
 * stop of its channel's stay to analytics. ARouter fills mChannel from the arguments. ButterKnife
 * binds the button when the view is inflated and releases it when the view is destroyed, and the
 * resume and pause hooks send stay events named after the channel.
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
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.uni.UniManager;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

@Route(path = "/main/SmallWishFragment")
public class SmallWishFragment extends BaseFragment2 {

    @Autowired(name = "channel")
    public ChannelBean mChannel;

    @BindView(R.id.tv_click)
    ImageView imageView ;

    private Unbinder mUnbinder;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.layout_wish_splash, container, false);
        mUnbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulled so a repeat call skips unbind, which would otherwise throw on a cleared
            // binding.
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView.setImageResource(R.drawable.bg_wish_button);
        // The button is set up here, after binding in onCreateView, since imageView is null before
        // that.
        imageView.setOnClickListener(this::openUniApp);
    }

    private void openUniApp(View v){
        // Opens the uni app with the fixed id given here, using the fragment's current context.
        UniManager.getInstance().openApp(getContext(), "YOUR_UNI_APP_ID");
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        reportChannelResume();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        reportChannelPause();
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        reportChannelResume();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Both reports are skipped when no channel was passed, so such a fragment sends no stay
     * events.
     */
    private void reportChannelResume() {
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, mChannel.getName());
        }
    }

    private void reportChannelPause() {
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(false, mChannel.getName());
        }
    }
}
