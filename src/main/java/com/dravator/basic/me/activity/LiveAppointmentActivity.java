/*
 * Shows appointments as tabs over a view pager. initWidget runs the base setup, sets the back
 * button and title, hides the divider, and then calls setupViewPager. setupViewPager gives the
 * pager its adapter, links the sliding tab bar to the pager, and colors the selected tab text and
 * the indicator with the app's theme color.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.LiveAppointmentPagerAdapter;
import com.dravator.basic.me.databinding.ActivityLiveAppointmentBinding;

@Route(path = "/me/activity/LiveAppointmentActivity")
public class LiveAppointmentActivity extends BaseTitleActivity<ActivityLiveAppointmentBinding> {


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // Base setup runs first. titleBar, viewDivider and binding are used right after it and are not
        // assigned in this class.
        super.initWidget(savedInstanceState);
        titleBar.setLeftBtn(0, R.drawable.ic_back_black, this::onBackClick);
        titleBar.setTitle(getString(R.string.me_appointment));
        viewDivider.setVisibility(View.GONE);
        setupViewPager();
    }

    private void setupViewPager() {
        // Uses the activity's support fragment manager, so the pages are fragments owned by this
        // activity.
        LiveAppointmentPagerAdapter pagerAdapter = new LiveAppointmentPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = binding.viewPager;
        viewPager.setAdapter(pagerAdapter);
        SlidingTabLayout slidingTabLayout = binding.tabLayout;
        // setViewPager needs the adapter already set, because the tab titles are read from it.
        slidingTabLayout.setViewPager(viewPager);
        // One theme color drives both the selected tab text and the indicator, so they always
        // match.
        int primaryColor = AppThemeInstance.getInstance().getThemeColorRes();
        slidingTabLayout.setTextSelectColor(primaryColor);
        slidingTabLayout.setIndicatorColor(primaryColor);
    }

    private void onBackClick(View v) {
        finish();
    }
}
