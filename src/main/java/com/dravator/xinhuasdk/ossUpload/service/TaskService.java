/*
 * Runs a queue of OSS upload tasks inside an Android Service, one task at a time, and reports
 * results through app-scoped broadcasts and abstract hooks for subclasses. enqueueTasks builds
 * tasks from file paths via createTasks. processCurrentTask then executes the task at currentIndex
 * and installs a listener whose success, failure or pause callbacks move the cursor and call
 * processCurrentTask again. When the cursor passes the end, hasNextTask does one of three things:
 * it wraps to rerun waiting tasks, keeps paused tasks with the counters reset, or clears
 * everything and stops the service. The notification flag and the task id list arrive through
 * onStartCommand and should come before createTasks runs; clients drive pause, resume and toggle
 * through TaskBinder.
 */
package com.dravator.xinhuasdk.ossUpload.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.ossUpload.oss.OssConfig;
import com.dravator.xinhuasdk.ossUpload.oss.OssUploadInfo;
import com.dravator.xinhuasdk.ossUpload.oss.OssUploadTask;
import com.dravator.xinhuasdk.ossUpload.task.BaseUploadTask;
import com.dravator.xinhuasdk.ossUpload.task.UploadOptions;
import com.dravator.xinhuasdk.ossUpload.task.UploadTask;
import com.dravator.xinhuasdk.ossUpload.task.UploadTaskListener;
import com.dravator.xinhuasdk.utils.ObjectKeyUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <描述功能>上传服务实现
 */

public abstract class TaskService extends Service {
    /**
     * 配置类
     */
    protected com.dravator.xinhuasdk.ossUpload.oss.OssConfig ossClient;
    /**
     * 任务id列表
     */
    protected List<String> taskIds = new ArrayList<>();
    /**
     * 执行任务
     */
    protected List<UploadTask> tasks;
    /**
     * 任务执行
     */
    protected boolean running = false;
    /**
     * 绑定对象
     */
    protected final TaskBinder binder = new TaskBinder(this);
    /**
     * 任务是否绑定
     */
    protected boolean bound = false;
    /**
     * 当前位置
     */
    protected volatile int currentIndex = 0;
    /**
     * 是否有通知栏
     */
    protected boolean notificationEnabled = false;

    /**
     * 成功的任务
     */
    protected List<UploadTask> successTasks;
    /**
     * 失败的任务
     */
    protected List<UploadTask> failedTasks;
    /**
     * 暂停的任务
     */
    protected List<UploadTask> pausedTasks;
    /**
     * 上一次的进度
     */
    protected int lastProgress;
    /**
     * 整体进度
     */
    protected int totalProgress;


    /**
     * Fetched lazily by showStartNotification and nulled in onDestroy; cancelNotification and
     * updateProgressNotification do nothing while it is null.
     */
    private NotificationManager notificationManager;
    /**
     * Built once per start notification and reused for every progress update, so progress appears
     * only after showStartNotification has run with notifications enabled.
     */
    private NotificationCompat.Builder notificationBuilder;
    private static final int NOTIFICATION_ID = 0;
    private final static String CHANNEL_ID = "upload_service_id";
    private static final CharSequence CHANNEL_NAME = "upload_service_channel";

    /**
     * Returns null instead of throwing when the list is missing or currentIndex lies outside it,
     * which happens once the cursor has run past the last task.
     */
    private UploadTask getCurrentTask() {
        if(tasks == null || tasks.isEmpty() || currentIndex < 0 || currentIndex >= tasks.size())
            return null;
        return tasks.get(currentIndex);
    }

    /**
     * A linear scan by id that returns the first match, so duplicate ids resolve to the earliest
     * task; it returns null for an empty id or an empty list.
     */
    private UploadTask findTask(String taskId) {
        if(TextUtils.isEmpty(taskId))
            return null;
        if(tasks == null || tasks.isEmpty())
            return null;
        for(UploadTask task : tasks) {
            if(task.getTaskId().equals(taskId))
                return task;
        }
        return null;
    }

    /**
     * Posted when a pass begins; creating a channel whose id already exists does not duplicate it,
     * so the channel is safely re-created on each call.
     */
    private void showStartNotification() {
        if(!notificationEnabled)
            return;
        if(notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.enableLights(false);
            notificationManager.createNotificationChannel(channel);
        }
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        // Ongoing keeps the user from swiping the notification away while uploads run.
        notificationBuilder
                .setContentTitle(getString(R.string.start_upload))
                .setContentText(getString(R.string.start_connection_service))
                .setSmallIcon(getNotificationIcon())
                .setOngoing(true)
                .setAutoCancel(true)//在通知被点击之后自动删除通知。默认false。
                .setWhen(System.currentTimeMillis());
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * NotificationManager.cancelAll removes every notification this app has posted, not only
     * NOTIFICATION_ID.
     */
    private void cancelNotification() {
        if(!notificationEnabled)
            return;
        if(notificationManager != null)
            notificationManager.cancelAll();
    }

    private void updateProgressNotification(int progress) {
        if(!notificationEnabled)
            return;
        if(notificationBuilder != null) {
            notificationBuilder
                    .setContentTitle(getString(R.string.uploading))
                    .setContentText(progress + "%")
                    .setProgress(100, progress, false)
                    .setWhen(System.currentTimeMillis());
            Notification notification = notificationBuilder.build();
            // Assigning flags replaces those the builder set, leaving only auto-cancel and
            // only-alert-once, so repeated updates refresh the bar without alerting again.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
            if(notificationManager != null)
                notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    private void removeFromPausedTasks(UploadTask task) {
        if(pausedTasks != null && !pausedTasks.isEmpty() && pausedTasks.contains(task))
            pausedTasks.remove(task);
    }

    /**
     * Creates the list on first use and ignores duplicates, so pausing one task twice keeps a
     * single entry.
     */
    private void addToPausedTasks(UploadTask task) {
        if(pausedTasks == null)
            pausedTasks = new ArrayList<UploadTask>();
        if(!pausedTasks.contains(task))
            pausedTasks.add(task);
    }



    /**
     * Full reset for a pass that ended with neither waiting nor paused tasks: it drops every task
     * and id, then stops the service. tasks must be non-null, which hasNextTask has already
     * checked.
     */
    private void clearAll() {
        running = false;
        completedCount = 0;
        currentIndex = 0;
        lastProgress = 0;
        totalProgress = 0;
        if(successTasks != null)
            successTasks.clear();
        if(failedTasks != null)
            failedTasks.clear();
        if(pausedTasks != null)
            pausedTasks.clear();
        tasks.clear();
        taskIds.clear();
        stopSelf();
    }

    /**
     * Ends a pass but keeps tasks and pausedTasks, so paused uploads can be resumed later without
     * re-enqueueing. running becomes false, so resumeAll or toggleTask restart processing.
     */
    private void resetCounters() {
        running = false;
        completedCount = 0;
        currentIndex = 0;
        lastProgress = 0;
        totalProgress = 0;
        if(successTasks != null)
            successTasks.clear();
        if(failedTasks != null)
            failedTasks.clear();
    }

    private void moveToNextTask() {
        advanceTask(false);
    }

    /**
     * incCompleted removes the task just passed from the overall progress denominator. The call
     * recurses into processCurrentTask, so a run of skipped tasks adds one stack level per task.
     */
    private void advanceTask(boolean incCompleted) {
        if(incCompleted)
            completedCount++;
        currentIndex++;
        processCurrentTask();
    }

    /**
     * Decides what happens at the end of the list; true means processCurrentTask should handle the
     * task at currentIndex.
     */
    private boolean hasNextTask() {
        if(tasks == null || tasks.isEmpty())
            return false;
        if(currentIndex >= tasks.size()) {
            cancelNotification();
            // Wraps to the start when some task is back in state 0; completedCount is reset so
            // progress is computed over the new pass.
            if(hasWaitingTask()) {
                currentIndex = 0;
                completedCount = 0;
                return true;
            } //如果没有在等待中的任务
            if(pausedTasks != null && !pausedTasks.isEmpty()) { //如果有暂停中的任务, 仅清空计数, 不停止服务
                resetCounters();
            } else { //清空所有, 停止服务
                clearAll();
            }
            return false;
        }
        return true;
    }

    private boolean hasWaitingTask() {
        if(tasks == null || tasks.isEmpty())
            return false;
        for(UploadTask task : tasks) {
            if(task.getState() == 0) // 等待中
                return true;
        }
        return false;
    }

    /**
     * Appends new tasks to the shared list and starts processing only when idle; a running pass
     * reaches the new tasks as its cursor advances.
     */
    public void enqueueTasks(final UploadOptions options, final boolean isEncrypt, final boolean isOverwrite, final List<String> uploadFiles) {
        createTasks(options, isEncrypt, isOverwrite, uploadFiles);
        if(!running)
            processCurrentTask();
    }

    protected int getNotificationIcon() {
        return R.mipmap.ic_launcher;
    }

    /**
     * Returns a fresh list of the tasks in state 0, 1 or 4, so callers can change the list without
     * touching the queue; the task objects themselves are shared.
     */
    public List<UploadTask> getActiveTasks() {
        List<UploadTask> mAllTasks = new ArrayList<UploadTask>();
        if(tasks == null || tasks.isEmpty())
            return mAllTasks;
        for(UploadTask task : tasks) {
            // 等待中、上传中、已暂停
            if(task.getState() == 0 ||
                    task.getState() == 1 ||
                    task.getState() == 4)
                mAllTasks.add(task);
        }
        return mAllTasks;
    }
    public boolean isRunning() {
        return running;
    }
    public boolean isBound() {
        return bound;
    }

    /**
     * 不计入整体进度的任务个数
     */
    private int completedCount;

    /**
     * 处理任务
     */
    public void processCurrentTask() {
        // hasNextTask runs first, so a call made with the cursor past the end performs the wrap,
        // reset or stop instead of processing a task.
        if(!hasNextTask())
            return;
        if(!running)
            showStartNotification();
        running = true;
        final UploadTask currTask = getCurrentTask();
        if(currTask == null)
            return;
        // The listener is replaced each time a task becomes current, so only the task at the
        // cursor moves it.
        currTask.setTaskListener(new UploadTaskListener() {
            @Override
            public void onStateChanged(UploadTask task, int oldState, int currState) {
                broadcastStateChange(task, oldState, currState);
            }

            @Override
            public void onSucceeded(UploadTask task) {
                // A task that was paused earlier and then succeeds is taken out of pausedTasks
                // here.
                broadcastSuccessEach(task);
                if(successTasks == null)
                    successTasks = new ArrayList<>();
                if(!successTasks.contains(task))
                    successTasks.add(task);
                if(pausedTasks != null && !pausedTasks.isEmpty() && pausedTasks.contains(task))
                    pausedTasks.remove(task);
                // When the last task in the list finishes, the four summary broadcasts go out in
                // the order success, failure, pause, complete, before the cursor moves past the
                // end.
                if(tasks != null && currentIndex == tasks.size() - 1) {
                    broadcastSuccessAll(successTasks);
                    broadcastFailureAll(failedTasks);
                    broadcastPauseAll(pausedTasks);
                    broadcastCompleteAll(tasks);
                }
                // moveToNextTask leaves completedCount unchanged, so succeeded and failed tasks
                // stay in the progress denominator.
                moveToNextTask();
            }
            @Override
            public void onFailed(UploadTask task) {
                broadcastFailureEach(task);
                if(failedTasks == null)
                    failedTasks = new ArrayList<>();
                if(!failedTasks.contains(task))
                    failedTasks.add(task);
                if(pausedTasks != null && !pausedTasks.isEmpty() && pausedTasks.contains(task))
                    pausedTasks.remove(task);
                if(tasks != null && currentIndex == tasks.size() - 1) {
                    broadcastSuccessAll(successTasks);
                    broadcastFailureAll(failedTasks);
                    broadcastPauseAll(pausedTasks);
                    broadcastCompleteAll(tasks);
                }
                moveToNextTask();
            }
            @Override
            public void onProgress(UploadTask task) {
                broadcastProgressEach(task);
                int progress = task.getProgress();
                // Tasks before the cursor that were not counted out add 100 each, and counted-out
                // ones are removed from both sides. Example: 4 tasks, completedCount 1,
                // currentIndex 2 and task progress 50 give ((2-1)*100+50)/(4-1) = 50.
                totalProgress = (((currentIndex - completedCount) * 100) + progress) / (tasks.size() - completedCount);
                // Only increases are published. The wrap in hasNextTask does not reset
                // lastProgress, so a later pass shows progress only once it exceeds the earlier
                // peak.
                if(lastProgress != totalProgress && totalProgress > lastProgress) {
                    updateProgressNotification(totalProgress);
                    broadcastProgressAll(totalProgress);
                    lastProgress = totalProgress;
                }
            }

            @Override
            public void onPaused(UploadTask task) {
                broadcastPauseEach(task);
                if(pausedTasks == null)
                    pausedTasks = new ArrayList<>();
                if(!pausedTasks.contains(task))
                    pausedTasks.add(task);
                if(tasks != null && currentIndex == tasks.size() - 1) {
                    broadcastSuccessAll(successTasks);
                    broadcastFailureAll(failedTasks);
                    broadcastPauseAll(pausedTasks);
                    broadcastCompleteAll(tasks);
                }
                // A paused task is counted out, so the remaining tasks share the overall
                // percentage.
                advanceTask(true);
            }
        });
        // Only waiting tasks run. A task in any other state, for example one paused before the
        // cursor reached it, is skipped and counted out of overall progress.
        if(currTask.getState() == 0) { // 等待中
            currTask.execute();
        } else {
            // The summary still fires when the last task is skipped, so a list ending in paused
            // tasks still gets the completion broadcasts.
            if(currentIndex == tasks.size() - 1) {
                broadcastSuccessAll(successTasks);
                broadcastFailureAll(failedTasks);
                broadcastPauseAll(pausedTasks);
                broadcastCompleteAll(tasks);
            }
            advanceTask(true);
        }
    }

    /**
     * 暂停全部任务
     */
    public boolean pauseAll() {
        // Pauses every task in state 0 or 1 and records it; if the current task's listener also
        // reports the pause, contains() keeps pausedTasks free of duplicates.
        if(tasks != null && !tasks.isEmpty()) {
            for(UploadTask task : tasks) {
                // 上传中或等待中
                if(task.getState() == 0 ||
                        task.getState() == 1) {
                    task.pause();
                    addToPausedTasks(task);
                }
            }
        }
        // When idle, this sets the cursor walking the list so the pass reaches hasNextTask's end
        // handling.
        if(!running)
            processCurrentTask();
        // True whenever tasks exist, even if none were in a pausable state.
        return tasks != null && !tasks.isEmpty();
    }

    /**
     * 切换任务状态
     * @param taskId 任务ID
     */
    public boolean toggleTask(String taskId) {
        if(TextUtils.isEmpty(taskId))
            return false;
        UploadTask task = findTask(taskId);
        if(task == null)
            return false;
        // A task other than the current one gets a listener that only forwards state changes, so
        // its pause, resume or completion cannot move the cursor or alter the pass counters.
        if(!task.equals(getCurrentTask())) {
            task.setTaskListener(new UploadTaskListener() {
                @Override
                public void onStateChanged(UploadTask task, int oldState, int currState) {
                    broadcastStateChange(task, oldState, currState);
                }

                @Override
                public void onPaused(UploadTask task) {
                }

                @Override
                public void onProgress(UploadTask task) {
                }

                @Override
                public void onFailed(UploadTask task) {
                }

                @Override
                public void onSucceeded(UploadTask task) {
                }
            });
        }

        // State 2 is refused with false and no change; states 0 and 1 are paused, and any other
        // state is resumed.
        if(task.getState() == 2) {
            return false;
        } else if(task.getState() == 0 || task.getState() == 1) {
            task.pause();
            addToPausedTasks(task);
        } else {
            // A resumed task behind the cursor is reached again only after the wrap in
            // hasNextTask. Its pause already dropped it from this pass's progress denominator.
            task.resume();
            removeFromPausedTasks(task);
        }
        // Restarts processing when idle, for example after resetCounters left only paused tasks,
        // so a resumed task in state 0 is picked up.
        if(!running)
            processCurrentTask();
        return true;
    }

    /**
     * 恢复任务, 就是将所有的暂停的继续执行
     */
    public boolean resumeAll() {
        // Resumes each task in state 4 and drops it from pausedTasks; tasks behind the cursor wait
        // for the end of the current pass.
        if(tasks != null && !tasks.isEmpty()) {
            for(UploadTask task : tasks) {
                if(task.getState() == 4) { // 已暂停
                    task.resume();
                    removeFromPausedTasks(task);
                }
            }
        }

        if(!running)
            processCurrentTask();
        return tasks != null && !tasks.isEmpty();
    }

    /**
     * Each OssUploadTask receives this config when it is built, so a later call does not change
     * tasks already created.
     */
    public void setOssClient(OssConfig ossClient) {
        this.ossClient = ossClient;
    }
    /**
     * 创建任务
     *
     * @param options 选项
     */
    public void createTasks(final UploadOptions options, final boolean isEncrypt, final boolean override, final List<String> uploadFiles) {
        // Created on first use and wrapped with synchronizedList, so each single add or get is
        // synchronized.
        if(tasks == null) {
            tasks = Collections.synchronizedList(new ArrayList<UploadTask>());
        }
        if(uploadFiles == null || uploadFiles.isEmpty())
            return;
        for(int i=0; i<uploadFiles.size(); i++) {
            String uploadPath = uploadFiles.get(i);
            // An empty path is skipped but still uses up its index i, so the id at that position
            // in taskIds goes unused.
            if(TextUtils.isEmpty(uploadPath))
                continue;
            BaseUploadTask<OssUploadInfo> task = new OssUploadTask(this, ossClient, uploadPath);
            task.setOptions(options); //设置上传配置
            task.setFilePath(uploadPath);
            task.setEncrypt(isEncrypt);
            task.setOverwrite(override);
            tasks.add(task);
            //taskIds的数量可能小于要上传的文件数量
            if(i >= taskIds.size()) {
                task.setTaskId(ObjectKeyUtils.createObjectKey(uploadPath));
            } else
                task.setTaskId(taskIds.get(i));
        }
    }

    /**
     * 广播任务完成
     */
    protected void broadcastCompleteAll(List<UploadTask> totalTasks) {
        // setPackage limits delivery to receivers in this app. Each task's upload info goes under
        // TASK_UPLOAD_OSS_RET_LIST and is left out for a null or empty list; onAllCompleted runs
        // after sending.
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.completeTaskAll");
        intent.setPackage(getPackageName());
        if(totalTasks != null && !totalTasks.isEmpty()) {
            ArrayList<Parcelable> uploadInfoList = new ArrayList<>();
            for (UploadTask task:totalTasks){
                uploadInfoList.add(task.getUploadInfo());
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", uploadInfoList);
            intent.putExtras(bundle);
        }
        sendBroadcast(intent);
        onAllCompleted(totalTasks);
    }

    /**
     * 失败任务广播
     */
    protected void broadcastFailureAll(List<UploadTask> totalTasks) {
        // failedTasks stays null until something fails, which yields an intent without extras and
        // calls onAllFailed with null.
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.failureTaskAll");
        intent.setPackage(getPackageName());
        if(totalTasks != null && !totalTasks.isEmpty()) {
            ArrayList<Parcelable> uploadInfoList = new ArrayList<>();
            for (UploadTask task:totalTasks){
                uploadInfoList.add(task.getUploadInfo());
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", uploadInfoList);
            intent.putExtras(bundle);
        }
        sendBroadcast(intent);
        onAllFailed(totalTasks);
    }

    /**
     * 暂停任务
     */
    protected void broadcastPauseAll(List<UploadTask> totalTasks) {
        // pausedTasks can be null when nothing was paused, and onAllPaused then receives null.
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.pauseTaskAll");
        intent.setPackage(getPackageName());
        if(totalTasks != null && !totalTasks.isEmpty()) {
            ArrayList<Parcelable> uploadInfoList = new ArrayList<>();
            for (UploadTask task:totalTasks){
                uploadInfoList.add(task.getUploadInfo());
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", uploadInfoList);
            intent.putExtras(bundle);
        }
        sendBroadcast(intent);
        onAllPaused(totalTasks);
    }

    /**
     * 任务成功
     */
    protected void broadcastSuccessAll(List<UploadTask> totalTasks) {
        // successTasks is null until the first success, so onAllSucceeded can receive null.
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.successTaskAll");
        intent.setPackage(getPackageName());
        if(totalTasks != null && !totalTasks.isEmpty()) {
            ArrayList<Parcelable> uploadInfoList = new ArrayList<>();
            for (UploadTask task:totalTasks){
                uploadInfoList.add(task.getUploadInfo());
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", uploadInfoList);
            intent.putExtras(bundle);
        }
        sendBroadcast(intent);
        onAllSucceeded(totalTasks);
    }

    /**
     * 任务进度广播
     */
    protected void broadcastProgressAll(int progress) {
        // Carries only the overall percentage under TASK_UPLOAD_ALL_PROGRESS; the listener calls
        // this only when the value rises, so within a run receivers see it grow.
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.progressAll");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("TASK_UPLOAD_ALL_PROGRESS", progress);
        intent.putExtras(bundle);
        sendBroadcast(intent);
        onOverallProgress(progress);
    }

    /**
     * 任务进度变化子类重写该方法
     */
    public abstract void onTaskProgress(UploadTask task);

    /**
     * 任务成功后的回调函数
     */
    protected abstract void onTaskSucceeded(UploadTask task);

    /**
     * 全部完成
     */
    protected abstract void onAllCompleted(List<UploadTask> totalTasks);
    /**
     * 失败任务广播
     */
    protected abstract void onAllFailed(List<UploadTask> totalTasks);
    /**
     * 暂停任务
     */
    protected abstract void onAllPaused(List<UploadTask> totalTasks);

    /**
     * 任务成功
     */
    protected abstract void onAllSucceeded(List<UploadTask> totalTasks);

    /**
     * 任务进度广播
     */
    protected abstract void onOverallProgress(int progress);

    /**
     * 任务失败
     */
    protected abstract void onTaskFailed(UploadTask task);

    /**
     * 暂停任务
     */
    protected abstract void onTaskPaused(UploadTask task);

    /**
     * There is no onUnbind override, so bound stays true after clients unbind until onDestroy
     * runs.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        bound = true;
        return binder;
    }

    /**
     * Tasks, counters and lists are left as they are; only the bound flag and the notification
     * manager are reset.
     */
    @Override
    public void onDestroy() {
        bound = false;
        notificationManager = null;
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts this sticky service after killing it;
        // START_NOT_STICKY then keeps it from being restarted again.
        if(intent == null)
            return START_NOT_STICKY;
        Bundle extras = intent.getExtras();
        if(extras != null) {
            // A missing ENABLE_NOTIFICATION reads as false. taskIds is cleared even without
            // TASK_ID_LIST, so createTasks then generates every id.
            notificationEnabled = extras.getBoolean("ENABLE_NOTIFICATION");
            taskIds.clear();
            ArrayList<String> ids = extras.getStringArrayList("TASK_ID_LIST");
            if(ids != null)
                taskIds.addAll(ids);
        }
        return START_STICKY;
    }


    /**
     * 失败的任务广播
     */
    protected void broadcastFailureEach(UploadTask task) {
        // Per-task broadcasts carry TASK_ID and the task's upload info under TASK_UPLOAD_OSS_RET,
        // then call the matching hook.
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.failureTaskEach");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getUploadInfo());
        intent.putExtras(bundle);
        sendBroadcast(intent);
        onTaskFailed(task);
    }
    /**
     * Called from the current task's listener when that task reports a pause.
     */
    protected void broadcastPauseEach(UploadTask task) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.pauseTaskEach");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getUploadInfo());
        intent.putExtras(bundle);
        sendBroadcast(intent);
        onTaskPaused(task);
    }

    /**
     * 当前任务进度广播
     */
    protected void broadcastProgressEach(UploadTask task) {
        // Sent on every progress callback without filtering, unlike the overall broadcast, which
        // fires only on increases.
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.progressEach");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putInt("TASK_UPLOAD_EACH_PROGRESS", task.getProgress());
        intent.putExtras(bundle);
        sendBroadcast(intent);
        onTaskProgress(task);
    }
    /**
     * The one per-task broadcast with no subclass hook; the listener that toggleTask installs also
     * forwards it.
     */
    protected void broadcastStateChange(UploadTask task, int oldState, int currState) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.state");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putInt("TASK_UPLOAD_OLD_STATE", oldState);
        bundle.putInt("TASK_UPLOAD_CURRENT_STATE", currState);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    /**
     * 成功任务广播
     */
    protected void broadcastSuccessEach(UploadTask task) {
        // Sent before the task is added to successTasks, so onTaskSucceeded sees the lists as they
        // were before this task.
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.successTaskEach");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getUploadInfo());
        intent.putExtras(bundle);
        sendBroadcast(intent);
        onTaskSucceeded(task);
    }


    /**
     * Handed to bound clients; the WeakReference means a client that keeps the binder does not
     * keep the service object reachable.
     */
    public static final class TaskBinder extends Binder {

        private final WeakReference<TaskService> serviceRef;

        private TaskBinder(TaskService uploadService) {
            this.serviceRef = new WeakReference<TaskService>(uploadService);
        }

        public TaskService getService() {
            if (serviceRef == null || serviceRef.get() == null) {
                return null;
            }
            return serviceRef.get();
        }

        /**
         * 任务列表
         */
        public List<UploadTask> getTasks() {
            // Each forwarding method returns null or false once the service is no longer
            // reachable.
            if (serviceRef.get() != null) {
                return serviceRef.get().getActiveTasks();
            }
            return null;
        }


        /**
         * 是否绑定
         */
        public boolean isBound() {
            if (serviceRef.get() != null) {
                return serviceRef.get().isBound();
            }
            return false;
        }

        /**
         * 是否运行
         */
        public boolean isRunning() {
            if (serviceRef.get() != null) {
                return serviceRef.get().isRunning();
            }
            return false;
        }

        /**
         * 全部暂停
         */
        public boolean pauseAll() {
            if (serviceRef.get() != null) {
                return serviceRef.get().pauseAll();
            }
            return false;
        }

        /**
         * 切换任务激活状态
         */
        public boolean toggleTask(String taskId) {
            if (serviceRef.get() != null) {
                return serviceRef.get().toggleTask(taskId);
            }
            return false;
        }

        /**
         * 全部恢复
         */
        public boolean resumeAll() {
            if (serviceRef.get() != null) {
                return serviceRef.get().resumeAll();
            }
            return false;
        }

        /**
         * 停止服务
         */
        public void stopTaskService() {
            // Stops the service without clearing tasks or counters, unlike clearAll at the end of
            // a pass.
            if(serviceRef.get() != null)
                serviceRef.get().stopSelf();
        }
    }
}
