/*
 * Decrypts DES-encrypted HTML text and caches the plain result as a file. mapKey first rewrites
 * the caller's key character by character through the alphabet/codeTable substitution and sizes it
 * to eight characters, and that string becomes the DES key. decryptText turns every failure into a
 * null result, and saveHtmlCache writes only a non-empty result under the app files directory.
 */
package com.dravator.basic.dao.utils;

import android.text.TextUtils;
import android.util.Log;

import app.common.AppConstants;
import com.dravator.basic.common.utils.CodecUtils;
import com.dravator.basic.common.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class SecretUtil {
    /**
     * alphabet and codeTable are parallel lists: the character at index n of alphabet is replaced
     * by codeTable[n], so both must keep the same length and order.
     */
    public static final List<String> alphabet = Arrays.asList("a", "b", "c", "d", "e", "f", "j", "h", "i", "g", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0");
    public static final String[] codeTable = {"b", "c", "d", "o", "e", "f", "j", "a", "p", "l", "m", "n", "k", "r", "s", "2", "3", "t", "5", "6", "7", "u", "v", "0", "w", "x", "y", "z", "1", "4", "q", "h", "i", "g", "8", "9"};
    public static final String TYPE_STRING = "string";
    public static final Integer DEFAULT_KEY_TYPE = 8;

    /**
     * keyType is the wanted output length, or -1 to use the key's own length. Every lowercased key
     * character must appear in alphabet, since a missing one gives index -1 and the codeTable
     * lookup throws.
     */
    public static String mapKey(String key, int keyType) {

        if (keyType == -1) {
            keyType = key.length();
        }
        key = key.toLowerCase();
        StringBuffer pkey = new StringBuffer();
        for (int i = 0; i < key.length(); i++) {
            int pos = alphabet.indexOf(String.valueOf(key.charAt(i)));
            pkey.append(codeTable[pos]);
            // Stops once keyType characters are appended: with keyType 8 the break fires at i = 7,
            // after the eighth character.
            if (i > keyType - 2) {
                break;
            }
        }
        // Short keys are padded by mapping the key's leading characters again: a 5-character key
        // with keyType 8 appends the mapped characters 0, 1 and 2, giving 8.
        if (pkey.length() < keyType) {
            int missing = keyType - pkey.length();
            for (int i = 0; i < missing; i++) {
                int pos = alphabet.indexOf(String.valueOf(key.charAt(i)));
                pkey.append(codeTable[pos]);
            }
        }
        return pkey.toString();
    }

    public static String saveHtmlCache(String key, String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        // Always type 8 and string format, so res is either plain text or null here.
        final String res = decryptText(key, input, DEFAULT_KEY_TYPE, TYPE_STRING);
            String path = null;
            if (!TextUtils.isEmpty(res)) {
                // 将解密出来的内容写入文件
                try {
                    // The output path is appFilesDir/HTML/<key>.html, with the key used in the
                    // file name as given; a later call with the same key overwrites that file.
                    path = AppConstants.appFilesDir + File.separator + "HTML" + File.separator + key + ".html";
                    File temp = new File(path);
                    FileUtils.createFile(temp);
                    OutputStream out = new FileOutputStream(temp);
                    OutputStreamWriter writer = new OutputStreamWriter(out);
                    try {
                        writer.write(res);
                    } finally {
                        writer.close();
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A write failure yields null, so callers treat a null path as no usable cache
                    // file.
                    path = null;
                }
            }
            return path;
    }

    public static String decryptText(String key, String text, Integer type, String format) {
        String res = null;
        try {
            // Only type 8 gets a cipher; for any other type createCipher returns null, decryptWith
            // then throws, and the catch below turns that into a null result.
            CipherProvider cipher = CipherFactory.createCipher(key, type);
            if (TYPE_STRING.equals(format)) {
                res = decryptWith(cipher, text);
            } else {
                res = "type fail";
            }
        } catch (Exception e) {
            Log.e("SecretUtil", "decrypt: " + e.getMessage());
        }
        return res;
    }

    private static String encryptWith(CipherProvider cipher, String text) throws Exception {
        /**
         * 加密（未实现）
         * */
        return null;
    }

    /**
     * The text is first decoded by CodecUtils into the bytes that the DES cipher decrypts.
     */
    private static String decryptWith(CipherProvider cipher, String encryptText) throws Exception {
        /**
         * 解密
         * */
        byte[] textBytes = cipher.decryptCipher().doFinal(CodecUtils.decode(encryptText));
        // The decrypted bytes become a String using the platform default charset.
        return new String(textBytes);
    }

    private interface CipherProvider {
        Cipher encryptCipher() throws
                InvalidAlgorithmParameterException, InvalidKeyException;

        Cipher decryptCipher() throws
                InvalidAlgorithmParameterException, InvalidKeyException;
    }

    private static class CipherFactory {

        public static CipherProvider createCipher(String key, Integer type) throws Exception {
            switch (type) {
                case 8:
                    String pKey = mapKey(key, type);
                    return new DesCipher(pKey);
            }
            return null;
        }
    }

    private static class DesCipher implements CipherProvider {
        private Key key;
        private Cipher cipher;

        public DesCipher(String key) throws Exception {
            // DESKeySpec uses the first 8 bytes of the mapped key's default-charset bytes and
            // rejects a key with fewer than 8.
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            this.key = keyFactory.generateSecret(desKeySpec);
            // ECB with PKCS5 padding takes no IV, so each init needs only the key.
            cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, this.key);
        }

        @Override
        public Cipher decryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException {
            // Each call re-initialises the one shared Cipher, so a Cipher obtained earlier from
            // encryptCipher switches to decrypt mode too; finish with one before asking for the
            // other.
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher;
        }

        @Override
        public Cipher encryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException {
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        }

        public Key getKey() {
            return key;
        }
    }


}
