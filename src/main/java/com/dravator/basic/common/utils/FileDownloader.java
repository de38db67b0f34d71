/*
 * Fetches a URL through the shared OkHttp client from BackendHost and streams its body into a
 * folder. download takes the target name from getFileName and writes the bytes to "<name>.part"
 * beside it, reporting whole percents as it copies. It renames the part file onto the target only
 * after the copy finishes. A failed request, bad status or broken stream deletes the part file and
 * calls onDownloadError. isFileExists and isDownloaded use the same name rule, so a caller can
 * skip a target that is already there. Callbacks arrive on OkHttp's background threads, not the
 * main thread.
 */
package com.dravator.basic.common.utils;

import com.dravator.basic.common.http.BackendHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a folder under the URL's file name, in the background. The file is
 * written under a temporary name and renamed when complete, so an existing file is a whole one.
 */
public class FileDownloader {

    public interface DownloadCallback {
        void onDownloadSuccess(File file);

        /**
         * Receives 0 to 100, and only when the server states the body's length.
         */
        void onProgress(int progress);

        void onDownloadError();
    }

    private static final FileDownloader INSTANCE = new FileDownloader();
    private final OkHttpClient client = BackendHost.client();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * The last path segment of the URL, without its query.
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        // Example: "dl/app.apk?v=2" first loses its query, then everything up to the last slash,
        // giving "app.apk"; a URL ending in a slash gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean isFileExists(String url, String dir) {
        return new File(dir, getFileName(url)).exists();
    }

    public static boolean isDownloaded(String url, String dir) {
        return isFileExists(url, dir);
    }

    public void download(String url, String dir, DownloadCallback callback) {
        File target = new File(dir, getFileName(url));
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onDownloadError();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The part file sits in the same folder as the target, so the final rename stays
                // within one directory.
                File part = new File(dir, target.getName() + ".part");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // Thrown here so a failed status takes the same path as a broken stream:
                        // the part file is deleted and onDownloadError is called.
                        throw new IOException("HTTP " + response.code());
                    }
                    target.getParentFile().mkdirs();
                    // contentLength is -1 when the length is unknown, and then no progress is
                    // reported.
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            if (callback != null && total > 0) {
                                // Multiplying in long before dividing keeps large files from
                                // overflowing: 3,000 of 4,000 bytes gives 75.
                                callback.onProgress((int) (done * 100 / total));
                            }
                        }
                    }
                    // Runs after both streams are closed, so the target appears only with all
                    // bytes written.
                    if (!part.renameTo(target)) {
                        throw new IOException("rename " + part);
                    }
                    if (callback != null) {
                        callback.onDownloadSuccess(target);
                    }
                } catch (IOException e) {
                    part.delete();
                    if (callback != null) {
                        callback.onDownloadError();
                    }
                }
            }
        });
    }
}
