/*
 * Hosts one SubscribeNewsFragment inside news_frameLayout, configured by fragmentType.
 * onCreateView binds the views and calls loadData, which injects fragmentType from the "type"
 * argument before building the child; the child would otherwise be built with the default 0. Video
 * is released when the fragment is hidden, unless a floating window is showing.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.subscribe.R;

/**
 * 订阅
 */
@Route(path = "/subscribe/subscribeFragment")
public class SubscribeFragment extends BaseFragment2 {
    @BindView(R.id.news_frameLayout)
    FrameLayout news_frameLayout;

    /**
     * Kept so that onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Set by ARouter injection from the "type" argument in loadData; it is 0 until then or when
     * the key is absent.
     */
    @Autowired
    int fragmentType;
    private SubscribeNewsFragment newsFragment;

    private void showNewsFragment() {
        // Passes fragmentType and fragmentType + 1 to the child; for example, type 0 gives 0 and
        // 1, and type 1 gives 1 and 2.
        newsFragment = SubscribeNewsFragment.getNewInstance(fragmentType, "", fragmentType + 1, true, "", "","");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Only types 0 and 1 place the child in the frame; for any other value the transaction is
        // committed with nothing in it.
        switch (fragmentType) {
            case 0:
                transaction.replace(R.id.news_frameLayout, newsFragment);
                break;
            case 1:
                transaction.replace(R.id.news_frameLayout, newsFragment);
                break;
        }
        // commitAllowingStateLoss lets the commit go ahead even after the state has been saved, at
        // the cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        unbinder = ButterKnife.bind(this, view);

        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected void loadData() {
        ARouter.getInstance().inject(this);
        showNewsFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it; video is released only when the fragment is
        // hidden and no floating window is showing.
        if (!getUserVisibleHint() && !FloatWindowUtils.isShowing()) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
