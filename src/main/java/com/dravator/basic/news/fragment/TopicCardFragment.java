/*
 * Abstract base for topic fragments that sets the background of the inflated root according to the
 * app theme's list style. Style 2 uses the card background color, and every other value uses
 * login_register_bg. The view from the superclass is returned unchanged.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.news.R;

public abstract class TopicCardFragment extends BasePresenterFragment{

    /**
     * 填充fragment,生成view视图
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // rootView is used only after the superclass call, which is where the view is inflated.
        if(AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2){
            rootView.setBackgroundResource(R.color.color_card_bg) ;
        }else{
            rootView.setBackgroundResource(R.color.login_register_bg) ;
        }

        return view;

    }
}
