package com.dravator.intelligentspeech.token;

import android.app.Activity;

/**
 * A token loader that asks the app for a token and keeps it until it expires.
 */
public class TokenProvider<T extends AccessToken> implements TokenLoader {
    private final TokenCallback2 supplier;
    private AccessToken cached;

    public TokenProvider(Activity activity, TokenCallback2 supplier) {
        this.supplier = supplier;
    }

    @Override
    public void loadToken(final TokenCallback callback) {
        if (cached != null && !cached.isExpired()) {
            callback.onTokenLoaded(cached);
            return;
        }
        supplier.configure(token -> {
            cached = token;
            callback.onTokenLoaded(token);
        });
    }
}
