/*
 * Unlike its siblings, it reads OSSConfigParams straight from the bundle under the key
 * logic_param_key instead of through getCommonParams, then queues a task that passes them to the
 * follow manager's getOSSConfig.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.OSSConfigParams;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;

/**
 * 获取OSS 配置信息
 */
public class OSSConfigLogic extends BaseLogic {

    private OSSConfigParams params;

    protected OSSConfigLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        // getParcelable returns null when the key is absent, leaving params null; the bundle
        // itself must be non-null, and a Parcelable of another class fails the cast.
        params = (OSSConfigParams) bundle.getParcelable("logic_param_key");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<OSSConfigBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getFollowManager().getOSSConfig(params);
            }
        });
    }

    public OSSConfigLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        // Same direct bundle read as the Messenger constructor, so neither constructor uses
        // getCommonParams.
        params = (OSSConfigParams) bundle.getParcelable("logic_param_key");
    }
}
