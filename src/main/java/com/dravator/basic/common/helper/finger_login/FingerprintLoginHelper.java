/*
 * Chooses a login authenticator by API level and reports whether fingerprint login can be offered.
 * From Android P it uses BiometricPromptAuth, from M FingerprintManagerAuth, and below M it sets
 * none, so authenticate should only be called once isFingerprintAvailable is true. On P and later
 * the availability checks ask FingerprintManager directly; from M up to P they go through the
 * FingerprintManagerAuth instance.
 */
package com.dravator.basic.common.helper.finger_login;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class FingerprintLoginHelper {

    /**
     * Null below Android M; between M and P the availability checks cast it to
     * FingerprintManagerAuth.
     */
    private AuthStrategy authenticator;
    private Activity activity;


    public FingerprintLoginHelper(Activity activity) {
        this.activity = activity;
        if (isPieOrLater()) {
            authenticator = new BiometricPromptAuth(activity);
        } else if (isMarshmallowOrLater()) {
            authenticator = new FingerprintManagerAuth(activity);
        }

    }

    public static FingerprintLoginHelper create(Activity activity) {
        return new FingerprintLoginHelper(activity);
    }

    private boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private boolean isPieOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    public void authenticate(boolean useStoredIv, @NonNull AuthResultCallback callback) {
        // A fresh signal per call; the helper keeps no reference to it, so only the authenticator
        // can cancel it.
        authenticator.authenticate(useStoredIv, new CancellationSignal(), callback);
    }

    public boolean hasEnrolledFingerprints() {
        boolean hasEnrolledFingerprints;
        if (isPieOrLater()) {
            // On P and later the authenticator is a BiometricPromptAuth, which has no such check,
            // so the system service is queried here.
            FingerprintManager manager = activity.getSystemService(FingerprintManager.class);
            hasEnrolledFingerprints = manager != null && manager.hasEnrolledFingerprints();
        } else if (isMarshmallowOrLater()) {
            hasEnrolledFingerprints = ((FingerprintManagerAuth) authenticator).hasEnrolledFingerprints();
        } else {
            hasEnrolledFingerprints = false;
        }
        return hasEnrolledFingerprints;
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean isFingerprintAvailable() {
        // Checks in order: API level, hardware, enrolment, then a secure lock screen; below M it
        // returns false before asking the keyguard.
        return isMarshmallowOrLater() && isHardwareDetected() && hasEnrolledFingerprints() && isKeyguardSecure();
    }

    public boolean isHardwareDetected() {
        boolean isHardwareDetected;
        if (isPieOrLater()) {
            FingerprintManager manager = activity.getSystemService(FingerprintManager.class);
            isHardwareDetected = manager != null && manager.isHardwareDetected();
        } else if (isMarshmallowOrLater()) {
            isHardwareDetected = ((FingerprintManagerAuth) authenticator).isHardwareDetected();
        } else {
            isHardwareDetected = false;
        }
        return isHardwareDetected;
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean isKeyguardSecure() {
        KeyguardManager keyguardManager = (KeyguardManager)
                activity.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardSecure()) {
            return true;
        }
        return false;
    }

}
