/*
 * A TaskService subclass whose every hook is empty. It still runs the upload queue and sends all
 * of TaskService's broadcasts, but runs no subclass code on progress, per-task or batch events.
 */
package com.dravator.xinhuasdk.ossUpload.service;

import com.dravator.xinhuasdk.ossUpload.task.UploadTask;

import java.util.List;

/**
 * <描述功能>上传服务实现，回调均为空实现，适合用在不关心上传成功或者失败以及上传进度的情况
 */

public class DefaultTaskService extends TaskService {
    @Override
    public void onTaskProgress(UploadTask task) {

    }

    @Override
    protected void onTaskSucceeded(UploadTask task) {

    }

    @Override
    protected void onAllCompleted(List<UploadTask> totalTasks) {

    }

    @Override
    protected void onAllFailed(List<UploadTask> totalTasks) {

    }

    @Override
    protected void onAllPaused(List<UploadTask> totalTasks) {

    }

    @Override
    protected void onAllSucceeded(List<UploadTask> totalTasks) {

    }

    /**
     * Overall progress still reaches receivers through the progressAll broadcast, which is sent
     * just before this hook is called.
     */
    @Override
    protected void onOverallProgress(int progress) {

    }

    @Override
    protected void onTaskFailed(UploadTask task) {

    }

    @Override
    protected void onTaskPaused(UploadTask task) {

    }
}
