/*
 * Base for request logics run by ALogicService and LogicService. A subclass implements
 * invokeLogic, reads its input from the request bundle and runs work through the concurrent queue
 * or the ordered chain executor. Results, errors and transfer progress are written back into that
 * same bundle. replyRequest then sends it to the listener whose registered presenter name equals
 * the bundle's presenter. cancelTask is what the services call to stop a running logic.
 */
package com.dravator.basic.common.http.logic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.callback.RequestCallback;

import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.action.concqueue.ConcurrentQueueExecutor;
import com.dravator.basic.common.http.action.orderqueue.OrderedChainExecutor;
import com.dravator.basic.common.utils.Logger;

/**
 * 交互逻辑抽象基类
 */

public abstract class BaseLogic {
    protected Context context;

    protected Bundle param;

    protected Messenger replyTo;

    protected DefaultCallback defaultCallBack;

    /**
     * Set only by the RemoteCallbackList constructor; with the other two constructors it stays
     * null and replyRequest sends nothing.
     */
    protected RemoteCallbackList remoteCallbackList = null;

    /**
     * Writes download progress into the shared request bundle, so the reply still carries the
     * presenter used for routing, and sends it as type 134.
     */
    public RetrofitClient.DownloadProgressListener downloadProcessCallback = new RetrofitClient.DownloadProgressListener() {
        @Override public void onProgress(long consumedBytesSize, long totalSize, boolean done) {
            param.putLong("download_currentSize", consumedBytesSize);
            param.putLong("download_totalSize", totalSize);
            param.putBoolean("download_result", done);
            replyDownloadProcess(replyTo, param);
        }
    };

    /**
     * Same as the download listener, with upload keys and type 135.
     */
    public RetrofitClient.UploadProgressListener uploadProcessCallback = new RetrofitClient.UploadProgressListener() {
        @Override public void onProgress(long consumedBytesSize, long totalSize, boolean done) {
            param.putLong("upload_currentSize", consumedBytesSize);
            param.putLong("upload_totalSize", totalSize);
            param.putBoolean("upload_result", done);
            replyUploadProcess(replyTo, param);
        }
    };

    protected ConcurrentQueueExecutor mConcurrenceQueue = new ConcurrentQueueExecutor();

    protected OrderedChainExecutor mOrderQueue = new OrderedChainExecutor();

    protected BaseLogic(Context context, DefaultCallback defaultCallBack, Bundle param) {
        this.context = context;
        this.param = param;
        this.defaultCallBack = defaultCallBack;
    }

    protected BaseLogic(Context context, Messenger replayTo, Bundle param) {
        this.context = context;
        this.param = param;
        this.replyTo = replayTo;
        defaultCallBack = new DefaultCallback();
    }

    protected BaseLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        this.context = context;
        this.param = param;
        this.remoteCallbackList = remoteCallbackList;
        defaultCallBack = new DefaultCallback();
    }


    /**
     * Default RequestCallback: success and failure both reply with type 130 on the request bundle,
     * so the receiver tells them apart by the error or ret key.
     */
    public class DefaultCallback<T> implements RequestCallback<T> {

        @Override
        public void onError(Throwable error) {
            param.putString("error", error.getMessage());
            replyRequest(130, param);
        }

        // 成功或者批量成功
        @Override
        public void onSuccess(T result) {
            // The result must be Parcelable; any other type throws ClassCastException here.
            param.putParcelable("ret", (Parcelable) result);
            replyRequest(130, param);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * 取消action队列,同一时刻可以有多个异步任务
     */
    public void cancelTask() {
        // Only the concurrent queue is cancelled; chains started through fireOrderActionQueue are
        // not touched.
        if (null != mConcurrenceQueue) {
            mConcurrenceQueue.cancel();
        }
    }

    public abstract void invokeLogic();

    protected boolean reply() {
        return true;
    }

    protected <T> T getCommonParams() {
        // Unchecked: the caller's expected type decides T, and a stored parcelable of another type
        // fails with ClassCastException at the call site.
        return param.getParcelable("logic_param_key");
    }

    protected void fireConcurrenceTask(CallbackTask obj) {
        if (null != mConcurrenceQueue) {
            // Each call wraps the single task in its own new group.
            ConcurrentQueueExecutor.CallbackTaskGroup taskGroup = new ConcurrentQueueExecutor.CallbackTaskGroup();
            taskGroup.addTask(obj);
            mConcurrenceQueue.execute(taskGroup);
        }
    }

    protected void fireOrderActionQueue(OrderedChainExecutor.OperatorChain chain, Object preRet, RequestCallback callback) {
        if (null != mOrderQueue) {
            mOrderQueue.execute(chain, preRet, callback);
        }
    }

    /**
     * 返回数据给调用方,通过回调方式
     */
    protected void replyRequest(int type, Bundle bundle) {
        try {
            if (null == remoteCallbackList) {
                Logger.error("remoteCallbackList is null");
                return;
            }
            // The lock keeps concurrent tasks from starting overlapping broadcasts on the shared
            // list, which allows only one broadcast at a time.
            synchronized (remoteCallbackList) {
                int i;
                try {
                    i = remoteCallbackList.beginBroadcast();
                }catch (Exception e){
                    // If beginBroadcast throws, for example because an earlier broadcast was never
                    // finished, that broadcast is finished and the count is taken as zero.
                    remoteCallbackList.finishBroadcast();
                    i = 0;
                }
                try {
                    // With no registered listener the service is stopped.
                    if (0 == i) {
                        remoteCallbackList.beginBroadcast();
                        context.stopService(new Intent(context, ALogicService.class));
                    } else {
                        for (int j = 0; j < i; j++) {
                            // Cookies are the presenter names given to registerListener; only the
                            // first matching non-null listener gets the reply.
                            if (((String) remoteCallbackList.getBroadcastCookie(j)).equals(bundle.getString("presenter"))) {
                                OnReplayAidlInterface onReplyListener = (OnReplayAidlInterface) remoteCallbackList
                                        .getBroadcastItem(j);
                                if (onReplyListener != null) {
                                    onReplyListener.handleReplay(type, bundle);
                                    break;
                                }
                            }
                        }
                    }
                } finally {
                    // Runs on both paths so the list is ready for the next broadcast.
                    remoteCallbackList.finishBroadcast();
                }
            }

        } catch (Exception e) {
            // Remote exceptions from handleReplay end up here and are only printed.
            e.printStackTrace();
        }
    }
    /**
     * 返回上传进度
     */
    protected void replyUploadProcess(Messenger replyTo, Bundle bundle) {
        replyRequest(135, bundle);
    }

    /**
     * 返回下载进度
     */
    protected void replyDownloadProcess(Messenger replyTo, Bundle bundle) {
        replyRequest(134, bundle);
    }

    public void setDownloadProcessCallback(RetrofitClient.DownloadProgressListener processCallback) {
        this.downloadProcessCallback = processCallback;
    }

    public void setUploadProcessCallback(RetrofitClient.UploadProgressListener uploadProcess) {
        this.uploadProcessCallback = uploadProcess;
    }
}
