/*
 * Activity base that sets the root background from the theme's list style after super.onCreate: 2
 * gives color_card_bg, and any other value gives login_register_bg.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.presenter.BasePresenter;

public abstract class NewsCardActivity<T extends BasePresenter> extends BaseActivity<T> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootView must be set during super.onCreate; unlike the fragment bases, there is no
        // switch to skip this.
        if ( AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            rootView.setBackgroundResource(R.color.color_card_bg);
        } else {
            rootView.setBackgroundResource(R.color.login_register_bg);
        }
    }
}
