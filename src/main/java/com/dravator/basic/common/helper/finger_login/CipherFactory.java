/*
 * Builds AES/CBC/PKCS7 ciphers over one Android Keystore key whose alias is keyStore followed by
 * DensityUtils.getIdentifier for the context. Both public methods look the key up by that alias
 * and generate it on first use with user authentication required, so the resulting cipher works
 * only after the user authenticates. Failures are printed and rethrown as IllegalStateException.
 */
package com.dravator.basic.common.helper.finger_login;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import com.dravator.basic.common.utils.DensityUtils;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class CipherFactory {

    /**
     * Used for both generation and lookup, so factories built from contexts with the same
     * identifier share one key.
     */
    private final String keyAlias;

    private static final String PROVIDER_NAME = "AndroidKeyStore";

    private static final String KEY_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES;

    private static final String BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC;

    private static final String PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7;

    private static final String TRANSFORMATION = KEY_ALGORITHM + "/" + BLOCK_MODE + "/" + PADDING;

    public CipherFactory(Context context) {
        keyAlias = "keyStore" + DensityUtils.getIdentifier(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private SecretKey generateKey() throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KEY_ALGORITHM, PROVIDER_NAME);
        // The key is limited to CBC and PKCS7, matching TRANSFORMATION, so a cipher in any other
        // mode or padding could not be initialised with it.
        keyGenerator.init(new KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(BLOCK_MODE)
                .setEncryptionPaddings(PADDING)
                .setUserAuthenticationRequired(true)

                .build());
        return keyGenerator.generateKey();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private SecretKey getOrCreateKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(PROVIDER_NAME);
        // The Android keystore must be loaded with a null parameter before use; it takes no stream
        // or password.
        keyStore.load(null);

        if (keyStore.isKeyEntry(keyAlias)) {
            // Android keystore entries are read without a protection parameter, hence the null.
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(keyAlias, null)).getSecretKey();
        } else {
            return generateKey();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public Cipher createDecryptCipher(byte[] iv) {

        // Any failure is printed and thrown, so the caller's catch handles it at once.
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), ivParameterSpec);
        } catch (Exception exce) {
            exce.printStackTrace();
            throw new IllegalStateException(exce);
        }
        return cipher;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public Cipher createEncryptCipher() {
        // Encrypt mode gets no IV, so the provider generates a random one, which can be read
        // afterwards from cipher.getIV.
        Cipher cipher = null;
        try {
            //获取Cipher
            cipher = Cipher.getInstance(TRANSFORMATION);
            //初始化
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }

        return cipher;
    }

}
