/*
 * Holds the Bundle extra keys that upload broadcasts carry; UploadTaskReceiver reads these keys
 * when it turns an intent into a callback.
 */
package com.dravator.xinhuasdk.ossUpload.broadcast;

public final class UploadBroadcastUtils {
    public static final String TASK_ID = "TASK_ID";
    public static final String TASK_UPLOAD_OSS_RET = "TASK_UPLOAD_OSS_RET";
    public static final String TASK_UPLOAD_OSS_RET_LIST = "TASK_UPLOAD_OSS_RET_LIST";
    public static final String TASK_UPLOAD_EACH_PROGRESS = "TASK_UPLOAD_EACH_PROGRESS";
    public static final String TASK_UPLOAD_ALL_PROGRESS = "TASK_UPLOAD_ALL_PROGRESS";
    /**
     * The old and current state are both read as ints under the single state-change action.
     */
    public static final String TASK_UPLOAD_OLD_STATE = "TASK_UPLOAD_OLD_STATE";
    public static final String TASK_UPLOAD_CURRENT_STATE = "TASK_UPLOAD_CURRENT_STATE";
}
