package com.dravator.intelligentspeech.token;

/**
 * Loads the token the speech engines sign in with.
 */
public interface TokenLoader {
    void loadToken(TokenCallback callback);
}
