package com.dravator.intelligentspeech.aWordRecognize.utils;

import android.os.Build;

import java.io.File;
import java.util.UUID;

/**
 * Device id and debug directory of the speech engines.
 */
public class RecognizerUtils {
    private static String deviceId;

    /** An id for this device: its serial-free build fingerprint hashed into a UUID, made once. */
    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            deviceId = UUID.nameUUIDFromBytes((Build.BOARD + Build.BRAND + Build.DEVICE + Build.MODEL
                    + Build.PRODUCT).getBytes()).toString().replace("-", "");
        }
        return deviceId;
    }

    /** Creates the directory the engine writes its debug files to. */
    public static boolean prepareDebugDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
