/*
 * Sets the title, makes the left button close the screen, and places the answers fragment in the
 * container of the shared fragment-host layout.
 */
package com.dravator.basic.me.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

import androidx.fragment.app.Fragment;

/**
 * My answers: hosts AnswerFragment.
 */
@Route(path = "/me/AnswerActivity")
public class AnswerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_fragment_host;
    }

    @Override
    protected void initView2() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.me_my_answers);
        // The fragment is built by ARouter from its route path and then cast. That path therefore
        // has to be registered to a Fragment subclass.
        switchFragment(R.id.fragment, (Fragment) ARouter.getInstance().build("/me/activity/AnswerFragment").navigation());
    }
}
