/*
 * Shows the personal centre by fetching MeFragment through its route and placing it in the
 * fragment container.
 */
package com.dravator.basic.me.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

/**
 * description: 个人中心 (title-bar entry): the personal centre page on its own, with a back arrow.
 */
@Route(path = "/me/meActivity")
public class MeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me;
    }

    @Override
    protected String getStatusBarColorHex() {
        // No status bar colour hex is supplied.
        return null;
    }

    @Override
    protected void initView2() {
        // FROM_ACTIVITY true makes MeFragment show its back arrow, and a click on that arrow
        // finishes this activity.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/meFragment")
                .withBoolean("FROM_ACTIVITY", true)
                .navigation();
        switchFragment(R.id.fragment, fragment);
    }
}
