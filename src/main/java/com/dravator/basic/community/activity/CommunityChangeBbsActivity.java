/*
 * Lets the user pick a board in a routed ChangeBbsFragment and confirm the choice. initView2
 * forwards the launching intent's board code, name, page style and plate list to that fragment.
 * The confirm button reads the fragment's current selection, broadcasts it as a ChangeBbsEvent on
 * the default EventBus, and also returns it to the caller as a CommunityChannelBean before
 * finishing. The confirm text is blue or red to match the app theme.
 */
package com.dravator.basic.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.community.R;
import com.dravator.basic.community.fragment.ChangeBbsFragment;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChangeBbsEvent;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/community/activity/CommunityChangeBbsActivity")
public class CommunityChangeBbsActivity extends BaseActivity {
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_bbs;
    }

    @Override
    protected void initView2() {
        // Passes the incoming extras through unchanged; PAGE_STYLE falls back to 0 when absent.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/community/fragment/ChangeBbs")
                .withString("BBS_CODE", getIntent().getStringExtra("BBS_CODE"))
                .withString("BBS_NAME", getIntent().getStringExtra("BBS_NAME"))
                .withInt("PAGE_STYLE", getIntent().getIntExtra("PAGE_STYLE", 0))
                .withParcelableArrayList("BBS_PLATE_LIST", getIntent().getParcelableArrayListExtra("BBS_PLATE_LIST"))
                .navigation();
        switchFragment(R.id.frameLayout, fragment);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            tvSure.setTextColor(ContextCompat.getColor(this, R.color.color_theme_blue));
        } else {
            tvSure.setTextColor(ContextCompat.getColor(this, R.color.color_theme_red));
        }
        tvSure.setOnClickListener(view -> {
            // The route above must resolve to a ChangeBbsFragment, or this cast throws when
            // confirm is pressed.
            ChangeBbsFragment changeBbsFragment = (ChangeBbsFragment) fragment;
            EventBus.getDefault().post(new ChangeBbsEvent(changeBbsFragment.getBbsCode(), changeBbsFragment.getBbsName()));
            Intent intent = new Intent();
            CommunityChannelBean channelBean = new CommunityChannelBean();
            channelBean.setCode(changeBbsFragment.getBbsCode());
            channelBean.setName(changeBbsFragment.getBbsName());
            channelBean.setPageStyle(changeBbsFragment.getPageStyle());
            Bundle bundle = new Bundle();
            bundle.putParcelable("search_key", channelBean);
            intent.putExtras(bundle);
            // -1 is Activity.RESULT_OK; the caller finds the chosen code, name and page style in
            // the bean stored under "search_key".
            setResult(-1, intent);
            finish();
        });
    }
}
