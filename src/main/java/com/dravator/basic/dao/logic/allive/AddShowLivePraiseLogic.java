/*
 * Adds a praise to a live show. The constructor turns the Bundle into AddShowLivePraiseParams
 * through getCommonParams(). invokeLogic then queues a CallbackTask on defaultCallBack, and its
 * call() passes those params to addLivePraise on the download manager.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.AddShowLivePraiseParams;

/**
 * 点赞直播
 */
public class AddShowLivePraiseLogic extends BaseLogic {

    /**
     * Null until getCommonParams() has returned in a constructor; read only inside call().
     */
    private AddShowLivePraiseParams params;

    /**
     * Public constructor for callers that reply through a RemoteCallbackList; the protected one
     * below takes a Messenger instead.
     */
    public AddShowLivePraiseLogic(Context context,
            RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (AddShowLivePraiseParams) getCommonParams();
    }

    protected AddShowLivePraiseLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (AddShowLivePraiseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The download manager is looked up through ContentDataManager each time call()
                // runs rather than kept in a field.
                return ContentDataManager.getInstance(context).getDownloadManager().addLivePraise(params);
            }

        });

    }

}
