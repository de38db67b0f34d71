/*
 * Shows the app's launcher icon and version name under a title bar whose back button closes the
 * screen. Both are filled in once, while the widgets are set up.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityAboutUsBinding;

/**
 * About us, opened from the settings: the app's logo and the version it runs.
 */
@Route(path = "/me/AboutUsActivity")
public class AboutUsActivity extends BaseTitleActivity<ActivityAboutUsBinding> {

    @Override
    protected String getTitleName() {
        return getString(R.string.me_about_us);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setLeftBtn(0, R.drawable.ic_back_black, v -> finish());
        // Reads the icon from the installed application info rather than a fixed drawable, so it
        // matches whatever icon the package declares.
        binding.ivLogo.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        // The version name is inserted into the me_version_format string.
        binding.tvVersion.setText(getString(R.string.me_version_format, AppContextUtils.getVersionName(this)));
    }
}
