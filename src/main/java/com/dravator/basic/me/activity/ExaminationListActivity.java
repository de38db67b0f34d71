/*
 * Opens a titled host screen whose back button finishes it, then fetches the exam-list fragment by
 * route and swaps it into the fragment container.
 */
package com.dravator.basic.me.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

import androidx.fragment.app.Fragment;

/**
 * 个人中心-测评列表: hosts ExaminationListFragment, handing it the "type" of exams to list.
 */
@Route(path = "/me/activity/ExaminationListActivity")
public class ExaminationListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_fragment_host;
    }

    @Override
    protected void initView2() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.me_examination_list);
        // The caller's "type" extra is passed on unchanged, and an intent without it gives 0.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/activity/ExaminationListFragment")
                .withInt("type", getIntent().getIntExtra("type", 0)).navigation();
        switchFragment(R.id.fragment, fragment);
    }
}
