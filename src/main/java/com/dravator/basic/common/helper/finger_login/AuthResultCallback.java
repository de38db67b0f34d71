/*
 * Callback contract for login outcomes; the biometric prompt and fingerprint manager
 * authenticators each invoke a different subset of these methods.
 */
package com.dravator.basic.common.helper.finger_login;

import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;

public interface AuthResultCallback {

    void onAuthSucceeded(FingerprintManager.AuthenticationResult result);

    void onAuthFailed();

    void onBiometricSucceeded(BiometricPrompt.AuthenticationResult result);

    void onUsePassword();

    void onCancel();

    void onError(int errorCode, String errString);
}
