/*
 * Shows one of several content screens under a toolbar, chosen by the "dateType" intent extra.
 * initView2 reads the extras and finds the toolbar views itself. It then maps dateType to a title,
 * a search tool type and a router fragment, and lets an optional "service_name" extra replace the
 * title. The back button finishes the activity. The right button opens search with the tool type
 * saved in initView2. When dateType is empty, no fragment is placed and the title is left as it
 * is.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.me.R;

@Route(path = "/me/activity/LightHouseActivity")
public class LightHouseActivity extends BaseActivity {
    ImageButton leftBtn;
    Toolbar toolbar;
    TextView titleView;
    ImageButton rightBtn;
    /**
     * Selects the content; "lighthouse", "community", "platform_intern_bbs" and "pai" are handled.
     */
    private String dateType;
    /**
     * Optional title that overrides the one chosen from dateType.
     */
    private String serviceName;
    /**
     * Passed to search; it stays null for "pai" and for unmatched values.
     */
    private String toolType;


    @Override
    public boolean isEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_house;
    }

    @Override
    protected String getStatusBarColorHex() {
        return super.getStatusBarColorHex();
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        if (getIntent() != null) {
            dateType = getIntent().getStringExtra("dateType");
            serviceName = getIntent().getStringExtra("service_name");
        }
        // No @BindView fields here, so the toolbar views are looked up by hand after the layout is
        // set.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        leftBtn = (ImageButton) findViewById(R.id.left_btn);
        titleView = (TextView) findViewById(R.id.title_tv);
        rightBtn = (ImageButton) findViewById(R.id.right_btn);
        leftBtn.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(dateType)) {
            // If dateType matches none of the four values, fragment stays null and that null is
            // passed to switchFragment.
            Fragment fragment = null;
            if (TextUtils.equals(dateType, "lighthouse")) {
                titleView.setText(getResources().getString(R.string.light_house));
                // The search button is made visible only for the "lighthouse" and "community"
                // cases.
                rightBtn.setVisibility(View.VISIBLE);
                toolType = AppTheme.ToolType.lighthouse.name();
                fragment = (Fragment) ARouter.getInstance().build("/me/videoListFragment").navigation();
            } else if (TextUtils.equals(dateType, "community")) {
                titleView.setText(getResources().getString(R.string.community));
                rightBtn.setVisibility(View.VISIBLE);
                toolType = AppTheme.ToolType.community.name();
                // Same route as the bbs case, but with community_type set to true.
                fragment = (Fragment) ARouter.getInstance().build("/community/fragment/community").withBoolean("community_type", true).navigation();
            } else if (TextUtils.equals(dateType, "platform_intern_bbs")) {
                titleView.setText(getResources().getString(R.string.bbs));
                toolType = AppTheme.ToolType.bbs.name();
                fragment = (Fragment) ARouter.getInstance().build("/community/fragment/community").navigation();
            } else if (TextUtils.equals(dateType, "pai")) {
                titleView.setText(getResources().getString(R.string.pai));
                Bundle bundle = new Bundle();
                // The value 210 under key "type" is passed inside a bundle stored under the extra
                // key "bundle".
                bundle.putInt("type", 210);
                fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", bundle).navigation();
            }
            // Runs after the branch, so a non-empty service name always wins over the title set
            // there.
            if (!TextUtils.isEmpty(serviceName)) {
                titleView.setText(serviceName);
            }
            switchFragment(R.id.light_house_content, fragment);
        }

        leftBtn.setOnClickListener(this::onBackClick);
        // The listener is set in every case, but the button is shown only where toolType is set.
        rightBtn.setOnClickListener(this::onSearchClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSearchClick(View v) {
        ARouter.getInstance().build("/main/searchActivity").withString("toolType", toolType).navigation();
    }
}
