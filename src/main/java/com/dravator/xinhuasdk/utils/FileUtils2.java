package com.dravator.xinhuasdk.utils;

import java.io.File;

/**
 * File system helpers.
 */
public class FileUtils2 {

    /** Creates the directory and its parents when missing; true when it exists afterwards. */
    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
