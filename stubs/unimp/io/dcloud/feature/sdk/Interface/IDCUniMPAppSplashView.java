// Stand-in for DCloud uniMP's IDCUniMPAppSplashView: the splash shown while a mini program starts.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appid, String versionName, String versionCode);

    void onCloseSplash(ViewGroup rootView);
}
