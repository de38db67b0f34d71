/*
 * Deletes a PaiPai item. DeletePaiPaiParams go to the follow manager's deletePaiPai, and its
 * CommonResponse is returned from a CallbackTask built with defaultCallBack and started by
 * fireConcurrenceTask. Both constructors forward their reply channel and the Bundle to BaseLogic,
 * then cast the common params; the RemoteCallbackList one is public and the Messenger one
 * protected.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;

/**
 * 派派直播删除
 *
 */
public class DeletePaiPaiLogic extends BaseLogic {
    private DeletePaiPaiParams params;

    protected DeletePaiPaiLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Throws ClassCastException if the params held are not DeletePaiPaiParams.
        params = (DeletePaiPaiParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return ContentDataManager.getInstance(context).getFollowManager().deletePaiPai(params);
            }
        });
    }

    public DeletePaiPaiLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle data) {
        super(context, remoteCallbackList, data);
        params = (DeletePaiPaiParams) getCommonParams();
    }

}
