// Stand-in for DCloud uniMP's UniMPOpenConfiguration: what a mini program is opened with.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public JSONObject extraData = new JSONObject();
    public String redirectPath;
    public String path;
    /** An IDCUniMPAppSplashView class. */
    public Class<?> splashClass;
}
