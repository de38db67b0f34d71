/*
 * Shows the detail page for one channel: the channel parcelable is read from the launch bundle,
 * the title bar is styled in the app theme color, and the fragment at
 * "/main/SubstationDetailFragment" is placed in the content area. parseArguments must have run
 * before initWidget and initData, since both use the channel it stores.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;

@Route(path = "/main/SubstationDetailActivity")
public class SubstationDetailActivity extends BaseViewBindingActivity<ActivityBaseTitleVBinding> {

    private ChannelBean channelBean;

    @Override
    protected boolean parseArguments(Bundle bundle) {
        if (bundle != null) {
            channelBean = bundle.getParcelable("channel");
        }
        return super.parseArguments(bundle);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // The same theme value colors both the status bar and the title bar background, so the two
        // match.
        int resColor = AppThemeInstance.getInstance().getThemeColorRes();
        StatusBarUtils.setStatusBarColor(this, resColor);
        // Switches the status bar content to its light-background style.
        StatusBarUtils.setLightStatusBar(this);
        // Without a channel the title bar keeps its default text, colors and back button.
        if (channelBean != null) {
            binding.navTitleBar.setTitle(channelBean.getName());
            binding.navTitleBar.setBackgroundColor(resColor);
            binding.navTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
            // R here is the core module's, so drawables and views from the main module are named
            // with the full package.
            binding.navTitleBar.setLeftBtnOnlyImage(com.dravator.basic.main.R.drawable.ic_back_white);
            binding.navTitleBar.setLeftBtn(0, com.dravator.basic.main.R.drawable.ic_back_white, this::onBackClick);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The channel is forwarded unchanged, including null when the launch bundle had none.
        Bundle b = new Bundle();
        b.putParcelable("channel", channelBean);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/main/SubstationDetailFragment").with(b).navigation();
        switchFragment(com.dravator.basic.main.R.id.view_content, fragment);
    }
}
