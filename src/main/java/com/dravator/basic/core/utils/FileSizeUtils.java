/*
 * Measures the byte size of a file or of a whole directory tree and returns it as a text label or
 * as a number in a chosen unit. Both public size methods build a File from the path, use
 * getDirectorySize for directories and getFileLength otherwise, then pass the byte count to
 * formatSize or convertToUnit. Any exception while measuring is printed and the size falls back to
 * 0.
 */
package com.dravator.basic.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 文件大小工具类
 */
public class FileSizeUtils {
    private final static String DEFAULT_TAG = "o";

    /**
     * Unit codes accepted by convertToUnit; each step up is a factor of 1024.
     */
    public static final int UNIT_BYTES = 1;
    public static final int UNIT_KB = 2;
    public static final int UNIT_MB = 3;
    public static final int UNIT_GB = 4;

    /**
     * 将 byte 转换为指定单位
     *
     * @param length byte
     * @param unit   单位
     * @return 转换单位后的值
     */
    private static double convertToUnit(long length, int unit) {
        // Rounds to two decimals and parses the text back. Locale.ROOT keeps '.' as the separator
        // so Double.parseDouble can read it. Example: 1572864 bytes in UNIT_MB is 1.5, formatted
        // "1.50", returned 1.5. A unit code outside the four constants yields 0.
        NumberFormat nf = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        switch (unit) {
            case UNIT_GB:
                return Double.parseDouble(nf.format(length / (double) (1024 * 1024 * 1024)));
            case UNIT_MB:
                return Double.parseDouble(nf.format(length / (double) (1024 * 1024)));
            case UNIT_BYTES:
                return Double.parseDouble(nf.format(length / (double) 1));
            case UNIT_KB:
                return Double.parseDouble(nf.format(length / (double) 1024));
        }
        return 0d;
    }

    /**
     * Picks the largest unit the length reaches; e.g. 1536 becomes 1536/1024 = 1.5 and prints
     * "1.50KB". This formatter uses the default locale, so the decimal separator can vary by
     * device.
     */
    private static String formatSize(long length) {
        String size = "";
        NumberFormat nf = new DecimalFormat("#.00");
        // Zero is handled apart because "#.00" would print ".00".
        if (length == 0) {
            size = "0B";
        } else if (length < 1024) {
            size = nf.format((double) length) + "B";
        } else if (length < 1024 * 1024) {
            size = nf.format((double) length / 1024) + "KB";
        } else if (length < 1024 * 1024 * 1024) {
            size = nf.format((double) length / (1024 * 1024)) + "MB";
        } else {
            size = nf.format((double) length / (1024 * 1024 * 1024)) + "GB";
        }
        return size;
    }

    public static String getFormattedSize(String filePath) {
        File file = new File(filePath);

        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getDirectorySize(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            // blockSize stays 0 here, so the caller gets "0B" or 0.
            e.printStackTrace();
        }
        return formatSize(blockSize);
    }


    public static double getSizeInUnit(String filePath, int unit) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getDirectorySize(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertToUnit(blockSize, unit);
    }


    /**
     * Returns file.length() after opening and closing a FileInputStream, so a file that cannot be
     * opened throws. A path that does not exist is created as an empty file and 0 is returned.
     */
    public static long getFileLength(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                long avSize = file.length();
                size = avSize;
            }
        } else {
            file.createNewFile();
        }
        return size;
    }

    /**
     * Sums lengths recursively through every subdirectory; exceptions from getFileLength propagate
     * to the caller.
     */
    public static long getDirectorySize(File dir) throws Exception {
        long dirSize = 0;
        File[] curFileOrDir = dir.listFiles();
        for (int i = 0; i < curFileOrDir.length; i++) {
            if (curFileOrDir[i].isDirectory()) {
                dirSize += getDirectorySize(curFileOrDir[i]);
            } else {
                dirSize += getFileLength(curFileOrDir[i]);
            }
        }
        return dirSize;
    }
}
