/*
 * Screen that looks up the community fragment by its ARouter path, places it into frameLayout, and
 * closes when the back button is tapped; BaseActivity takes the layout from getLayoutId and calls
 * initView2 to wire the views.
 */
package com.dravator.basic.community.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.community.R;
import com.dravator.basic.core.base.BaseActivity;

@Route(path = "/community/activity/CommunityActivity")
public class CommunityActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_community;
    }

    @Override
    protected void initView2() {
        // navigation() builds the instance registered for this path, which must be a Fragment for
        // the cast to succeed.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/community/fragment/community").navigation();
        switchFragment(R.id.frameLayout, fragment);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.community_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
