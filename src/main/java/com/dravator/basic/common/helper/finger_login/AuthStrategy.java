/*
 * Common entry point that FingerprintLoginHelper calls, implemented by the biometric prompt and
 * fingerprint manager authenticators.
 */
package com.dravator.basic.common.helper.finger_login;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

interface AuthStrategy {

    void authenticate(boolean useStoredIv, @NonNull CancellationSignal cancellationSignal,
                      @NonNull AuthResultCallback callback);
}
