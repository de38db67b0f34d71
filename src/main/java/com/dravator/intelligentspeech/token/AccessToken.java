package com.dravator.intelligentspeech.token;

/**
 * A speech service token for an app key, valid for lifetimeMillis from when it was made.
 */
public class AccessToken {
    private final String appKey;
    private final String token;
    private final long expireAt;

    public AccessToken(String appKey, String token, long lifetimeMillis) {
        this.appKey = appKey;
        this.token = token;
        this.expireAt = System.currentTimeMillis() + lifetimeMillis;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expireAt;
    }
}
