/*
 * Same theme-based background as NewsCard2Fragment, on the BaseLRecyclerViewFragment list base:
 * list style 2 gives color_card_bg, and other values give login_register_bg. isSettingBgColor can
 * turn it off.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

public abstract class NewsCardFragment<T,K extends XYBaseViewHolder> extends BaseLRecyclerViewFragment<T,K> {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The background is applied only after super builds rootView; returning false from
        // isSettingBgColor leaves the layout's own background.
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
        if ( AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            rootView.setBackgroundResource(R.color.color_card_bg);
        } else {
            rootView.setBackgroundResource(R.color.login_register_bg);
        }

    }
}
