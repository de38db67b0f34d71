/*
 * Hosts a ReadNewsFragment in the activity's layout, passing on every launch extra plus a flag
 * that shows the fragment's back button.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.ReadNewsFragment;

@Route(path = "/main/epaperActivity")
public class ReadNewsActivity extends BaseActivity {

    private ReadNewsFragment createNewsFragment() {
        ReadNewsFragment readNewsFragment = new ReadNewsFragment();
        // The fragment's arguments start as a copy of the intent extras, and the back-button flag
        // is added on top of them.
        Bundle bundle = new Bundle(getIntent().getExtras());
        bundle.putBoolean("SHOW_LEFT_BACK", true);
        readNewsFragment.setArguments(bundle);
        return readNewsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_news;
    }

    @Override
    protected void initView2() {
        switchFragment(R.id.fl_body_search, createNewsFragment());
    }
}
