package com.dravator.intelligentspeech.token;

/**
 * Receives a loaded token.
 */
public interface TokenCallback {
    void onTokenLoaded(AccessToken token);
}
