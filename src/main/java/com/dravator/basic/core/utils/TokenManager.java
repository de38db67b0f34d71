package com.dravator.basic.core.utils;

import com.dravator.intelligentspeech.token.AccessToken;
import com.dravator.intelligentspeech.token.TokenConfigurer;

/**
 * Stands in for the missing app-side supplier of the speech service token (the search screens'
 * recognisers ask it through TokenProvider). The key stays the placeholder the speech module uses.
 */
public final class TokenManager {
    private TokenManager() {
    }

    /** Gives the configurer a token valid for one day. */
    public static void setConfigurer(TokenConfigurer configurer) {
        configurer.setAccessToken(new AccessToken("YOUR_APP_KEY", "YOUR_ACCESS_TOKEN", 86400000L));
    }
}
