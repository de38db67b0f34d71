/*
 * Serves versioned CSS and JavaScript to a web view from a disk cache. On construction every file
 * under the cache directory is listed. For each request whose query starts with vcache,
 * shouldInterceptRequest looks for a cached file matching the request path; if its version, the
 * part after '@' in the file name, is at least the requested one, the file is streamed back. When
 * no file matches, or its version is older, which deletes it, cacheResource starts a background
 * download into a temp directory that is then copied under the same relative path in the cache
 * directory. Every other request, including one that just started a download, goes to the default
 * handling.
 */
package com.dravator.basic.core.base;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.RequiresApi;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.utils.WebStyleFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class CacheWebViewClient extends WebViewClient {


    /**
     * Absolute paths of the cached files, filled by loadCacheFiles, which the constructor calls;
     * completed downloads are not added to it.
     */
    public List<String> cachedFiles = new ArrayList<>();

    public CacheWebViewClient() {
        // Scans the cache directory once, creating it if it does not exist.
        loadCacheFiles(WebStyleFileUtils.getWebStyleCacheDir());
    }

    /**
     * 下载文件
     *
     * @param url
     * @param fileName
     * @param tempDir
     * @param cacheDir
     */
    private void downloadFile(String url, String fileName, String tempDir, String cacheDir) {
        if (TextUtils.isEmpty(url)) return;
        //创建一个Request
        final Request request = new Request.Builder().url(url).build();
        // Each download builds its own client and is queued asynchronously, so the callbacks run
        // on a background thread and shouldInterceptRequest does not wait for them.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Removes any partial temp file left by the failed request.
                File file = new File(tempDir + File.separator + fileName);
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink sink = null;
                try {
                    //以流的形式获取返回的数据

                    File file = new File(tempDir + File.separator + fileName);
                    // An existing temp file is deleted and recreated, so every download starts
                    // from an empty file.
                    if (!file.exists()) {
                        File parentDir = file.getParentFile();
                        if (!parentDir.exists()) {
                            parentDir.mkdirs();
                        }
                        file.createNewFile();
                    } else {
                        file.delete();
                        File parentDir = file.getParentFile();
                        if (!parentDir.exists()) {
                            parentDir.mkdirs();
                        }
                        file.createNewFile();
                    }
                    // The body goes to the temp file first and is copied afterwards; a transfer
                    // that throws leaves only the temp file, which the catch block deletes.
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();

                    //下载完成移动到正式文件夹下
                    if (file.exists()) {
                        FileInputStream fis = new FileInputStream(file);
                        // The target mirrors the request's directory under the cache root, for
                        // example cache root + /static + app.css@vcache12; FileOutputStream
                        // truncates a file already there.
                        File destfile = new File(WebStyleFileUtils.getWebStyleCacheDir() + File.separator + cacheDir + File.separator + file.getName());
                        if (!destfile.exists()) {
                            File parentDir = destfile.getParentFile();
                            if (!parentDir.exists()) {
                                parentDir.mkdirs();
                            }
                            destfile.createNewFile();
                        }
                        FileOutputStream fout = new FileOutputStream(destfile);
                        int len = -1;
                        byte[] buffer = new byte[1024];
                        while ((len = fis.read(buffer)) != -1) {
                            fout.write(buffer, 0, len);
                        }
                        fout.close();
                        fis.close();
                        //删除临时文件
                        file.delete();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    File file = new File(tempDir + File.separator + fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }
            }
        });
    }

    /**
     * 缓存css,js文件
     *
     * @param url
     * @param path
     * @param substring
     */
    private void cacheResource(String url, String path, String substring) {
        // path arrives as the request path, for example /static/app.css, and is cut to its
        // directory /static; the file name is added separately below.
        if (!TextUtils.isEmpty(path)) {
            if (path.contains("/")) {
                path = path.substring(0, path.lastIndexOf("/"));
            }
        } else {
            path = "";
        }
        // The name is taken after the last slash, and '?' becomes '@' so the version stays in the
        // file name: app.css?vcache12 is stored as app.css@vcache12, which shouldInterceptRequest
        // later splits at '@'.
        String fileName = substring.substring(substring.lastIndexOf("/") + 1);
        if (!TextUtils.isEmpty(fileName) && fileName.contains("?")) {
            fileName = fileName.replace("?", "@");
        }
        String tempDir = WebStyleFileUtils.getWebStyleTempDir() + path;
        File tempFile = new File(tempDir + File.separator + fileName);
        File destFile = new File(WebStyleFileUtils.getWebStyleCacheDir() + File.separator + path + File.separator + tempFile.getName());
        try {
            // Canonical paths resolve '..' segments in the request path; if either file would land
            // outside its root, the resource is not cached.
            if (!isInsideDir(new File(WebStyleFileUtils.getWebStyleTempDir()), tempFile)
                    || !isInsideDir(new File(WebStyleFileUtils.getWebStyleCacheDir()), destFile)) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        downloadFile(url, fileName, tempDir, path);
    }

    private static int compareVersion(String a, String b) {
        // Both sides drop the vcache prefix. When both remainders are all digits, leading zeros go
        // (one digit is kept) and the longer number is larger, so 9 against 012 becomes 9 against
        // 12 and gives 1 - 2 = -1; equal lengths and non-numeric text fall back to string order.
        String x = a.startsWith("vcache") ? a.substring(6) : a;
        String y = b.startsWith("vcache") ? b.substring(6) : b;
        if (x.matches("\\d+") && y.matches("\\d+")) {
            x = x.replaceFirst("^0+(?=.)", "");
            y = y.replaceFirst("^0+(?=.)", "");
            if (x.length() != y.length()) {
                return x.length() - y.length();
            }
        }
        return x.compareTo(y);
    }

    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator keeps a sibling such as /cacheX from matching a base of /cache;
        // the base directory itself does not count as inside.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    public void loadCacheFiles(String webStyleCacheDir) {
        // Recurses into subdirectories and appends absolute file paths; a missing directory is
        // created, and a path that is a plain file is added itself.
        File file = new File(webStyleCacheDir);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isDirectory()) {
                            loadCacheFiles(files[i].getPath());
                        } else {
                            cachedFiles.add(files[i].getAbsolutePath());
                        }
                    }
                }
            } else {
                cachedFiles.add(file.getAbsolutePath());
            }
        } else {
            file.mkdirs();
        }
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        Logger.error("uuuuuuu", "shouldInterceptRequest=>" + url);
        // Only URLs whose text after the last '?' starts with vcache are candidates; all others
        // skip straight to the default handling.
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            //获取缓存版本
            String version = url.substring(url.lastIndexOf("?") + 1);
            if (!TextUtils.isEmpty(version) && version.startsWith("vcache")) {
                String substring;
                if (url.contains("http://") || url.contains("https://")) {
                    // Dropping the scheme leaves host/path?query, so the first slash marks the
                    // start of the path.
                    substring = url.replace("http://", "").replace("https://", "");
                } else {
                    substring = url;
                }
                if (substring.contains("/")) {
                    // For host/static/app.css?vcache12 this gives path /static/app.css.
                    String path = substring.substring(substring.indexOf("/"), substring.lastIndexOf("?"));
                    boolean isAlreadyCache = false;
                    for (int i = 0; i < cachedFiles.size(); i++) {
                        String cacheFilePath = cachedFiles.get(i);
                        // The first cached file whose path contains the request path is taken.
                        if ((cacheFilePath.contains(path))) {
                            if (cacheFilePath.contains("@")) {
                                String vcache = cacheFilePath.substring(cacheFilePath.lastIndexOf("@") + 1);
                                if (!TextUtils.isEmpty(vcache) && !TextUtils.isEmpty(version)) {
                                    // Numeric versions are compared by value, others as strings. A
                                    // requested version <= cached is served from disk; a newer one
                                    // deletes the file and re-downloads, while this request still
                                    // loads from the network.
                                    int comparCacheVersion = compareVersion(version, vcache);
                                    if (comparCacheVersion <= 0) {
                                        return getCache(view, url, path, cacheFilePath);
                                    } else {
                                        File file = new File(cacheFilePath);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        cacheResource(url, path, substring);
                                    }

                                }
                            }

                            // A match ends the search even when the file name has no '@' version;
                            // such a file is neither served nor downloaded again.
                            isAlreadyCache = true;
                            break;
                        }
                    }
                    //如果没有获取到缓存就重新缓存
                    if (!isAlreadyCache) {
                        cacheResource(url, path, substring);
                    }
                }
            }
        }
        // Reached by requests not served from disk, including those that just started a download.
        Logger.error("uuuuuuu", "输出网络-下=>" + url);
        return super.shouldInterceptRequest(view, url);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of proceeding.
        handler.cancel();
    }

    /**
     * 获取存储中的缓存文件并返回
     *
     * @param view
     * @param url
     * @param substring
     * @param path
     * @return
     */
    private WebResourceResponse getCache(WebView view, String url, String substring, String path) {
        try {

            String css = "text/css";
            // The third argument, the request path, picks the MIME type: a name ending in js gets
            // the JavaScript type, and anything else is served as CSS.
            if (substring.endsWith("js")) {
                css = "application/x-javascript";
            }
            File file = new File(path);
            if (file.exists()) {
                // The open stream is handed to the web view inside the response; if the file is
                // gone or cannot be opened, the default handling below is used.
                return new WebResourceResponse(css, "UTF-8", new FileInputStream(file));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.shouldInterceptRequest(view, url);
    }
}
