/*
 * Static helpers over java.io.File and the Context's app folders. getFileType reads the extension
 * of a path or URL, and that extension also decides isDownloadUrl. deleteFile and sizeOf walk
 * folders recursively, and clearCache runs deleteFile on each entry of the cache folders. The path
 * helpers turn a null path or a missing file into false, 0 or "" rather than an exception.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Files of the app: its folders, sizes, types and clean-up; whether a web link points at a file to
 * download rather than a page.
 */
public class FileUtils {

    private static final List<String> DOWNLOAD_TYPES = Arrays.asList(
            "apk", "zip", "rar", "7z", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "mp3", "mp4");

    public static boolean isDownloadUrl(String url) {
        // Example: "files/Report.PDF?x=1" yields "pdf", which is listed; a page link without an
        // extension yields "" and is not.
        return DOWNLOAD_TYPES.contains(getFileType(url));
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Creates the file with its parent folders when missing.
     */
    public static boolean createFile(File file) {
        try {
            File parent = file.getParentFile();
            // Folders are made first because createNewFile throws an IOException when the parent
            // is missing, and that becomes false below.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children go first because File.delete removes only empty folders. listFiles gives null
        // on an I/O error, and then only the folder's own delete is tried. The result is that last
        // delete, so false can mean the folder still holds something.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static long getFileSize(String path) {
        return path == null ? 0 : sizeOf(new File(path));
    }

    /**
     * Sums file lengths over the whole tree; a folder's own entry adds nothing.
     */
    static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /**
     * Bytes as "512B", "1.5KB", "2.3MB" or "1.1GB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        // Starts at -1 because size is at least 1024 here, so the loop divides at least once and
        // lands on KB. Example: 1,572,864 divides twice to 1.5 with unit 1, giving "1.5MB"; past
        // TB the value just grows beyond 1024.
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    /**
     * The extension of a file name or URL, lower-case, without the dot; "" when none.
     */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        String name = path;
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        // Comparing with the last slash keeps dots in folder names out: "v1.2/readme" has its dot
        // before the slash and gives "", while "a/b.tar.gz" gives "gz".
        return dot > slash ? name.substring(dot + 1).toLowerCase(Locale.US) : "";
    }

    /**
     * An audio or video's length in seconds; 0 when it cannot be read.
     */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network sources use the overload that takes a header map. A null path throws here
            // and, like any unreadable source, ends in 0.
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata value is in milliseconds, so 90,500 becomes 90 seconds, rounded down.
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Guarded so that a failure while freeing the retriever cannot replace the result
            // returned above.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    public static String getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, and internal
        // storage takes over.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static File getImageDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * Empties the app's cache folders (internal and external).
     */
    public static void clearCache(Context context) {
        clearChildren(context.getCacheDir());
        // The cache folders themselves stay. clearChildren skips a null external cache.
        clearChildren(context.getExternalCacheDir());
    }

    static void clearChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }
}
