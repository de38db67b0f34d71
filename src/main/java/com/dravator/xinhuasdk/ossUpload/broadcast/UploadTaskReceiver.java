/*
 * Turns upload broadcasts into typed callbacks. A subclass implements the abstract handlers, calls
 * register to listen for every action in actionFilters, and calls unregister to stop. onReceive
 * reads the task id and payload from the intent's extras using the keys in UploadBroadcastUtils,
 * then picks a handler by action. Per-task actions pass one OssResult or a progress int; batch
 * actions pass an OssResult list or the overall progress. Actions added through addAction fall
 * through to onOtherAction, and the registered flag is the state shared between register and
 * unregister.
 */
package com.dravator.xinhuasdk.ossUpload.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 文件描述：处理多个文件上传时的状态变更接收器<br>
 */
public abstract class UploadTaskReceiver extends BroadcastReceiver {
    /**
     * These action strings are compile-time constants, so onReceive can use them as switch case
     * labels; a sender must use the same strings for the matching callback to run.
     */
    public static final String stateAction = "com.dravator.upload.state";
    public static final String successAllAction = "com.dravator.upload.successTaskAll";
    public static final String successEachAction = "com.dravator.upload.successTaskEach";
    public static final String failureAllAction = "com.dravator.upload.failureTaskAll";
    public static final String failureEachAction = "com.dravator.upload.failureTaskEach";
    public static final String pauseAllAction = "com.dravator.upload.pauseTaskAll";
    public static final String pauseEachAction = "com.dravator.upload.pauseTaskEach";
    public static final String progressAllAction = "com.dravator.upload.progressAll";
    public static final String progressEachAction = "com.dravator.upload.progressEach";
    public static final String completeAllAction = "com.dravator.upload.completeTaskAll";

    /**
     * Read only when register builds its IntentFilter, so the list's contents at that moment
     * decide which actions are received.
     */
    protected List<String> actionFilters;
    public static final String simpleClassName = UploadTaskReceiver.class.getSimpleName();
    /**
     * Set by register and cleared by unregister; unregister checks it because
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    public boolean registered;

    public UploadTaskReceiver() {
        actionFilters = new ArrayList<>();
        actionFilters.add(stateAction);
        actionFilters.add(successAllAction);
        actionFilters.add(successEachAction);
        actionFilters.add(failureAllAction);
        actionFilters.add(failureEachAction);
        actionFilters.add(pauseAllAction);
        actionFilters.add(pauseEachAction);
        actionFilters.add(progressAllAction);
        actionFilters.add(progressEachAction);
        actionFilters.add(completeAllAction);
    }

    /**
     * A null context makes this a no-op and leaves registered unchanged.
     */
    public void register(Context context) {
        if (context == null) return;
        IntentFilter filter = new IntentFilter();
        if (actionFilters != null && !actionFilters.isEmpty()) {
            for (String action : actionFilters) {
                filter.addAction(action);
            }
        }
        // From API 33 the RECEIVER_NOT_EXPORTED flag is passed, so broadcasts sent by other apps
        // are not delivered; older versions have no such flag and use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            context.registerReceiver(this,filter,Context.RECEIVER_NOT_EXPORTED);
        }else {
            context.registerReceiver(this,filter);
        }
        registered = true;
    }

    /**
     * Null or empty actions are ignored and duplicates are kept. An action added after register
     * takes effect only at the next register call, because the filter is built there.
     */
    public void addAction(String action){
        if (TextUtils.isEmpty(action)) return;
        if (actionFilters != null){
            actionFilters.add(action);
        }
    }

    /**
     * Does nothing when context is null or the receiver is not marked registered, so a second call
     * in a row does nothing.
     */
    public void unregister(Context context) {
        if (context == null) return;
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;
        // Intents without extras are dropped before the switch, so even onOtherAction never sees
        // them.
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        // Null when the sender put no task id; batch actions read it but do not pass it on.
        String taskId = bundle.getString(UploadBroadcastUtils.TASK_ID);
        switch (action) {
            case stateAction:
                // Bundle.getInt returns 0 for a missing key, so an absent state or progress value
                // reaches the handler as 0.
                onStateChanged(taskId, bundle.getInt(UploadBroadcastUtils.TASK_UPLOAD_OLD_STATE)
                        , bundle.getInt(UploadBroadcastUtils.TASK_UPLOAD_CURRENT_STATE));
                break;
            case successEachAction:
                // getParcelable and getParcelableArrayList return null for a missing key, so
                // handlers must accept a null result or a null list.
                onSuccessEach(taskId, bundle.getParcelable(UploadBroadcastUtils.TASK_UPLOAD_OSS_RET));
                break;
            case failureEachAction:
                onFailureEach(taskId, bundle.getParcelable(UploadBroadcastUtils.TASK_UPLOAD_OSS_RET));
                break;
            case pauseEachAction:
                onPauseEach(taskId, bundle.getParcelable(UploadBroadcastUtils.TASK_UPLOAD_OSS_RET));
                break;
            case progressEachAction:
                onProgressEach(taskId, bundle.getInt(UploadBroadcastUtils.TASK_UPLOAD_EACH_PROGRESS));
                break;
            case successAllAction:
                onSuccessAll(bundle.getParcelableArrayList(UploadBroadcastUtils.TASK_UPLOAD_OSS_RET_LIST));
                break;
            case failureAllAction:
                onFailureAll(bundle.getParcelableArrayList(UploadBroadcastUtils.TASK_UPLOAD_OSS_RET_LIST));
                break;
            case pauseAllAction:
                onPauseAll(bundle.getParcelableArrayList(UploadBroadcastUtils.TASK_UPLOAD_OSS_RET_LIST));
                break;
            case progressAllAction:
                onProgressAll(bundle.getInt(UploadBroadcastUtils.TASK_UPLOAD_ALL_PROGRESS));
                break;
            case completeAllAction:
                onCompleteAll(bundle.getParcelableArrayList(UploadBroadcastUtils.TASK_UPLOAD_OSS_RET_LIST));
                break;
            default:
                // Reached for actions added through addAction; the intent and context are passed
                // on unchanged.
                onOtherAction(context, intent);
                break;
        }
    }

    /**
     * Empty by default; override it to handle custom actions.
     */
    protected void onOtherAction(Context context, Intent intent) {

    }

    /**
     * 状态改变
     *
     * @param taskId       当前任务Id
     * @param oldState     旧的状态
     * @param currentState 变更后的状态
     */
    public abstract void onStateChanged(String taskId, int oldState, int currentState);

    /**
     * 单个任务上传成功回调
     * @param taskId 完成上传任务ID
     * @param result 上传成功结果
     */
    public abstract void onSuccessEach(String taskId, OssResult result);

    /**
     * 单个任务上传失败回调
     * @param taskId 当前任务的ID
     * @param result 当前失败信息
     */
    public abstract void onFailureEach(String taskId, OssResult result);

    /**
     * 所有的任务上传全部完成以后回调
     * @param result 所有上传成功的任务
     */
    public abstract void onSuccessAll(List<OssResult> result);

    /**
     * 所有任务上传失败
     * @param result 所有失败的任务
     */
    public abstract void onFailureAll(List<OssResult> result);

    /**
     * 单个任务上传暂停
     * @param taskId 任务ID
     * @param result 暂停
     */
    public abstract void onPauseEach(String taskId, OssResult result);

    /**
     * 所有任务暂停上传
     * @param result 全部暂停任务回调
     */
    public abstract void onPauseAll(List<OssResult> result);

    /**
     * 所有任务的进度
     * @param progress 当前所有任务的进度
     */
    public abstract void onProgressAll(int progress);

    /**
     * 单个任务进度变化
     * @param taskId 任务ID
     * @param progress 任务的进度
     */
    public abstract void onProgressEach(String taskId, int progress);

    /**
     * 所有上传的任务状态已更新为完成情况
     * @param result 所有完成的任务
     */
    public abstract void onCompleteAll(List<OssResult> result);
}
