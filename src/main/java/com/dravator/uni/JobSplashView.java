/*
 * Supplies a mini-program's launch splash from the job splash layout and keeps the view in a
 * field. onCloseSplash uses that field to remove it from the given root container.
 */
package com.dravator.uni;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class JobSplashView implements IDCUniMPAppSplashView {

    View splashView;

    @Override
    public View getSplashView(Context context, String appid, String versionName, String versionCode) {

        // Inflated with no parent, so the caller decides where the view is attached.
        splashView = LayoutInflater.from(context).inflate(R.layout.layout_job_splash, null);
        return splashView;
    }
    @Override
    public void onCloseSplash(ViewGroup rootView) {
        // 在此方法中，插件可以移除启动页
        if (splashView != null) {
            rootView.removeView(splashView);
        }
    }
}
