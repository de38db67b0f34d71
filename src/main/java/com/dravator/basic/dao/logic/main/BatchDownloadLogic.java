/*
 * Turns a request bundle into a batch file download. Both constructors copy a target path and a
 * URL list out of the extras. invokeLogic later wraps a single downloadFiles call in a
 * CallbackTask that is built with defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;

import java.util.List;

public class BatchDownloadLogic extends BaseLogic {

    /**
     * Stays null when the bundle has no download_file_path entry, because the default passed is
     * null.
     */
    private String filePath;
    private List<String> urls;

    public BatchDownloadLogic(Context context, Messenger mMessenger, Bundle extra) {
        super(context, mMessenger, extra);
        filePath = extra.getString("download_file_path", null);
        // getStringArrayList yields null when the key is absent, and that null is passed on to
        // downloadFiles.
        urls = extra.getStringArrayList("download_url");
    }

    public BatchDownloadLogic(Context context, RemoteCallbackList remoteCallList, Bundle extra) {
        super(context, remoteCallList, extra);
        filePath = extra.getString("download_file_path", null);
        urls = extra.getStringArrayList("download_url");
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Passes null as the third argument, where the single-file DownloadLogic passes
                // downloadProcessCallback.
                return ContentDataManager.getInstance(context).getInteractionManager().downloadFiles(filePath, urls, null);
            }
        });
    }
}
