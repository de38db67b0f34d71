/*
 * Runs fingerprint login through FingerprintManager from Android M up to P, showing
 * FingerprintDialogFragment as the status UI. authenticate shows the dialog and links it to the
 * cancellation signal in both directions. It then builds an encrypt cipher, or a decrypt cipher
 * from the IV cached under IV_PREF_KEY, and starts the scan. The inner callback updates the dialog
 * and forwards each outcome to the caller's AuthResultCallback. The dialog, callback and signal
 * fields are replaced on every call and read by that callback, so authenticate must run before any
 * fingerprint event.
 */
package com.dravator.basic.common.helper.finger_login;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dravator.basic.common.http.dao.DataCache;

@RequiresApi(Build.VERSION_CODES.M)
public class FingerprintManagerAuth implements AuthStrategy, CipherIvKey {

    private final String logTag = getClass().getSimpleName() + "________";
    private final String className = getClass().getSimpleName();

    private FingerprintDialogFragment statusDialog;
    private FingerprintManager fingerprintManager;
    private AuthResultCallback authResultCallback;
    /**
     * One callback instance is reused across calls; it always reads the fields set by the latest
     * authenticate.
     */
    private FingerprintManager.AuthenticationCallback fingerprintCallback = new FingerprintAuthCallback();
    private CancellationSignal cancellationSignal;
    private Activity activity;
    private DataCache dataStore;


    public FingerprintManagerAuth(Activity activity) {
        this.activity = activity;
        this.dataStore = DataCache.get(activity);
        this.fingerprintManager = getFingerprintManager(activity);
    }

    /**
     * Caches the system service, which can be null on devices without fingerprint support; the
     * hardware and enrolment checks guard against that.
     */
    private FingerprintManager getFingerprintManager(Context context) {
        if (fingerprintManager == null) {
            fingerprintManager = context.getSystemService(FingerprintManager.class);
        }
        return fingerprintManager;
    }

    @Override
    public void authenticate(boolean useStoredIv, @Nullable CancellationSignal signal,
                              @NonNull AuthResultCallback callback) {
        authResultCallback = callback;
        statusDialog = FingerprintDialogFragment.newInstance();
        statusDialog.setListener(new FingerprintDialogFragment.FingerprintDialogListener() {
            @Override
            public void onDismissed() {
                // When the signal's own cancel caused this dismissal, isCanceled is already true,
                // so nothing further happens.
                if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                    cancellationSignal.cancel();
                }
            }
            @Override
            public void onCancel() {
                if (authResultCallback != null){
                    authResultCallback.onCancel();
                }
            }
        });
        // The dialog appears before the cipher is built; if setup fails, the cancel in the catch
        // dismisses it again.
        statusDialog.show(activity.getFragmentManager(), className);
        cancellationSignal = signal;
        if (cancellationSignal == null) {
            cancellationSignal = new CancellationSignal();
        }
        // Any cancel of the signal, whether from the caller or from the dialog's dismiss listener,
        // closes the status dialog.
        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
                statusDialog.dismiss();
            }
        });
        CipherFactory cipherFactory = new CipherFactory(activity);
        if (useStoredIv) {
            try {
                // A missing or malformed cached IV makes decoding or cipher init throw, which the
                // catch below handles.
                byte[] iv = Base64.decode(dataStore.getAsString(IV_PREF_KEY), Base64.URL_SAFE);
                FingerprintManager.CryptoObject cryptoObject
                        = new FingerprintManager.CryptoObject(cipherFactory.createDecryptCipher(iv));
                // Flags are 0, and the shared fingerprintCallback receives the outcome.
                getFingerprintManager(activity).authenticate(cryptoObject, cancellationSignal, 0,
                        fingerprintCallback, null);
            } catch (Exception e) {
                e.printStackTrace();
                // Cancelling first dismisses the status dialog through the signal listener; the
                // failure is then reported with the hardware-unavailable code.
                cancellationSignal.cancel();
                authResultCallback.onError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, String.valueOf(e.getMessage()));
            }

        } else {
            try {
                FingerprintManager.CryptoObject cryptoObject
                        = new FingerprintManager.CryptoObject(cipherFactory.createEncryptCipher());
                getFingerprintManager(activity).authenticate(cryptoObject, cancellationSignal,
                        0, fingerprintCallback, null);
            } catch (Exception e) {
                e.printStackTrace();
                cancellationSignal.cancel();
                authResultCallback.onError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, String.valueOf(e.getMessage()));
            }
        }
    }

    public boolean hasEnrolledFingerprints() {
        // False when the service is unavailable, so callers need no null check of their own.
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }

    public boolean isHardwareDetected() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    private class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            // Requires authenticate to have run, since statusDialog and authResultCallback are
            // set there.
            statusDialog.updateState(FingerprintDialogFragment.STATE_ERROR);
            // Errors leave the dialog open in its error state; only the cancel text or a cancel of
            // the signal closes it.
            authResultCallback.onError(errorCode, errString.toString());
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            // A wrong finger keeps the scan running; the dialog shows the failed state and the
            // caller receives onAuthFailed.
            statusDialog.updateState(FingerprintDialogFragment.STATE_FAILED);
            authResultCallback.onAuthFailed();
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // The success state closes the dialog after 500 ms, and that dismissal then cancels
            // the signal.
            statusDialog.updateState(FingerprintDialogFragment.STATE_SUCCESS);
            authResultCallback.onAuthSucceeded(result);
        }
    }
}
