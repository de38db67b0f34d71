/*
 * Runs Android's BiometricPrompt login with a keystore-backed cipher. authenticate stores the
 * caller's callback and signal, builds a CipherFactory, and starts the prompt with an encrypt
 * cipher or, when useStoredIv is set, a decrypt cipher built from the IV cached under IV_PREF_KEY.
 * Outcomes reach the caller only as onBiometricSucceeded or onUsePassword, and the negative
 * button, cipher setup failures and non-cancel errors all lead to the password path. The callback
 * and signal fields are shared by the prompt's button and the inner callback, so authenticate must
 * run before either fires.
 */
package com.dravator.basic.common.helper.finger_login;

import android.app.Activity;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dravator.basic.common.R;
import com.dravator.basic.common.http.dao.DataCache;
import com.dravator.basic.common.utils.Logger;

@RequiresApi(Build.VERSION_CODES.P)
public class BiometricPromptAuth implements AuthStrategy, CipherIvKey {

    private final String logTag = getClass().getSimpleName() + "________";
    private BiometricPrompt biometricPrompt;
    private AuthResultCallback authResultCallback;
    private CancellationSignal cancellationSignal;
    private Activity activity;
    private DataCache dataStore;

    @RequiresApi(Build.VERSION_CODES.P)
    public BiometricPromptAuth(Activity activity) {
        this.activity = activity;
        this.dataStore = DataCache.get(activity);
        // The prompt is built once per instance. Title, description and negative button are the
        // same for every authenticate call.
        this.biometricPrompt = new BiometricPrompt.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.title))
                .setDescription(activity.getResources().getString(R.string.touch_2_auth))
                .setSubtitle("")
                .setNegativeButton(activity.getResources().getString(R.string.use_password),
                        activity.getMainExecutor(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reports onUsePassword, then cancels the current signal. That
                                // signal is only set once authenticate has run.
                                if (authResultCallback != null){
                                    authResultCallback.onUsePassword();
                                }
                                cancellationSignal.cancel();
                            }
                        })
                .build();
    }

    @Override
    @RequiresApi(Build.VERSION_CODES.P)
    public void authenticate(boolean useStoredIv, @Nullable CancellationSignal signal, @NonNull AuthResultCallback callback) {
        authResultCallback = callback;
        // A null signal is replaced by a new one, so the later cancel calls in the button and
        // callback have a signal to act on.
        cancellationSignal = signal;
        if (cancellationSignal == null) {
            cancellationSignal = new CancellationSignal();
        }
        // An empty listener, so nothing here reacts when the signal is cancelled; cancelling only
        // stops the prompt.
        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
        // Built per call; both branches take their key from the same alias, so the decrypt path
        // reuses the key that the encrypt path created.
        CipherFactory cipherFactory = new CipherFactory(activity);

        if (useStoredIv) {
            try {
                // If the cached IV is missing or malformed, decoding or cipher init throws and the
                // catch below falls back to the password path.
                String aCache_iv = dataStore.getAsString(IV_PREF_KEY);
                byte[] iv = Base64.decode(aCache_iv, Base64.URL_SAFE);
                Logger.debug(logTag + "aCache iv = " + aCache_iv);
                // The cipher is in decrypt mode with the stored IV, and its key requires user
                // authentication, so it becomes usable only after the prompt succeeds.
                BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipherFactory.createDecryptCipher(iv));
                biometricPrompt.authenticate(cryptoObject, cancellationSignal, activity.getMainExecutor(), new BiometricAuthCallback());
            } catch (Exception e) {
                e.printStackTrace();
                // Any setup failure skips the prompt entirely and reports onUsePassword straight
                // away.
                authResultCallback.onUsePassword();
            }

        } else {
            try {
                // No IV is supplied here, so the cipher generates its own IV during init.
                BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipherFactory.createEncryptCipher());
                biometricPrompt.authenticate(cryptoObject, cancellationSignal, activity.getMainExecutor(), new BiometricAuthCallback());
            } catch (Exception e) {
                e.printStackTrace();
                authResultCallback.onUsePassword();
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
        /**
         * Errors are logged and the signal is cancelled. Errors other than a cancel of the signal
         * fall back to the password via authResultCallback. Failed attempts reach no callback.
         */
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            Logger.debug(logTag + "onAuthenticationError errorCode = " + errorCode + ",errString =" + errString);
            if (errorCode != BiometricPrompt.BIOMETRIC_ERROR_CANCELED && authResultCallback != null) {
                authResultCallback.onUsePassword();
            }
            cancellationSignal.cancel();
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            super.onAuthenticationHelp(helpCode, helpString);
            Logger.debug(logTag + "onAuthenticationHelp errorCode = " + helpCode + ",errString =" + helpString);
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            Logger.debug(logTag + "onAuthenticationSucceeded  result =" + result.toString());
            // The result carries the crypto object whose cipher the successful authentication
            // unlocked, ready for the caller to use.
            authResultCallback.onBiometricSucceeded(result);
            // A CancellationSignal cannot be reset once cancelled, so this signal is spent after
            // success and a later call needs a new one.
            cancellationSignal.cancel();
        }

    }

}
