/*
 * Hosts a ShortVideoListFragment in fragmentContainer, built from the launching intent's extras
 * and reached through its ARouter path. The navigation bar is set to black before super.onCreate
 * and its light style is cleared afterwards, and the status bar is transparent.
 */
package com.dravator.basic.main.shortvideo;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.core.databinding.ActivityShortVideoDetailBinding;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.main.R;

@Route(path = "/main/ShortVideoDetailActivity")
public class ShortVideoDetailActivity extends BaseViewBindingActivity<ActivityShortVideoDetailBinding> {

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    switchFragment(R.id.fragmentContainer,
        ShortVideoListFragment.newInstance(getIntent().getExtras()));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    StatusBarUtils.setNavigationBarColor(this, Color.BLACK);
    super.onCreate(savedInstanceState);
    StatusBarUtils.clearLightNavigationBar(this);
  }

  @Override
  protected boolean isTransparentStatusBar() {
    return true;
  }

}
