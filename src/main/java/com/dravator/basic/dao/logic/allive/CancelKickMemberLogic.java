/*
 * Cancels a member kick. The constructor casts the Bundle's common params to KickMemberParams.
 * invokeLogic queues a CallbackTask built on defaultCallBack, whose call() sends those params
 * through removeMember on the download manager.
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
import com.dravator.basic.dao.model.params.allive.KickMemberParams;

/**
 * 取消踢人接口
 */
public class CancelKickMemberLogic extends BaseLogic {

    /**
     * KickMemberParams carries the request, so the Bundle must hold that type or the constructor's
     * cast throws.
     */
    private KickMemberParams params;

    public CancelKickMemberLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (KickMemberParams) getCommonParams();
    }

    /**
     * Same as the public constructor except that a Messenger goes to super in place of a
     * RemoteCallbackList.
     */
    protected CancelKickMemberLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (KickMemberParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The download-manager method called here is removeMember, not a method named
                // after the cancel.
                return ContentDataManager.getInstance(context).getDownloadManager().removeMember(params);
            }

        });

    }

}
