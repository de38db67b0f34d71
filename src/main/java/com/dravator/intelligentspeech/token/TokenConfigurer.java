package com.dravator.intelligentspeech.token;

/**
 * Takes the token an app supplies.
 */
public interface TokenConfigurer {
    void setAccessToken(AccessToken token);
}
