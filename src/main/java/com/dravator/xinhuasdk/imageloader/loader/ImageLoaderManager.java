/*
 * Exposes image loading as static calls, each forwarding to one shared ImageLoader that is created
 * as a GlideImageLoader on first use. newBuilder starts an ImageRequest.Builder, and that
 * request's into call reaches the same shared loader through getInstance. No method needs init to
 * run first, since GlideImageLoader.init does nothing.
 */
package com.dravator.xinhuasdk.imageloader.loader;

import android.content.Context;
import android.view.View;

import com.dravator.xinhuasdk.imageloader.config.ImageRequest;
import com.dravator.xinhuasdk.imageloader.utils.BackgroundTask;

/**
 * 图片处理
 */
public class ImageLoaderManager {

    /**
     * Assigned only in getInstance, so the loader is always a GlideImageLoader.
     */
    private static ImageLoader instance = null;

    public static void init(Context context) {
        getInstance().init(context);
    }


    public static void pauseRequests(Context context) {
        getInstance().pauseRequests(context);
    }

    public static void resumeRequests(Context context) {
        getInstance().resumeRequests(context);
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader();
        }
        return instance;
    }

    public static int getPicTextMode(Context context) {
        return getInstance().getPicTextMode(context);
    }

    /**
     * 设置无图模式
     */
    public static void setPicTextMode(Context context, int picTextMode) {
        getInstance().setPicTextMode(context, picTextMode);
    }

    public static void trimMemory(Context context, int level) {
        getInstance().trimMemory(context, level);
    }

    /**
     * 返回缓存大小
     */
    public static String getCacheSize(Context context) {
        return getInstance().getCacheSize(context);
    }
    // ================== 图片加载==================== //

    public static ImageRequest.Builder newBuilder(Context context) {
        // Creating the builder does not create the loader; that happens when into runs.
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        return builder;
    }

    /**
     * 清理磁盘缓存
     */
    public static void clearDiskCache(Context context) {
        getInstance().clearDiskCache(context);
    }

    /**
     * 清除内存缓存
     */
    public static void clearMemory(Context context) {
        getInstance().clearMemory(context);
    }

    /**
     * 停止图片加载请求
     */
    public static void clear(Context context, View target) {
        getInstance().clear(context, target);
    }

    public static String getDiskCacheDir(Context context) {
        return getInstance().getDiskCacheDir(context);
    }

    // ==================图片管理=================== //
    /**
     * 运行后台任务
     */
    public static void runInBackground(BackgroundTask task) {
        getInstance().runInBackground(task);
    }
}
