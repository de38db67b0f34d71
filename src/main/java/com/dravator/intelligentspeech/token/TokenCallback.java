package com.dravator.intelligentspeech.token;

/**
 * Receives a loaded token, or hears that none could be loaded.
 */
public interface TokenCallback {
    void onTokenLoaded(AccessToken token);

    void onFailed();
}
