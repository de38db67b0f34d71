/*
 * Manages HTML template and style files on external storage. Path constants and getters name the
 * cache and temporary folders. downloadToFile fetches a URL with OkHttp and writes it into
 * saveDir, then copies a non-empty result into tempDir and deletes the saveDir copy. Two helpers
 * delete or list folder trees. Downloads are asynchronous: the completion callback runs on an
 * OkHttp dispatcher thread, not the main thread, and only after the copy into tempDir has been
 * written.
 */
package com.dravator.basic.core.utils;

import android.os.Environment;

import com.dravator.basic.common.utils.AppContextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class WebStyleFileUtils {
    public static final String TEMPLATE_FILE_NAME = "newsDetailTem.html";
    public static final String TEMPLATE_URL = "https://news-template.example/html/content/newsDetailTem.html";
    /**
     * These paths are computed once, when the class is loaded, from the external storage root at
     * that moment.
     */
    public static final String TEMPLATE_CACHE_DIR = Environment.getExternalStorageDirectory() + "/webStyleFile/webTemplateCache";
    public static final String TEMPLATE_TEMP_DIR = Environment.getExternalStorageDirectory() + "/webStyleFile/webTemplateTemporary";
    public static final String HTML_CACHE_DIR = Environment.getExternalStorageDirectory() + "/webStyleFile/webHtmlCache";
    public static final String HTML_TEMP_DIR = Environment.getExternalStorageDirectory() + "/webStyleFile/webHtmlTemporary";
    public static final String WEB_STYLE_DIR = Environment.getExternalStorageDirectory() + "/webStyleFile";
    public static String getWebStyleCacheDir(){
        // Built on each call because it needs the package name from the application context; the
        // result is a folder inside the app's own Android/data cache area.
        return Environment.getExternalStorageDirectory() + "/Android/data/" + AppContextUtils.getAppContext().getPackageName() + "/cache/webStyleFile/webStyleCache";
    }
    public static String getWebStyleTempDir(){
        return Environment.getExternalStorageDirectory() + "/Android/data/" + AppContextUtils.getAppContext().getPackageName() + "/cache/webStyleFile/webStyleTemporary";
    }

    public static void deleteRecursively(File file) {
        // Only directories are handled, so a plain file passed in stays in place. Files and
        // subfolders are removed first, so the folder itself can be deleted afterwards.
        if (file != null && file.exists() && file.isDirectory()) {
            if (file.listFiles() != null && file.listFiles().length > 0) {
                for (File listFile : file.listFiles()) {
                    if (listFile.isFile()) {
                        listFile.delete();
                    } else if (listFile.isDirectory()) {
                        deleteRecursively(listFile);
                    }
                }
            }
            file.delete();
        }
    }

    public static void downloadFileSimple(String baseUrl, String fileName, String savePath, String tempPath) {
        // Same download without a completion callback.
        downloadToFile(baseUrl, fileName,savePath, tempPath,null);
    }

    /**
     * 在线获取文件并下载到本地
     * @param baseUrl ：请求地址
     * @param fileName :保存在本地的文件名
     * @param saveDir ：下载保存的父路径
     * @param tempDir ：下载完成后缓存的路径
     * @param callback :下载完成的回调
     */
    public static void downloadToFile(String baseUrl, String fileName, String saveDir, String tempDir, FinishCallback callback){
        Request request = new Request.Builder().url(baseUrl).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // On a network failure a file left at the target path in saveDir is removed, and
                // the callback is not called.
                File newFile = new File(saveDir + File.separator + fileName);
                if (newFile.exists()){
                    newFile.delete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File newFile;
                BufferedSink bufferedSink = null;
                try {
                    newFile = new File(saveDir + File.separator + fileName);
                    // An older file with the same name is removed and missing parent folders are
                    // created before writing.
                    if (newFile.exists()){
                        newFile.delete();
                    }
                    if (!newFile.exists()){
                        File parentFile = newFile.getParentFile();
                        if (!parentFile.exists()){
                            parentFile.mkdirs();
                        }
                        newFile.createNewFile();
                    }
                    // A status outside 200 to 299 becomes an IOException after the empty target
                    // file already exists, so the catch below deletes it.
                    if (!response.isSuccessful()){
                        throw new IOException("Unexpected code " + response.code());
                    }
                    bufferedSink = Okio.buffer(Okio.sink(newFile));
                    bufferedSink.writeAll(response.body().source());
                    bufferedSink.close();
                    if (newFile.exists()){
                        FileInputStream fis = new FileInputStream(newFile);
                        // available() above 0 is the emptiness test: an empty download is deleted
                        // without being copied, and the callback is skipped.
                        if (fis.available() > 0){//有文件内容
                            // The copy keeps the downloaded file's name, so tempDir ends up
                            // holding fileName while the saveDir file is deleted afterwards.
                            File tempFile = new File(tempDir + File.separator +  newFile.getName());
                            if (tempFile.exists()){
                                tempFile.delete();
                            }
                            if (!tempFile.exists()){
                                File parentFile = tempFile.getParentFile();
                                if (!parentFile.exists()){
                                    parentFile.mkdirs();
                                }
                                tempFile.createNewFile();
                            }
                            //将下载到本地的文件内容写入到缓存文件中。
                            FileOutputStream fos = new FileOutputStream(tempFile);
                            byte[] buff = new byte[1024];
                            int readLength;
                            while ((readLength = fis.read(buff)) != -1){
                                fos.write(buff,0,readLength);
                            }
                            fos.close();
                            // Fires after the temp copy is closed and before the saveDir file is
                            // deleted.
                            if (callback != null){
                                callback.onFinished();
                            }
                        }
                        fis.close();
                        newFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while writing or copying removes the file at the target path in
                    // saveDir.
                    File partialFile = new File(saveDir + File.separator + fileName);
                    if (partialFile.exists()){
                        partialFile.delete();
                    }
                }finally {
                    if (bufferedSink != null){
                        bufferedSink.close();
                    }
                }
            }
        });
    }
    /**
     * 枚举文件夹中的文件，并将路径添加到列表中；路径不存在时创建该目录
     * @param path       文件或文件夹路径
     * @param propaths   保存文件路径的列表
     */
    public static void  listFilesRecursive(String path,List<String> propaths){
        // Only files are added, as absolute paths; folders are walked but not listed themselves.
        // Results are appended to the caller's list without clearing it, so a second call on the
        // same list adds the same paths again.
        File file = new File(path);
        if (file.exists()){
            if (file.isDirectory()){
                File[] files = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; ++i) {
                        if (files[i].isDirectory()) {
                            listFilesRecursive(files[i].getPath(), propaths);
                            continue;
                        }
                        propaths.add(files[i].getAbsolutePath());
                    }
                }
            }else {
                propaths.add(file.getAbsolutePath());
            }
        }else {
            // A missing path is created as an empty folder tree and adds nothing to the list.
            file.mkdirs();
        }
    }


    public interface FinishCallback {
        void onFinished();
    }
}
