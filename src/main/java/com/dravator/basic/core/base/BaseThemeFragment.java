/*
 * Gives fragments a theme-dependent background: after the parent builds or reuses the root view,
 * setBgColor paints the rootView field with one of two color resources chosen by the app theme's
 * list style, unless a subclass returns false from isSettingBgColor.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

public abstract class BaseThemeFragment<VB extends ViewBinding> extends BaseVideoFragment<VB> {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs on every onCreateView call, including when the base class hands back its cached
        // view, so the color follows the current theme each time.
        if (isSettingBgColor()) {
            setBgColor();
        }
        return rootView;
    }

    /**
     * List style 2 selects the card background and every other value the login/register
     * background; it paints the field, which may be the empty-load wrapper rather than the binding
     * root.
     */
    protected void setBgColor() {
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            rootView.setBackgroundResource(R.color.color_card_bg);
        } else {
            rootView.setBackgroundResource(R.color.login_register_bg);
        }
    }

    protected boolean isSettingBgColor() {
        return true;
    }

}
