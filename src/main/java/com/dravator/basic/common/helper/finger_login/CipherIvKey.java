/*
 * Shared key name under which the cipher IV is cached.
 */
package com.dravator.basic.common.helper.finger_login;

public interface CipherIvKey {
    String IV_PREF_KEY = "cipher_iv";
}
