/*
 * Hosts the "on live" list. It sets up a title bar with a back button that finishes the activity,
 * hides the divider, and loads the LiveOnListFragment route into fragmentContainer.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityLiveOnListBinding;

@Route(path = "/news/activity/LiveOnListActivity")
public class LiveOnListActivity extends BaseTitleActivity<ActivityLiveOnListBinding> {


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setLeftBtn(0, R.drawable.ic_back_black, v -> onBackClick(v));
        titleBar.setTitle(getString(R.string.on_live));
        viewDivider.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            // The intent extras are forwarded unchanged, so the fragment gets the same arguments
            // this activity was started with.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/news/fragment/LiveOnListFragment").with(getIntent().getExtras()).navigation();
            switchFragment(R.id.fragmentContainer, fragment);
        }

    }

    private void onBackClick(View view) {
        finish();
    }

}
