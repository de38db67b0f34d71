/*
 * Fetches file information for a record: invokeLogic hands fireConcurrenceTask a CallbackTask tied
 * to defaultCallBack, and its call() passes the GetALFileInfoParams taken at construction to
 * ContentDataManager.getALFileInfo.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.alrecord.GetALFileInfoParams;
import com.dravator.basic.dao.model.response.alrecord.ALImputFileInfoResponse;

public class GetImputFileInfoLogic extends BaseLogic {

    /**
     * Read after BaseLogic's constructor returns; a null result passes the cast and reaches
     * getALFileInfo as null.
     */
    private GetALFileInfoParams params = (GetALFileInfoParams) getCommonParams();

    protected GetImputFileInfoLogic(Context context, Messenger callback, Bundle bundleData) {
        super(context, callback, bundleData);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallbackTask<ALImputFileInfoResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // context is the BaseLogic field, not the constructor argument, since this
                // anonymous class runs outside the constructor.
                return ContentDataManager.getInstance(context).getALFileInfo(
                        params);
            }
        });
    }

    public GetImputFileInfoLogic(Context context, RemoteCallbackList remoteCallbackList,
                                   Bundle bundleData) {
        super(context, remoteCallbackList, bundleData);
    }
}
