/*
 * Shows the NonPublicFragment for another site under a transparent status bar with dark icons. It
 * passes the "otherSite" intent extra and type 1 to that fragment.
 */
package com.dravator.basic.news.activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.news.R;

@Route(path = "/news/OherSitePayActivity")
public class OtherSitePayActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_oher_site_pay;
    }

    @Override
    protected void initView2() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //布局延伸到状态栏下
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        StatusBarUtils.setDarkStatusBar(activity);
        String otherSite = getIntent().getStringExtra("otherSite");
        // otherSite is null when the intent lacks that extra, and it is passed on as is.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/NonPublicFragment").withString("otherSite", otherSite).withInt("type", 1).navigation();
        switchFragment(R.id.pay_frame_layout, fragment);
    }

    @Override
    protected String getStatusBarColorHex() {
        // Returns null instead of a colour hex, and the window setup in initView2 sets the status
        // bar colour itself.
        return null;
    }
}
