package com.dravator.intelligentspeech.token;

/**
 * Where the app supplies a (new) token when one is needed.
 */
public interface TokenCallback2 {
    void configure(TokenConfigurer configurer);
}
