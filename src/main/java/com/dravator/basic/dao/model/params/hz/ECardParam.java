/*
 * Holds an app key and a user token, and derives an upper-case MD5 signature over both plus a sign
 * key.
 */
package com.dravator.basic.dao.model.params.hz;

import com.dravator.basic.common.utils.Md5Util;

import java.util.Locale;

import app.common.ApiUrls;

public class ECardParam {

    private String appKey = "YOUR_APP_KEY";
    private String userToken = ApiUrls.INSTANCE.getEncryptedUserToken();
    /**
     * This is declared after appKey and userToken because field initialisers run in order. Placed
     * earlier, the signature would be built from null values.
     */
    private String signature = getSignature();

    public String getAppKey() {
        return appKey;
    }

    /**
     * Recomputed on every call from the current appKey and userToken, so it reflects setter
     * changes. Locale.ROOT keeps the upper-casing independent of the device locale.
     */
    public String getSignature() {
        String signatureStr;
        signatureStr = "appKey=" + appKey + "&userToken=" + userToken + "&key="
                + "YOUR_SIGN_KEY";
        return Md5Util.md5(signatureStr).toUpperCase(Locale.ROOT);
    }

    public String getUserToken() {
        return userToken;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
