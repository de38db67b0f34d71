/*
 * Wraps a single-file download. The constructors read a path and one URL string from the extras.
 * invokeLogic submits a CallbackTask whose call fetches that URL through the interaction manager,
 * passing along the inherited downloadProcessCallback and reporting through defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.main.DownloadResponse;

/**
 * desc ：下载文件
 */

public class DownloadLogic extends BaseLogic {
    private String filePath;
    /**
     * Read with getString under the same download_url key that BatchDownloadLogic reads as a
     * string list. A list stored under that key, or a missing key, reads back as null here.
     */
    private String url;

    public DownloadLogic(Context context, Messenger mMessenger, Bundle extra) {
        super(context, mMessenger, extra);
        filePath = extra.getString("download_file_path", null);
        url = extra.getString("download_url", null);
    }

    public DownloadLogic(Context context, RemoteCallbackList remoteCallList, Bundle extra) {
        super(context, remoteCallList, extra);
        filePath = extra.getString("download_file_path", null);
        url = extra.getString("download_url", null);
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<DownloadResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getInteractionManager().downloadFile(filePath, url, downloadProcessCallback);
            }
        });
    }
}
