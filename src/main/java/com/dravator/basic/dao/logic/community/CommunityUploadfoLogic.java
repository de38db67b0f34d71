/*
 * Publishes neighbour content by calling uploadNeighborPublic on the event manager. The
 * NeighborPublicParams come from getCommonParams(), and the inherited uploadProcessCallback is
 * passed along. invokeLogic() wraps the call in a CallbackTask tied to defaultCallBack and passes
 * it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;

public class CommunityUploadfoLogic extends BaseLogic {

    /**
     * Set after the BaseLogic constructor finishes. A value that is not NeighborPublicParams
     * throws ClassCastException at construction.
     */
    private NeighborPublicParams params = (NeighborPublicParams) getCommonParams();

    protected CommunityUploadfoLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Like UploadBurstInfoLogic, it forwards uploadProcessCallback as a second
                // argument. The return value is treated as a CommonResponse.
                return ContentDataManager
                        .getInstance(context).getEventManager().uploadNeighborPublic(params, uploadProcessCallback);
            }
        });
    }

    public CommunityUploadfoLogic(Context context,
                                  RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
