/*
 * Hosts SubstationFragment full screen under a transparent status bar, hiding the base layout's
 * own title bar.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.SubstationFragment;
import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;

@Route(path = "/main/SubstationActivity")
public class SubstationActivity extends BaseViewBindingActivity<ActivityBaseTitleVBinding> {

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        binding.navTitleBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Intent.putExtra returns the same intent, so the fragment receives all launch extras plus
        // needBackBtn set to true.
        Fragment fragment = SubstationFragment.newInstance(getIntent().putExtra("needBackBtn",true));
        switchFragment(R.id.view_content, fragment);
    }
}
