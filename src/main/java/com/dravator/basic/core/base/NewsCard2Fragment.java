/*
 * Fragment base that sets the root background from the app theme's list style once
 * super.onCreateView has built the view. List style 2 gives color_card_bg; any other value gives
 * login_register_bg. Subclasses can return false from isSettingBgColor to keep their own
 * background, or override setBgColor.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.presenter.BasePresenter;

public abstract class NewsCard2Fragment<P extends BasePresenter> extends BaseSmartVideoFragment<P> {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The background is set on rootView after super.onCreateView has built the view.
        // isSettingBgColor lets subclasses keep their own background.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (isSettingBgColor()) {
            setBgColor();
        }
        return view;
    }

    protected boolean isSettingBgColor() {
        return true;
    }

    protected void setBgColor() {
        // rootView must already be set by super.onCreateView, which is why this runs only after
        // that call.
        if ( AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            rootView.setBackgroundResource(R.color.color_card_bg);
        } else {
            rootView.setBackgroundResource(R.color.login_register_bg);
        }

    }

}
