/*
 * Shows the user's burst list by hosting a fragment looked up by route path under a fixed title.
 * Activity results delivered here are passed on to that fragment, and the back button finishes the
 * screen.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.BurstListFragment;

/**
 * description: 我的突发
 */
@Route(path = "/me/burstActivity")
public class BurstListActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    ImageButton leftBtn;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.right_tv)
    TextView rightTv;

    private BurstListFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_burst;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.me_bursts));
        leftBtn.setVisibility(View.VISIBLE);

        // The route lookup is cast straight to BurstListFragment, so the path must resolve to that
        // class.
        fragment = (BurstListFragment) NewsRouter.getFragmentByPath("/me/burstFragment");
        switchFragment(R.id.fragment, fragment);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once the fragment exists; before initView2 runs they stop
        // here.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked(View view) {
        // The id check matters only if more views are routed to this handler.
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }
}
