/*
 * Declares the operations of the image facade: loading an ImageRequest, the pic-text mode, cache
 * size, cache directory and clearing, pausing and resuming requests, and running background tasks.
 * ImageLoaderManager forwards its static calls to an implementation of it.
 */
package com.dravator.xinhuasdk.imageloader.loader;

import android.content.Context;
import android.view.View;

import com.dravator.xinhuasdk.imageloader.config.ImageRequest;
import com.dravator.xinhuasdk.imageloader.utils.BackgroundTask;

/**
 * 图片处理请求
 */
public interface ImageLoader {

    /**
     * 初始化ImageLoader
     *
     * @param context 上下文
     */
    void init(Context context);

    /**
     * 判断是否支持该类型
     */
    boolean isSupported(String filePath);

    /**
     * 获取无图模式的状态
     */
    int getPicTextMode(Context context);

    /**
     * 加载图片
     */
    void load(ImageRequest request);

    /**
     * 设置无图模式
     */
    void setPicTextMode(Context context, int picTextMode);

    /**
     * 获取缓存大小
     */
    String getCacheSize(Context context);

    // =================清理操作================= //
    void clear(Context context, View view);

    void clearDiskCache(Context context);

    void clearMemory(Context context);

    void trimMemory(Context context, int level);

    /**
     * GlideImageLoader clears memory here first and then starts the disk clearing.
     */
    void clearAll(Context context);

    // =================缓存操作================= //
    String getDiskCacheDir(Context context);

    // =================管理操作================= //
    void resumeRequests(Context context);

    void pauseRequests(Context context);
    // 运行后台任务
    void runInBackground(BackgroundTask task);

}
