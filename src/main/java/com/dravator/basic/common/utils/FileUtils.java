package com.dravator.basic.common.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Whether a web link points at a file to download rather than a page.
 */
public class FileUtils {

    private static final List<String> DOWNLOAD_TYPES = Arrays.asList(
            "apk", "zip", "rar", "7z", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "mp3", "mp4");

    public static boolean isDownloadUrl(String url) {
        return DOWNLOAD_TYPES.contains(FileUtils2.getFileType(url));
    }
}
