/*
 * Uses the same fragment-host layout as AnswerActivity: a title, a left button that closes the
 * screen, and BeansDetailFragment placed in the container.
 */
package com.dravator.basic.me.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.BeansDetailFragment;

/**
 * The account's ledger: hosts BeansDetailFragment.
 */
@Route(path = "/me/activity/BeansDetailActivity")
public class BeansDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_fragment_host;
    }

    @Override
    protected void initView2() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.me_beans_detail);
        // The fragment comes from its own factory method rather than from a route lookup.
        switchFragment(R.id.fragment, BeansDetailFragment.getInstance());
    }
}
