// Stand-in for DCloud uniMP's UniMPOpenConfiguration: what a mini program is opened with.
package io.dcloud.feature.unimp.config;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public JSONObject extraData = new JSONObject();
    public String redirectPath;
    public String path;
    public Class<? extends IDCUniMPAppSplashView> splashClass;
}
