/*
 * Builds an OSS object key for a local file from the MD5 of the file's contents. resolve first
 * fills the two integers into the key prefix format and checks that the file exists and has an
 * extension. buildKey then hashes the file through Md5Utils2 and lays out the key as the prefix,
 * two five-character MD5 folders and the full MD5, and resolve appends the original extension. A
 * null result means the file is missing, has no usable extension or could not be read.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * Md5生成 oss objectKey
 */
public class Md5ObjectKeyGenerator implements PathResolver {
    /**
     * Used as a String.format pattern with firstIndex and secondIndex; buildKey drops a leading
     * slash from it.
     */
    private String keyPrefix;
    private int firstIndex;
    private int secondIndex;

    public Md5ObjectKeyGenerator(String keyPrefix, int firstIndex, int secondIndex) {
        this.keyPrefix = keyPrefix;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    private String computeMd5(File file){
        return Md5Utils2.computeFileMd5(file);
    }

    private String buildKey(String path){
        File file = new File(path);
        String md5 = computeMd5(file);
        if (md5 == null) {
            return null;
        }
        String keyPre = keyPrefix;
        if (!TextUtils.isEmpty(keyPre) && keyPre.startsWith("/")) {
            keyPre = keyPre.substring(1);
        }
        // Example: MD5 0123456789abcdef… with prefix img/ gives img/01234/56789/0123456789abcdef…,
        // since File.separator is a slash on Android.
        return keyPre + md5.substring(0, 5) + File.separator +
                md5.substring(5, 10) + File.separator + md5;
    }

    @Override
    public String resolve(String path) {
        keyPrefix = String.format(keyPrefix, firstIndex, secondIndex);

        if(!TextUtils.isEmpty(path)){
            File file = new File(path);
            if(file.exists()){
                String fileName = file.getName();
                int index = fileName.lastIndexOf('.');
                // The dot must exist and must not be the last character: a.jpg gives the suffix
                // .jpg, while a. and a give null.
                if(index > -1 && index < fileName.length() - 1){
                    String suffix = fileName.substring(index);
                    String key = buildKey(path);
                    return key == null ? null : key + suffix;
                }
            }
        }
        return null;
    }

    public static class Md5Utils2 {
        /**
         * 二进制转字符串
         */
        public static String toHex(byte[] b) {
            StringBuilder sb = new StringBuilder("");
            if (b != null && b.length > 0) {
                for (int i = 0; i < b.length; i++) {
                    // Masking makes the byte unsigned, and a one-digit value gets a leading zero
                    // so each byte becomes two hex digits; for example 0x0A becomes 0a.
                    String hex = Integer.toHexString(b[i] & 0XFF);
                    if (hex.length() < 2) {
                        sb.append(0);
                    }
                    sb.append(hex);
                }
                return sb.toString();
            } else {
                return null;
            }
        }

        /**
         * Reads the file in 1024-byte chunks into the digest; a non-regular file or any exception
         * yields null.
         */
        public static String computeFileMd5(File file) {
            if (!file.isFile()) {
                return null;
            }
            MessageDigest digest = null;
            FileInputStream in = null;
            byte buffer[] = new byte[1024];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return toHex(digest.digest());
        }
    }
}
